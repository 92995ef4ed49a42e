/*
 * Runs the user profile screen. It loads saved settings from the "JitunPrefs" preferences and
 * wires the name, phone, division, picture, sound, share and close buttons to listener classes. It
 * also manages a rewarded video ad. A picked image is copied to a file, compressed to a 128x128
 * JPEG and uploaded to ProfilePics under the user's uid. ProfilePicUrlCallback then handles the
 * finished upload. A completed ad grants 5000 coins, both in the Firestore user document and in
 * the local coin count.
 */
package com.evteZo.jitun.Fragment;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.evteZo.jitun.Activity.LoginActivity;
import com.evteZo.jitun.R;
import com.evteZo.jitun.Utilities.FileUtil;
import com.yarolegovich.lovelydialog.LovelyChoiceDialog;
import com.yarolegovich.lovelydialog.LovelyTextInputDialog;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

public class UserProfileFragment extends androidx.fragment.app.Fragment implements com.google.android.gms.ads.reward.RewardedVideoAdListener {

    public LinearLayout profile_name_change_button;
    public LinearLayout profile_pic_change_button;
    public LinearLayout profile_division_change_button;
    public ImageView profile_sound_toggle_button;
    public LinearLayout profile_watch_advert_button;
    public TextView profile_watch_advert_details_text;
    public TextView player_phone_number_tv;
    public TextView add_phone_number_button;
    public LinearLayout profile_share_jitun_button;
    public ImageView profile_page_cross_button;

    /**
     * This is read from the "musicMute" preference when the view is created. It decides which
     * sound icon is shown.
     */
    boolean soundMuted;
    com.google.android.gms.ads.reward.RewardedVideoAd adHandler;
    Context context;
    /**
     * This is set only in onActivityResult. uploadImage does nothing while it is null.
     */
    private Uri imageUri;
    Bundle analyticsParams;
    AnimatorSet flipAnimator;

    /**
     * This is the "ProfilePics" storage folder. Each user's picture goes under it as "<uid>.jpeg".
     */
    private com.google.firebase.storage.StorageReference profilePicRef;
    private String userPhone;

    FirebaseAuth auth;
    com.google.firebase.firestore.FirebaseFirestore firestore;
    FirebaseAnalytics analytics;

    private SharedPreferences prefs;
    /**
     * One editor is kept and reused. onRewarded writes the local coin count through it.
     */
    SharedPreferences.Editor prefsEditor;

