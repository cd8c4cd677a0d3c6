/*
 * Tests the category story pager. seed() loads the menu and page 1 of a category into the database
 * as the home screen does and sets that category's page counter to 1; the activity is then started
 * with a category and a story id. Helper methods read the pager's private listener list and find
 * the child view whose layout position equals the current item. The tests cover the story body and
 * link handling, the bookmark and share buttons, text size, related stories, loading the next page
 * from the last one, and opening a saved story by index in night mode. VideoDetailPageTest reuses
 * seed, page and toast.
 */
package activity.ie.com.quaviBex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ie.bean.CategoriesBean;
import com.ie.parser.XMLParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import ie.com.quaviBex.R;

@RunWith(RobolectricTestRunner.class)
public class TamilDetailPageTest {

    /** Seeds the menu and page 1 of a category as the home screen does; returns the category's url. */
    static String seed(String name) throws Exception {
        // Keeps CloseGuard reports about resources released without close out of the test run.
        dalvik.system.CloseGuard.setEnabled(false);
        AppTestSupport.feed();
        AppTestSupport.setOnline(true);
        XMLParser.parseCategoryFromFeed(RuntimeEnvironment.getApplication());
        // Finds the category by name to get its address. An unknown name falls through to the
        // AssertionError below, with the name as its message.
        for (CategoriesBean c : quaviBexApp.db.retriveCategory()) {
            if (c.getsCategory().equals(name)) {
                // Page 1 is requested by appending the page number to the category address, and
                // setting the counter to 1 records that page as loaded.
                XMLParser.parseCategoryReplacingRows(name, c.getsUrl() + 1);
                quaviBexApp.db.insertCounter(name, 1);
                return c.getsUrl();
            }
        }
        throw new AssertionError(name);
    }

