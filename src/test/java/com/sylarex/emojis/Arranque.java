/*
 * Boots whatever activity the manifest marks as launcher under Robolectric with native graphics,
 * lets the main looper run for a second, then draws the window into a bitmap and writes it as a
 * PNG so the first screen can be looked at.
 */
package com.sylarex.emojis;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app as the launcher does and writes its screen to target/arranque.png:
 * mvn -q test -Dtest=Arranque
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Arranque {
	@Test
	public void arrancar() throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		// The launch intent comes from the manifest, so the test follows whichever activity is
		// declared there rather than naming one.
		Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
		// asSubclass throws ClassCastException if the launcher component is not an Activity.
		Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
		// One second of looper time lets posted work and animations run before the picture is
		// taken.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		View pantalla = activity.getWindow().getDecorView();
		// The size comes from the decor view as laid out by setup(); a zero width or height would
		// make createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(pantalla.getWidth(), pantalla.getHeight(), Bitmap.Config.ARGB_8888);
		pantalla.draw(new Canvas(bitmap));
		try (FileOutputStream png = new FileOutputStream("target/arranque.png")) {
			// PNG is lossless, so the quality of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
		}
		System.out.println("Pantalla de " + cls.getSimpleName() + " en target/arranque.png");
	}
}
