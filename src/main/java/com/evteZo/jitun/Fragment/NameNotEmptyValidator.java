package com.evteZo.jitun.Fragment;

/**
 * Accepts any non-empty name. A null text would throw.
 */
class NameNotEmptyValidator implements d.f.a.g_2.c_2{

    final UserProfileFragment profileFragment;

    NameNotEmptyValidator(UserProfileFragment profileFragment){
        this.profileFragment=profileFragment;
    }

    @Override
    public boolean a(String text) {
        return !text.isEmpty();
    }


}
