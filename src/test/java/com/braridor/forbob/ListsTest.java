/*
 * Checks the two list screens from outside through Robolectric: which activities answer the
 * launcher, that each list button starts the matching details screen with its index as the string
 * extra "pos", and that the weapons list keeps a banner until it is destroyed. Each button check
 * taps the button, takes the Intent the list started, builds the details activity from that
 * Intent, and compares its R.id.text and R.id.txtDesc texts with the strings at the same index of
 * that activity's own arrays. Vehicle buttons are found by walking the view tree, weapon buttons
 * by fixed ids.
 */
package com.braridor.forbob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The launcher entries, the two lists' buttons with the details they open, and the banner. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    @Test
    public void launcherOpensBothLists() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<String> names = new ArrayList<>();
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0)) {
            names.add(info.activityInfo.name);
        }
        // assertEquals on lists also checks order and size: VehiclesActivity must come before
        // WeaponeActivity, and no other activity may answer the launcher Intent.
        assertEquals(List.of(VehiclesActivity.class.getName(), WeaponeActivity.class.getName()), names);
    }

    @Test
    public void vehicleButtonsOpenTheirDetails() {
        VehiclesActivity list = Robolectric.buildActivity(VehiclesActivity.class).setup().get();
        List<Button> buttons = new ArrayList<>();
        // The walk starts at android.R.id.content, so decor and action bar views are skipped, and
        // it keeps child order, so buttons.get(i) must be the button that sends index i.
        listButtons(list.findViewById(android.R.id.content), buttons);
        assertEquals(7, buttons.size());
        for (int i = 0; i < 7; i++) {
            VehiclesDetailsActivity details = (VehiclesDetailsActivity) open(list, buttons.get(i), VehiclesDetailsActivity.class, i);
            assertShows(details, details.titleArray[i], details.descArray[i]);
        }
    }

    @Test
    public void weaponButtonsOpenTheirDetails() {
        WeaponeActivity list = Robolectric.buildActivity(WeaponeActivity.class).setup().get();
        // The order of this array is the index each button must send: R.id.An94 sends "0",
        // R.id.Famas sends "6".
        int[] ids = {R.id.An94, R.id.M4a1, R.id.M14, R.id.Ak, R.id.Scar, R.id.Groza, R.id.Famas};
        for (int i = 0; i < 7; i++) {
            WeaponDetailsActivity details = (WeaponDetailsActivity) open(list, list.findViewById(ids[i]), WeaponDetailsActivity.class, i);
            // Both details screens hand assertShows string resource ids: here from titleIds and
            // descriptionIds, for vehicles from titleArray and descArray.
            assertShows(details, details.titleIds[i], details.descriptionIds[i]);
        }
    }

    @Test
    public void weaponsListShowsTheLoadedBanner() {
        ActivityController<WeaponeActivity> controller = Robolectric.buildActivity(WeaponeActivity.class).setup();
        LinearLayout banner = controller.get().findViewById(R.id.banner_container);
        // One child, the AdView, which in turn holds one child once loaded: the banner view.
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertEquals(1, ((AdView) banner.getChildAt(0)).getChildCount());
        // Leaving the screen releases the banner.
        controller.destroy();
        // banner is still the container found before destroy(), so the same AdView is checked and
        // must now be empty.
        assertEquals(0, ((AdView) banner.getChildAt(0)).getChildCount());
    }

    /** Taps the button and starts the details screen that it asked for, checking its "pos". */
    private static Activity open(Activity list, View button, Class<? extends Activity> details, int pos) {
        // performClick returns false when the view has no click listener, so a button without a
        // handler fails here.
        assertTrue(button.performClick());
        // getNextStartedActivity removes the Intent it returns, so each tap is read once; a tap
        // that started nothing gives null and the next line throws.
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(details.getName(), intent.getComponent().getClassName());
        assertEquals(String.valueOf(pos), intent.getStringExtra("pos"));
        // Built from the captured Intent, the details screen sees the same "pos" extra the list
        // sent.
        return Robolectric.buildActivity(details, intent).setup().get();
    }

    private static void assertShows(Activity details, int title, int description) {
        assertEquals(details.getString(title), ((TextView) details.findViewById(R.id.text)).getText().toString());
        assertEquals(details.getString(description), ((TextView) details.findViewById(R.id.txtDesc)).getText().toString());
    }

    /** The list's own buttons, top to bottom, leaving out the native ad's. */
    private static void listButtons(View view, List<Button> buttons) {
        if (view instanceof Button) {
            buttons.add((Button) view);
        } else if (view instanceof ViewGroup && view.getId() != R.id.native_ad_container) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                listButtons(((ViewGroup) view).getChildAt(i), buttons);
            }
        }
    }
}
