/*
 * getInstance builds the object on its first call and returns that same object afterwards. The
 * field is public and static, so setting it to null makes the next call build a fresh one.
 * MyCallback adds nothing to the parent's callback type.
 */
package com.bellenor.adsdemo;

/**
 * The big native ad slot. It works like AllNativeAdsFirstLoadDisplayAds on an instance of its own,
 * so a big ad can load and show while the small ad holds the other instance's callbacks.
 */
public class AllBigNativeAdsFirstLoadDisplayAds extends AllNativeAdsFirstLoadDisplayAds {
    public static AllBigNativeAdsFirstLoadDisplayAds bigInstance;

    public static AllBigNativeAdsFirstLoadDisplayAds getInstance() {
        if (bigInstance == null) {
            bigInstance = new AllBigNativeAdsFirstLoadDisplayAds();
        }
        return bigInstance;
    }

    public interface MyCallback extends AllNativeAdsFirstLoadDisplayAds.MyCallback {
    }
}
