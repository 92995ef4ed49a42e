// Stand-in for the card stack library (com.yuyakaido.android.cardstackview, not served): lays out the adapter's
// items from the top position as a stack (top card in front, up to visibleCount cards, each one behind smaller and
// shifted), and swipes the top card off with its SwipeAnimationSetting, after which the next card is on top.
package com.yuyakaido.android.cardstackview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class CardStackLayoutManager extends RecyclerView.LayoutManager {
    private final float density;
    private StackFrom stackFrom = StackFrom.None;
    private int visibleCount = 3;
    private float translationInterval = 8.0f;
    private float scaleInterval = 0.95f;
    private float maxDegree = 20.0f;
    private SwipeableMethod swipeableMethod = SwipeableMethod.Automatic;
    private SwipeAnimationSetting swipeAnimationSetting = new SwipeAnimationSetting.Builder().build();
    private int topPosition = 0;
    private Animator swipeAnimator;

    public CardStackLayoutManager(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setStackFrom(StackFrom stackFrom) { this.stackFrom = stackFrom; }
    public void setVisibleCount(int visibleCount) { this.visibleCount = visibleCount; }
    public void setTranslationInterval(float dp) { this.translationInterval = dp; }
    public void setScaleInterval(float scaleInterval) { this.scaleInterval = scaleInterval; }
    public void setMaxDegree(float maxDegree) { this.maxDegree = maxDegree; }
    public void setSwipeableMethod(SwipeableMethod method) { this.swipeableMethod = method; }
    public void setSwipeAnimationSetting(SwipeAnimationSetting setting) { this.swipeAnimationSetting = setting; }

    public View getTopView() {
        return findViewByPosition(topPosition);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        // Back cards are added first so the top card is drawn last, in front.
        for (int i = Math.min(topPosition + visibleCount, state.getItemCount()) - 1; i >= topPosition; i--) {
            View card = recycler.getViewForPosition(i);
            addView(card);
            measureChildWithMargins(card, 0, 0);
            int left = getPaddingLeft(), top = getPaddingTop();
            layoutDecoratedWithMargins(card, left, top, left + getDecoratedMeasuredWidth(card), top + getDecoratedMeasuredHeight(card));
            int depth = i - topPosition;
            float scale = 1.0f - depth * (1.0f - scaleInterval);
            card.setTranslationX(0);
            card.setRotation(0);
            card.setTranslationY(stackFrom == StackFrom.Top ? -depth * translationInterval * density : 0);
            card.setScaleX(scale);
            card.setScaleY(scale);
        }
    }

    /**
     * No listener hears of the swipe, unlike the library's CardStackLayoutManager, which reports
     * each card that leaves to its CardStackListener.
     */
    void swipe() {
        if (swipeableMethod == SwipeableMethod.None) return;
        // A swipe still running is finished first, so every call moves the stack by exactly one card.
        if (swipeAnimator != null) swipeAnimator.end();
        View top = getTopView();
        if (top == null) return;
        float sign = swipeAnimationSetting.direction == Direction.Left ? -1 : 1;
        swipeAnimator = ObjectAnimator.ofPropertyValuesHolder(top,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, sign * 1.5f * Math.max(getWidth(), top.getWidth())),
                PropertyValuesHolder.ofFloat(View.ROTATION, sign * maxDegree));
        swipeAnimator.setDuration(swipeAnimationSetting.duration);
        swipeAnimator.setInterpolator(swipeAnimationSetting.interpolator);
        swipeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                swipeAnimator = null;
                topPosition++;
                requestLayout();
            }
        });
        swipeAnimator.start();
    }
}
