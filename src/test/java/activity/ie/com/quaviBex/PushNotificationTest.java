/*
 * Tests push handling and app-level analytics. click() hands a payload to the message listener
 * registered with MoEPushHelper, then drains every activity started on the application and counts
 * them in started. The tests cover the notification on/off preference, routing a tap by payload
 * keys, the test notification screen's log, Background and Foreground events in the analytics
 * tracker, and the install and update status sent at app start.
 */
package activity.ie.com.quaviBex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import activity.ie.com.quaviBex.moEngage.CustomPushMessageListener;

import com.google.android.gms.analytics.Tracker;
import com.ie.utility.Util;
import com.moengage.core.analytics.MoEAnalyticsHelper;
import com.moengage.core.model.AppStatus;
import com.moengage.pushbase.MoEPushHelper;
import com.moengage.pushbase.model.action.NavigationAction;
import com.moengage.pushbase.push.PushMessageListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    private final quaviBexApp app = (quaviBexApp) RuntimeEnvironment.getApplication();
    private int started;

    /** Hands the payload to the listener the app registered, as the push SDK does on a tap; the first screen started. */
    private Intent click(Bundle payload) {
        // The activity is built but not created; it only serves as the context passed to the
        // listener.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        MoEPushHelper.getInstance().getMessageListener().onNotificationClick(activity, payload);
        Intent first = null;
        started = 0;
        // The loop pops intents until none remain, so the queue is empty for the next click and
        // started holds how many there were.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; started++) first = i;
        return first;
    }

    private static Bundle payload(String... keysAndValues) {
        Bundle b = new Bundle();
        // Keys and values alternate, so an odd number of arguments throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keysAndValues.length; i += 2) b.putString(keysAndValues[i], keysAndValues[i + 1]);
        return b;
    }

    private static void assertHome(Intent i, String from, String type, String id) {
        assertEquals(QuaviBexHomeActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(from, i.getStringExtra("from"));
        assertEquals(type, i.getStringExtra("postType"));
        assertEquals(id, i.getStringExtra("postId"));
    }

    @Test
    public void registeredListenerShowsNotificationsOnlyWhileSwitchedOn() {
        PushMessageListener listener = MoEPushHelper.getInstance().getMessageListener();
        assertTrue(listener instanceof CustomPushMessageListener);
        assertTrue(listener.isNotificationRequired(app, new Bundle()));
        app.getSharedPreferences("notification_save", Context.MODE_PRIVATE).edit().putBoolean("notification_on_off", false).commit();
        // Notifications are wanted by default, and not once notification_on_off is false in the
        // notification_save preferences.
        assertFalse(listener.isNotificationRequired(app, new Bundle()));
    }

    @Test
    public void notificationTapRoutesByPayload() {
        assertHome(click(payload("post_type", "article", "post_id", "100101")),
                "notification_type", "article", "100101");

        Intent brief = click(payload("redirection_screen", "brief"));
        assertEquals(SplashActivity.class.getName(), brief.getComponent().getClassName());
        assertEquals("brief", brief.getStringExtra("from"));
        // The brief redirection opens SplashActivity with FLAG_ACTIVITY_CLEAR_TASK set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, brief.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The key and the value both match regardless of case, and the from extra is lower case.
        assertEquals("epaper_tab", click(payload("Redirection_screen", "EPAPER_TAB")).getStringExtra("from"));
        // An unknown screen name starts nothing, so click returns null.
        assertNull(click(payload("redirection_screen", "no_such_screen")));

        // A /videos/ link gives a video post whose id is the digits after the last hyphen.
        assertHome(click(payload("gcm_webUrl", "https://news.example/videos/some-story-1234567/")),
                "notification_type", "video", "1234567");
        // A plain link ending in "-digits" gives an article post with those digits.
        assertHome(click(payload("gcm_webUrl", "https://news.example/some-story-1234567")),
                "notification_type", "article", "1234567");
        // A /photos/ link takes its id from the number path segment, not from the trailing "-99".
        assertHome(click(payload("gcm_webUrl", "https://news.example/photos/12345678/story-99.html")),
                "notification_type", "photo", "12345678");
        Intent web = click(payload("gcm_webUrl", "https://news.example/about/"));
        // A link with no id opens the home screen as a web view, with the URL in
        // notification_webview_url and no post type or id.
        assertHome(web, "webview", null, null);
        assertEquals("https://news.example/about/", web.getStringExtra("notification_webview_url"));

        Bundle kv = new Bundle();
        kv.putString("post_id", "100501");
        kv.putString("post_type", "video");
        Bundle nav = new Bundle();
        // The key-value bundle of a NavigationAction under moe_navAction supplies post_id and
        // post_type.
        nav.putSerializable("moe_navAction", new NavigationAction("https://news.example/videos/x/", kv));
        assertHome(click(nav),
                "notification_type", "video", "100501");
        // That tap starts exactly one activity.
        assertEquals(1, started);
    }

    @Test
    public void testNotificationSendsItsPostToLoadNotification() {
        Robolectric.buildActivity(TestNotification.class).setup();
        // The test screen logs under "rich notification" a URL that ends with the post's
        // singlepost path, and posts no notification.
        AppTestSupport.idleUntil(() -> !ShadowLog.getLogsForTag("rich notification").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("rich notification").get(0).msg.endsWith("/singlepost/4593436/"));
        assertEquals(0, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());
    }

    @Test
    public void backToForegroundSendsForegroundEvent() throws Exception {
        // Util's static track field is set to null by reflection before the lifecycle run.
        Field track = Util.class.getDeclaredField("track");
        track.setAccessible(true);
        track.set(null, null);
        ActivityController<HelpActivity> help = Robolectric.buildActivity(HelpActivity.class).setup();
        help.pause().stop();
        // TRIM_MEMORY_UI_HIDDEN, sent while the screen is stopped, marks the app as gone to the
        // background.
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        help.restart().start().resume();
        // The later pause and resume add no second Foreground event, as the expected list shows.
        help.pause().resume();

        List<String> actions = new ArrayList<>();
        Tracker tracker = app.getTracker(quaviBexApp.TrackerName.APP_TRACKER);
        // Only hits whose event category (&ec) is App_fb_activity are kept, and their action (&ea)
        // is collected in order.
        for (Map<String, String> hit : tracker.getHits()) {
            if ("App_fb_activity".equals(hit.get("&ec"))) actions.add(hit.get("&ea"));
        }
        assertEquals(List.of("Background", "Foreground"), actions);
    }

    @Test
    public void installStatusIsSentOnceAndUpdateAfterAnEarlierRun() {
        // The first start reports INSTALL.
        assertEquals(AppStatus.INSTALL, MoEAnalyticsHelper.INSTANCE.getAppStatus());

        MoEAnalyticsHelper.INSTANCE.setAppStatus(app, null);
        // After the status is cleared, a second onCreate sends nothing, so it stays null.
        app.onCreate();
        assertNull(MoEAnalyticsHelper.INSTANCE.getAppStatus());

        // With the has_sent_install flag removed from the app's preferences, the next onCreate
        // reports UPDATE.
        app.getSharedPreferences("indianExpressApp", Context.MODE_PRIVATE).edit().remove("has_sent_install").commit();
        app.onCreate();
        assertEquals(AppStatus.UPDATE, MoEAnalyticsHelper.INSTANCE.getAppStatus());
    }
}
