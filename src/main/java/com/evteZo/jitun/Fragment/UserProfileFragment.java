package com.evteZo.jitun.Fragment;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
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

import java.io.File;
import java.io.IOException;
import java.util.Objects;

public class UserProfileFragment extends androidx.fragment.app.h_2 implements com.google.android.gms.ads.e.d_2 {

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

    boolean soundMuted;
    com.google.android.gms.ads.e.c_2 adHandler;
    Context context;
    private Uri imageUri;
    Bundle analyticsParams;
    AnimatorSet flipAnimator;

    private com.google.firebase.storage.k_2 profilePicRef;
    private String userPhone;

    FirebaseAuth auth;
    com.google.firebase.firestore.n firestore;
    FirebaseAnalytics analytics;

    private SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;

    private void loadAdvert() {
        adHandler.a(J().getString(R.string.admob_advert_key), new com.google.android.gms.ads.d_2.a_2().a());
    }

    final void openImagePicker() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, 1);
    }

    final void showPhoneDialog() {
        if (auth.b() != null) {
            new d.f.a.g_2(x(), R.style.EditTextTintTheme)
                    .g(R.color.colorPrimary)
                    .b(J().getString(R.string.update_phone_dialog_title))
                    .a(J().getString(R.string.update_phone_dialog_details))
                    .c(R.drawable.jitun)
                    .a(R.string.phone_change_error_message, new PhoneInputFilter(this))
                    .a(android.R.string.ok, new PhoneConfirmListener(this))
                    .d();
        }
        else {
            a(new Intent(x(), LoginActivity.class));
        }
    }

    private void uploadImage(File imageData) {
        if (imageUri != null) {
            e.a.a.d_2.b(context, J().getString(R.string.uploading_pic_text), 1000, true).show();
            com.google.firebase.storage.k_2 userChildRef = profilePicRef.a(auth.a() + ".jpeg");
            userChildRef.a(Uri.fromFile(imageData))
                    .a_10(new ProfilePicUploadListener(this, userChildRef));
        }
    }

    public void showDivisionDialog() {
        final String[] stringArray = J().getStringArray(R.array.divisions);
        final ArrayAdapter adapter = new ArrayAdapter<>(Objects.requireNonNull(this.q()), android.R.layout.simple_list_item_1, stringArray);
        new d.f.a.c_2(context)
                .g(R.color.colorPrimary)
                .b(J().getString(R.string.division_selection_title))
                .c(R.drawable.jitun)
                .a(J().getString(R.string.division_selection_message))
                .a(adapter, new DivisionSelectListener(this))
                .d();
    }

    public void showNameDialog() {
        if (auth.b() != null) {
            new d.f.a.g_2(x(), R.style.EditTextTintTheme)
                    .g(R.color.colorPrimary)
                    .e(R.string.user_name_change_title)
                    .d(R.string.user_name_change_message)
                    .c(R.drawable.jitun)
                    .a(R.string.user_name_change_error_message, new NameInputFilter(this))
                    .a(android.R.string.ok, new NameConfirmListener(this))
                    .d();
        }
        else {
            a(new Intent(x(), LoginActivity.class));
        }
    }

    @Override
    public void K() {

    }

    @Override
    public void b(int errorCode) {
        profile_watch_advert_details_text.setVisibility(View.VISIBLE);
        profile_watch_advert_button.setEnabled(false);
    }

    @Override
    public void Q() {
        loadAdvert();
        profile_watch_advert_details_text.setVisibility(View.VISIBLE);
        profile_watch_advert_button.setEnabled(false);
    }

    @Override
    public void l() {
    }

    @Override
    public void S() {
        e.a.a.d_2.b(context, J().getString(R.string.reward_point_info), 1000, true).show();
    }

    @Override
    public void W() {
        profile_watch_advert_button.setEnabled(true);
        profile_watch_advert_details_text.setVisibility(View.GONE);
        profile_watch_advert_button.setBackgroundResource(R.drawable.touch_button_background_2);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_user_profile, container, false);
        ButterKnife.a(this, rootView);

        context = x();
        flipAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.flip_view_anim);
        profilePicRef = com.google.firebase.storage.c_2.c().a("ProfilePics");

        auth = FirebaseAuth.getInstance();
        firestore = com.google.firebase.firestore.n.e();
        analytics = FirebaseAnalytics.getInstance(context);
        analyticsParams = new Bundle();

        prefs = context.getSharedPreferences("JitunPrefs", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        prefsEditor.apply();
        analytics.a("LoadProfilePage", analyticsParams);

        soundMuted = prefs.getBoolean("musicMute", false);
        userPhone = prefs.getString("UserPhone", "");

        if (!userPhone.equals("")) {
            player_phone_number_tv.setText(userPhone);
        }
        else {
            player_phone_number_tv.setText(J().getString(R.string.phone_number_warning));
        }

        add_phone_number_button.setOnClickListener(new AddPhoneClickListener(this));

        if (soundMuted) {
            profile_sound_toggle_button.setImageResource(R.drawable.jitun_sound_off);
        }
        else {
            profile_sound_toggle_button.setImageResource(R.drawable.jitun_sound_on);
        }

        profile_page_cross_button.setOnClickListener(new CloseClickListener(this));

        profile_sound_toggle_button.setOnClickListener(new SoundToggleClickListener(this));

        profile_pic_change_button.setOnClickListener(new ProfilePicClickListener(this));

        profile_name_change_button.setOnClickListener(new NameChangeClickListener(this));

        profile_division_change_button.setOnClickListener(new DivisionChangeClickListener(this));

        //Initialize Ads
        com.google.android.gms.ads.j_2.a(context, J().getString(R.string.admob_app_key));
        adHandler = com.google.android.gms.ads.j_2.a(context);
        adHandler.a(this);
        loadAdvert();

        profile_watch_advert_button.setOnClickListener(new WatchAdvertClickListener(this));

        profile_share_jitun_button.setOnClickListener(new ShareClickListener(this));

        return rootView;
    }

    @Override
    public void a(int requestCode, int resultCode, Intent dataIntent) {
        super.a(requestCode, resultCode, dataIntent);
        if (requestCode == 1 && resultCode == -1 && dataIntent != null && dataIntent.getData() != null) {
            imageUri = dataIntent.getData();
            File imageData = null;
            File pickedFile = null;
            try {
                pickedFile = FileUtil.fromUri(context, imageUri);
            }
            catch (IOException e) {
                e.printStackTrace();
            }
            try {
                imageData = new f.a.a.a_2(context)
                        .b(128)
                        .a(128)
                        .c(85)
                        .a(Bitmap.CompressFormat.JPEG)
                        .a(Objects.requireNonNull(pickedFile));
            }
            catch (IOException e) {
                e.printStackTrace();
            }
            uploadImage(imageData);
        }
    }

    @Override
    public void a(com.google.android.gms.ads.e.b_2 rewardItem) {
        e.a.a.d_2.c(context, J().getString(R.string.reward_points_earned),
                1000, true).show();
        firestore.a("UserDatabase").a(auth.a()).a("CoinCount", com.google.firebase.firestore.m.a(5000L));
        int coinCount = prefs.getInt("coinCount", 0);
        prefsEditor.putInt("coinCount", coinCount + 5000);
        prefsEditor.apply();
        analytics.a("AdvertRewardSuccessful", analyticsParams);
    }

    @Override
    public void m() {
    }

    @Override
    public void ea() {
        adHandler.b(context);
        super.ea();
    }

    @Override
    public void ia() {
        adHandler.c(context);
        super.ia();
    }

    @Override
    public void ja() {
        adHandler.a(context);
        super.ja();
    }

}
