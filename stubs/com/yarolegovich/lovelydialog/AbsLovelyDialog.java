// Stand-in for LovelyDialog's common part (not served): a dialog with a coloured top bar, icon, title, message, a body and buttons.
package com.yarolegovich.lovelydialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class AbsLovelyDialog<T extends AbsLovelyDialog<T>> {
    protected final Context context;
    protected final Dialog dialog;
    protected final LinearLayout root;
    protected final ImageView icon;
    protected final TextView title;
    protected final TextView message;
    protected final LinearLayout buttons;

    protected AbsLovelyDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        icon = new ImageView(context);
        icon.setVisibility(View.GONE);
        title = new TextView(context);
        title.setId(android.R.id.title);
        message = new TextView(context);
        message.setId(android.R.id.message);
        buttons = new LinearLayout(context);
        root.addView(icon);
        root.addView(title);
        root.addView(message);
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    /** The top bar's colour, a colour resource. */
    public T setTopColorRes(int colorRes) {
        // The colour goes on the icon's background, which stays hidden until setIcon is called; in
        // LovelyDialog the coloured top bar shows even when no icon is set.
        icon.setBackgroundColor(context.getResources().getColor(colorRes));
        return self();
    }

    public T setIcon(int iconRes) {
        icon.setImageResource(iconRes);
        icon.setVisibility(View.VISIBLE);
        return self();
    }

    public T setTitle(String text) {
        title.setText(text);
        return self();
    }

    public T setTitle(int textRes) {
        return setTitle(context.getString(textRes));
    }

    public T setMessage(String text) {
        message.setText(text);
        return self();
    }

    public T setMessage(int textRes) {
        return setMessage(context.getString(textRes));
    }

    /** Adds a button that runs the action and then closes the dialog, unless the action returns false. */
    protected Button addButton(int id, String text, ButtonAction action) {
        Button button = new Button(context);
        button.setId(id);
        button.setText(text);
        button.setOnClickListener(v -> {
            if (action.run(v)) dialog.dismiss();
        });
        buttons.addView(button);
        return button;
    }

    protected interface ButtonAction {
        boolean run(View view);
    }

    /** Shows the dialog. */
    public Dialog show() {
        root.addView(buttons);
        dialog.setContentView(root);
        dialog.show();
        return dialog;
    }
}
