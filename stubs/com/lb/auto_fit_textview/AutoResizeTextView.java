// Stand-in for the auto-fit text view: a TextView that shrinks its text to fit, with the platform's uniform auto-size.
package com.lb.auto_fit_textview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

public class AutoResizeTextView extends TextView {
    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
    }
}
