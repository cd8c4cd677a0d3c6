/*
 * Launches the app's WebView activity under Robolectric with various extras, then checks the URL
 * its android.webkit.WebView view last loaded and that tapping the back layout finishes the
 * activity.
 */
package activity.ie.com.quaviBex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ie.com.quaviBex.R;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    static WebView open(Intent i) {
        // setClass points the caller's intent at the activity, so tests only add extras; setup()
        // runs the activity through resume before anything is read.
        return Robolectric.buildActivity(WebView.class, i.setClass(RuntimeEnvironment.getApplication(), WebView.class)).setup().get();
    }

    static String loaded(WebView a) {
        return shadowOf((android.webkit.WebView) a.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void loadsTheUrlOrTheAboutPageAndBackCloses() {
        WebView a = open(new Intent().putExtra("url", "http://127.0.0.1/story/100101"));
        assertEquals("http://127.0.0.1/story/100101", loaded(a));
        a.findViewById(R.id.backLayout).performClick();
        assertTrue(a.isFinishing());

        // With from set to settings, the url extra is ignored and a bundled asset loads instead;
        // once the nightmode preference is committed as true, its dark variant loads.
        assertEquals("file:///android_asset/about.html", loaded(open(new Intent().putExtra("url", "x").putExtra("from", "settings"))));
        RuntimeEnvironment.getApplication().getSharedPreferences("nightmode", Context.MODE_PRIVATE).edit().putBoolean("nightmode_on_off", true).commit();
        assertEquals("file:///android_asset/about_dark.html", loaded(open(new Intent().putExtra("url", "x").putExtra("from", "settings"))));
    }
}
