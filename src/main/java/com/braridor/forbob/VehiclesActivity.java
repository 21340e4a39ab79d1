/*
 * Shows a menu of seven entries plus a native ad. Each of the seven handlers that takes a View
 * opens VehiclesDetailsActivity with a "pos" extra holding a zero-based index as a string, from
 * "0" for one to "6" for seven. onCreate makes the window fullscreen, sets the layout and calls
 * loadNativeAd, which creates the ad, attaches a VehiclesAdListener and starts an asynchronous
 * load. When the listener hears that the current ad loaded, bindAd inflates the ad layout into
 * native_ad_container and registers it for clicks. The nativeAd field is shared by loadNativeAd,
 * the listener's identity check, bindAd and onDestroy.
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
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

public class VehiclesActivity extends Activity {
    public NativeAdLayout nativeAdContainer;
    public NativeAd nativeAd;
    public LinearLayout adView;
    /**
     * Shared by every handler; each one overwrites it before starting the activity, so it only
     * ever holds the last intent sent.
     */
    public Intent intent;

    public void loadNativeAd() {
        // A new NativeAd replaces the field on each call, and onAdLoaded compares the loaded ad
        // against this field, so a callback from an earlier instance is dropped.
        nativeAd = new NativeAd(this, AdsManage.nativeAds);
        nativeAd.setAdListener(new VehiclesAdListener());
        // Returns at once; the ad views are built later in bindAd, once the listener's onAdLoaded
        // fires.
        nativeAd.loadAd();
    }
    /**
     * Handler names count from one and the extra counts from zero, so five sends "4", which the
     * details screen uses as an index into its seven-entry arrays.
     */
    public void five(View view) {
        intent = new Intent(this, VehiclesDetailsActivity.class);
        intent.putExtra("pos","4");
        startActivity(intent);
    }

    public void four(View view) {
        intent = new Intent(this, VehiclesDetailsActivity.class);
        intent.putExtra("pos","3");
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_vehicles);


        // Must come after setContentView, because bindAd later looks up native_ad_container and
        // ad_choices_container in this layout.
        loadNativeAd();
    }

    @Override
    protected void onDestroy() {
        // The native ad holds this activity, so it is released with it.
        nativeAd.destroy();
        super.onDestroy();
    }

    public void one(View view) {

        intent = new Intent(this, VehiclesDetailsActivity.class);
        intent.putExtra("pos","0");
        startActivity(intent);
    }

    public void seven(View view) {
        intent = new Intent(this, VehiclesDetailsActivity.class);
        intent.putExtra("pos","6");
        startActivity(intent);
    }

    public void six(View view) {
        intent = new Intent(this, VehiclesDetailsActivity.class);
        intent.putExtra("pos","5");
        startActivity(intent);
    }

    public void three(View view) {
        intent = new Intent(this, VehiclesDetailsActivity.class);
        intent.putExtra("pos","2");
        startActivity(intent);
    }

    public void two(View view) {
        intent = new Intent(this, VehiclesDetailsActivity.class);
        intent.putExtra("pos","1");
        startActivity(intent);
    }
    /**
     * Inner rather than static so it can read the activity's nativeAd field and call the
     * activity's findViewById.
     */
    class VehiclesAdListener implements NativeAdListener {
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
         * The parameter shadows the field of the same name; onAdLoaded passes the field itself, so
         * both refer to the same ad here.
         */
        private void bindAd(NativeAd nativeAd) {

            // Unregister previously registered views

            nativeAd.unregisterView();

            nativeAdContainer = findViewById(R.id.native_ad_container);

            LayoutInflater inflater = LayoutInflater.from(VehiclesActivity.this);

            // With attachToRoot false, inflate takes layout params from the container but returns
            // the new LinearLayout itself, which is attached on the next step.
            adView = (LinearLayout) inflater.inflate(R.layout.nativeads,

                    nativeAdContainer, false);

            nativeAdContainer.addView(adView);

            // Add the AdOptionsView

            LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);

            AdOptionsView adOptionsView = new AdOptionsView(VehiclesActivity.this, nativeAd, nativeAdContainer);

            // Cleared first so the options view ends up as the only child, even if bindAd runs
            // more than once.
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

            // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
            // call to action.
            nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

            nativeAdSponsoredLabel.setText(nativeAd.getSponsoredTranslation());

            // Create a list of clickable views

            List<View> clickableViews = new ArrayList<>();

            // Only the title and the call-to-action button are made clickable; the body, social
            // context and sponsored label are left out of this list.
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
