/*
 * Opens the single-article screen the way a notification does, by post id, and checks it against
 * the single-post feed whose address setUp stores in preferences. The first test waits for the
 * progress bar to hide, then checks the title, the HTML loaded into the WebView, bookmark
 * toggling, sharing and text size. The second test uses an id that fails to load. On failure the
 * progress bar stays visible, so that test waits on the AsyncTask pool's completed-task count
 * instead.
 */
package activity.ie.com.quaviBex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ie.com.quaviBex.R;

@RunWith(RobolectricTestRunner.class)
public class SingleArticleDetailPageTest {

    @Before
    public void setUp() {
        // CloseGuard reports objects that are released without being closed; turning it off keeps
        // those reports out of the test run.
        dalvik.system.CloseGuard.setEnabled(false);
        // commit() writes synchronously, so the address is stored before any activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("pref_single_post_url", Context.MODE_PRIVATE).edit()
                .putString("singlePostUrl", AppTestSupport.feed().singlePostUrl()).commit();
    }

    /**
     * Builds the launch intent with the article type, the post id and "Notification" as the
     * origin, then runs the activity through setup.
     */
    static SingleArticleDetailPage open(String postId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SingleArticleDetailPage.class)
                .putExtra("postType", "article").putExtra("postId", postId).putExtra("from", "Notification");
        return Robolectric.buildActivity(SingleArticleDetailPage.class, i).setup().get();
    }

    @Test
    public void postLoadsFromTheSinglePostFeedWithBookmarkShareAndTextSize() {
        SingleArticleDetailPage a = open("100105");
        View progress = a.findViewById(R.id.progressBar);
        AppTestSupport.idleUntil(() -> progress.getVisibility() == View.GONE);
        assertEquals("Q&A: what the new water tariff means for Chennai households", ((TextView) a.findViewById(R.id.title)).getText().toString());
        android.webkit.WebView web = a.findViewById(R.id.webview);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("Senthil Kumar") && html.contains("<b>less</b>"));

        String title = "Q&A: what the new water tariff means for Chennai households";
        a.findViewById(R.id.bookMark).performClick();
        // isAvailable returns 1 while a story with that title is saved, and 0 after the second
        // click removes it.
        assertEquals(1, quaviBexApp.db.isAvailable(title));
        a.findViewById(R.id.bookMark).performClick();
        assertEquals(0, quaviBexApp.db.isAvailable(title));

        a.findViewById(R.id.shareContent).performClick();
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("/story/100105"));

        a.findViewById(R.id.textSize).performClick();
        a.findViewById(R.id.textbiggest).performClick();
        assertEquals(5, a.getSharedPreferences("textsize", Context.MODE_PRIVATE).getInt("textvalue", 0));
        // Biggest stores 5 and is applied at once as a WebView default font size of 24. The choice
        // panel is hidden afterwards.
        assertEquals(24, web.getSettings().getDefaultFontSize());
        assertFalse(a.findViewById(R.id.textSizeLayout).isShown());
    }

    @Test
    public void failedLoadShowsNoArticle() {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // Remembers the completed-task count, so the wait below ends once at least one more pool
        // task has run, which covers this page's load.
        long done = pool.getCompletedTaskCount();
        SingleArticleDetailPage a = open("999999");
        AppTestSupport.idleUntil(() -> pool.getCompletedTaskCount() > done);
        // Idling the main looper delivers anything the task posted back before the views are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        // A failed load leaves the progress bar visible, the title empty and no HTML loaded into
        // the WebView.
        assertEquals(View.VISIBLE, a.findViewById(R.id.progressBar).getVisibility());
        assertEquals("", ((TextView) a.findViewById(R.id.title)).getText().toString());
        assertNull(shadowOf((android.webkit.WebView) a.findViewById(R.id.webview)).getLastLoadDataWithBaseURL());
    }
}
