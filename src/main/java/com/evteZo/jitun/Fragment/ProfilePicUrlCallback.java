package com.evteZo.jitun.Fragment;

import com.google.firebase.storage.K;

/**
 * Runs after the first storage task succeeds and starts the step that yields the Uri.
 */
class ProfilePicUrlCallback implements d.b.b.a.i.g_2<K.a_2>{

    final UserProfileFragment profileFragment;
    final com.google.firebase.storage.k_2 storageReference;

    ProfilePicUrlCallback(UserProfileFragment profileFragment, com.google.firebase.storage.k_2 storageReference){
        this.profileFragment=profileFragment;
        this.storageReference=storageReference;
    }

    @Override
    public void a(K.a_2 taskSnapshot) {
        // The Uri result is handed to ProfilePicUploadCallback, which keeps this callback to reach
        // the fragment.
        storageReference.b().a(new ProfilePicUploadCallback(this));
    }
}
