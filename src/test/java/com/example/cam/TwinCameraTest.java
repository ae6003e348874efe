/*
 * Robolectric tests that drive the app's screens through clicks and the intents they start.
 * Helpers read the next started intent and check for a full-screen window whose root layout ends
 * with a Banner. The tests follow CemeraMenu to Intricuction and Intricuction to CamTestActivity,
 * and check the pages Intricuction.moreapps opens. They also expect the rating dialog after
 * CemeraMenu.callreview, with the main looper's clock moved forward, and expect one saved file per
 * camera tap.
 */
package com.example.cam;

import static android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;

import com.lorritix.twincamera.R;
import com.startapp.android.publish.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class TwinCameraTest {

	static Intent next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	static void assertOpened(Activity activity, int root) {
		assertEquals(FLAG_FULLSCREEN, activity.getWindow().getAttributes().flags & FLAG_FULLSCREEN);
		ViewGroup layout = activity.findViewById(root);
		assertTrue(layout.getChildAt(layout.getChildCount() - 1) instanceof Banner);
	}

	static Intricuction openIntroduction() {
		CemeraMenu menu = Robolectric.setupActivity(CemeraMenu.class);
		assertOpened(menu, R.id.cameramenu);
		menu.findViewById(R.id.button1).performClick();
		assertEquals(Intricuction.class.getName(), next(menu).getComponent().getClassName());
		return Robolectric.setupActivity(Intricuction.class);
	}

	@Test
	public void introductionOpensCamera() {
		Intricuction intro = openIntroduction();
		assertOpened(intro, R.id.introduction);
		assertNotNull(intro.findViewById(R.id.button1).getAnimation());
		intro.findViewById(R.id.intro).performClick();
		assertEquals(CamTestActivity.class.getName(), next(intro).getComponent().getClassName());
		assertTrue(intro.isFinishing());
	}

	@Test
	public void moreAppsOpensEveryPage() {
		Intricuction intro = openIntroduction();
		Set<String> opened = new HashSet<>();
		// The set of data strings from 200 clicks must equal moreapps exactly, so every entry has
		// to appear and no other. Set.of also throws if moreapps holds duplicates.
		for (int i = 0; i < 200; i++) {
			intro.findViewById(R.id.button1).performClick();
			opened.add(next(intro).getDataString());
		}
		assertEquals(Set.of(intro.moreapps), opened);
	}

	static AlertDialog launch(long after) {
		idleMainLooper(after);
		CemeraMenu.callreview();
		idleMainLooper(1000);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void raterAsksAfterThreeDaysAndFiveLaunches() {
		CemeraMenu menu = Robolectric.setupActivity(CemeraMenu.class);
		// Four launches with no time passing must give no dialog. Moving the clock three days
		// before the next launch meets both limits.
		for (int i = 2; i <= 5; i++) {
			assertNull(launch(0));
		}
		launch(3 * 86400000).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idleMainLooper();
		assertEquals("market://details?id=com.lorritix.twincamera", next(menu).getDataString());
	}

	@Test
	public void cameraSavesEachTap() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		CamTestActivity cam = Robolectric.setupActivity(CamTestActivity.class);
		ViewGroup content = cam.findViewById(android.R.id.content);
		// Two taps must leave two files, since createTempFile picks a new name each time.
		content.getChildAt(0).performClick();
		content.getChildAt(0).performClick();
		assertEquals(2, cam.getExternalFilesDir(Environment.DIRECTORY_PICTURES).list().length);
	}
}
