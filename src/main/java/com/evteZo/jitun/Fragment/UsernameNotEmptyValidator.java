package com.evteZo.jitun.Fragment;

/**
 * Rejects only empty text. Whitespace-only names pass.
 */
class UsernameNotEmptyValidator implements d.f.a.g_2.c_2{

    final UserProfileFragment profileFragment;

    UsernameNotEmptyValidator(UserProfileFragment profileFragment){
        this.profileFragment=profileFragment;
    }

    @Override
    public boolean a(String text) {
        return !text.isEmpty();
    }


}
