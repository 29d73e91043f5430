/*
 * Stand-in for the carousel library's layout manager (README: stubs/), a small working
 * replacement written from its callers in this app. It lays the items out in a row (or column)
 * with the centre item in the middle of the RecyclerView and the others beside it, each shrunk by
 * the post-layout listener the further it is from the centre. With circleLayout the row wraps
 * round, so the last item stands left of the first. Whenever another item comes to the centre,
 * the selection listeners are told its position.
 */
package com.mig35.carousellayoutmanager;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CarouselLayoutManager extends RecyclerView.LayoutManager {

    public static final int INVALID_POSITION = -1;

    private final boolean mHorizontal;
    private final boolean mCircleLayout;
    private final List<OnCenterItemSelectionListener> mSelectionListeners = new ArrayList<>();
    private CarouselZoomPostLayoutListener mPostLayoutListener;
    private int mMaxVisibleItems = 2;
    private int mItemCount;
    /** Size of one item along the scroll axis, taken from the first item. */
    private int mItemSize;
    /** Scrolled distance: the item at mScrollOffset / mItemSize stands in the centre. */
    private int mScrollOffset;
    private int mCenterItemPosition = INVALID_POSITION;

    public CarouselLayoutManager(int orientation, boolean circleLayout) {
        mHorizontal = orientation == RecyclerView.HORIZONTAL;
        mCircleLayout = circleLayout;
    }

    public interface OnCenterItemSelectionListener {
        void onCenterItemChanged(int adapterPosition);
    }

    public void setPostLayoutListener(CarouselZoomPostLayoutListener postLayoutListener) {
        mPostLayoutListener = postLayoutListener;
        requestLayout();
    }

    public void setMaxVisibleItems(int maxVisibleItems) {
        mMaxVisibleItems = maxVisibleItems;
        requestLayout();
    }

    public void addOnItemSelectionListener(OnCenterItemSelectionListener listener) {
        mSelectionListeners.add(listener);
    }

    /** The adapter position of the item nearest to the centre, or INVALID_POSITION. */
    public int getCenterItemPosition() {
        return mCenterItemPosition;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return mHorizontal;
    }

    @Override
    public boolean canScrollVertically() {
        return !mHorizontal;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        mItemCount = state.getItemCount();
        if (mItemCount == 0) {
            selectCenterItem(INVALID_POSITION);
            return;
        }
        if (mItemSize == 0) {
            View first = recycler.getViewForPosition(0);
            measureChildWithMargins(first, 0, 0);
            mItemSize = mHorizontal ? getDecoratedMeasuredWidth(first) : getDecoratedMeasuredHeight(first);
            recycler.recycleView(first);
        }
        if (!mCircleLayout) {
            mScrollOffset = Math.min(mScrollOffset, (mItemCount - 1) * mItemSize);
        }
        fill(recycler);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        int distance = Math.round(positionToCenterDiff(position, (float) mScrollOffset / mItemSize) * mItemSize);
        if (mHorizontal) {
            recyclerView.smoothScrollBy(distance, 0);
        } else {
            recyclerView.smoothScrollBy(0, distance);
        }
    }

    private int scrollBy(int distance, RecyclerView.Recycler recycler) {
        if (getChildCount() == 0 || mItemSize == 0) {
            return 0;
        }
        if (mCircleLayout) {
            int total = mItemCount * mItemSize;
            mScrollOffset = ((mScrollOffset + distance) % total + total) % total;
        } else {
            int target = Math.max(0, Math.min(mScrollOffset + distance, (mItemCount - 1) * mItemSize));
            distance = target - mScrollOffset;
            mScrollOffset = target;
        }
        fill(recycler);
        return distance;
    }

    /** Places every item within mMaxVisibleItems / 2 of the centre, recycling the others. */
    private void fill(RecyclerView.Recycler recycler) {
        float center = (float) mScrollOffset / mItemSize;
        SparseArray<View> attached = new SparseArray<>();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            int position = getPosition(child);
            if (isVisible(positionToCenterDiff(position, center))) {
                attached.put(position, child);
            } else {
                removeAndRecycleView(child, recycler);
            }
        }
        int parentCenterX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2;
        int parentCenterY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
        for (int position = 0; position < mItemCount; position++) {
            float diff = positionToCenterDiff(position, center);
            if (!isVisible(diff)) {
                continue;
            }
            View child = attached.get(position);
            if (child == null) {
                child = recycler.getViewForPosition(position);
                addView(child);
            }
            measureChildWithMargins(child, 0, 0);
            int width = getDecoratedMeasuredWidth(child);
            int height = getDecoratedMeasuredHeight(child);
            int shift = Math.round(diff * mItemSize);
            int left = parentCenterX - width / 2 + (mHorizontal ? shift : 0);
            int top = parentCenterY - height / 2 + (mHorizontal ? 0 : shift);
            layoutDecoratedWithMargins(child, left, top, left + width, top + height);
            if (mPostLayoutListener != null) {
                mPostLayoutListener.transformChild(child, diff);
            }
        }
        int nearest = Math.round(center);
        selectCenterItem(mCircleLayout ? nearest % mItemCount : nearest);
    }

    /** How many item sizes the item at position stands from the centre; negative is left (or up). */
    private float positionToCenterDiff(int position, float center) {
        float diff = position - center;
        if (mCircleLayout) {
            diff -= mItemCount * (float) Math.floor((diff + mItemCount / 2f) / mItemCount);
        }
        return diff;
    }

    private boolean isVisible(float positionToCenterDiff) {
        return Math.abs(positionToCenterDiff) <= mMaxVisibleItems / 2f;
    }

    private void selectCenterItem(int position) {
        if (position != mCenterItemPosition) {
            mCenterItemPosition = position;
            for (OnCenterItemSelectionListener listener : mSelectionListeners) {
                listener.onCenterItemChanged(position);
            }
        }
    }
}
