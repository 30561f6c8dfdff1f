/*
 * Shows the first question of the rating flow as a yes/no dialog over the given activity. YES
 * opens ColorUtils' rate question and writes nothing. NO clears like_app in the private preference
 * file named by preference_file_key, then starts FeedbackActivity.
 */
package bmi.core.app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import com.bodymassindex.bmicalculator.R;
import com.utilities.mortgagecalculator.activities.FeedbackActivity;

/**
 * The like prompt shown at start while the like_app preference holds.
 */
public class AppRater {

    /**
     * YES goes on to the rate question; NO stops the prompt for good and opens the feedback screen.
     */
    public static void showLikePrompt(final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Do you like this app?");
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ColorUtils.showRateDialog(activity);
            }
        });
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SharedPreferences prefs = activity.getSharedPreferences(
                        activity.getString(R.string.preference_file_key), Activity.MODE_PRIVATE);
                // The tests preset this same file and key to decide whether the prompt appears.
                // commit writes synchronously, so the flag is stored before the feedback screen
                // opens.
                prefs.edit().putBoolean("com.bodymassindex.bmicalculator.like_app", false).commit();
                activity.startActivity(new Intent(activity, FeedbackActivity.class));
            }
        });
        // The builder's defaults leave the dialog cancellable, so it can close without an answer
        // and the flag stays as it was.
        builder.create().show();
    }
}
