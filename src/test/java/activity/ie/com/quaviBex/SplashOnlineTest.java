/*
 * Runs the splash screen online against the test feed and checks what it stores from the menu.
 * That covers the ordered categories with their icons, each category's address, the app version
 * row, and the search and related-story addresses. A second run must go straight to home without
 * adding another version row. base is the menu address with "/menu.xml" removed, so the expected
 * addresses follow wherever the feed is served.
 */
package activity.ie.com.quaviBex;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import com.ie.bean.CategoriesBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SplashOnlineTest {

    @Test
    public void onlineSplashStoresTheMenuThenOpensHelpOnceAndHomeLater() {
        // For example, if the menu is served at some host under /menu.xml, base is everything
        // before that suffix, and the category, search and related addresses are checked as base
        // plus their own paths.
        String base = AppTestSupport.feed().menuUrl().replace("/menu.xml", "");
        AppTestSupport.setOnline(true);
        Context app = RuntimeEnvironment.getApplication();

        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent help = AppTestSupport.nextStarted();
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());

        StringBuilder menu = new StringBuilder();
        // Each category is written as position:name/icon followed by a space, so a single
        // assertion checks the order and both fields.
        for (CategoriesBean c : quaviBexApp.db.retriveCategory()) {
            menu.append(c.getPosition()).append(':').append(c.getsCategory()).append('/').append(c.getIcon()).append(' ');
        }
        assertEquals("1:Home/Home 2:Tamil Nadu/tamilnadu 3:India/india 4:Sports/sports 5:Cinema/cinema 6:Videos/video "
                + "7:Photo Gallery/Photo Gallery 8:Saved Articles/Saved Articles 9:Settings/settings ", menu.toString());
        assertEquals(base + "/category/home/", quaviBexApp.db.retriveCategoryUrl("Home"));
        assertEquals("5", quaviBexApp.db.retriveAppVersion().get(0).getAppVersion());
        assertEquals(base + "/search/", app.getSharedPreferences("pref_search", 0).getString("searchUrl", null));
        assertEquals(base + "/related/", app.getSharedPreferences("pref_related", 0).getString("relatedUrl", null));

        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent home = AppTestSupport.nextStarted();
        assertEquals(QuaviBexHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("splash", home.getStringExtra("from"));
        // There is still one version row after two splash runs, so the second run does not add a
        // duplicate.
        assertEquals(1, quaviBexApp.db.retriveAppVersion().size());
    }
}
