// Stand-in for the card stack library (com.yuyakaido.android.cardstackview, not served): a RecyclerView whose
// CardStackLayoutManager shows the items as a stack; swipe() sends the top card off.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class CardStackView extends RecyclerView {
    public CardStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void swipe() {
        ((CardStackLayoutManager) getLayoutManager()).swipe();
    }
}
