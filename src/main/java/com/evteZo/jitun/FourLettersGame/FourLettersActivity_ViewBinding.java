/*
 * Connects FourLettersActivity's public view fields to the views of its inflated layout, and
 * disconnects them again later. The constructor looks up each ID under the given root view and
 * assigns the result to the matching field. Each lookup passes the field name as text for the
 * error raised when a view is missing or has the wrong type. unbind nulls the same fields and can
 * run only once.
 */
package com.evteZo.jitun.FourLettersGame;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evteZo.jitun.R;

import nl.dionsegijn.konfetti.KonfettiView;

public class FourLettersActivity_ViewBinding implements Unbinder {
    private FourLettersActivity target;

    /**
     * target is kept so that unbind can later clear this activity's fields. The lookups must run
     * after the layout is inflated, which calling ButterKnife.bind after setContentView ensures.
     */
    public FourLettersActivity_ViewBinding(FourLettersActivity target, View source) {
        this.target = target;

        target.four_letter_selection_one = Utils.findRequiredViewAsType(source, R.id.four_letter_selection_one, "field 'four_letter_selection_one'", TextView.class);
        target.four_letter_selection_two = Utils.findRequiredViewAsType(source, R.id.four_letter_selection_two, "field 'four_letter_selection_two'", TextView.class);
        target.four_letter_selection_three = Utils.findRequiredViewAsType(source, R.id.four_letter_selection_three, "field 'four_letter_selection_three'", TextView.class);
        target.four_letter_selection_four = Utils.findRequiredViewAsType(source, R.id.four_letter_selection_four, "field 'four_letter_selection_four'", TextView.class);
        target.four_letter_option_one = Utils.findRequiredViewAsType(source, R.id.four_letter_option_one, "field 'four_letter_option_one'", TextView.class);
        target.four_letter_option_two = Utils.findRequiredViewAsType(source, R.id.four_letter_option_two, "field 'four_letter_option_two'", TextView.class);
        target.four_letter_option_three = Utils.findRequiredViewAsType(source, R.id.four_letter_option_three, "field 'four_letter_option_three'", TextView.class);
        target.four_letter_option_four = Utils.findRequiredViewAsType(source, R.id.four_letter_option_four, "field 'four_letter_option_four'", TextView.class);
        target.four_letter_level_view = Utils.findRequiredViewAsType(source, R.id.four_letter_level_view, "field 'four_letter_level_view'", TextView.class);
        target.fourLettersGamePlayButton = Utils.findRequiredViewAsType(source, R.id.fourLettersGamePlayButton, "field 'fourLettersGamePlayButton'", TextView.class);
        target.fourLettersGameMenu = Utils.findRequiredViewAsType(source, R.id.fourLettersGameMenu, "field 'fourLettersGameMenu'", ConstraintLayout.class);
        target.fourWordGameView = Utils.findRequiredViewAsType(source, R.id.fourWordGameView, "field 'fourWordGameView'", LinearLayout.class);
        // konfettiView is bound to the view with ID viewKonfetti; it is the only field here whose
        // ID name differs from the field name.
        target.konfettiView = Utils.findRequiredViewAsType(source, R.id.viewKonfetti, "field 'konfettiView'", KonfettiView.class);
        target.four_letters_cross_button = Utils.findRequiredViewAsType(source, R.id.four_letters_cross_button, "field 'four_letters_cross_button'", ImageView.class);
    }

    @Override
    public void unbind() {
        FourLettersActivity target = this.target;
        // A second unbind call throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Nulling the fields drops the references to the views. The fields cleared here must match
        // those assigned in the constructor.
        target.four_letter_selection_one = null;
        target.four_letter_selection_two = null;
        target.four_letter_selection_three = null;
        target.four_letter_selection_four = null;
        target.four_letter_option_one = null;
        target.four_letter_option_two = null;
        target.four_letter_option_three = null;
        target.four_letter_option_four = null;
        target.four_letter_level_view = null;
        target.fourLettersGamePlayButton = null;
        target.fourLettersGameMenu = null;
        target.fourWordGameView = null;
        target.konfettiView = null;
        target.four_letters_cross_button = null;
    }
}
