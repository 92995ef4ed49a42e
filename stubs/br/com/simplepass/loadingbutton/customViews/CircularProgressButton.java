// Stand-in for the loading button (not served): a Button that shows a busy state, reverts, or shows done with a colour and an icon.
package br.com.simplepass.loadingbutton.customViews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.Button;

import java.util.concurrent.Callable;

public class CircularProgressButton extends Button {
    private CharSequence idleText;

    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts the busy state; the callback runs when the (instant) animation ends. */
    public void startAnimation(Callable<?> onAnimationEnd) {
        if (idleText == null) idleText = getText();
        setEnabled(false);
        setText("…");
        // The callback runs before this method returns and its exceptions come back wrapped in
        // IllegalStateException, whereas the library calls it later, when its morph animation
        // ends.
        finish(onAnimationEnd);
    }

    /** Goes back to the idle state. */
    public void revertAnimation(Callable<?> onAnimationEnd) {
        if (idleText != null) setText(idleText);
        idleText = null;
        setEnabled(true);
        finish(onAnimationEnd);
    }

    /** Shows the done state: filled with the colour, with the icon in place of the text. */
    public void doneLoadingAnimation(int fillColor, Bitmap icon) {
        setEnabled(false);
        setText("");
        setBackgroundColor(fillColor);
        setCompoundDrawablesWithIntrinsicBounds(null, new BitmapDrawable(getResources(), icon), null, null);
    }

    /** Releases the button's animations; nothing is kept running here. */
    public void dispose() {
    }

    private static void finish(Callable<?> callback) {
        try {
            callback.call();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
