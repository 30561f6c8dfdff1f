/*
 * Static helpers shared by the screens: a brightness scaler for colour strings, and the rate
 * question that follows a YES in AppRater.
 */
package bmi.core.app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.widget.Toast;

/**
 * Theme colour helpers and the rate prompt shared by the screens.
 */
public class ColorUtils {

    /**
     * Scales the brightness of a colour string such as "#3F51B5" by factor: below 1 darkens,
     * above 1 lightens, capped at full brightness.
     */
    public static int adjustBrightness(String color, double factor) {
        // parseColor throws IllegalArgumentException for a string it cannot read, and that
        // exception reaches the caller.
        int parsed = Color.parseColor(color);
        float[] hsv = new float[3];
        Color.colorToHSV(parsed, hsv);
        // Only the value changes, so hue and saturation stay. With factor 0.7, a V of 0xC0/255 ≈
        // 0.753 drops to 0.527, about 0x86, and any result above 1 becomes 1.0.
        hsv[2] = (float) Math.min(hsv[2] * factor, 1.0);
        // Passing the parsed alpha keeps a translucent input translucent.
        return Color.HSVToColor(Color.alpha(parsed), hsv);
    }

    /**
     * Asks whether the user would like to rate the app; YES opens its market page.
     */
    public static void showRateDialog(final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Would you like to rate? (5 star is best)");
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // A market: link needs a store app to handle it; where none can, startActivity
                    // throws and the user sees the toast instead.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + activity.getPackageName())));
                } catch (Exception e) {
                    Toast.makeText(activity.getApplicationContext(), "An error has occurred, sorry for the inconveniences.", Toast.LENGTH_LONG).show();
                }
            }
        });
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Do nothing
            }
        });
        builder.create().show();
    }
}
