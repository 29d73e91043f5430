/*
 * Stand-in for the carousel library's zoom effect (README: stubs/), written from its use in this
 * app: the centre item is shown at full size, the others smaller the further they stand from it.
 */
package com.mig35.carousellayoutmanager;

import android.view.View;

public class CarouselZoomPostLayoutListener {

    /** itemPositionToCenterDiff: how many item sizes the child stands from the centre. */
    public void transformChild(View child, float itemPositionToCenterDiff) {
        float scale = 1f / (1f + 0.5f * Math.abs(itemPositionToCenterDiff));
        child.setScaleX(scale);
        child.setScaleY(scale);
    }
}
