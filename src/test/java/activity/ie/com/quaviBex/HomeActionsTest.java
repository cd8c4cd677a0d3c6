/*
 * Exercises the two home screens under Robolectric against the feed server that AppTestSupport
 * starts, with the network reported as online. Each test first stores the menu with XMLParser,
 * launches a home activity with a "from" extra, and waits until the first story title appears.
 * Helpers then open the drawer, tap list rows, open a row's overflow popup, press Back and click
 * dialog buttons, and each returns the intent or dialog the screen produced so the test can assert
 * on it. The database in quaviBexApp keeps bookmarks and stored rows from one step of a test to
 * the next.
 */
package activity.ie.com.quaviBex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ie.parser.XMLParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import ie.com.quaviBex.R;

/** Home screen actions: drawer, story taps, overflow menus, Back dialogs, notification routing. */
@RunWith(RobolectricTestRunner.class)
public class HomeActionsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Turns off CloseGuard's reports about resources left open, so the screens under test do
        // not produce them during the run.
        dalvik.system.CloseGuard.setEnabled(false);
        // Starts the feed server on first use and points Constants.MENU_URL at it again before
        // every test.
        AppTestSupport.feed();
        AppTestSupport.setOnline(true);
        // Grants INTERNET on the shadow application, so code that checks for that permission sees
        // it granted.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
    }

    /** Stores the menu as Splash does, then opens the home screen as Splash opens it. */
    private <T extends Activity> T home(Class<T> type, String from) throws Exception {
        XMLParser.parseCategoryFromFeed(app);
        T home = AppTestSupport.launch(new Intent(app, type).putExtra("from", from));
        // The wait ends only when row 0 shows the Home category's first story, so every test
        // begins with the list loaded.
        waitFor(home, "Chennai metro phase two opens for trial runs");
        return home;
    }

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recycler_view);
    }

    private static String title(RecyclerView list, int row) {
        // Reads a row by child index, which is its place on screen and not its adapter position;
        // row 0 is the first visible row.
        return ((TextView) list.getChildAt(row).findViewById(R.id.title)).getText().toString();
    }

    /** Waits until the list's first row shows the given title. */
    private static void waitFor(Activity a, String first) {
        AppTestSupport.idleUntil(() -> list(a).getChildCount() > 0 && title(list(a), 0).equals(first));
    }

    /** Lets the drawer's slide finish: Robolectric never draws, so computeScroll is run here. */
    private static DrawerLayout settle(Activity a) {
        DrawerLayout drawer = a.findViewById(R.id.drawer_layout);
        // Advancing the clock one second lets the drawer's open or close animation run out before
        // computeScroll applies the final offset.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
        return drawer;
    }

    private static void drawerRow(Activity a, int row) {
        a.findViewById(R.id.menuLayout).performClick();
        // Clicking the menu button must open the drawer, and tapping a drawer row must close it
        // again, so every row tap is checked to leave the drawer shut.
        assertTrue(settle(a).isDrawerOpen(Gravity.LEFT));
        ((RecyclerView) a.findViewById(R.id.drawerList)).getChildAt(row).performClick();
        assertFalse(settle(a).isDrawerOpen(Gravity.LEFT));
    }

    /** The row at that position, scrolled into view. */
    private static View row(Activity a, int row) {
        // Scrolling first makes sure a holder exists for rows outside the visible area, since
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        list(a).scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list(a).findViewHolderForAdapterPosition(row).itemView;
    }

    private static Intent tap(Activity a, int row) {
        row(a, row).findViewById(R.id.list_item).performClick();
        // getNextStartedActivity returns null when the tap started nothing, and it consumes the
        // intent it returns, so each call sees only activities started after the one before.
        return shadowOf(a).getNextStartedActivity();
    }

    private static PopupMenu overflow(Activity a, int row) {
        row(a, row).findViewById(R.id.overflow).performClick();
        return ShadowPopupMenu.getLatestPopupMenu();
    }

    private static Intent menu(Activity a, PopupMenu popup, int id) {
        // Calls the popup's listener directly rather than clicking the menu, and requires the
        // listener to report the item as handled.
        assertTrue(shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(id)));
        return shadowOf(a).getNextStartedActivity();
    }

    private static String toast() {
        // Reads the text from the toast's own TextView, for toasts built with a custom view; plain
        // text toasts are read with getTextOfLatestToast where they are checked.
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    private static Dialog back(Activity a) {
        // Back is sent as a key down and a key up so the activity handles it as a full press, and
        // the looper then idles so any dialog it opens is shown. getLatestDialog returns the last
        // dialog shown so far in the test, so null means none has appeared yet.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private static void click(Dialog d, int id) {
        d.findViewById(id).performClick();
        // Every dialog button used in these tests is expected to dismiss its dialog.
        assertFalse(d.isShowing());
    }

    private static String className(Intent i) {
        return i.getComponent().getClassName();
    }

    @Test
    public void drawerListsCategoriesSwitchesCategoryAndOpensSavedAndSettings() throws Exception {
        // A launch from splash with the feed version unchanged shows no dialog at all.
        QuaviBexHomeActivity home = home(QuaviBexHomeActivity.class, "splash");
        assertNull(ShadowDialog.getLatestDialog());
        RecyclerView rows = home.findViewById(R.id.drawerList);
        // The drawer shows nine rows in menu order, and the row numbers used below index this
        // array: 0 is Home, 2 India, 5 Videos, 6 Photo Gallery, 7 Saved Articles and 8 Settings.
        String[] names = {"Home", "Tamil Nadu", "India", "Sports", "Cinema", "Videos", "Photo Gallery", "Saved Articles", "Settings"};
        assertEquals(names.length, rows.getChildCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) rows.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        home.findViewById(R.id.menuLayout).performClick();
        assertTrue(settle(home).isDrawerOpen(Gravity.LEFT));
        home.findViewById(R.id.menuLayout).performClick();
        assertFalse(settle(home).isDrawerOpen(Gravity.LEFT));

        drawerRow(home, 2);
        // Choosing a category reloads the list with that category's stories and swaps the home
        // logo for the category title bar.
        waitFor(home, "Parliament passes data protection amendment");
        assertEquals(View.VISIBLE, home.findViewById(R.id.category).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.home_logo).getVisibility());
        assertEquals("India", ((TextView) home.findViewById(R.id.categoryText)).getText().toString());

        // Saved Articles and Settings each open their own screen and leave the list on India, as
        // the last assertion checks.
        drawerRow(home, 7);
        assertEquals(OfflineArticles.class.getName(), className(shadowOf(home).getNextStartedActivity()));
        drawerRow(home, 8);
        assertEquals(SettingsActivity.class.getName(), className(shadowOf(home).getNextStartedActivity()));
        assertEquals("Parliament passes data protection amendment", title(list(home), 0));
    }

    @Test
    public void storyTapOpensTheScreenItsPostformatPicks() throws Exception {
        QuaviBexHomeActivity home = home(QuaviBexHomeActivity.class, "splash");
        // In the Home list, a tap on row 0 opens the detail page with the story id in "position",
        // and row 2, a video story listed outside Videos, also opens the detail page.
        Intent standard = tap(home, 0);
        assertEquals(TamilDetailPage.class.getName(), className(standard));
        assertEquals("100101", standard.getStringExtra("position"));
        assertEquals("Home", standard.getStringExtra("category"));
        assertEquals("story", standard.getStringExtra("from"));
        Intent videoElsewhere = tap(home, 2);
        assertEquals(TamilDetailPage.class.getName(), className(videoElsewhere));
        assertEquals("100501", videoElsewhere.getStringExtra("position"));
        // Clearing a row's rating field must not change which screen its tap opens; the same check
        // is repeated for the Videos and gallery lists.
        home.list.get(1).setRating("");
        assertEquals(TamilDetailPage.class.getName(), className(tap(home, 1)));

        drawerRow(home, 5);
        waitFor(home, "Watch: sunrise over Marina Beach");
        Intent video = tap(home, 1);
        assertEquals(VideoDetailPage.class.getName(), className(video));
        // In the Videos list, the intent carries the row index as an int and the category listing
        // URL, made from the menu URL by replacing menu.xml with category/video/.
        assertEquals(1, video.getIntExtra("position", -1));
        assertEquals("Videos", video.getStringExtra("category"));
        assertEquals(AppTestSupport.feed().menuUrl().replace("menu.xml", "category/video/"), video.getStringExtra("url"));
        home.list.get(0).setRating("");
        assertEquals(VideoDetailPage.class.getName(), className(tap(home, 0)));

        drawerRow(home, 6);
        waitFor(home, "In pictures: Pongal celebrations across Tamil Nadu");
        Intent gallery = tap(home, 0);
        assertEquals(PhotoGalleryDetail.class.getName(), className(gallery));
        // A gallery tap passes the story id in the "category" extra and the story's link in
        // "link".
        assertEquals("100601", gallery.getStringExtra("category"));
        assertEquals(home.list.get(0).getSlink(), gallery.getStringExtra("link"));
        home.list.get(0).setRating("");
        assertEquals("100601", tap(home, 0).getStringExtra("category"));
    }

    @Test
    public void overflowMenuBookmarksOnceAndSharesToEachApp() throws Exception {
        QuaviBexHomeActivity home = home(QuaviBexHomeActivity.class, "splash");
        String link = home.list.get(0).getSlink();
        PopupMenu popup = overflow(home, 0);
        assertEquals(5, popup.getMenu().size());
        // The first bookmark starts no screen and stores the story; the second from the same popup
        // is refused, leaving one saved row.
        assertNull(menu(home, popup, R.id.bookmark));
        assertEquals("Story saved for offline reading", toast());
        menu(home, popup, R.id.bookmark);
        assertEquals("Story already saved", toast());
        assertEquals(1, quaviBexApp.db.getCount());
        assertEquals("100101", quaviBexApp.db.retriveAllBookmark("bookmark").get(0).getStoryId());

        // Each pair holds a share app's package and its menu item id as a string; every direct
        // share must target that package and carry the story link in its text.
        String[][] apps = {{"com.whatsapp", "" + R.id.whatsapp}, {"com.facebook.katana", "" + R.id.fb}, {"com.twitter.android", "" + R.id.twitter}};
        for (String[] a : apps) {
            Intent send = menu(home, popup, Integer.parseInt(a[1]));
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals(a[0], send.getPackage());
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(link));
        }
        // The generic share item wraps the send intent in a chooser.
        Intent chooser = menu(home, popup, R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains(link));

        drawerRow(home, 6);
        waitFor(home, "In pictures: Pongal celebrations across Tamil Nadu");
        popup = overflow(home, 0);
        // A gallery story's overflow menu has one item fewer, with no bookmark entry.
        assertEquals(4, popup.getMenu().size());
        assertNull(popup.getMenu().findItem(R.id.bookmark));
        assertEquals(Intent.ACTION_CHOOSER, menu(home, popup, R.id.share).getAction());

        // 200 saved stories at most.
        for (int i = 0; i < 198; i++) {
            // One story is already saved, so 198 more bring the count to 199. Bookmarking row 1
            // then reaches 200, and row 0, saved earlier, gets the limit message rather than the
            // already-saved one.
            quaviBexApp.db.insertStroyRowBookmark("t" + i, "", "", "", "", "", "", "", "", "bookmark", "" + i, "", "", "");
        }
        // Goes back to Home so that rows 0 and 1 are the stories bookmarked below.
        drawerRow(home, 0);
        waitFor(home, "Chennai metro phase two opens for trial runs");
        menu(home, overflow(home, 1), R.id.bookmark);
        assertEquals("Story saved for offline reading", toast());
        menu(home, overflow(home, 0), R.id.bookmark);
        assertEquals("Maximum saved article limit reached", ShadowToast.getTextOfLatestToast());
        assertEquals(200, quaviBexApp.db.getCount());

        // Without the Twitter and Facebook apps, both fall back to the web.
        shadowOf(app).checkActivities(true);
        // With checkActivities on, an intent that nothing resolves cannot be started. Only a
        // browser handling https VIEW is registered, so these two share items fall back: one to an
        // https web share URL, the other to an activity class started directly.
        ComponentName browser = new ComponentName("org.browser", "org.browser.Main");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
        assertTrue(menu(home, popup, R.id.twitter).getDataString().startsWith("https://twitter.com/intent/tweet?text="));
        assertEquals("com.facebook.FacebookActivity", className(menu(home, popup, R.id.fb)));
    }

    @Test
    public void backClosesTheDrawerThenOffersRateShareExitOrCancel() throws Exception {
        QuaviBexHomeActivity home = home(QuaviBexHomeActivity.class, "splash");
        // With the drawer open, the first Back only closes it and shows no dialog.
        home.findViewById(R.id.menuLayout).performClick();
        settle(home);
        assertNull(back(home));
        assertFalse(settle(home).isDrawerOpen(Gravity.LEFT));

        // Cancel dismisses the exit dialog with no side effect, and the next Back shows it again,
        // with a rate button while the app has not been rated.
        click(back(home), R.id.cancel);
        Dialog exit = back(home);
        assertNotNull(exit.findViewById(R.id.rate));
        click(exit, R.id.share);
        Intent share = shadowOf(home).getNextStartedActivity();
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com"));
        // Rating opens the store page and sets rate_pref in the "rate" preferences, after which
        // the exit dialog no longer has a rate button.
        click(back(home), R.id.rate);
        assertEquals("market://details?id=com.quavibex.android", shadowOf(home).getNextStartedActivity().getDataString());
        assertTrue(home.getSharedPreferences("rate", Context.MODE_PRIVATE).getBoolean("rate_pref", false));

        Dialog withoutRate = back(home);
        assertNull(withoutRate.findViewById(R.id.rate));
        // A related-story row and a cache directory are created first, so the test can see the
        // exit button delete both before it starts ExitActivity.
        quaviBexApp.db.insertStroyRow("t", "l", "d", "a", "", "", "", "", "related", "x", "1", "standard", "", "", "");
        assertEquals(1, quaviBexApp.db.getCountRelated("related"));
        File cached = new File(home.getCacheDir(), "c");
        assertTrue(cached.mkdirs());
        click(withoutRate, R.id.exit);
        assertEquals(0, quaviBexApp.db.getCountRelated("related"));
        assertFalse(cached.exists());
        Intent end = shadowOf(home).getNextStartedActivity();
        assertEquals(ExitActivity.class.getName(), className(end));
        // The exit intent keeps the app out of the recent list, and launching it shows
        // ExitActivity finishing at once.
        assertTrue((end.getFlags() & Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS) != 0);
        assertTrue(AppTestSupport.launch(end).isFinishing());
    }

    @Test
    public void updateDialogShowsFromSplashWhenTheFeedVersionIsNewer() throws Exception {
        // A newer feed version makes only a launch from splash show the update dialog, not one
        // from "logo click"; the finally block restores 1.5 so the tests after it see no dialog.
        AppTestSupport.feed().setVersion("1.99");
        try {
            home(QuaviBexHomeActivity.class, "logo click");
            assertNull(ShadowDialog.getLatestDialog());
            QuaviBexHomeActivity home = home(QuaviBexHomeActivity.class, "splash");
            Dialog update = ShadowDialog.getLatestDialog();
            assertTrue(update.isShowing());
            click(update, R.id.update);
            assertEquals("market://details?id=com.quavibex.android", shadowOf(home).getNextStartedActivity().getDataString());
        } finally {
            AppTestSupport.feed().setVersion("1.5");
        }
    }

    @Test
    public void notificationRoutesToTheArticleOrALinkAndAsksForPermission() throws Exception {
        AppTestSupport.setOnline(false);
        // postType post becomes article and Videos becomes video in the extras passed to
        // SingleArticleDetailPage. A six-digit id is routed, while the five-digit, ten-digit and
        // non-numeric ids below start nothing, and photo posts are not routed either.
        String[][] routed = {{"post", "article"}, {"Videos", "video"}};
        for (String[] r : routed) {
            Intent open = shadowOf(launch("notification_type", "postType", r[0], "postId", "123456")).getNextStartedActivity();
            assertEquals(SingleArticleDetailPage.class.getName(), className(open));
            assertEquals(r[1], open.getStringExtra("postType"));
            assertEquals("123456", open.getStringExtra("postId"));
        }
        String[] ignored = {"12345", "1234567890", "12345a"};
        for (String id : ignored) {
            assertNull(shadowOf(launch("notification_type", "postType", "article", "postId", id)).getNextStartedActivity());
        }
        assertNull(shadowOf(launch("notification_type", "postType", "photo", "postId", "123456")).getNextStartedActivity());

        String url = "https://links.news.example/story/1";
        // A webview notification opens its URL with ACTION_VIEW only for the link host used here;
        // a URL on another host starts nothing.
        Intent view = shadowOf(launch("webview", "notification_webview_url", url)).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(url, view.getDataString());
        assertNull(shadowOf(launch("webview", "notification_webview_url", "https://other.example/1")).getNextStartedActivity());
        // Nothing is requested while notifications are enabled; once the shadow notification
        // manager reports them as disabled, a launch from splash requests POST_NOTIFICATIONS.
        assertNull(shadowOf(launch("splash")).getLastRequestedPermission());

        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(launch("splash")).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void tamilHomeActivityRunsTheSameListDrawerMenusAndDialogs() throws Exception {
        // The version bump makes TamilHomeActivity show the update dialog as well, and skipping it
        // lets the rest of the flow run.
        AppTestSupport.feed().setVersion("1.99");
        try {
            TamilHomeActivity home = home(TamilHomeActivity.class, "splash");
            click(ShadowDialog.getLatestDialog(), R.id.skip);
            assertEquals(9, ((RecyclerView) home.findViewById(R.id.drawerList)).getChildCount());
            assertEquals("100101", tap(home, 0).getStringExtra("position"));
            menu(home, overflow(home, 0), R.id.bookmark);
            assertEquals("Story saved for offline reading", toast());
            assertEquals("com.whatsapp", menu(home, overflow(home, 0), R.id.whatsapp).getPackage());

            drawerRow(home, 5);
            waitFor(home, "Watch: sunrise over Marina Beach");
            assertEquals("Videos", ((TextView) home.findViewById(R.id.categoryText)).getText().toString());
            assertEquals(VideoDetailPage.class.getName(), className(tap(home, 0)));
            drawerRow(home, 7);
            assertEquals(OfflineArticles.class.getName(), className(shadowOf(home).getNextStartedActivity()));

            // Rating on this screen also removes the rate button from the next exit dialog, and
            // exit again starts ExitActivity.
            click(back(home), R.id.rate);
            assertEquals("market://details?id=com.quavibex.android", shadowOf(home).getNextStartedActivity().getDataString());
            Dialog exit = back(home);
            assertNull(exit.findViewById(R.id.rate));
            click(exit, R.id.exit);
            assertEquals(ExitActivity.class.getName(), className(shadowOf(home).getNextStartedActivity()));
        } finally {
            AppTestSupport.feed().setVersion("1.5");
        }
    }

    /** Opens home with "from" and the given extra pairs, as a notification tap does. */
    private Activity launch(String from, String... extras) {
        // The extras must come as name, value pairs; an odd count makes the loop read past the end
        // and throw ArrayIndexOutOfBoundsException.
        Intent intent = new Intent(app, QuaviBexHomeActivity.class).putExtra("from", from);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return AppTestSupport.launch(intent);
    }
}
