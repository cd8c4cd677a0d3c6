/*
 * Checks the settings screen. Each switch, text-size choice and speech-rate pick is written to its
 * own SharedPreferences file, and each row starts the expected screen or intent. Helper methods
 * turn a tap into performClick with the pressed state set, and read back the next activity a click
 * started. A second settings instance built inside the same test reads the preferences the first
 * instance wrote, because the application's preferences last for the whole test.
 */
package activity.ie.com.quaviBex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import ie.com.quaviBex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * Mode 0 is MODE_PRIVATE. The name picks the preference file the activity wrote to.
     */
    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    /** A user's tap: the switch is pressed while it toggles. */
    private static SwitchCompat tap(SettingsActivity a, int id) {
        SwitchCompat s = a.findViewById(id);
        // The pressed state marks this change as coming from the user. The notification test shows
        // that when code flips a switch without a press, its stored value stays unchanged.
        s.setPressed(true);
        s.performClick();
        s.setPressed(false);
        return s;
    }

    /**
     * Returns the intent the click started, or null if the click started nothing.
     */
    private static Intent click(SettingsActivity a, int id) {
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void nightModeSwitchStoresItAndBackReopensHome() {
        SettingsActivity a = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Turning night mode on stores the flag and relaunches home with CLEAR_TOP and
        // "night_mode" as the origin.
        assertTrue(tap(a, R.id.nightMode).isChecked());
        assertTrue(prefs("nightmode").getBoolean("nightmode_on_off", false));
        Intent home = shadowOf(a).getNextStartedActivity();
        assertEquals(QuaviBexHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("night_mode", home.getStringExtra("from"));
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // The back key on this instance starts home again instead of only finishing; the activity
        // is not finishing afterwards.
        a.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(QuaviBexHomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertFalse(a.isFinishing());

        // A new instance reads the stored flag: its switch starts checked, and in night mode the
        // help row's text is white.
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue(((SwitchCompat) again.findViewById(R.id.nightMode)).isChecked());
        assertEquals(Color.WHITE, ((TextView) again.findViewById(R.id.help)).getCurrentTextColor());
        // The back layout, unlike the back key, only finishes and starts nothing.
        again.findViewById(R.id.backLayout).performClick();
        assertTrue(again.isFinishing());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void textSizeAndSpeechRateChoicesAreStored() {
        SettingsActivity a = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // With nothing stored, the normal size is highlighted. Picking big stores 4, moves the
        // highlight colour to big and turns normal black.
        assertEquals(Color.parseColor("#e41d2d"), ((TextView) a.findViewById(R.id.textnormal)).getCurrentTextColor());
        a.findViewById(R.id.textbig).performClick();
        assertEquals(4, prefs("textsize").getInt("textvalue", 3));
        assertEquals(Color.parseColor("#e41d2d"), ((TextView) a.findViewById(R.id.textbig)).getCurrentTextColor());
        assertEquals(Color.BLACK, ((TextView) a.findViewById(R.id.textnormal)).getCurrentTextColor());
        // Across these tests the stored values are 1 for smallest, 2 for small, 4 for big and 5
        // for biggest, and 3 is read when nothing is stored.
        a.findViewById(R.id.textsmallest).performClick();
        assertEquals(1, prefs("textsize").getInt("textvalue", 3));
        // Tapping the text-size row again collapses the choices.
        a.findViewById(R.id.tv_settings_textsize).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.textsizeLayout).getVisibility());

        a.findViewById(R.id.tv_settings_textToSpeech).performClick();
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView choices = rate.getListView();
        // With nothing stored, item 2 is checked, which matches the default rate of 1.0. Picking
        // position 3 stores 1.4 and closes the dialog.
        assertEquals(2, choices.getCheckedItemPosition());
        choices.performItemClick(null, 3, 3);
        assertEquals(1.4f, prefs("text_to_speech").getFloat("text_to_speech_rate", 1.0f), 0f);
        assertFalse(rate.isShowing());
    }

    @Test
    public void notificationSwitchesStoreTheirChoices() {
        SettingsActivity a = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SharedPreferences saved = prefs("notification_save");
        // Sound starts switched on, so one tap turns it off and stores false. Vibration and voice
        // each go from on to off the same way.
        assertFalse(tap(a, R.id.notifications_sound_switch).isChecked());
        tap(a, R.id.notifications_vibration_switch);
        tap(a, R.id.notifications_voice_switch);
        assertFalse(saved.getBoolean("notification_sound", true));
        assertFalse(saved.getBoolean("notification_vibrate", true));
        assertFalse(saved.getBoolean("notification_voice", true));
        tap(a, R.id.notifications_voice_switch);
        assertTrue(saved.getBoolean("notification_voice", false));

        // Turning notifications off unchecks the voice switch on screen but keeps its stored value
        // true. Turning them back on restores voice from storage, while sound stays off.
        tap(a, R.id.notifications_on_off_switch);
        assertFalse(saved.getBoolean("notification_on_off", true));
        assertFalse(((SwitchCompat) a.findViewById(R.id.notifications_voice_switch)).isChecked());
        assertTrue(saved.getBoolean("notification_voice", false));
        tap(a, R.id.notifications_on_off_switch);
        assertTrue(saved.getBoolean("notification_on_off", false));
        assertTrue(((SwitchCompat) a.findViewById(R.id.notifications_voice_switch)).isChecked());
        assertFalse(((SwitchCompat) a.findViewById(R.id.notifications_sound_switch)).isChecked());
    }

    @Test
    public void rowsOpenAboutContactPagesHelpAndThePlayStore() {
        SettingsActivity a = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The about row passes "settings" as the origin to the web screen, which then loads a page
        // bundled in the app's assets.
        Intent about = click(a, R.id.tv_settings_about);
        assertEquals("settings", about.getStringExtra("from"));
        WebView page = AppTestSupport.launch(about);
        assertEquals("About Us", ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("file:///android_asset/about.html", shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());

        assertEquals(ContactUsActivity.class.getName(), click(a, R.id.tv_settings_contact).getComponent().getClassName());
        // The privacy and terms rows pass their page address and header title to the same web
        // screen.
        Intent privacy = click(a, R.id.tv_settings_privacy_policy);
        assertEquals("http://publisher.example/privacy-policy/", privacy.getStringExtra("url"));
        assertEquals("Privacy Policy", privacy.getStringExtra("headerTitle"));
        assertEquals("http://publisher.example/terms-and-conditions/", click(a, R.id.tv_settings_terms_and_conditions).getStringExtra("url"));

        // Help opened from settings finishes on OK without starting anything.
        HelpActivity help = AppTestSupport.launch(click(a, R.id.help));
        help.findViewById(R.id.ok_btn).performClick();
        assertTrue(help.isFinishing());
        assertNull(shadowOf(help).getNextStartedActivity());

        // The rate and update rows both open the same market details URI.
        assertEquals("market://details?id=com.quavibex.android", click(a, R.id.rateUS).getDataString());
        assertEquals("market://details?id=com.quavibex.android", click(a, R.id.updateApp).getDataString());
    }
}
