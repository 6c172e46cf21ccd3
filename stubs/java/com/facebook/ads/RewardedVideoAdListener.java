// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): events of rewarded videos.
package com.facebook.ads;

public interface RewardedVideoAdListener extends AdListener {
    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();
}
