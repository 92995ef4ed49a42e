// Stand-in for the Mobile Ads entry point: an ad service that never fills an ad unless a test asks it to.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    private static RewardedVideoAd rewardedVideoAd;
    /** The reward every loaded ad pays; null (the default) means no ad is ever filled. */
    public static RewardItem testReward;

    private MobileAds() {}

    /**
     * Does nothing and ignores both arguments, whereas the real call initializes the Mobile Ads
     * SDK.
     */
    public static void initialize(Context context, String applicationCode) {}

    public static synchronized RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        if (rewardedVideoAd == null) rewardedVideoAd = new RewardedVideoAd();
        return rewardedVideoAd;
    }

    /** Test hook: from now on every loadAd fills, and watching the ad pays amount of type. */
    public static void fillAdsForTest(String type, int amount) {
        testReward = new RewardItem() {
            @Override public String getType() { return type; }
            @Override public int getAmount() { return amount; }
        };
    }

    /** Test hook: back to never filling, with a fresh ad instance. */
    public static synchronized void resetForTest() {
        testReward = null;
        rewardedVideoAd = null;
    }
}
