/*
 * Tests PhotoGalleryDetail against a gallery feed served by AppTestSupport. open() builds the
 * activity, sets its url field before setup runs the lifecycle, and returns the started screen.
 * Pages are read through TamilDetailPageTest.page, and the photo count is read from the decor
 * view. The tests cover paging with the count and title following the pager, sharing the current
 * photo, a load that finishes while the screen is stopped, and the toast for a failed load.
 */
package activity.ie.com.quaviBex;

import static activity.ie.com.quaviBex.TamilDetailPageTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ie.utility.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import ie.com.quaviBex.R;

@RunWith(RobolectricTestRunner.class)
public class PhotoGalleryDetailTest {

    static PhotoGalleryDetail open(String storyId, String url) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PhotoGalleryDetail.class)
                .putExtra("category", storyId).putExtra("link", "http://127.0.0.1/story/" + storyId);
        ActivityController<PhotoGalleryDetail> c = Robolectric.buildActivity(PhotoGalleryDetail.class, i);
        // url is set on the built but not yet created instance, so a load started during setup
        // already uses it.
        c.get().url = url;
        return c.setup().get();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void galleryFillsThePagerWithACountThatFollowsAndSharesThePhoto() throws Exception {
        dalvik.system.CloseGuard.setEnabled(false);
        PhotoGalleryDetail a = open("100603", AppTestSupport.feed().galleryUrl());
        ViewPager pager = a.findViewById(R.id.viewPager);
        AppTestSupport.idleUntil(() -> pager.getAdapter() != null);
        // The count text has two spaces before the total, and the assertion matches it exactly.
        assertEquals("Photo 1 of  3", text(a.getWindow().getDecorView(), R.id.count));
        assertEquals("Botanical garden", text(page(pager), R.id.title));
        assertEquals("The flower show at the Ooty botanical garden.", text(page(pager), R.id.desc));

        pager.setCurrentItem(2);
        // Moving to item 2 updates the count to 3 of 3, and the page shows that photo's title.
        assertEquals("Photo 3 of  3", text(a.getWindow().getDecorView(), R.id.count));
        assertEquals("Neelakurinji", text(page(pager), R.id.title));
        a.findViewById(R.id.share).performClick();
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The subject is "Read: " followed by the current photo's title.
        assertEquals("Read: Neelakurinji", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("http://127.0.0.1/story/100603"));
    }

    @Test
    public void aLoadCutShortByLeavingRunsAgainOnReturn() throws Exception {
        // A PausedExecutorService holds AsyncTask work until runAll, so the first load can be run
        // after the screen is stopped.
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PhotoGalleryDetail.class).putExtra("category", "100603");
        ActivityController<PhotoGalleryDetail> c = Robolectric.buildActivity(PhotoGalleryDetail.class, i);
        c.get().url = AppTestSupport.feed().galleryUrl();
        c.setup().pause().stop();
        // The first load finishes while the screen is stopped.
        background.runAll();
        c.restart().start().resume();
        // After the return, whatever was queued runs, and the pager must then be filled with the
        // three photos.
        background.runAll();
        ViewPager pager = c.get().findViewById(R.id.viewPager);
        AppTestSupport.idleUntil(() -> pager.getAdapter() != null);
        assertEquals("Photo 1 of  3", text(c.get().getWindow().getDecorView(), R.id.count));
    }

    @Test
    public void failedLoadShowsTheNoInternetToast() {
        // "no-such-scheme/" cannot be fetched, so the load fails; the toast shows
        // Constants.NO_INTERNET and the pager gets no adapter.
        PhotoGalleryDetail a = open("100603", "no-such-scheme/");
        AppTestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(Constants.NO_INTERNET, ShadowToast.getTextOfLatestToast());
        assertEquals(null, ((ViewPager) a.findViewById(R.id.viewPager)).getAdapter());
    }
}
