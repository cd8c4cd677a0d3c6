/*
 * Tests the video story pager. It is started with a category, an integer position and the category
 * address that TamilDetailPageTest.seed returns after loading page 1 into the database. The tests
 * check the embedded video HTML, save, share and text size, the full-screen path through the
 * WebChromeClient, and the last-page behaviour. For Videos there are no more stories; for Home the
 * next page is appended.
 */
package activity.ie.com.quaviBex;

import static activity.ie.com.quaviBex.TamilDetailPageTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ie.com.quaviBex.R;

@RunWith(RobolectricTestRunner.class)
public class VideoDetailPageTest {

    /**
     * Seeds the category on every call, so a second call in one test loads the menu and page 1
     * again and sets that category's counter back to 1.
     */
    static ActivityController<VideoDetailPage> controller(String category, int position) throws Exception {
        String url = TamilDetailPageTest.seed(category);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), VideoDetailPage.class)
                .putExtra("position", position).putExtra("category", category).putExtra("url", url);
        return Robolectric.buildActivity(VideoDetailPage.class, i).setup();
    }

    static VideoDetailPage open(String category, int position) throws Exception {
        return controller(category, position).get();
    }

    @Test
    public void videoStoryShowsItsVideoWithSaveShareAndTextSize() throws Exception {
        // Position 1 selects the second story of page 1; its body embeds the video in an iframe.
        VideoDetailPage a = open("Videos", 1);
        View page = page(a.findViewById(R.id.viewPager));
        assertEquals("Highlights: Chennai Open final", ((TextView) page.findViewById(R.id.title)).getText().toString());
        android.webkit.WebView web = page.findViewById(R.id.webview);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<iframe src=\"https://www.youtube.com/embed/vid100303\">") && html.contains("five-set final"));

        a.findViewById(R.id.save).performClick();
        assertEquals(1, quaviBexApp.db.isAvailable("Highlights: Chennai Open final"));
        a.findViewById(R.id.save).performClick();
        assertEquals(0, quaviBexApp.db.isAvailable("Highlights: Chennai Open final"));
        // The second save removes the story and shows the removal toast through the same custom
        // toast layout as the story pager.
        assertEquals("Story removed from offline reading", TamilDetailPageTest.toast());

        a.findViewById(R.id.share).performClick();
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The share subject is the story title with "Read: " in front of it.
        assertEquals("Read: Highlights: Chennai Open final", send.getStringExtra(Intent.EXTRA_SUBJECT));

        a.findViewById(R.id.textsize).performClick();
        // Small stores 2 and is applied as a default font size of 15, against 24 for biggest.
        a.findViewById(R.id.textsmall).performClick();
        assertEquals(2, a.getSharedPreferences("textsize", Context.MODE_PRIVATE).getInt("textvalue", 0));
        assertEquals(15, web.getSettings().getDefaultFontSize());
    }

    @Test
    public void fullScreenMovesTheVideoIntoTheVideoLayoutAndBack() throws Exception {
        VideoDetailPage a = open("Videos", 0);
        View page = page(a.findViewById(R.id.viewPager));
        WebChromeClient client = shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getWebChromeClient();
        View video = new View(a);
        // A one-element array lets the lambda record that the custom-view callback was called.
        boolean[] hidden = {false};
        // Going full screen moves the given view into videoLayout, hides the scroll content and
        // sets both the fullscreen and keep-screen-on window flags.
        client.onShowCustomView(video, () -> hidden[0] = true);
        ViewGroup videoLayout = page.findViewById(R.id.videoLayout);
        assertEquals(videoLayout, video.getParent());
        assertEquals(View.VISIBLE, videoLayout.getVisibility());
        assertEquals(View.INVISIBLE, page.findViewById(R.id.scrollView).getVisibility());
        int full = WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        assertEquals(full, a.getWindow().getAttributes().flags & full);

        // Leaving full screen undoes each step: it empties videoLayout, calls the callback, shows
        // the scroll content again and clears both flags.
        client.onHideCustomView();
        assertEquals(0, videoLayout.getChildCount());
        assertTrue(hidden[0]);
        assertTrue(videoLayout.getVisibility() != View.VISIBLE);
        assertEquals(View.VISIBLE, page.findViewById(R.id.scrollView).getVisibility());
        assertEquals(0, a.getWindow().getAttributes().flags & full);
    }

    @Test
    public void lastPageLoadsMoreStoriesOrSaysThereAreNoMore() throws Exception {
        VideoDetailPage a = open("Videos", 2);
        ViewPager pager = a.findViewById(R.id.viewPager);
        // Item 3 is the last of the 4 Videos stories. The wait ends when the loading view is
        // hidden and loadAsync exists, meaning a request was started and has finished. No further
        // stories come back, so a toast says so and the count stays at 4.
        pager.setCurrentItem(3);
        AppTestSupport.idleUntil(() -> a.findViewById(R.id.loading).getVisibility() == View.GONE && a.loadAsync != null);
        assertEquals("No more Stories", TamilDetailPageTest.toast());
        assertEquals(4, pager.getAdapter().getCount());

        // Home opened at position 2 keeps a single listener after the restart cycle. Reaching item
        // 3 then grows the adapter to 8, keeps the current item and raises the counter to 2.
        ActivityController<VideoDetailPage> home = controller("Home", 2);
        home.pause().stop().restart().start().resume();
        ViewPager homePager = home.get().findViewById(R.id.viewPager);
        assertEquals(1, TamilDetailPageTest.pageListeners(homePager).size());
        homePager.setCurrentItem(3);
        AppTestSupport.idleUntil(() -> homePager.getAdapter().getCount() == 8);
        assertEquals(3, homePager.getCurrentItem());
        assertEquals(2, quaviBexApp.db.retriveCounter("Home").get(0).getCounter());
    }
}
