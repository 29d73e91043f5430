/*
 * Stand-in for the ad service's banner view (README: stubs/). The ad service is not rebuilt
 * here: the view can be put in a layout and asked to load, it loads nothing and shows a plain box.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
    }

    public void loadAd(AdRequest adRequest) {
    }
}
