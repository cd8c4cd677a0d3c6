/*
 * Starts NotifyActivityHandler with a save action, an item id and a notification id, then checks
 * that it stored the three extras in its fields and finished itself. It also checks that the
 * database count stayed at zero, that no toast appeared and that no activity was started.
 */
package com.ie.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import activity.ie.com.quaviBex.quaviBexApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NotifyActivityHandlerTest {

    @Test
    public void readsItsActionExtrasAndFinishes() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotifyActivityHandler.class)
                .putExtra("do_action", "save").putExtra("id", 7).putExtra("notiId", 9);
        // setup() runs create through resume, so any work done on launch is complete before the
        // fields are read.
        NotifyActivityHandler handler = Robolectric.buildActivity(NotifyActivityHandler.class, intent).setup().get();

        assertEquals("save", handler.action);
        assertEquals(7, handler.id);
        assertEquals(9, handler.notificationId);
        assertTrue(handler.isFinishing());
        assertEquals(0, quaviBexApp.db.getCount());
        assertNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(handler).getNextStartedActivity());
    }
}