    static ActivityController<TamilDetailPage> controller(String category, String id) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), TamilDetailPage.class)
                .putExtra("category", category).putExtra("position", id).putExtra("from", "story");
        return Robolectric.buildActivity(TamilDetailPage.class, i).setup();
    }

    static TamilDetailPage open(String category, String id) {
        return controller(category, id).get();
    }

    /** The pager's page change listeners. */
    static java.util.List<?> pageListeners(ViewPager pager) {
        // Reads the ViewPager's private listener list by field name. The tests use it to check
        // that a restart does not add a second listener.
        return ReflectionHelpers.getField(pager, "mOnPageChangeListeners");
    }

    /** The page shown in the pager at its current item. */
    static View page(ViewPager pager) throws Exception {
        // ViewPager.LayoutParams.position is not public, so reflection reads which page each child
        // holds.
        java.lang.reflect.Field f = ViewPager.LayoutParams.class.getDeclaredField("position");
        f.setAccessible(true);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Children are not kept in page order, so the visible page is the child whose position
            // equals the current item.
            if (f.getInt(pager.getChildAt(i).getLayoutParams()) == pager.getCurrentItem()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page");
    }

    /**
     * Returns the HTML last passed to loadDataWithBaseURL on that page's WebView.
     */
    static String html(View page) {
        return shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
    }

    @Before
    public void setUp() throws Exception {
        seed("Home");
    }

    @Test
    public void homeStoryOpensAtThatStoryWithBodyAndLinksOpenWebView() throws Exception {
        TamilDetailPage a = open("Home", "100201");
        ViewPager pager = a.findViewById(R.id.viewPager);
        // Story 100201 is the second story of page 1, so the pager opens at item 1.
        assertEquals(1, pager.getCurrentItem());
        View page = page(pager);
        assertEquals("Parliament passes data protection amendment", ((TextView) page.findViewById(R.id.title)).getText().toString());
        String html = html(page);
        // In day mode the body is written with a black font colour; the saved-story test checks
        // for white in night mode.
        assertTrue(html, html.contains("Arjun Mehta") && html.contains("<img src=\"") && html.contains("tightens rules")
                && html.contains("color=\"black\""));

        android.webkit.WebView web = page.findViewById(R.id.webview);
        // A link followed inside the body is caught by the WebViewClient and opened in the app's
        // WebView activity, with the address passed as "url".
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1/x");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(WebView.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1/x", next.getStringExtra("url"));
    }

    @Test
    public void starBookmarksShareSendsAndTextSizeIsStoredAndApplied() throws Exception {
        TamilDetailPage a = open("Home", "100101");
        // On this screen the view with id voice is the bookmark star. Each click toggles the saved
        // state and shows a matching toast.
        View star = a.findViewById(R.id.voice);
        star.performClick();
        String title = "Chennai metro phase two opens for trial runs";
        assertEquals(1, quaviBexApp.db.isAvailable(title));
        assertEquals("Story saved for offline reading", toast());
        star.performClick();
        assertEquals(0, quaviBexApp.db.isAvailable(title));
        assertEquals("Story removed from offline reading", toast());

        // On this screen the view with id nightMode is the share button; it is pressed before the
        // click, as a user tap would be.
        View share = a.findViewById(R.id.nightMode);
        share.setPressed(true);
        share.performClick();
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("/story/100101"));

        // The text-size panel opens on tap. Biggest stores 5 and gives the visible page's WebView
        // a default font size of 24.
        a.findViewById(R.id.textsize).performClick();
        assertTrue(a.findViewById(R.id.textsizeLayout).isShown());
        a.findViewById(R.id.textbiggest).performClick();
        assertEquals(5, a.getSharedPreferences("textsize", Context.MODE_PRIVATE).getInt("textvalue", 0));
        android.webkit.WebView web = page(a.findViewById(R.id.viewPager)).findViewById(R.id.webview);
        assertEquals(24, web.getSettings().getDefaultFontSize());
    }

    @Test
    public void relatedStoriesLoadUnderTheArticleAndOpenTheirPage() throws Exception {
        TamilDetailPage a = open("Home", "100101");
        ViewGroup holder = page(a.findViewById(R.id.viewPager)).findViewById(R.id.imageview_holder);
        // Related stories are added to the holder in the background, so the test waits until the
        // first one appears.
        AppTestSupport.idleUntil(() -> holder.getChildCount() > 0);
        assertEquals("Heavy rain alert for Chennai and coastal districts", ((TextView) holder.getChildAt(0).findViewById(R.id.text)).getText().toString());
        // Clicking the second related story opens another detail page positioned on that story, at
        // item 1.
        holder.getChildAt(1).performClick();
        TamilDetailPage related = AppTestSupport.launch(shadowOf(a).getNextStartedActivity());
        assertEquals(1, ((ViewPager) related.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals("Q&A: what the new water tariff means for Chennai households",
                ((TextView) page(related.findViewById(R.id.viewPager)).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void lastPageLoadsTheNextPageOfTheCategory() throws Exception {
        ActivityController<TamilDetailPage> c = controller("Home", "100201");
        // Running a full pause, stop, restart, start and resume cycle checks that resuming does
        // not register a second page listener.
        c.pause().stop().restart().start().resume();
        ViewPager pager = c.get().findViewById(R.id.viewPager);
        assertEquals(1, pageListeners(pager).size());
        // Page 1 of Home holds 4 stories. Moving to the last one (item 3) fetches page 2, which
        // grows the adapter to 7, keeps the current item at 3 and raises the stored counter to 2.
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(3);
        AppTestSupport.idleUntil(() -> pager.getAdapter().getCount() == 7);
        assertEquals(3, pager.getCurrentItem());
        assertEquals(2, quaviBexApp.db.retriveCounter("Home").get(0).getCounter());
    }

    @Test
    public void savedStoryOpensByIndexInNightLayout() throws Exception {
        // Night mode is stored before the activities are built, so both of them open in the night
        // layout.
        RuntimeEnvironment.getApplication().getSharedPreferences("nightmode", Context.MODE_PRIVATE).edit().putBoolean("nightmode_on_off", true).commit();
        TamilDetailPage a = open("Home", "100201");
        // Saving 100201 first makes it index 0 in the saved list. The saved story is opened with
        // category "bookmark" and an int position, not a story id string.
        a.findViewById(R.id.voice).performClick();
        Intent i = new Intent(a, TamilDetailPage.class).putExtra("category", "bookmark").putExtra("position", 0).putExtra("from", "bookmark");
        TamilDetailPage saved = Robolectric.buildActivity(TamilDetailPage.class, i).setup().get();
        View page = page(saved.findViewById(R.id.viewPager));
        assertEquals("Parliament passes data protection amendment", ((TextView) page.findViewById(R.id.title)).getText().toString());
        assertTrue(html(page).contains("color=\"white\""));
    }

    static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
    }
}
