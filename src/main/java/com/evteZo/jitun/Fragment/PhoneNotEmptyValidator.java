/*
 * Lets the phone number dialog accept any text of at least one character. profileFragment is
 * stored, but check never reads it.
 */
package com.evteZo.jitun.Fragment;

import com.yarolegovich.lovelydialog.LovelyTextInputDialog;

/**
 * Rejects only empty text. Whitespace-only numbers pass.
 */
class PhoneNotEmptyValidator implements LovelyTextInputDialog.TextFilter{

    final UserProfileFragment profileFragment;

    PhoneNotEmptyValidator(UserProfileFragment profileFragment){
        this.profileFragment=profileFragment;
    }

    @Override
    public boolean check(String text) {
        return !text.isEmpty();
    }


}
