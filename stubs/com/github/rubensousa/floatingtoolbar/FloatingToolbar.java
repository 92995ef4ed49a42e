/*
 * Switches at once between the bar and the attached button, whereas the library animates the
 * button morphing into the bar.
 */
package com.github.rubensousa.floatingtoolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Stand-in for com.github.rubensousa.floatingtoolbar.FloatingToolbar (not served): a bar, hidden at first, that
 * takes the place of the floating action button attached with attachFab(fab): show() shows the bar and hides the
 * button, hide() hides the bar and brings the button back.
 */
public class FloatingToolbar extends FrameLayout {

    private FloatingActionButton fab;

    public FloatingToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(INVISIBLE);
    }

    /** Attaches the button this bar replaces while it shows. */
    public void attachFab(FloatingActionButton fab) {
        this.fab = fab;
    }

    /** Shows the bar in place of the button. */
    public void show() {
        setVisibility(VISIBLE);
        fab.hide();
    }

    /** Hides the bar and shows the button again. */
    public void hide() {
        setVisibility(INVISIBLE);
        fab.show();
    }
}
