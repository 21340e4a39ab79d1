/*
 * Shows a single entry's title and description, chosen by the "pos" string extra that
 * WeaponeActivity sends, together with a native ad. onCreate reads pos from the launching intent
 * and parses it to index two parallel seven-entry arrays of string resource ids, so pos must be
 * "0" through "6". The native ad is created and loaded by loadNativeAd; the listener's onAdLoaded
 * checks that the callback belongs to the current ad and calls bindAd to inflate, fill and
 * register the ad views, and onDestroy destroys the ad.
 */
package com.braridor.forbob;

import android.app.Activity;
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

public class WeaponDetailsActivity extends Activity {
    public TextView descriptionView, titleView;
    /**
     * The unparsed extra; onCreate parses it once for each array lookup.
     */
    public String position;
    public NativeAdLayout nativeAdContainer;
    public NativeAd nativeAd;
    public LinearLayout adView;

    /**
     * Title resource ids by entry index; it must stay the same length and order as descriptionIds.
     */
    public int[] titleIds = {R.string.wdaa, R.string.wdbb, R.string.wdcc, R.string.wddd, R.string.ee, R.string.wdff, R.string.wdgg};
    /**
     * Description resource ids, matched to titleIds by index.
     */
    public int[] descriptionIds = {R.string.wda, R.string.wdb, R.string.wdc, R.string.wdd, R.string.wde, R.string.wdf, R.string.wdg};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_weapon_details);

        descriptionView = findViewById(R.id.txtDesc);
        titleView = findViewById(R.id.text);
        // For example, "3" selects titleIds[3] and descriptionIds[3]; any value outside "0" to "6"
        // falls outside both arrays.
        position = getIntent().getStringExtra("pos");
        titleView.setText(titleIds[Integer.parseInt(position)]);
        descriptionView.setText(descriptionIds[Integer.parseInt(position)]);
        // Placed after setContentView, because bindAd later finds its containers in this layout.
        loadNativeAd();
    }

    @Override
    protected void onDestroy() {
        // The native ad holds this activity, so it is released with it.
        nativeAd.destroy();
        super.onDestroy();
    }

    public void loadNativeAd() {
        // A new ad replaces the field on each call, so onAdLoaded only accepts the most recently
        // created one.
        nativeAd = new NativeAd(this, AdsManage.nativeAds);
        nativeAd.setAdListener(new WeaponDetailsAdListener());
        nativeAd.loadAd();
    }

    /**
     * Inner class so it shares the activity's nativeAd field and can call the activity's
     * findViewById.
     */
    class WeaponDetailsAdListener implements NativeAdListener {

        @Override
        public void onMediaDownloaded(Ad ad) {

        }

        @Override
        public void onError(Ad ad, AdError error) {

        }

        @Override
        public void onAdLoaded(Ad ad) {

            // Native ad is loaded and ready to be displayed

            // Ignore callbacks for any ad other than the current one

            if (nativeAd == null || nativeAd != ad) {
                return;

            }
            bindAd(nativeAd);

        }

        @Override
        public void onAdClicked(Ad ad) {

        }

        @Override
        public void onLoggingImpression(Ad ad) {

        }

        /**
         * The parameter shadows the field, but the only caller passes the field, so both are the
         * same object.
         */
        private void bindAd(NativeAd nativeAd) {

            // Unregister previously registered views

            nativeAd.unregisterView();

            nativeAdContainer = findViewById(R.id.native_ad_container);

            LayoutInflater inflater = LayoutInflater.from(WeaponDetailsActivity.this);

            // With attachToRoot false, the container's layout params apply and the returned view
            // is the LinearLayout, which is added just below.
            adView = (LinearLayout) inflater.inflate(R.layout.nativeads,

                    nativeAdContainer, false);

            nativeAdContainer.addView(adView);

            // Add the AdOptionsView

            LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);

            AdOptionsView adOptionsView = new AdOptionsView(WeaponDetailsActivity.this, nativeAd, nativeAdContainer);

            // Clearing first keeps the options view as the container's only child, even if bindAd
            // runs more than once.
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

            // INVISIBLE rather than GONE leaves the button's space in place when the ad has no
            // call to action.
            nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

            nativeAdSponsoredLabel.setText(nativeAd.getSponsoredTranslation());

            // Create a list of clickable views

            List<View> clickableViews = new ArrayList<>();

            // Only the title and the button go into the clickable list; the other text views are
            // shown but not registered for clicks.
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
