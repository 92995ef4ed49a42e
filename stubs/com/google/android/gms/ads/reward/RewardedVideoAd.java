// Stand-in for RewardedVideoAd: loading answers "no fill" unless a test called MobileAds.fillAdsForTest; callbacks come on the main thread.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

public class RewardedVideoAd {
    private RewardedVideoAdListener listener;
    private RewardItem loadedReward;

    public RewardedVideoAd() {}

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) { this.listener = listener; }

    public void loadAd(String adUnitId, AdRequest request) {
        RewardItem fill = MobileAds.testReward;
        post(() -> {
            loadedReward = fill;
            if (listener == null) return;
            if (fill != null) listener.onRewardedVideoAdLoaded();
            else listener.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        });
    }

    public boolean isLoaded() { return loadedReward != null; }

    /** Plays a loaded ad to its end: opened, started, completed, rewarded, closed. */
    public void show() {
        RewardItem reward = loadedReward;
        if (reward == null) return;
        loadedReward = null;
        // Every show here runs all five callbacks in one posted task, reward included. The real ad
        // plays on its own screen and pays only if it is watched.
        post(() -> {
            if (listener == null) return;
            listener.onRewardedVideoAdOpened();
            listener.onRewardedVideoStarted();
            listener.onRewardedVideoCompleted();
            listener.onRewarded(reward);
            listener.onRewardedVideoAdClosed();
        });
    }

    public void pause(Context context) {}

    public void resume(Context context) {}

    public void destroy(Context context) {
        listener = null;
        loadedReward = null;
    }

    private static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }
}
