package com.vinay.ticker.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * Stand-in for the notice strip com.vinay.ticker.lib.TickerView (not served). The views given to addChildView(View)
 * stand in one row; showTickers() starts moving that row from right to left, setDisplacement pixels a second, and
 * when the row has left the strip it comes in again from the right edge.
 */
public class TickerView extends HorizontalScrollView implements Runnable {

    private static final int STEP_MS = 40;

    private final LinearLayout row;
    private int displacement = 50;

    public TickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        addView(row);
    }

    /** Adds a view to the row. */
    public void addChildView(View child) {
        row.addView(child);
    }

    public void setDisplacement(int pixelsPerSecond) {
        displacement = pixelsPerSecond;
    }

    /** Starts the row moving in from the right edge. */
    public void showTickers() {
        removeCallbacks(this);
        row.setTranslationX(getWidth());
        postDelayed(this, STEP_MS);
    }

    @Override
    public void run() {
        float x = row.getTranslationX() - displacement * STEP_MS / 1000f;
        row.setTranslationX(x < -row.getWidth() ? getWidth() : x);
        postDelayed(this, STEP_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
