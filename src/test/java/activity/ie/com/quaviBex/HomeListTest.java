package activity.ie.com.quaviBex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ie.parser.XMLParser;
import com.ie.utility.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import ie.com.quaviBex.R;

@RunWith(RobolectricTestRunner.class)
public class HomeListTest {

    private static QuaviBexHomeActivity home() {
        return AppTestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), QuaviBexHomeActivity.class)
                .putExtra("from", "splash"));
    }

    private static String row(RecyclerView list, int i) {
        RecyclerView.ViewHolder h = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
        list.getAdapter().bindViewHolder(h, i);
        View v = h.itemView;
        return ((TextView) v.findViewById(R.id.title)).getText() + "|" + ((TextView) v.findViewById(R.id.author)).getText()
                + "|" + ((TextView) v.findViewById(R.id.time)).getText() + "|" + v.findViewById(R.id.videoPlay).getVisibility();
    }

    private static String titles(RecyclerView list) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            s.append(row(list, i).split("\\|")[0].substring(0, 6)).append(',');
        }
        return s.toString();
    }

    @Test
    public void homeListLoadsPageOneStoresItRefreshesAndPagesOn() throws Exception {
        AppTestSupport.setOnline(true);
        Constants.MENU_URL = AppTestSupport.feed().menuUrl() + "/missing";
        XMLParser.parseCategoryFromFeed(RuntimeEnvironment.getApplication()); // the feed answers 404: nothing stored
        QuaviBexHomeActivity empty = home();
        AppTestSupport.idleUntil(() -> empty.findViewById(R.id.noArticle).getVisibility() == View.VISIBLE);

        AppTestSupport.feed();
        XMLParser.parseCategoryFromFeed(RuntimeEnvironment.getApplication());
        QuaviBexHomeActivity home = home();
        RecyclerView list = home.findViewById(R.id.recycler_view);
        // four rows leave the end in view, so the list asks for page 2 as soon as it is laid out
        AppTestSupport.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 8
                && quaviBexApp.db.retriveCounter("Home").get(0).getCounter() == 2);
        String date = "\\|[^|]*Dec-2026 [^|]*\\|";
        assertEquals("Chennai metro phase two opens for trial runs|Priya Raman   |||" + View.GONE, row(list, 0).replaceAll(date, "||"));
        assertEquals("Watch: sunrise over Marina Beach|Video Desk   |||" + View.VISIBLE, row(list, 2).replaceAll(date, "||"));
        String pages12 = "Chenna,Parlia,Watch:,Chenna,Heavy ,In pic,Tamil ,Q&A: w,";
        assertEquals(pages12, titles(list));
        assertEquals(8, quaviBexApp.db.getCount("Home"));

        list.scrollToPosition(7);
        AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 12
                && quaviBexApp.db.retriveCounter("Home").get(0).getCounter() == 3);
        assertEquals(pages12 + "Highli,Monsoo,Madura,Indian,", titles(list));

        RecyclerView.Adapter<?> before = list.getAdapter();
        SwipeRefreshLayout swipe = home.findViewById(R.id.swipe_refresh);
        swipe.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        AppTestSupport.idleUntil(() -> list.getAdapter() != before && list.getAdapter().getItemCount() == 8
                && quaviBexApp.db.retriveCounter("Home").get(0).getCounter() == 2);
        assertEquals(pages12, titles(list));
        assertEquals(false, swipe.isRefreshing());

        AppTestSupport.setOnline(false);
        RecyclerView again = home().findViewById(R.id.recycler_view);
        assertEquals(pages12, titles(again));
        assertEquals("No internet connection", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }
}
