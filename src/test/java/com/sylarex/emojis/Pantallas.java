package com.sylarex.emojis;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * What the screen tests share: the menu, the screens that a tap opens, taps on what a screen
 * shows, and the screens left at the end of each test, as the system leaves them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Pantallas {
	List<ActivityController<?>> abiertas = new ArrayList<>();

	/** Time moves only when a test waits: a running animation would otherwise move it on. */
	@Before
	public void relojQuieto() {
		ShadowChoreographer.setPaused(true);
	}

	<T extends Activity> T abrir(Class<T> cls, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
		abiertas.add(controller);
		return controller.get();
	}

	Splash menu() {
		return abrir(Splash.class, null);
	}

	/** The screen that desde started last, opened with its intent. */
	<T extends Activity> T siguiente(Activity desde, Class<T> cls) {
		Intent intent = shadowOf(desde).getNextStartedActivity();
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return abrir(cls, intent);
	}

	/** Taps the first visible view under raiz that shows texto. */
	static void tocar(View raiz, String texto) {
		ArrayList<View> vistas = new ArrayList<>();
		raiz.findViewsWithText(vistas, texto, View.FIND_VIEWS_WITH_TEXT);
		vistas.get(0).performClick();
	}

	static void tocar(Activity a, String texto) {
		tocar(a.getWindow().getDecorView(), texto);
	}

	static String texto(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static int imagen(Activity a, int id) {
		return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	static List<String> logs(String tag) {
		List<String> mensajes = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			mensajes.add(item.msg);
		}
		return mensajes;
	}

	static void esperar(int segundos) {
		ShadowLooper.idleMainLooper(segundos, TimeUnit.SECONDS);
	}

	@After
	public void cerrar() {
		for (ActivityController<?> controller : abiertas) {
			controller.pause().stop().destroy();
		}
	}
}
