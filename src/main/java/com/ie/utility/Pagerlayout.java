/*
 * Draws a row of dot images for a ViewPager, one dot per page, with the current page's dot lit.
 * setViewPager makes this view the pager's page-change listener. onPageSelected repaints the dots
 * and then forwards the event to an optional second listener; the other two callbacks only
 * forward. notifyDataSetChanged rebuilds the dots from the adapter's count, so it must run after
 * the pager and adapter are set and again whenever that count changes. Tapping a dot moves the
 * pager, and the change comes back through onPageSelected.
 */
package com.ie.utility;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import ie.com.quaviBex.R;

import java.util.ArrayList;
import java.util.List;

public class Pagerlayout extends LinearLayout implements ViewPager.OnPageChangeListener {

    private ViewPager pager;
    private ViewPager.OnPageChangeListener onPageChangeListener;
    private Context context;
    private LinearLayout itemContainer;
    private List<ImageView> items;

    /**
     * Each dot's tag holds its page index, set in notifyDataSetChanged. For example, tapping the
     * third dot (tag 2) calls setCurrentItem(2), and the pager's callback then lights dot 2.
     */
    private OnClickListener itemClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            int pos = (Integer) v.getTag();
            pager.setCurrentItem(pos);
        }
    };
   

    public Pagerlayout(Context context) {
        super(context);
        this.context = context;
        setup();
    }

    public Pagerlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setup();
    }

    public Pagerlayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setup();
    }

    private void setup() {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {

            inflater.inflate(R.layout.pager, this);
            itemContainer = findViewById(R.id.pager_indicator_container);
            items = new ArrayList<ImageView>();
        }
    }

    public void notifyDataSetChanged() {
        if (pager != null && pager.getAdapter() != null) {
            itemContainer.removeAllViews();
            // Empties the list so the rebuilt dots start at index 0, in step with the loop below.
            items.removeAll(items);
            int count = pager.getAdapter().getCount();
            ImageView img;
            for (int i = 0; i < count; i++) {
                img = new ImageView(context);
                // The dot for the pager's current page starts lit. For example, count 4 with
                // current item 1 gives unlit, lit, unlit, unlit.
                if (i == pager.getCurrentItem()) {
                    img.setImageResource(R.drawable.bulb_lit);
                } else {
                    img.setImageResource(R.drawable.bulb_unlit);
                }
                img.setTag(i);
                img.setOnClickListener(itemClickListener);
                items.add(img);
                itemContainer.addView(img);
            }
        }
    }

    public ViewPager getViewPager() {
        return pager;
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // The pager must be non-null. This replaces any listener the pager had, so other code
        // should register through setOnPageChangeListener here to keep receiving page events.
        this.pager.setOnPageChangeListener(this);
    }

    public ViewPager.OnPageChangeListener getOnPageChangeListener() {
        return onPageChangeListener;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }

    private void setCurrentItem(int pos) {
        if (pager != null && pager.getAdapter() != null) {
            int count = pager.getAdapter().getCount();
            ImageView img;
            for (int i = 0; i < count; i++) {
                // Expects items to hold at least count entries, which is true only if
                // notifyDataSetChanged ran after the adapter's count last changed.
                img = items.get(i);
                if (img != null) {
                    if (i == pos) {
                        img.setImageResource(R.drawable.bulb_lit);
                    } else {
                        img.setImageResource(R.drawable.bulb_unlit);
                    }
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (this.onPageChangeListener != null) {
            this.onPageChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (this.onPageChangeListener != null) {
            this.onPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int pos) {
        // The dots are repainted before the forwarded listener runs, so that listener already sees
        // the new lit dot.
        setCurrentItem(pos);
        if (this.onPageChangeListener != null) {
            this.onPageChangeListener.onPageSelected(pos);
        }
    }
}
