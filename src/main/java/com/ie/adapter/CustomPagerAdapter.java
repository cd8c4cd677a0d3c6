/*
 * Supplies a ViewPager with three pages, each inflated from pager_item and showing one of three
 * drawables in a fixed order. The constructor builds the drawable id list and caches the inflater
 * and resources. instantiateItem uses the page position as an index into that list and adds the
 * page to the container, and destroyItem removes it again. isViewFromObject works because the page
 * view itself is returned as the key object.
 */
package com.ie.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import ie.com.quaviBex.R;

import java.util.ArrayList;

public class CustomPagerAdapter extends PagerAdapter {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private Resources resource;
    private ArrayList<Integer> mResourceList;


    public CustomPagerAdapter(Context context) {
        mContext = context;
        resource = context.getResources();
        mResourceList = new ArrayList<>();
        mResourceList.add(R.drawable.help1);
        mResourceList.add(R.drawable.help2);
        mResourceList.add(R.drawable.help3);

        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mResourceList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = mLayoutInflater.inflate(R.layout.pager_item, container, false);

        ImageView imageView = itemView.findViewById(R.id.imageView);
        // Catching Throwable also covers errors such as OutOfMemoryError from decoding, so a
        // failed decode leaves the page without an image instead of crashing the pager.
        try{
            imageView.setImageBitmap(BitmapFactory.decodeResource(resource, mResourceList.get(position)));
        }catch (Throwable ignored){

        }
        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view returned by instantiateItem, so this cast holds only while
        // pager_item's root is a LinearLayout.
        container.removeView((LinearLayout) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