    /**
     * The ad unit key comes from resources. This runs on view creation and again after each ad
     * closes, so a new ad is always being fetched.
     */
    private void loadAdvert() {
        adHandler.loadAd(getResources().getString(R.string.admob_advert_key), new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    final void openImagePicker() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // Request code 1 must match the check in onActivityResult, or the picked image is ignored.
        startActivityForResult(intent, 1);
    }

    final void showPhoneDialog() {
        // Both dialogs need a signed-in user. Without one, the login screen opens instead.
        if (auth.getCurrentUser() != null) {
            new LovelyTextInputDialog(getContext(), R.style.EditTextTintTheme)
                    .setTopColorRes(R.color.colorPrimary)
                    .setTitle(getResources().getString(R.string.update_phone_dialog_title))
                    .setMessage(getResources().getString(R.string.update_phone_dialog_details))
                    .setIcon(R.drawable.jitun)
                    .setInputFilter(R.string.phone_change_error_message, new PhoneNotEmptyValidator(this))
                    .setConfirmButton(android.R.string.ok, new PhoneNumberChangeListener(this))
                    .show();
        }
        else {
            startActivity(new Intent(getContext(), LoginActivity.class));
        }
    }

    private void uploadImage(File imageData) {
        if (imageUri != null) {
            Toasty.info(context, getResources().getString(R.string.uploading_pic_text), 1000, true).show();
            // The compressed file is uploaded, not the original imageUri. Its name is built from
            // the current uid, so each user overwrites their own picture.
            com.google.firebase.storage.StorageReference userChildRef = profilePicRef.child(auth.getUid() + ".jpeg");
            userChildRef.putFile(Uri.fromFile(imageData))
                    .addOnSuccessListener(new ProfilePicUrlCallback(this, userChildRef));
        }
    }

    public void showDivisionDialog() {
        // The list entries come from the divisions string array. DivisionSelectListener receives
        // the chosen item.
        final String[] stringArray = getResources().getStringArray(R.array.divisions);
        final ArrayAdapter adapter = new ArrayAdapter<>(Objects.requireNonNull(this.getActivity()), android.R.layout.simple_list_item_1, stringArray);
        new LovelyChoiceDialog(context)
                .setTopColorRes(R.color.colorPrimary)
                .setTitle(getResources().getString(R.string.division_selection_title))
                .setIcon(R.drawable.jitun)
                .setMessage(getResources().getString(R.string.division_selection_message))
                .setItems(adapter, new DivisionSelectListener(this))
                .show();
    }

    public void showNameDialog() {
        if (auth.getCurrentUser() != null) {
            new LovelyTextInputDialog(getContext(), R.style.EditTextTintTheme)
                    .setTopColorRes(R.color.colorPrimary)
                    .setTitle(R.string.user_name_change_title)
                    .setMessage(R.string.user_name_change_message)
                    .setIcon(R.drawable.jitun)
                    .setInputFilter(R.string.user_name_change_error_message, new NameNotEmptyValidator(this))
                    .setConfirmButton(android.R.string.ok, new UsernameChangeListener(this))
                    .show();
        }
        else {
            startActivity(new Intent(getContext(), LoginActivity.class));
        }
    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // The watch button stays disabled and the details text is shown, since no ad can be
        // played.
        profile_watch_advert_details_text.setVisibility(View.VISIBLE);
        profile_watch_advert_button.setEnabled(false);
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // A new ad is requested right after closing. The button stays disabled until
        // onRewardedVideoAdLoaded enables it again.
        loadAdvert();
        profile_watch_advert_details_text.setVisibility(View.VISIBLE);
        profile_watch_advert_button.setEnabled(false);
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdOpened() {
        Toasty.info(context, getResources().getString(R.string.reward_point_info), 1000, true).show();
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        profile_watch_advert_button.setEnabled(true);
        profile_watch_advert_details_text.setVisibility(View.GONE);
        profile_watch_advert_button.setBackgroundResource(R.drawable.touch_button_background_2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_user_profile, container, false);
        // Binding must come first because every button field used below is filled in by the
        // binding.
        ButterKnife.bind(this, rootView);

        context = getContext();
        flipAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.flip_view_anim);
        profilePicRef = com.google.firebase.storage.FirebaseStorage.getInstance().getReference("ProfilePics");

        auth = FirebaseAuth.getInstance();
        firestore = com.google.firebase.firestore.FirebaseFirestore.getInstance();
        analytics = FirebaseAnalytics.getInstance(context);
        analyticsParams = new Bundle();

        // context is assigned above before prefs is opened from it. A null context here would fail
        // every later setup step.
        prefs = context.getSharedPreferences("JitunPrefs", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // Nothing has been put yet, so this apply writes no values.
        prefsEditor.apply();
        analytics.logEvent("LoadProfilePage", analyticsParams);

        soundMuted = prefs.getBoolean("musicMute", false);
        userPhone = prefs.getString("UserPhone", "");

        // An empty saved phone, which is also the default, shows a warning text instead of a
        // number.
        if (!userPhone.equals("")) {
            player_phone_number_tv.setText(userPhone);
        }
        else {
            player_phone_number_tv.setText(getResources().getString(R.string.phone_number_warning));
        }

        add_phone_number_button.setOnClickListener(new PhoneDialogClickListener(this));

        if (soundMuted) {
            profile_sound_toggle_button.setImageResource(R.drawable.jitun_sound_off);
        }
        else {
            profile_sound_toggle_button.setImageResource(R.drawable.jitun_sound_on);
        }

        profile_page_cross_button.setOnClickListener(new HomeNavigationClickListener(this));

        profile_sound_toggle_button.setOnClickListener(new MusicToggleClickListener(this));

        profile_pic_change_button.setOnClickListener(new ProfilePicClickListener(this));

        profile_name_change_button.setOnClickListener(new NameChangeClickListener(this));

        profile_division_change_button.setOnClickListener(new DivisionChangeClickListener(this));

        //Initialize Ads
        com.google.android.gms.ads.MobileAds.initialize(context, getResources().getString(R.string.admob_app_key));
        // The ad listener is registered before the first load, so the load result reaches this
        // fragment's callbacks.
        adHandler = com.google.android.gms.ads.MobileAds.getRewardedVideoAdInstance(context);
        adHandler.setRewardedVideoAdListener(this);
        loadAdvert();

        profile_watch_advert_button.setOnClickListener(new LoadAdvertClickListener(this));

        profile_share_jitun_button.setOnClickListener(new ShareAppClickListener(this));

        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent dataIntent) {
        super.onActivityResult(requestCode, resultCode, dataIntent);
        // Only a successful pick from openImagePicker with a content Uri goes on. Cancelled or
        // empty results are ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && dataIntent != null && dataIntent.getData() != null) {
            imageUri = dataIntent.getData();
            File imageData = null;
            File pickedFile = null;
            try {
                // The content Uri is copied to a local file first because the compressor works on
                // files.
                pickedFile = FileUtil.fromUri(context, imageUri);
            }
            catch (IOException e) {
                e.printStackTrace();
                // On a copy or compression failure the method returns without uploading, and
                // imageUri keeps the new value.
                return;
            }
            try {
                // The image is reduced to at most 128 by 128 pixels as 85-quality JPEG before
                // upload.
                imageData = new id.zelory.compressor.Compressor(context)
                        .setMaxWidth(128)
                        .setMaxHeight(128)
                        .setQuality(85)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .compressToFile(Objects.requireNonNull(pickedFile));
            }
            catch (IOException e) {
                e.printStackTrace();
                return;
            }
            uploadImage(imageData);
        }
    }

    @Override
    public void onRewarded(com.google.android.gms.ads.reward.RewardItem rewardItem) {
        Toasty.success(context, getResources().getString(R.string.reward_points_earned),
                1000, true).show();
        // The Firestore increment is applied on the server, so it adds 5000 to whatever CoinCount
        // is stored there.
        firestore.collection("UserDatabase").document(auth.getUid()).update("CoinCount", com.google.firebase.firestore.FieldValue.increment(5000L));
        int coinCount = prefs.getInt("coinCount", 0);
        // The local count is raised separately. A stored 1200 becomes 6200, even if the server
        // write has not completed.
        prefsEditor.putInt("coinCount", coinCount + 5000);
        prefsEditor.apply();
        analytics.logEvent("AdvertRewardSuccessful", analyticsParams);
    }

    @Override
    public void onRewardedVideoCompleted() {
    }

    @Override
    public void onPause() {
        // The ad is paused, resumed and destroyed along with the fragment, before the superclass
        // call in each case.
        adHandler.pause(context);
        super.onPause();
    }

    @Override
    public void onResume() {
        adHandler.resume(context);
        super.onResume();
    }

    @Override
    public void onDestroy() {
        adHandler.destroy(context);
        super.onDestroy();
    }

}
