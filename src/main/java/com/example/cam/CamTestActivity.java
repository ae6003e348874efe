/*
 * Full-screen camera preview that saves a JPEG to the app's external Pictures folder on each tap.
 * Camera permission is requested in onCreate, and the activity closes if permission is still
 * missing after the request. The camera is opened in onResume only when permission is granted and
 * is released in onPause. surfaceCreated starts the preview both from the holder callback and
 * directly from onResume, and it acts only while a camera is open.
 */
package com.example.cam;

import static android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CamTestActivity extends Activity implements SurfaceHolder.Callback,
		Camera.PictureCallback, View.OnClickListener {

	Camera camera;
	SurfaceHolder holder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().setFlags(FLAG_FULLSCREEN, FLAG_FULLSCREEN);
		SurfaceView preview = new SurfaceView(this);
		setContentView(preview);
		preview.setOnClickListener(this);
		holder = preview.getHolder();
		holder.addCallback(this);

		if (!granted()) {
			requestPermissions(new String[] { Manifest.permission.CAMERA }, 0);
		}
	}

	boolean granted() {
		return checkCallingOrSelfPermission(Manifest.permission.CAMERA)
				== PackageManager.PERMISSION_GRANTED;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if (!granted()) {
			Toast.makeText(this, "The camera is needed", Toast.LENGTH_LONG).show();
			finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (granted()) {
			camera = Camera.open();
			// On resume the surface may already exist, so its callback would not run again to
			// start the preview.
			surfaceCreated(holder);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (camera != null) {
			camera.release();
			camera = null;
		}
	}

	public void surfaceCreated(SurfaceHolder holder) {
		// The camera is null before permission is granted or after onPause, and onResume reopens
		// it and starts the preview then.
		if (camera != null) {
			try {
				camera.setPreviewDisplay(holder);
				camera.startPreview();
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
	}

	public void onClick(View v) {
		camera.takePicture(null, null, this);
	}

	public void onPictureTaken(byte[] data, Camera camera) {
		try {
			File file = File.createTempFile("twin", ".jpg",
					getExternalFilesDir(Environment.DIRECTORY_PICTURES));
			FileOutputStream out = new FileOutputStream(file);
			out.write(data);
			out.close();
			Toast.makeText(this, "Saved to " + file, Toast.LENGTH_LONG).show();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		// Preview stops after takePicture, so it is restarted here to allow the next tap.
		camera.startPreview();
	}
}
