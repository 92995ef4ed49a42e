/*
 * Finds the confetti view and the level text view inside the source view and assigns them to the
 * activity's fields. unbind later sets both fields back to null.
 */
package com.evteZo.jitun.SudokuGame;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evteZo.jitun.R;

import nl.dionsegijn.konfetti.KonfettiView;

public class SudokuActivity_ViewBinding implements Unbinder {
  private SudokuActivity target;

  public SudokuActivity_ViewBinding(SudokuActivity target, View source) {
    this.target = target;

    target.viewKonfettiSudoku = Utils.findRequiredViewAsType(source, R.id.viewKonfettiSudoku, "field 'viewKonfettiSudoku'", KonfettiView.class);
    target.sudoku_level_tv = Utils.findRequiredViewAsType(source, R.id.sudoku_level_tv, "field 'sudoku_level_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    SudokuActivity target = this.target;
    // Only the first unbind succeeds. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewKonfettiSudoku = null;
    target.sudoku_level_tv = null;
  }
}
