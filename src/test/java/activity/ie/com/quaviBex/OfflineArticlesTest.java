/*
 * Tests the bookmarks screen OfflineArticles. save() stores stories through ShareContent.bookmark,
 * each with its id in the link. The activity is then built, and rows are read by binding its
 * userAdapter into fresh holders. The tests check row order and text, opening a story, sharing one
 * from the overflow menu, the night-mode title color, and the empty state after the last bookmark
 * is removed.
 */
package activity.ie.com.quaviBex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ie.utility.ShareContent;

import ie.com.quaviBex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class OfflineArticlesTest {

    private static void save(String id, String title) {
        // The title goes in twice: as the title, and inside the "About ..." description the row
        // shows.
        ShareContent.bookmark(RuntimeEnvironment.getApplication(), title, "http://127.0.0.1/story/" + id, "15 Dec 2026", "Priya Raman",
                "", "", "", "<p>Body</p>", "tamilnadu", id, "standard", "", "About " + title);
    }

    private static View row(OfflineArticles a, int i) {
        // The activity's userAdapter field is read directly and bound without laying out the list.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = a.userAdapter;
        RecyclerView.ViewHolder h = adapter.createViewHolder(a.findViewById(R.id.recycler_view), adapter.getItemViewType(i));
        adapter.bindViewHolder(h, i);
        return h.itemView;
    }

    @Test
    public void listsBookmarksOpensOneAndSharesIt() {
        save("100101", "Chennai metro opens");
        save("100102", "Heavy rain alert");
        OfflineArticles a = Robolectric.buildActivity(OfflineArticles.class).setup().get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.recycler_view).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.noArticle).getVisibility());
        assertEquals(2, a.userAdapter.getItemCount());
        View newest = row(a, 0);
        // The newest bookmark comes first: row 0 is the second save.
        assertEquals("Heavy rain alert", ((TextView) newest.findViewById(R.id.title)).getText().toString());
        assertEquals("About Heavy rain alert", ((TextView) newest.findViewById(R.id.description)).getText().toString());
        assertEquals(Color.BLACK, ((TextView) newest.findViewById(R.id.title)).getCurrentTextColor());

        View older = row(a, 1);
        // Tapping row 1's title starts TamilDetailPage with position 1 and category "bookmark".
        older.findViewById(R.id.title).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(TamilDetailPage.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("position", -1));
        assertEquals("bookmark", detail.getStringExtra("category"));

        older.findViewById(R.id.overflow).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The overflow menu on this screen has no bookmark item.
        assertNull(popup.getMenu().findItem(R.id.bookmark));
        assertTrue(shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.share)));
        // Share starts a chooser; the send intent sits inside it as EXTRA_INTENT, and its text
        // begins with the story link.
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("http://127.0.0.1/story/100101"));

        RuntimeEnvironment.getApplication().getSharedPreferences("nightmode", 0).edit().putBoolean("nightmode_on_off", true).commit();
        // Once the nightmode preference is on, the next bind draws the title white, with no
        // restart.
        assertEquals(Color.WHITE, ((TextView) row(a, 0).findViewById(R.id.title)).getCurrentTextColor());
    }

    @Test
    public void theLastOneRemovedShowsTheEmptyStateOnReturn() {
        save("100101", "Chennai metro opens");
        ActivityController<OfflineArticles> c = Robolectric.buildActivity(OfflineArticles.class).setup();
        OfflineArticles a = c.get();
        assertEquals(1, a.userAdapter.getItemCount());

        // The bookmark is removed by its title, outside the list screen.
        quaviBexApp.db.removeBookmark("Chennai metro opens"); // the detail page's star, as the list opens it
        // Pause and resume make the screen read its bookmarks again, which is how the empty state
        // appears.
        c.pause().resume();
        assertEquals(View.VISIBLE, a.findViewById(R.id.noArticle).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.recycler_view).getVisibility());
        // The menuLayout view closes the screen.
        a.findViewById(R.id.menuLayout).performClick();
        assertTrue(a.isFinishing());
    }
}
