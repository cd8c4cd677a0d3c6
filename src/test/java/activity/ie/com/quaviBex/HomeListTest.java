/*
 * Robolectric tests of the home list screens. They serve and parse a feed, launch
 * QuaviBexHomeActivity or TamilHomeActivity, and read rows by binding the list adapter's view
 * holders directly. Some tests send every AsyncTask into the held list, so each background load
 * runs only when run(index) takes it. That lets lifecycle changes, scrolls and drawer selections
 * happen while a load is in flight. Assertions compare short title prefixes, the row count stored
 * for a category, and the stored page counter.
 */
package activity.ie.com.quaviBex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ie.parser.XMLParser;
import com.ie.utility.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import feedserver.FeedServer;
import ie.com.quaviBex.R;

@RunWith(RobolectricTestRunner.class)
public class HomeListTest {

    /**
     * Launches through AppTestSupport.launch with the extra "from" set to "splash", which both
     * home-screen tests and the offline relaunch reuse.
     */
    private static QuaviBexHomeActivity home() {
        return AppTestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), QuaviBexHomeActivity.class)
                .putExtra("from", "splash"));
    }

    private static String row(RecyclerView list, int i) {
        // A fresh holder of the row's own view type is created and bound to position i, so the
        // text comes from the adapter and not from whatever the RecyclerView has laid out.
        RecyclerView.ViewHolder h = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
        list.getAdapter().bindViewHolder(h, i);
        View v = h.itemView;
        // The result is title|author|time|videoPlay visibility, with the visibility as its int
        // value (View.GONE or View.VISIBLE).
        return ((TextView) v.findViewById(R.id.title)).getText() + "|" + ((TextView) v.findViewById(R.id.author)).getText()
                + "|" + ((TextView) v.findViewById(R.id.time)).getText() + "|" + v.findViewById(R.id.videoPlay).getVisibility();
    }

    private static String titles(RecyclerView list) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Every row is bound, with no check for a loading row, and the title must have at
            // least six characters or substring throws.
            s.append(row(list, i).split("\\|")[0].substring(0, 6)).append(',');
        }
        return s.toString();
    }

    /** After holdTasks, AsyncTasks wait here until run takes them, so a test acts while a load is in flight. */
    private final List<Runnable> held = new ArrayList<>();

    private void holdTasks() {
        // From here on, every AsyncTask submission is added to held instead of running; held
        // belongs to this test instance.
        ShadowPausedAsyncTask.overrideExecutor(held::add);
    }

    private void run(int task) {
        // Removing by index shifts the later tasks down, so after run(2) of three held tasks,
        // run(1) and run(0) take the remaining two. Idling the main looper then delivers the
        // task's result to the UI.
        held.remove(task).run();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first six letters of each row's title, "..." for the loading row. */
    private static String shown(Activity a) {
        RecyclerView list = a.findViewById(R.id.recycler_view);
        StringBuilder s = new StringBuilder();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            // View type 1 is shown as "..." without binding; every other row gives the first six
            // characters of row(), which start with the title.
            s.append(list.getAdapter().getItemViewType(i) == 1 ? "..." : row(list, i).substring(0, 6)).append(',');
        }
        return s.toString();
    }

    /**
     * Leaving the screen while page 1, then page 2, loads; then two category switches while the
     * Home page 3 and the India page 1 are still loading.
     */
    private <T extends Activity & FragmentDrawer.FragmentDrawerListener> void loadsFinishAfterLeavingAndStayInTheirCategory(Class<T> type) throws Exception {
        AppTestSupport.setOnline(true);
        AppTestSupport.feed();
        // The feed is served and parsed before holdTasks, so only loads started after the activity
        // is built wait in held.
        XMLParser.parseCategoryFromFeed(RuntimeEnvironment.getApplication());
        holdTasks();
        ActivityController<T> screen = Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("from", "splash")).setup();
        T home = screen.get();
        screen.pause().stop(); // a story opened while page 1 loads
        // Page 1 completes while the screen is stopped; after resume, four rows and a loading row
        // show, so the result was applied and page 2 was asked for.
        run(0);
        screen.restart().resume();
        assertEquals("Chenna,Parlia,Watch:,Chenna,...,", shown(home));
        screen.pause().stop(); // and again while page 2 loads
        run(0);
        screen.restart().resume();
        // Page 2 also lands while stopped, giving eight rows and no loading row.
        assertEquals("Chenna,Parlia,Watch:,Chenna,Heavy ,In pic,Tamil ,Q&A: w,", shown(home));

        RecyclerView list = home.findViewById(R.id.recycler_view);
        // Showing the last row makes the list ask for Home page 3 before the categories switch.
        list.scrollToPosition(7);
        shadowOf(Looper.getMainLooper()).idle();
        home.onDrawerItemSelected(null, 2);
        home.onDrawerItemSelected(null, 3);
        // held: Home page 3, India page 1, Sports page 1; Sports lands first and asks for its page 2
        run(2);
        // Sports page 1 shows three rows plus a loading row for its page 2.
        assertEquals("Chenna,Highli,Indian,...,", shown(home));
        run(1);
        // India page 1 and then Home page 3 complete late; the assertion below shows neither
        // replaces the Sports rows.
        run(0);
        run(0); // the Sports page 2, empty
        // An empty page ends paging: the loading row goes and no further row is added.
        assertEquals("Chenna,Highli,Indian,", shown(home));
        assertEquals("Sports", ((TextView) home.findViewById(R.id.categoryText)).getText().toString());
    }

    @Test
    public void homeLoadsFinishAfterLeavingAndStayInTheirCategory() throws Exception {
        loadsFinishAfterLeavingAndStayInTheirCategory(QuaviBexHomeActivity.class);
    }

    @Test
    public void tamilHomeLoadsFinishAfterLeavingAndStayInTheirCategory() throws Exception {
        loadsFinishAfterLeavingAndStayInTheirCategory(TamilHomeActivity.class);
    }

    @Test
    public void tamilHomeRefreshStopsTheSpinnerWhenTheFeedFails() throws Exception {
        AppTestSupport.setOnline(true);
        // The server starts on port 0 and is stopped right after the menu parse, so later requests
        // to it get no answer.
        FeedServer gone = FeedServer.start(0);
        Constants.MENU_URL = gone.menuUrl();
        XMLParser.parseCategoryFromFeed(RuntimeEnvironment.getApplication());
        gone.stop();
        holdTasks();
        TamilHomeActivity home = AppTestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), TamilHomeActivity.class));
        // The first load runs and fails against the stopped server.
        run(0);
        SwipeRefreshLayout swipe = home.findViewById(R.id.swipe_refresh);
        swipe.setRefreshing(true);
        // The refresh listener is read from SwipeRefreshLayout's private mListener field and
        // called directly, as a pull gesture would call it.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        // The refresh load fails too, and the spinner must still be turned off.
        run(0);
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void homeListLoadsPageOneStoresItRefreshesAndPagesOn() throws Exception {
        AppTestSupport.setOnline(true);
        Constants.MENU_URL = AppTestSupport.feed().menuUrl() + "/missing";
        XMLParser.parseCategoryFromFeed(RuntimeEnvironment.getApplication()); // the feed answers 404: nothing stored
        QuaviBexHomeActivity empty = home();
        // With no categories stored, the list stays empty and the noArticle view is shown.
        AppTestSupport.idleUntil(() -> empty.findViewById(R.id.noArticle).getVisibility() == View.VISIBLE);

        AppTestSupport.feed();
        XMLParser.parseCategoryFromFeed(RuntimeEnvironment.getApplication());
        QuaviBexHomeActivity home = home();
        RecyclerView list = home.findViewById(R.id.recycler_view);
        // four rows leave the end in view, so the list asks for page 2 as soon as it is laid out
        AppTestSupport.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 8
                && quaviBexApp.db.retriveCounter("Home").get(0).getCounter() == 2);
        // Matches the time field between two '|' separators so it can be blanked to "||" and left
        // out of the comparison.
        String date = "\\|[^|]*Dec-2026 [^|]*\\|";
        assertEquals("Chennai metro phase two opens for trial runs|Priya Raman   |||" + View.GONE, row(list, 0).replaceAll(date, "||"));
        // Row 2 is a video story, so videoPlay is visible there, while on the plain row 0 it is
        // gone.
        assertEquals("Watch: sunrise over Marina Beach|Video Desk   |||" + View.VISIBLE, row(list, 2).replaceAll(date, "||"));
        String pages12 = "Chenna,Parlia,Watch:,Chenna,Heavy ,In pic,Tamil ,Q&A: w,";
        assertEquals(pages12, titles(list));
        // Pages 1 and 2 are both stored: eight rows under "Home".
        assertEquals(8, quaviBexApp.db.getCount("Home"));

        list.scrollToPosition(7);
        AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 12
                && quaviBexApp.db.retriveCounter("Home").get(0).getCounter() == 3);
        // Page 3 appends four rows, making twelve, and the counter moves to 3.
        assertEquals(pages12 + "Highli,Monsoo,Madura,Indian,", titles(list));

        // The adapter is kept so the wait below can require a new adapter after refresh.
        RecyclerView.Adapter<?> before = list.getAdapter();
        SwipeRefreshLayout swipe = home.findViewById(R.id.swipe_refresh);
        swipe.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        // Refresh drops back to pages 1 and 2: a new adapter with eight rows, and the counter back
        // at 2.
        AppTestSupport.idleUntil(() -> list.getAdapter() != before && list.getAdapter().getItemCount() == 8
                && quaviBexApp.db.retriveCounter("Home").get(0).getCounter() == 2);
        assertEquals(pages12, titles(list));
        assertEquals(false, swipe.isRefreshing());

        AppTestSupport.setOnline(false);
        // Offline, a relaunch shows the eight stored rows and a "No internet connection" toast.
        RecyclerView again = home().findViewById(R.id.recycler_view);
        assertEquals(pages12, titles(again));
        assertEquals("No internet connection", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }
}
