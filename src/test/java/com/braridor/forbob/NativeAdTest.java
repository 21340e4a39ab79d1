/*
 * Exercises the native-ad path shared by VehiclesActivity, WeaponeActivity and the two details
 * screens, reaching into each by reflection: the public field nativeAd, the public method
 * loadNativeAd and the inner class that implements NativeAdListener. NativeAd.loadAd posts
 * onAdLoaded to the main looper, so tests that load again idle that looper before looking at
 * native_ad_container. The checks cover the texts copied from the held ad, which views receive
 * click listeners, a single AdOptionsView, an empty call to action, and a load that completes
 * after the screen is destroyed.
 */
package com.braridor.forbob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.stream.Collectors;

/** The native ad that each of the four screens loads and binds into native_ad_container. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdTest {
    @Test
    public void everyScreenShowsTheBoundAd() throws Exception {
        for (Activity screen : screens()) {
            ViewGroup container = screen.findViewById(R.id.native_ad_container);
            // setup must already have delivered the screen's own load, so exactly one bound ad
            // view is expected in the container.
            assertEquals(1, container.getChildCount());
            View ad = container.getChildAt(0);
            // getField finds only public members, so nativeAd must be a public field; the bound
            // texts are compared with this held ad's getters.
            NativeAd held = (NativeAd) screen.getClass().getField("nativeAd").get(screen);
            assertEquals(held.getAdvertiserName(), text(ad, R.id.native_ad_title));
            assertEquals(held.getAdBodyText(), text(ad, R.id.native_ad_body));
            assertEquals(held.getAdSocialContext(), text(ad, R.id.native_ad_social_context));
            assertEquals(held.getSponsoredTranslation(), text(ad, R.id.native_ad_sponsored_label));
            assertEquals(held.getAdCallToAction(), text(ad, R.id.native_ad_call_to_action));
            assertEquals(View.VISIBLE, ad.findViewById(R.id.native_ad_call_to_action).getVisibility());
            // optionsViews searches the whole container, so a second AdOptionsView anywhere inside
            // it fails here.
            assertEquals(1, optionsViews(container));
            // Title and call to action must be registered as clickable views; the body must not
            // be.
            assertTrue(ad.findViewById(R.id.native_ad_title).hasOnClickListeners());
            assertTrue(ad.findViewById(R.id.native_ad_call_to_action).hasOnClickListeners());
            assertFalse(ad.findViewById(R.id.native_ad_body).hasOnClickListeners());
        }
    }

    @Test
    public void onlyTheHeldAdIsBoundAndKeepsOneOptionsView() throws Exception {
        for (Activity screen : screens()) {
            screen.getClass().getMethod("loadNativeAd").invoke(screen);
            screen.getClass().getMethod("loadNativeAd").invoke(screen);
            // Both posted onAdLoaded callbacks run only here; until then neither load has reached
            // the screen's listener.
            shadowOf(Looper.getMainLooper()).idle();
            ViewGroup container = screen.findViewById(R.id.native_ad_container);
            // The first of the two loads is no longer held, so only the second one is bound.
            assertEquals(2, container.getChildCount());
            // Across both bound views only one AdOptionsView may remain, so binding a newer ad
            // must leave no options view of the earlier one behind.
            assertEquals(1, optionsViews(container));
        }
    }

    @Test
    public void adWithoutCallToActionLeavesTheButtonInvisible() throws Exception {
        for (Activity screen : screens()) {
            // The anonymous subclass returns an empty call to action, so hasCallToAction, which
            // tests that text for emptiness, reports false too.
            NativeAd ad = new NativeAd(screen, AdsManage.nativeAds) {
                @Override
                public String getAdCallToAction() {
                    return "";
                }
            };
            // The ad is stored in nativeAd before the callback, since the test expects only the
            // held ad to be bound; onAdLoaded is then called directly, without the looper.
            screen.getClass().getField("nativeAd").set(screen, ad);
            listenerOf(screen).onAdLoaded(ad);
            ViewGroup container = screen.findViewById(R.id.native_ad_container);
            // Reads the last child, where the test expects the ad it has just bound.
            View bound = container.getChildAt(container.getChildCount() - 1);
            // INVISIBLE is required, not GONE, so the button keeps its place in the layout.
            assertEquals(View.INVISIBLE, bound.findViewById(R.id.native_ad_call_to_action).getVisibility());
        }
    }

    @Test
    public void noAdIsBoundOnceTheScreenIsDestroyed() throws Exception {
        for (ActivityController<? extends Activity> controller : controllers()) {
            // The load is started after pause and stop and its posted onAdLoaded runs only after
            // destroy(), so the container must still hold just the 1 view bound during setup.
            Activity screen = controller.pause().stop().get();
            screen.getClass().getMethod("loadNativeAd").invoke(screen);
            controller.destroy();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, ((ViewGroup) screen.findViewById(R.id.native_ad_container)).getChildCount());
        }
    }

    private static List<Activity> screens() {
        return controllers().stream().map(ActivityController::get).collect(Collectors.toList());
    }

    private static List<ActivityController<? extends Activity>> controllers() {
        // The details screens read "pos" from their Intent, so both start at "0", the first entry.
        Intent first = new Intent().putExtra("pos", "0");
        // Each controller is already set up, so its screen has loaded and bound its first ad
        // before any test touches it.
        return List.of(
                Robolectric.buildActivity(VehiclesActivity.class).setup(),
                Robolectric.buildActivity(WeaponeActivity.class).setup(),
                Robolectric.buildActivity(VehiclesDetailsActivity.class, first).setup(),
                Robolectric.buildActivity(WeaponDetailsActivity.class, first).setup());
    }

    /** A new instance of the screen's own inner listener class. */
    private static NativeAdListener listenerOf(Activity screen) throws Exception {
        // getDeclaredClasses returns member classes only, so a listener written as an anonymous
        // class or lambda is not found and the AssertionError below is thrown.
        for (Class<?> type : screen.getClass().getDeclaredClasses()) {
            if (NativeAdListener.class.isAssignableFrom(type)) {
                // A non-static inner class's constructor takes the enclosing instance as its first
                // parameter, hence screen.getClass(); a static nested listener has no such
                // constructor and this throws NoSuchMethodException.
                Constructor<?> constructor = type.getDeclaredConstructor(screen.getClass());
                // Needed when the inner class or its constructor is private.
                constructor.setAccessible(true);
                return (NativeAdListener) constructor.newInstance(screen);
            }
        }
        throw new AssertionError("no NativeAdListener in " + screen.getClass());
    }

    private static String text(View ad, int id) {
        return ((TextView) ad.findViewById(id)).getText().toString();
    }

    /**
     * Counts 1 at an AdOptionsView without looking inside it, sums over the children of any other
     * ViewGroup, and counts 0 for every other view.
     */
    private static int optionsViews(View view) {
        if (view instanceof AdOptionsView) {
            return 1;
        }
        int count = 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                count += optionsViews(((ViewGroup) view).getChildAt(i));
            }
        }
        return count;
    }
}
