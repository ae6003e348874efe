/*
 * Counts launches in the private "apprater" preferences and shows a rating dialog once both limits
 * are met. "Rate now" opens the store page for this package, and both it and "No thanks" stop all
 * later prompts. "Later" only closes the dialog, so the dialog comes back on every later launch.
 */
package com.example.cam;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public class AppRater {

	private final static int DAYS_UNTIL_PROMPT = 3;
	private final static int LAUNCHES_UNTIL_PROMPT = 5;

	public static void app_launched(final Context context) {
		final SharedPreferences prefs = context.getSharedPreferences("apprater",
				Context.MODE_PRIVATE);
		if (prefs.getBoolean("dontshowagain", false)) {
			return;
		}
		long launchCount = prefs.getLong("launch_count", 0) + 1;
		// The current time is only the default, so the first call records it and later calls keep
		// that stored value.
		long firstLaunch = prefs.getLong("date_firstlaunch", System.currentTimeMillis());
		prefs.edit().putLong("launch_count", launchCount).putLong("date_firstlaunch", firstLaunch)
				.commit();

		// For example, with a first launch at t ms, the dialog appears from the fifth launch
		// onward once now is at least t + 259200000.
		if (launchCount >= LAUNCHES_UNTIL_PROMPT
				&& System.currentTimeMillis() >= firstLaunch + DAYS_UNTIL_PROMPT * 86400000L) {
			DialogInterface.OnClickListener never = new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					prefs.edit().putBoolean("dontshowagain", true).commit();
					if (which == DialogInterface.BUTTON_POSITIVE) {
						context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
								.parse("market://details?id=" + context.getPackageName())));
					}
				}
			};
			new AlertDialog.Builder(context).setMessage("Please rate Twin Camera.")
					.setPositiveButton("Rate now", never).setNeutralButton("Later", null)
					.setNegativeButton("No thanks", never).show();
		}
	}
}
