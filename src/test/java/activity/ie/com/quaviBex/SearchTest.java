/*
 * Drives the search screen under Robolectric against the test feed. Each test types a keyword,
 * fires the keyboard search action and waits until both page tasks have ended and the adapter
 * holds the expected number of rows. Rows are made by asking the adapter to create and bind a view
 * holder directly, so the tests can click rows and read titles without laying out the list. setUp
 * serves the feed, marks the device online and parses the category menu before any activity
 * starts, because results open different screens depending on their category and post format.
 */
package activity.ie.com.quaviBex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ie.parser.XMLParser;

import ie.com.quaviBex.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Runs before each test. The category parse has to come after feed() and setOnline(true),
     * because it reads the feed those calls make available.
     */
    @Before
    public void setUp() throws Exception {
        AppTestSupport.feed();
        AppTestSupport.setOnline(true);
        XMLParser.parseCategoryFromFeed(RuntimeEnvironment.getApplication());
    }

    /**
     * A task counts as finished when it was never created (null) or its status is FINISHED, so a
     * wait does not hang on a search that never started one of its two tasks.
     */
    private static boolean done(AsyncTask<?, ?, ?> t) {
        return t == null || t.getStatus() == AsyncTask.Status.FINISHED;
    }

    /** Types the keyword, presses the keyboard's search action and waits for the rows and the next page. */
    private static void search(Search s, String key, int rows) {
        EditText text = s.findViewById(R.id.searchText);
        text.setText(key);
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The exact row count is part of the wait condition, so the wait covers rows that arrive
        // from more than one page. For example, "n the" expects 4 rows from page 1 plus 1 from
        // page 2.
        AppTestSupport.idleUntil(() -> done(s.loadAsync) && done(s.loadMore) && s.userAdapter != null
                && s.userAdapter.getItemCount() == rows);
    }

    /** The row at position i as the list binds it. */
    private static View row(Search s, int i) {
        RecyclerView rv = s.findViewById(R.id.recycler_view);
        // The holder is created with the item's own view type, so rows with different layouts
        // (standard, video, gallery) are each built from their own layout. Binding at i fills that
        // holder with the data the clicks below act on.
        RecyclerView.ViewHolder h = s.userAdapter.createViewHolder(rv, s.userAdapter.getItemViewType(i));
        s.userAdapter.bindViewHolder(h, i);
        return h.itemView;
    }

    /**
     * Binds every position in order, so the returned titles follow adapter order.
     */
    private static List<String> titles(Search s) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < s.userAdapter.getItemCount(); i++) {
            titles.add(((TextView) row(s, i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    @Test
    public void homeSearchButtonShowsResultsAndOpensThemByPostformat() {
        QuaviBexHomeActivity home = Robolectric.buildActivity(QuaviBexHomeActivity.class).setup().get();
        // Discards the start that the home screen records while it sets up, so the next started
        // intent is the one the search button produces.
        shadowOf(home).getNextStartedActivity();
        home.findViewById(R.id.search).performClick();
        Search s = AppTestSupport.launch(AppTestSupport.nextStarted());
        // Before any search the cross control is hidden; it becomes visible once results are
        // shown.
        assertEquals(View.GONE, s.findViewById(R.id.searchCross).getVisibility());

        search(s, "chennai", 8);
        assertEquals("Showing Results for \"chennai\"", ((TextView) s.findViewById(R.id.serachForText)).getText().toString());
        assertEquals(View.VISIBLE, s.findViewById(R.id.searchCross).getVisibility());
        assertEquals(View.GONE, s.findViewById(R.id.noRecord).getVisibility());

        // Row 0 is a standard story. It opens the detail page with the story id as "position" and
        // "search" as its origin.
        row(s, 0).findViewById(R.id.list_item).performClick(); // standard
        Intent detail = shadowOf(s).getNextStartedActivity();
        assertEquals(TamilDetailPage.class.getName(), detail.getComponent().getClassName());
        assertEquals("100101", detail.getStringExtra("position"));
        assertEquals("search", detail.getStringExtra("from"));
        // A video story outside the video category still opens by its story id, here 100501.
        row(s, 1).findViewById(R.id.list_item).performClick(); // video, outside the video category
        assertEquals("100501", shadowOf(s).getNextStartedActivity().getStringExtra("position"));
        // Row 7 is a gallery item. It opens the gallery screen and passes a category id instead of
        // a story position.
        row(s, 7).findViewById(R.id.list_item).performClick(); // gallery
        Intent gallery = shadowOf(s).getNextStartedActivity();
        assertEquals(PhotoGalleryDetail.class.getName(), gallery.getComponent().getClassName());
        assertEquals("100602", gallery.getStringExtra("category"));
    }

    @Test
    public void overflowMenuBookmarksOnceAndShares() {
        Search s = Robolectric.buildActivity(Search.class).setup().get();
        search(s, "chennai", 8);
        // The row's overflow button shows a popup menu. The test takes the listener from the
        // shadow and invokes menu items through it directly.
        row(s, 0).findViewById(R.id.overflow).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        PopupMenu.OnMenuItemClickListener menu = shadowOf(popup).getOnMenuItemClickListener();

        assertTrue(menu.onMenuItemClick(popup.getMenu().findItem(R.id.bookmark)));
        assertEquals("Story saved for offline reading", toastText());
        // Bookmarking the same story a second time is refused with a different toast, and the
        // bookmark count stays at 1.
        menu.onMenuItemClick(popup.getMenu().findItem(R.id.bookmark));
        assertEquals("Story already saved", toastText());
        assertEquals(1, quaviBexApp.db.getCount());
        assertEquals("100101", quaviBexApp.db.retriveAllBookmark("bookmark").get(0).getStoryId());

        assertTrue(menu.onMenuItemClick(popup.getMenu().findItem(R.id.share)));
        // The started intent carries the send intent inside EXTRA_INTENT, so the test unwraps it
        // before checking the action and text.
        Intent share = shadowOf(s).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("/story/100101"));
    }

    /**
     * Reads the latest toast's text from the text view inside its custom layout, which is how the
     * bookmark toasts are shown.
     */
    private static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
    }

    @Test
    public void blankKeywordNoResultsAndOfflineEachSayWhy() {
        Search s = Robolectric.buildActivity(Search.class).setup().get();
        EditText text = s.findViewById(R.id.searchText);
        text.setText("  ");
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A keyword made only of spaces counts as blank and is rejected with a plain toast.
        assertEquals("enter search keyword", ShadowToast.getTextOfLatestToast());

        search(s, "chennai", 8);
        text.setText("xylophone");
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A keyword with no matches shows the empty view and hides the list. Only loadAsync is
        // awaited here, because no rows come back to page through.
        AppTestSupport.idleUntil(() -> done(s.loadAsync));
        assertEquals(View.VISIBLE, s.findViewById(R.id.noRecord).getVisibility());
        assertEquals(View.GONE, s.findViewById(R.id.recycler_view).getVisibility());

        // Offline, the search is refused at once. This toast's view is itself the TextView, unlike
        // the custom bookmark toast.
        AppTestSupport.setOnline(false);
        text.setText("chennai");
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("No internet connection", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    @Test
    public void scrollingLoadsTheNextPageOfTheEncodedKeywordInEachSearch() {
        Search s = Robolectric.buildActivity(Search.class).setup().get();
        // "n the" needs encoding: four results on page 1, one on page 2.
        search(s, "n the", 5);
        // The fifth title comes from page 2, which shows that the next-page request also used the
        // encoded keyword.
        assertEquals("In pictures: the Nilgiris in bloom", titles(s).get(4));
        // A new search starts again at page 2, and only one page request runs at a time.
        search(s, "chennai", 8);
        // All eight titles are checked in order, so the second keyword's rows replace the first
        // search's rows rather than being added after them.
        assertEquals(Arrays.asList("Chennai metro phase two opens for trial runs", "Watch: sunrise over Marina Beach",
                "Chennai Super Kings retain captain for next season", "Heavy rain alert for Chennai and coastal districts",
                "Q&A: what the new water tariff means for Chennai households", "Highlights: Chennai Open final",
                "Composer announces live concert in Chennai", "Photos: Chennai Book Fair 2026"), titles(s));
    }
}
