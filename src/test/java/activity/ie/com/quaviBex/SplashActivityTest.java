/*
 * Runs the splash screen twice while offline. The first run opens help with type 1; the second
 * opens home with "splash" as the origin and leaves the first-run flag stored as "no". The feed is
 * served before each test, and being offline stops neither path.
 */
package activity.ie.com.quaviBex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.feed();
    }

    @Test
    public void offlineFirstRunOpensHelpAndLaterRunsOpenHome() {
        // The application has to be the app's own class, because the tests use its static db.
        assertTrue(RuntimeEnvironment.getApplication() instanceof quaviBexApp);
        AppTestSupport.setOnline(false);

        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent help = AppTestSupport.nextStarted();
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
        assertEquals(1, help.getIntExtra("type", 0));

        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent home = AppTestSupport.nextStarted();
        assertEquals(QuaviBexHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("splash", home.getStringExtra("from"));
        assertEquals("no", RuntimeEnvironment.getApplication().getSharedPreferences("FirstTime", Context.MODE_PRIVATE).getString("isfirstTime", ""));
    }
}
