/*
 * For each launcher activity the window's decor view is measured and laid out at the display size
 * given by the Config qualifiers, then read twice: its visible TextViews are gathered and sorted
 * by their vertical position on screen, and the same tree is drawn into an ARGB_8888 bitmap.
 * NATIVE graphics mode is what makes that drawing produce real pixels. A rerun overwrites each
 * PNG, since the file name comes only from the activity's simple name.
 */
package com.braridor.forbob;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Starts the app as the launcher does: each MAIN/LAUNCHER activity of the manifest, with its
 * screen's texts printed top to bottom and its screen saved as target/screens/NAME.png.
 * Run with: mvn -B -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class Start {
    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        File screens = new File("target/screens");
        // The result of mkdirs is not read; it is also false when the folder already exists, and a
        // folder that could not be made shows up as an exception from FileOutputStream.
        screens.mkdirs();
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0)) {
            // asSubclass throws ClassCastException if a launcher entry names a class that is not
            // an Activity.
            Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type).setup().get();
            View screen = activity.getWindow().getDecorView();
            // Pixel size of the display, from the w411dp-h891dp qualifiers times the screen
            // density.
            int width = activity.getResources().getDisplayMetrics().widthPixels;
            int height = activity.getResources().getDisplayMetrics().heightPixels;
            // An explicit measure and layout at the full display size fixes every view's position
            // before positions are read and the tree is drawn.
            screen.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, width, height);

            System.out.println("== " + type.getSimpleName());
            List<TextView> texts = new ArrayList<>();
            collect(screen, texts);
            // Only the top edge is compared, and List.sort is stable, so texts on the same row
            // keep the order in which collect found them.
            texts.sort(Comparator.comparingInt(Start::top));
            for (TextView text : texts) {
                System.out.println("  " + text.getText());
            }

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            File png = new File(screens, type.getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // The quality argument is ignored for PNG, which is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  screen: " + png);
        }
    }

    private static void collect(View view, List<TextView> texts) {
        // A Button is a TextView, so button labels are printed too; isShown also requires every
        // ancestor to be visible, and empty texts are left out.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static int top(View view) {
        int[] location = new int[2];
        // location receives x then y, so index 1 is the view's top edge in screen pixels.
        view.getLocationOnScreen(location);
        return location[1];
    }
}
