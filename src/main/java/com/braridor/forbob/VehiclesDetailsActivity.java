/*
 * Shows a single entry's title and description, picked by the "pos" string extra that
 * VehiclesActivity sends, together with a native ad. onCreate parses pos to an int and uses it to
 * index two parallel arrays of string resource ids, so pos must be "0" through "6". The ad follows
 * the same path as on the list screen: loadNativeAd creates and starts the ad, the listener's
 * onAdLoaded checks that the callback is for the current ad and calls bindAd to inflate and
 * register the ad views, and onDestroy destroys it.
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

public class VehiclesDetailsActivity extends Activity {
    public TextView txtDesc, title;
    /**
     * Holds the raw string extra; it is parsed again at each use in onCreate.
     */
    public String pos;
    /**
     * Index i holds the title resource for entry i; it must keep the same length and order as
     * descArray.
     */
    public int[] titleArray = {R.string.aaa, R.string.bbb, R.string.ccc, R.string.ddd, R.string.eee, R.string.fff, R.string.ggg};
    /**
     * Description resources that line up by index with titleArray.
     */
    public int[] descArray = {R.string.aaaa, R.string.bbbb, R.string.cccc, R.string.dddd, R.string.eeee, R.string.ffff, R.string.gggg};
    public NativeAdLayout nativeAdContainer;
    public NativeAd nativeAd;
    public LinearLayout adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_vehicles_details);

        txtDesc = findViewById(R.id.txtDesc);
        title = findViewById(R.id.text);
        Intent intent = getIntent();
        // For example, "2" selects titleArray[2] and descArray[2]; a value outside "0" to "6"
        // falls outside both seven-entry arrays.
        pos = intent.getStringExtra("pos");
        // This setText overload takes a string resource id and resolves it to the text.
        title.setText(titleArray[Integer.parseInt(pos)]);
        txtDesc.setText(descArray[Integer.parseInt(pos)]);
        // Runs after the layout is set, because bindAd looks up the ad containers inside it.
        loadNativeAd();
    }

    @Override
    protected void onDestroy() {
        // The native ad holds this activity, so it is released with it.
        nativeAd.destroy();
        super.onDestroy();
    }

    public void loadNativeAd() {
        // Each call replaces the field with a fresh ad, and onAdLoaded then ignores callbacks from
        // any earlier instance.
        nativeAd = new NativeAd(this, AdsManage.nativeAds);
        nativeAd.setAdListener(new VehiclesDetailsAdListener());
        nativeAd.loadAd();
    }

    /**
     * Inner class so it shares the activity's nativeAd field and view lookups.
     */
    class VehiclesDetailsAdListener implements NativeAdListener {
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
         * The parameter hides the field, but onAdLoaded passes the field, so both are the same ad.
         */
        private void bindAd(NativeAd nativeAd) {

            // Unregister previously registered views

            nativeAd.unregisterView();

            nativeAdContainer = findViewById(R.id.native_ad_container);

            LayoutInflater inflater = LayoutInflater.from(VehiclesDetailsActivity.this);

            // Inflated without attaching, so the container's layout params apply and the
            // LinearLayout itself is returned for the next step to add.
            adView = (LinearLayout) inflater.inflate(R.layout.nativeads,

                    nativeAdContainer, false);

            nativeAdContainer.addView(adView);

            // Add the AdOptionsView

            LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);

            AdOptionsView adOptionsView = new AdOptionsView(VehiclesDetailsActivity.this, nativeAd, nativeAdContainer);

            // Emptied first so repeated binds keep exactly one options view in the container.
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

            // Only the title and the button are made clickable, and the list is handed to
            // registerViewForInteraction below.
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
