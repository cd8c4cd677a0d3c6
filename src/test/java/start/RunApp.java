/*
 * Walks the app from the splash screen to a story, using a local feed server whose single-post URL
 * is stored in preferences first. Each step launches the activity the previous one started and
 * waits where content arrives later. At each screen it prints the visible text and the next
 * activity that screen started.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import activity.ie.com.quaviBex.AppTestSupport;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import feedserver.FeedServer;
import ie.com.quaviBex.R;

/**
 * The start: runs the app as a user would, on the feed server stand-in, and prints each screen.
 * Run by name (mvn test -Dtest=RunApp); surefire's default pattern leaves it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() {
        // Turns off CloseGuard so that resources left unclosed during the run do not produce leak
        // reports.
        dalvik.system.CloseGuard.setEnabled(false);
        FeedServer server = AppTestSupport.feed();
        System.out.println("Feed server: " + server.menuUrl());
        // Written before SplashActivity is built, so the value is already in place whenever the
        // app reads singlePostUrl.
        RuntimeEnvironment.getApplication().getSharedPreferences("pref_single_post_url", 0).edit()
                .putString("singlePostUrl", server.singlePostUrl()).commit();
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        Activity splash = Robolectric.buildActivity(activity.ie.com.quaviBex.SplashActivity.class).setup().get();
        show(splash);
        Activity help = AppTestSupport.launch(AppTestSupport.nextStarted());
        show(help);
        help.findViewById(R.id.ok_btn).performClick();
        Activity home = AppTestSupport.launch(AppTestSupport.nextStarted());
        RecyclerView list = home.findViewById(R.id.recycler_view);
        // idleUntil keeps going until the list has an adapter and a first row, both of which must
        // exist before getChildAt(0) can be tapped.
        AppTestSupport.idleUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
        show(home);
        list.getChildAt(0).findViewById(R.id.list_item).performClick();
        Activity story = AppTestSupport.launch(AppTestSupport.nextStarted());
        AppTestSupport.idleUntil(() -> story.findViewById(R.id.viewPager) != null);
        show(story);
    }

    private static void show(Activity activity) {
        // Runs pending main-looper work first, so the printed views reflect updates that were
        // posted but not yet run.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
        // Uses peek rather than get, so the intent stays queued for the caller to launch
        // afterwards.
        Intent next = shadowOf(activity).peekNextStartedActivity();
        if (next != null) {
            System.out.println("   -> starts " + next.getComponent().getShortClassName());
        }
    }

    private static void print(View view) {
        // An invisible or gone view prunes its whole subtree, while a visible ViewGroup recurses
        // into each child in order, so the text prints depth-first.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
