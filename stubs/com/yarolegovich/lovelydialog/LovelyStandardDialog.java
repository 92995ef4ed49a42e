// Stand-in for LovelyDialog's standard dialog (not served): title, message, icon, top colour and two buttons.
package com.yarolegovich.lovelydialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class LovelyStandardDialog extends AbsLovelyDialog<LovelyStandardDialog> {
    /** How the buttons are laid out. */
    public enum ButtonLayout { HORIZONTAL }

    private Button positive;
    private Button negative;
    private Integer buttonsColor;

    public LovelyStandardDialog(Context context, ButtonLayout orientation) {
        super(context);
        // The orientation argument is ignored and the buttons always sit side by side;
        // LovelyDialog's ButtonLayout also has VERTICAL, which stacks them.
        buttons.setOrientation(LinearLayout.HORIZONTAL);
    }

    /** The text colour of the buttons added after it, a colour resource. */
    public LovelyStandardDialog setButtonsColorRes(int colorRes) {
        // Only buttons added after this call get the colour, while LovelyDialog colours its
        // buttons whenever this is called.
        buttonsColor = context.getResources().getColor(colorRes);
        return this;
    }

    public LovelyStandardDialog setPositiveButton(String text, View.OnClickListener listener) {
        positive = addButton(android.R.id.button1, text, v -> click(listener, v));
        if (buttonsColor != null) positive.setTextColor(buttonsColor);
        return this;
    }

    public LovelyStandardDialog setNegativeButton(String text, View.OnClickListener listener) {
        negative = addButton(android.R.id.button2, text, v -> click(listener, v));
        if (buttonsColor != null) negative.setTextColor(buttonsColor);
        return this;
    }

    private static boolean click(View.OnClickListener listener, View v) {
        if (listener != null) listener.onClick(v);
        return true;
    }

    /** Positive button text colour. */
    public LovelyStandardDialog setPositiveButtonColor(int color) {
        positive.setTextColor(color);
        return this;
    }

    /** Negative button text colour. */
    public LovelyStandardDialog setNegativeButtonColor(int color) {
        negative.setTextColor(color);
        return this;
    }
}
