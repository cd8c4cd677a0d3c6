/*
 * Drives the contact screen under Robolectric. The first test fills the address and query fields,
 * clicks send, and checks the mail chooser intent the screen starts, including the device details
 * it adds to the body. The second test checks that address validation hides the send button, that
 * an empty query gets a toast and starts nothing, and that the back layout finishes the activity.
 */
package activity.ie.com.quaviBex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ie.utility.Util;

import ie.com.quaviBex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContactUsActivityTest {

    @Test
    public void sendStartsTheMailChooserWithQueryAndDeviceDetails() {
        ContactUsActivity a = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        assertEquals(Util.getOsVersion(), ((TextView) a.findViewById(R.id.tvContactUs_OsVersion)).getText().toString());
        assertEquals(Util.getAppVersion(), ((TextView) a.findViewById(R.id.tvContactUs_AppVersion)).getText().toString());
        ((EditText) a.findViewById(R.id.etContactUs_emailAddress)).setText("reader@mail.example ");
        ((EditText) a.findViewById(R.id.et_query_ContactUs)).setText("App crashes");
        // The address typed above ends in a space and still counts as valid, and the CC assertion
        // below expects that space to be trimmed away.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ivSend).getVisibility());
        a.findViewById(R.id.ivSend).performClick();

        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[] {"appsupport@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertArrayEquals(new String[] {"reader@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_CC));
        assertEquals("quaviBex", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body is the query followed by one line each for OS version, app version, account and
        // login status; with nobody logged in, the account line reads N/A.
        assertEquals("App crashes\nOs Version :" + Util.getOsVersion() + "\nApp Version :" + Util.getAppVersion()
                + "\nUser Account :N/A\nStatus :Not Logged in", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void invalidAddressHidesSendAndAnEmptyQuerySendsNothing() {
        ContactUsActivity a = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        EditText address = a.findViewById(R.id.etContactUs_emailAddress);
        // Send stays hidden from the start while the address field is empty, and again for a
        // partial address, which also puts an error message on the field.
        assertEquals(View.GONE, a.findViewById(R.id.ivSend).getVisibility());
        address.setText("reader@");
        assertEquals(View.GONE, a.findViewById(R.id.ivSend).getVisibility());
        assertEquals("Please enter a valid e-mail address", address.getError().toString());

        address.setText("reader@mail.example");
        a.findViewById(R.id.ivSend).performClick();
        assertEquals("Please Enter Your Query", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        a.findViewById(R.id.backLayout).performClick();
        assertTrue(a.isFinishing());
    }
}
