// Stand-in for RewardItem: what watching a rewarded ad pays.
package com.google.android.gms.ads.reward;

public interface RewardItem {
    String getType();

    int getAmount();
}
