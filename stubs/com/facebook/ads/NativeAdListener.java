// Stand-in for the Audience Network ad SDK, which cannot run here: callbacks of a NativeAd.
package com.facebook.ads;

/**
 * Extends no AdListener here, unlike the SDK.
 */
public interface NativeAdListener {
    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);

    void onMediaDownloaded(Ad ad);
}
