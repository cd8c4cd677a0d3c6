/*
 * Shows help pages in a ViewPager fed by CustomPagerAdapter, with a Pagerlayout indicator and two
 * close controls whose visibility swaps by page. Both controls and the error path share the same
 * exit rule, based on the type extra. Screen events are sent through Util only when type is not 1.
 */
package activity.ie.com.quaviBex;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.ie.adapter.CustomPagerAdapter;
import com.ie.utility.Pagerlayout;
import com.ie.utility.Util;

import ie.com.quaviBex.R;

/**
 * Paged help screen. The "type" extra decides what closing does: 1 goes on to QuaviBexHomeActivity,
 * and any other value just finishes.
 */
public class HelpActivity extends AppCompatActivity {
    
    TextView ok;
    ViewPager mViewPager;
    CustomPagerAdapter mCustomPagerAdapter;
    private Context mContext = null;
    TextView okText;
    /**
     * Read once from the "type" extra in onCreate, defaulting to 0 when the caller sets none.
     */
    int type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.help);
        type=getIntent().getIntExtra("type",0);
        ok = (TextView) findViewById(R.id.ok_btn);
        // ok and okText run identical close logic; after a page is selected, only one of them is
        // visible at a time.
        ok.setOnClickListener(view -> {
            if(type==1){
                Intent intent = new Intent(mContext, QuaviBexHomeActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP brings an existing home instance in the task forward and
                // removes the activities above it, rather than stacking a second one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("from","help");
                startActivity(intent);
                overridePendingTransition(R.anim.left, R.anim.right);
                finish();
            }else{
                finish();
            }
        });

        okText = (TextView) findViewById(R.id.ok_text);
        okText.setOnClickListener(view -> {
            if(type==1){
                Intent intent = new Intent(mContext, QuaviBexHomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("from","help");
                startActivity(intent);
                overridePendingTransition(R.anim.left, R.anim.right);
                finish();
            }else{
                finish();
            }
        });
        // Any exception while building the pager or indicator lands in the catch below, which
        // leaves the screen by the same rule as the close buttons but without the transition
        // animation.
        try{
            mCustomPagerAdapter = new CustomPagerAdapter(this);


            mViewPager = (ViewPager) findViewById(R.id.pager);
            if (mViewPager != null) {
                mViewPager.setAdapter(mCustomPagerAdapter);
            }
            if (mViewPager != null) {
                mViewPager.setCurrentItem(0);
            }
            // Keeps up to two pages on either side of the current one created.
            mViewPager.setOffscreenPageLimit(2);
            Pagerlayout indicator = (Pagerlayout) findViewById(R.id.indicator_latest);
            indicator.setViewPager(mViewPager);
            indicator.notifyDataSetChanged();
            if(type!=1) {
                try {
                    // Analytics failures are swallowed, so they never stop the help screen from
                    // opening.
                    Util.getInstance().sendScreensGAFirebase(mContext, "HelpActivity", "Settings Help", null, null);
                } catch (Exception e) {

                }
            }
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i2) {

                }

                @Override
                public void onPageSelected(int i) {
                    if (type != 1) {
                        try {
                            // The same screen event is sent on every page change, so one visit can
                            // log several events.
                            Util.getInstance().sendScreensGAFirebase(mContext, "HelpActivity", "Settings Help", null, null);
                        } catch (Exception e) {

                        }
                    }
                    // Page index 2 shows okText in place of ok, and any other index shows ok;
                    // swiping from page 1 to page 2, for example, hides ok and reveals okText. The
                    // listener is not called for the starting page 0, so the first visibility
                    // comes from the layout.
                    if (i == 2) {
                        okText.setVisibility(View.VISIBLE);
                        ok.setVisibility(View.GONE);

                    } else {
                        okText.setVisibility(View.GONE);
                        ok.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }catch (Exception e) {
            if(type==1){
                Intent intent = new Intent(mContext, QuaviBexHomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("from","help");
                startActivity(intent);
                finish();
            }else{
                finish();
            }
        }
    }


}
