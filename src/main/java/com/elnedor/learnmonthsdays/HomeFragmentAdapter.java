/*
 * Feeds the home pager one HomeFragment per entry of an image-resource array, passing the entry's
 * index as the fragment's position, so page order decides which section a tap opens. As a
 * FragmentStatePagerAdapter it can destroy off-screen pages and rebuild them later from saved
 * state.
 */
package com.elnedor.learnmonthsdays;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

class HomeFragmentAdapter extends FragmentStatePagerAdapter {
    // Fields
    private Integer[] content;
    private Context context;

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page view belongs to an object only when it is that fragment's root view; a null
        // object never matches.
        return object != null && ((Fragment) object).getView() == view;
    }

    // Constructor
    public HomeFragmentAdapter(FragmentManager fm, Context context,
                               Integer[] content) {
        super(fm);
        this.context = context;
        this.content = content;

    }

    @Override
    public Fragment getItem(int position) {
        return HomeFragment.newInstance(content[position], position, context);
    }

    @Override
    public int getCount() {
        // A null array gives an empty pager instead of throwing.
        return content == null ? 0 : content.length;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager drop and recreate every page whenever
        // notifyDataSetChanged is called.
        return PagerAdapter.POSITION_NONE;
    }

}
