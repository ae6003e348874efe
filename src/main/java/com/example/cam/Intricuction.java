/*
 * Shows the introduction screen with a slider ad and a bottom banner, then offers two buttons. The
 * start button requests an interstitial ad, triggers CemeraMenu.callreview, opens CamTestActivity
 * and closes this screen. The ad loads asynchronously and is shown whenever loading succeeds,
 * separately from the navigation. The blinking more-apps button opens a store link chosen at
 * random from moreapps, using randam to pick the index.
 */
package com.example.cam;

import static android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.lorritix.twincamera.R;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.banner.Banner;

import java.util.Random;

public class Intricuction extends Activity {

	/**
	 * Replaced with a fresh instance on each tap of the start button.
	 */
	StartAppAd startAppAd;
	public static Animation animBlink;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.introduction);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

			getWindow().setFlags(FLAG_FULLSCREEN, FLAG_FULLSCREEN);
			getActionBar();
		}

		StartAppAd.showSlider(Intricuction.this);

		RelativeLayout introduction = findViewById(R.id.introduction);
		Banner startAppBanner = new Banner(this);

		RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

		layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
		layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		introduction.addView(startAppBanner, layoutParams2);

		Button startbtn = findViewById(R.id.intro);
		startbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Built on the application context rather than this activity, which is finished a
				// few lines below, possibly before the ad has loaded.
				startAppAd = new StartAppAd(getApplicationContext());
				startAppAd.loadAd(new AdEventListener() {

					@Override
					public void onReceiveAd(Ad arg0) {
						startAppAd.showAd();

					}

					// A failed load is ignored; the navigation below goes ahead either way.
					@Override
					public void onFailedToReceiveAd(Ad arg0) {

					}
				});

				// Relies on CemeraMenu.cemeraMenu having been set by the menu's onCreate.
				CemeraMenu.callreview();

				Intent i = new Intent(Intricuction.this, CamTestActivity.class);
				startActivity(i);
				// Finishing removes the introduction from the back stack, so Back from
				// CamTestActivity skips it.
				Intricuction.this.finish();

			}
		});

		Button moreappsbtn = findViewById(R.id.button1);
		// The animation is kept in a static field and started straight away on the more-apps
		// button.
		animBlink = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.heart_animation);

		moreappsbtn.startAnimation(animBlink);

		moreappsbtn.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {

				// randam leaves out its end, so every entry of moreapps can be picked.
				int index = randam(0, moreapps.length);

				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri
						.parse(moreapps[index]));
				startActivity(browserIntent);

			}
		});

	}

	String[] moreapps = new String[] {
			"https://play.google.com/store/apps/details?id=com.example.moreapps.first&hl=en",

			"https://play.google.com/store/apps/details?id=com.example.moreapps.second",

			"https://play.google.com/store/apps/details?id=com.example.moreapps.third&hl=en",

			"https://play.google.com/store/apps/details?id=com.example.moreapps.fourth",

			"https://play.google.com/store/apps/details?id=com.example.moreapps.fifth"

	};

	/**
	 * Maps a random int into the range st to end minus one by taking its absolute value modulo the
	 * span. With st 0, end 5 and a draw of 12, it returns 0 + 12 % 5 = 2. If end equals st, the
	 * modulo divides by zero and throws ArithmeticException.
	 */
	public static int randam(int st, int end) {
		Random random = new Random();
		int no = Math.abs(random.nextInt());
		return st + (no % (end - st));
	}

}
