/*
 * Stand-in for the carousel library's scroll listener (README: stubs/), written from its use in
 * this app: when scrolling stops, the item nearest to the centre is scrolled exactly into it.
 */
package com.mig35.carousellayoutmanager;

import androidx.recyclerview.widget.RecyclerView;

public class CenterScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager instanceof CarouselLayoutManager) {
            int centerItem = ((CarouselLayoutManager) layoutManager).getCenterItemPosition();
            if (centerItem != CarouselLayoutManager.INVALID_POSITION) {
                recyclerView.smoothScrollToPosition(centerItem);
            }
        }
    }
}
