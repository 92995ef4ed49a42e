/*
 * Text filter for a text input dialog: check accepts any string with at least one character, so a
 * single space passes and only an empty string fails.
 */
package com.evteZo.jitun.Fragment;

import com.yarolegovich.lovelydialog.LovelyTextInputDialog;

class NameNotEmptyValidator implements LovelyTextInputDialog.TextFilter{

    final UserProfileFragment profileFragment;

    NameNotEmptyValidator(UserProfileFragment profileFragment){
        this.profileFragment=profileFragment;
    }

    @Override
    public boolean check(String text) {
        return !text.isEmpty();
    }


}
