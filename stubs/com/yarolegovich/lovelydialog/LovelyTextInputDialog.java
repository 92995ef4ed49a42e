// Stand-in for LovelyDialog's text-input dialog (not served): an EditText checked by an input filter before it is confirmed.
package com.yarolegovich.lovelydialog;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.EditText;

public class LovelyTextInputDialog extends AbsLovelyDialog<LovelyTextInputDialog> {
    /** Receives the confirmed text. */
    public interface OnTextInputConfirmListener {
        void onTextInputConfirmed(String text);
    }

    /** Accepts or refuses the text. */
    public interface TextFilter {
        boolean check(String text);
    }

    private final EditText input;
    private TextFilter filter;
    private String errorMessage;

    public LovelyTextInputDialog(Context context, int themeRes) {
        super(context);
        input = new EditText(new ContextThemeWrapper(context, themeRes));
        input.setId(android.R.id.edit);
        root.addView(input);
    }

    /** The filter, and the error shown on the input when it refuses the text. */
    public LovelyTextInputDialog setInputFilter(int errorRes, TextFilter filter) {
        this.filter = filter;
        errorMessage = context.getString(errorRes);
        return this;
    }

    public LovelyTextInputDialog setConfirmButton(int buttonTextRes, OnTextInputConfirmListener listener) {
        addButton(android.R.id.button1, context.getString(buttonTextRes), v -> {
            String text = input.getText().toString();
            if (filter != null && !filter.check(text)) {
                input.setError(errorMessage);
                return false;
            }
            listener.onTextInputConfirmed(text);
            return true;
        });
        return this;
    }
}
