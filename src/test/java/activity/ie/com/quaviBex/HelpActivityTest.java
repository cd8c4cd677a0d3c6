/*
 * Opens the help walkthrough with type 1 and checks it from start to end. The pager must hold the
 * three help images, and the indicator row must light only the bulb of the current page. On the
 * last page the indicator must sit between the middle of the pager and the OK text. Tapping OK
 * must open the home screen marked as coming from help and finish the help screen.
 */
package activity.ie.com.quaviBex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ie.com.quaviBex.R;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    @Test
    public void helpPagesShowTheirImagesWithBulbsFollowingThePageAndOkOpensHome() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class,
                new Intent().putExtra("type", 1)).setup().get();
        ViewPager pager = help.findViewById(R.id.pager);
        int[] images = {R.drawable.help1, R.drawable.help2, R.drawable.help3};
        assertEquals(3, pager.getChildCount());
        for (int i = 0; i < 3; i++) {
            boolean shown = false;
            // The pager's children need not be in page order, so each expected image is searched
            // for among all three children and compared pixel by pixel.
            for (int c = 0; c < 3; c++) {
                ImageView image = pager.getChildAt(c).findViewById(R.id.imageView);
                shown |= ((BitmapDrawable) image.getDrawable()).getBitmap()
                        .sameAs(BitmapFactory.decodeResource(help.getResources(), images[i]));
            }
            assertTrue("help" + (i + 1), shown);
        }
        LinearLayout bulbs = help.findViewById(R.id.pager_indicator_container);
        assertEquals("100", lit(bulbs));
        // Moving to the last page should move the lit bulb from the first place to the last;
        // ok_btn stays gone there, and the view clicked as OK is ok_text.
        pager.setCurrentItem(2);
        assertEquals("001", lit(bulbs));
        assertEquals(View.GONE, help.findViewById(R.id.ok_btn).getVisibility());
        // Layout runs only when the main looper idles, so view bounds are read after this call.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(help.findViewById(R.id.indicator_latest).getBottom() <= help.findViewById(R.id.ok_text).getTop()
                && help.findViewById(R.id.indicator_latest).getTop() > help.findViewById(R.id.pager).getHeight() / 2);
        help.findViewById(R.id.ok_text).performClick();
        Intent home = shadowOf(help).getNextStartedActivity();
        assertEquals(QuaviBexHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("help", home.getStringExtra("from"));
        assertTrue(help.isFinishing());
    }

    /**
     * Encodes the indicator row as one character per bulb: 1 for lit, 0 for unlit, ? for any other
     * drawable. For example "100" means the first of three bulbs is lit.
     */
    private static String lit(LinearLayout bulbs) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < bulbs.getChildCount(); i++) {
            int res = shadowOf(((ImageView) bulbs.getChildAt(i)).getDrawable()).getCreatedFromResId();
            s.append(res == R.drawable.bulb_lit ? '1' : res == R.drawable.bulb_unlit ? '0' : '?');
        }
        return s.toString();
    }
}
