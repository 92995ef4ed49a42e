/*
 * Middle step of a profile picture change: once the upload to storageReference succeeds, it asks
 * that same reference for its download URL and hands the result to a ProfilePicUploadCallback,
 * which reaches the fragment through this object.
 */
package com.evteZo.jitun.Fragment;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

class ProfilePicUrlCallback implements OnSuccessListener<UploadTask.TaskSnapshot>{

    final UserProfileFragment profileFragment;
    final StorageReference storageReference;

    ProfilePicUrlCallback(UserProfileFragment profileFragment, StorageReference storageReference){
        this.profileFragment=profileFragment;
        this.storageReference=storageReference;
    }

    @Override
    public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
        storageReference.getDownloadUrl().addOnSuccessListener(new ProfilePicUploadCallback(this));
    }
}
