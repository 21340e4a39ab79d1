/*
 * Two static placement-id strings; NativeAdTest also passes nativeAds when it builds its own
 * NativeAd.
 */
package com.braridor.forbob;

/**
 * The ad placements that the screens load: nativeAds on all four, bannerFb1 on the weapons list.
 */
public class AdsManage {
    public static String nativeAds = "NATIVE_PLACEMENT_ID";
    public static String bannerFb1 = "BANNER_PLACEMENT_ID";
}
