/*
 * Shows a menu of seven entries with a banner ad and a native ad. Each of the seven handlers that
 * takes a View opens WeaponDetailsActivity with a "pos" extra from "0" for one to "6" for seven,
 * which the details screen uses as an array index. onCreate sets fullscreen and the layout,
 * creates a banner AdView 50 dp high, adds it to banner_container and starts loading it, then
 * calls loadNativeAd. The native ad's listener binds the ad into native_ad_container once it
 * loads, and onDestroy destroys both ads before the activity is torn down.
 */
package com.braridor.forbob;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

public class WeaponeActivity extends Activity {
    public NativeAdLayout nativeAdContainer;
    public NativeAd nativeAd;
    public LinearLayout adView;
    /**
     * Package-private, unlike the other fields; it is created in onCreate and destroyed in
     * onDestroy.
     */
    AdView bannerAdView;
    /**
     * Shared by every handler; each one overwrites it, so it holds only the last intent sent.
     */
    public Intent intent;

    public void loadNativeAd() {
        // A new ad replaces the field on each call, and onAdLoaded drops callbacks from any
        // earlier instance.
        nativeAd = new NativeAd(this, AdsManage.nativeAds);
        nativeAd.setAdListener(new WeaponeAdListener());
        nativeAd.loadAd();
    }

    /**
     * Names count from one and the extra from zero, so five sends "4".
     */
    public void five(View view) {
        intent = new Intent(this, WeaponDetailsActivity.class);
        intent.putExtra("pos", "4");
        startActivity(intent);
    }

    public void four(View view) {
        intent = new Intent(this, WeaponDetailsActivity.class);
        intent.putExtra("pos", "3");
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_weapone);

        // Uses the banner placement id from AdsManage with the fixed 50 dp height size.
        bannerAdView = new AdView(this, AdsManage.bannerFb1, AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        // The banner is added to its container before loading starts, so it is already in the view
        // tree when its content arrives.
        adContainer.addView(bannerAdView);
        bannerAdView.loadAd();

        // Runs after setContentView, because bindAd looks up the native ad containers in this
        // layout.
        loadNativeAd();
    }

    @Override
    protected void onDestroy() {
        // Both ads hold this activity, so they are released with it.
        bannerAdView.destroy();
        // Both ads are destroyed before super.onDestroy; the banner goes first, then the native
        // ad.
        nativeAd.destroy();
        super.onDestroy();
    }

    public void one(View view) {

        intent = new Intent(this, WeaponDetailsActivity.class);
        intent.putExtra("pos","0");
        startActivity(intent);
    }

    public void seven(View view) {
        intent = new Intent(this, WeaponDetailsActivity.class);
        intent.putExtra("pos","6");
        startActivity(intent);
    }

    public void six(View view) {
        intent = new Intent(this, WeaponDetailsActivity.class);
        intent.putExtra("pos","5");
        startActivity(intent);

    }

    public void three(View view) {
        intent = new Intent(this, WeaponDetailsActivity.class);
        intent.putExtra("pos","2");
        startActivity(intent);

    }

    public void two(View view) {
        intent = new Intent(this, WeaponDetailsActivity.class);
        intent.putExtra("pos","1");
        startActivity(intent);

    }

    /**
     * Inner class so it can read nativeAd and call the activity's findViewById.
     */
    class WeaponeAdListener implements NativeAdListener {
        @Override

        public void onMediaDownloaded(Ad ad) {
            // Native ad finished downloading all assets

        }

        @Override
        public void onError(Ad ad, AdError error) {
            // Native ad failed to load
        }

        @Override

        public void onAdLoaded(Ad ad) {

            // Native ad is loaded and ready to be displayed

            // Ignore callbacks for any ad other than the current one

            if (nativeAd == null || nativeAd != ad) {

                return;

            }

            // Inflate Native Ad into Container


            bindAd(nativeAd);

        }

        @Override

        public void onAdClicked(Ad ad) {

            // Native ad clicked

        }

        @Override

        public void onLoggingImpression(Ad ad) {

            // Native ad impression

        }

        /**
         * The parameter hides the field, but onAdLoaded passes the field, so both refer to the
         * same ad.
         */
        private void bindAd(NativeAd nativeAd) {

            // Unregister previously registered views

            nativeAd.unregisterView();

            nativeAdContainer = findViewById(R.id.native_ad_container);

            LayoutInflater inflater = LayoutInflater.from(WeaponeActivity.this);

            // Inflated without attaching, so the container's layout params apply and the
            // LinearLayout itself comes back to be added below.
            adView = (LinearLayout) inflater.inflate(R.layout.nativeads,

                    nativeAdContainer, false);

            nativeAdContainer.addView(adView);

            // Add the AdOptionsView

            LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);

            AdOptionsView adOptionsView = new AdOptionsView(WeaponeActivity.this, nativeAd, nativeAdContainer);

            // Emptied first so repeated binds leave exactly one options view in the container.
            adChoicesContainer.removeAllViews();

            adChoicesContainer.addView(adOptionsView, 0);

            // Create native UI using the ad metadata.

            AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);

            TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);

            MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);

            TextView nativeAdSponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);

            Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

            // Set the Text.

            nativeAdTitle.setText(nativeAd.getAdvertiserName());

            TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);

            nativeAdBody.setText(nativeAd.getAdBodyText());

            TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);

            nativeAdSocialContext.setText(nativeAd.getAdSocialContext());

            // INVISIBLE keeps the button's space in the layout when the ad has no call to action.
            nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

            nativeAdSponsoredLabel.setText(nativeAd.getSponsoredTranslation());

            // Create a list of clickable views

            List<View> clickableViews = new ArrayList<>();

            // Only the title and the call-to-action button are registered as clickable.
            clickableViews.add(nativeAdTitle);

            clickableViews.add(nativeAdCallToAction);

            // Register the Title and CTA button to listen for clicks.

            nativeAd.registerViewForInteraction(

                    adView,

                    nativeAdMedia,

                    nativeAdIcon,

                    clickableViews);

        }

    }
}
