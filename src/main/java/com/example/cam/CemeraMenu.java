/*
 * Builds the app's start screen. It initialises the ad SDK, may show a splash ad, shows a slider
 * ad, lays out the menu with a banner pinned to the bottom, and wires the start button to open
 * Intricuction. The running instance is kept in the static cemeraMenu field so that callreview,
 * which other screens also call, can pass it to AppRater after a short delay. Any call to
 * callreview therefore needs this class's onCreate to have run first.
 */
package com.example.cam;

import static android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.lorritix.twincamera.R;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.banner.Banner;
import com.startapp.android.publish.splash.SplashConfig;

public class CemeraMenu extends Activity {

	/**
	 * Set in onCreate and read later by callreview's delayed task, so it must be non-null before
	 * that task runs.
	 */
	static CemeraMenu cemeraMenu;
	public static StartAppAd startAppAd;
	/**
	 * Starts true, so the splash ad shows on each creation unless other code clears it first.
	 */
	public static boolean splshAdd = true;
	AppRater appRater = new AppRater();

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Stored before anything else so the delayed callreview task below has an activity to
		// pass.
		cemeraMenu = this;
		// Start AppAd (start)
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true); // Enter
																	// your
																	// Developer
																	// and
																	// App
																	// Ids
																	// here
		startAppAd = new StartAppAd(cemeraMenu);

		if (splshAdd) {
			StartAppAd.showSplash(this, savedInstanceState,
					new SplashConfig().setTheme(SplashConfig.Theme.GLOOMY)
							.setLogo(R.drawable.icon)
							.setAppName("Twin Camera"));
		}

		StartAppAd.showSlider(this);

		// Start AppAd (end)

		setContentView(R.layout.cemeramenu);

		callreview();

		// Fullscreen flags are applied only from API level 11 on; older devices keep the default
		// window.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

			getWindow().setFlags(FLAG_FULLSCREEN, FLAG_FULLSCREEN);
			getActionBar();
		}

		RelativeLayout cameramenu = findViewById(R.id.cameramenu);
		Banner startAppBanner = new Banner(this);

		RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

		// Together these two rules centre the banner along the bottom edge of the menu layout.
		layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
		layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

		cameramenu.addView(startAppBanner, layoutParams2);

		Button startbtn = findViewById(R.id.button1);

		startbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent i = new Intent(CemeraMenu.this, Intricuction.class);
				startActivity(i);
				// Called again after starting Intricuction; the delayed task still passes this
				// menu activity, not the new screen.
				callreview();
			}
		});

	}

	/**
	 * Posts AppRater.app_launched to run 100 ms later instead of at once; new Handler() binds to
	 * the calling thread's Looper, so the caller must be on a thread that has one, such as the UI
	 * thread.
	 */
	public static void callreview() {
		new Handler().postDelayed(new Runnable() {
			public void run() {

				AppRater.app_launched(cemeraMenu);
			}

		}, 100);
	}
}
