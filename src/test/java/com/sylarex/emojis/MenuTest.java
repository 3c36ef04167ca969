/*
 * Checks the Splash menu through what the ad and analytics stubs log and what the views show:
 * start-up settings and services, sound and vibration settings that hold for a new menu, the
 * settings bar and its animations, the routes to Juego, Tutorial and Arcade, the extra ad pages,
 * the back button and the spacing of interstitials.
 */
package com.sylarex.emojis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;

import java.util.List;

public class MenuTest extends Pantallas {

	@Test
	public void abreConAjustesAnunciosYAnalytics() {
		Splash s = menu();
		// On a first start both music and vibration are on.
		assertTrue(VariablesGlobales.musica && VariablesGlobales.vibracion);
		assertEquals(R.drawable.sonido_on, imagen(s, R.id.sonido));
		assertEquals(R.drawable.vibracion_on, imagen(s, R.id.vibracion));
		// IntelecAds must log exactly these two requests, in this order, at start-up.
		assertEquals(List.of("inicializar " + s.c.bannerAdmob + " " + s.c.interstitialAdmob, "cargarInterstitial"), logs("IntelecAds"));
		assertTrue(logs("Analytics").contains("newTracker " + Common.codigoGA));
		// The exact strings passed to StartApp's init and the ad load are compared as logged.
		assertEquals(List.of("init YOUR_DEVELOPER_ID YOUR_APP_ID false", "loadAd"), logs("StartApp"));
	}

	@Test
	public void sonidoSeGuarda() {
		// A second Splash opened after the tap must still have music off and show the off icon.
		menu().findViewById(R.id.sonido).performClick();
		assertFalse(VariablesGlobales.musica);
		Splash otra = menu();
		assertFalse(VariablesGlobales.musica);
		assertEquals(R.drawable.sonido_off, imagen(otra, R.id.sonido));
		otra.findViewById(R.id.sonido).performClick();
		assertTrue(VariablesGlobales.musica);
		assertEquals(R.drawable.sonido_on, imagen(otra, R.id.sonido));
	}

	@Test
	public void vibracionSeGuarda() {
		menu().findViewById(R.id.vibracion).performClick();
		Splash otra = menu();
		assertFalse(VariablesGlobales.vibracion);
		assertEquals(R.drawable.vibracion_off, imagen(otra, R.id.vibracion));
	}

	static void barra(Splash s, int visibilidad) {
		// The three views of the settings bar always share one visibility.
		for (int id : new int[] { R.id.viewAjustes, R.id.barra_ajustes, R.id.ll_botones }) {
			assertEquals(visibilidad, s.findViewById(id).getVisibility());
		}
	}

	@Test
	public void ajustesAbreYCierraLaBarra() {
		Splash s = menu();
		View barra = s.findViewById(R.id.barra_ajustes);
		tocar(s, "Ajustes");
		barra(s, View.VISIBLE);
		// assertSame checks that the exact Animation objects Splash holds are the ones applied.
		assertSame(s.mAnimacionIn, barra.getAnimation());
		tocar(s, "Ajustes");
		barra(s, View.GONE);
		assertSame(s.mAnimacionOut, s.findViewById(R.id.ll_botones).getAnimation());
	}

	@Test
	public void okiajustesCierraElPanel() {
		Splash s = menu();
		View panel = s.findViewById(R.id.ll_ajustes);
		// The settings panel is open at start; its OK is expected to close it and turn music back
		// on.
		assertEquals(View.VISIBLE, panel.getVisibility());
		VariablesGlobales.musica = false;
		tocar(panel, "OK");
		assertEquals(View.GONE, panel.getVisibility());
		assertTrue(VariablesGlobales.musica);
	}

	@Test
	public void jugarAbreElJuego() {
		Splash s = menu();
		tocar(s, "Jugar");
		siguiente(s, Juego.class);
		assertTrue(s.isFinishing());
	}

	@Test
	public void arcadeAbreElTutorialLaPrimeraVezYLuegoSuMenu() {
		Splash s = menu();
		tocar(s, "Arcade");
		siguiente(s, Tutorial.class);
		assertTrue(s.isFinishing());

		// The first visit already opened the tutorial, so this second menu shows the Arcade
		// submenu instead.
		Splash otra = menu();
		View arcade = otra.findViewById(R.id.menu_arcade);
		assertEquals(View.GONE, arcade.getVisibility());
		tocar(otra, "Arcade");
		// A null next activity means the tap started nothing.
		assertNull(shadowOf(otra).getNextStartedActivity());
		assertEquals(View.VISIBLE, arcade.getVisibility());
		tocar(arcade, "Checkpoint");
		// Checkpoint and Reiniciar both open Arcade and differ only in the "modo" extra.
		assertEquals("check", siguiente(otra, Arcade.class).getIntent().getStringExtra("modo"));
		tocar(arcade, "Reiniciar");
		assertEquals("restart", siguiente(otra, Arcade.class).getIntent().getStringExtra("modo"));
		tocar(arcade, "OK");
		assertEquals(View.GONE, arcade.getVisibility());
	}

	@Test
	public void masAppsYAppDelDia() {
		Splash s = menu();
		tocar(s, "Más apps");
		tocar(s, "App del día");
		// subList(2, 4) skips the two start-up requests checked in
		// abreConAjustesAnunciosYAnalytics.
		assertEquals(List.of("cargarAppWall " + Common.tagAppWall, "cargarAppDia " + Common.tagAppDia), logs("IntelecAds").subList(2, 4));
	}

	@Test
	public void atrasPasaPorStartAppYCierra() {
		Splash s = menu();
		s.onBackPressed();
		// Index 2 comes after the init and loadAd entries logged at start.
		assertEquals("onBackPressed", logs("StartApp").get(2));
		assertTrue(s.isFinishing());
	}

	@Test
	public void tutorialCuentaYLlevaAlArcade() {
		Splash s = menu();
		tocar(s, "Arcade");
		Tutorial t = siguiente(s, Tutorial.class);
		View ok = t.findViewById(R.id.boton_ok);
		// After one second the first image shows and OK is still hidden; it appears after the
		// second.
		esperar(1);
		assertEquals(R.drawable.tut1, imagen(t, R.id.img_tutorial));
		assertEquals(View.GONE, ok.getVisibility());
		esperar(1);
		assertEquals(View.VISIBLE, ok.getVisibility());
		ok.performClick();
		assertEquals(R.drawable.tut_2, imagen(t, R.id.img_tutorial));
		ok.performClick();
		// The tutorial's last OK opens Arcade at the checkpoint.
		assertEquals("check", siguiente(t, Arcade.class).getIntent().getStringExtra("modo"));
		assertTrue(t.isFinishing());
	}

	@Test
	public void interstitialComoMuchoUnoPorMinuto() {
		Splash s = menu();
		// Starting from 0 the first call shows an interstitial and the call right after it is
		// blocked.
		Common.ultimoInterstitial = 0;
		s.c.cargarInterstitialOp(s);
		s.c.cargarInterstitialOp(s);
		// Moving the last show back by the full interval lets a third call show again, for two
		// shows in all.
		Common.ultimoInterstitial = System.currentTimeMillis() - Common.TIEMPO_ENTRE_INTERSTITIALS;
		s.c.cargarInterstitialOp(s);
		assertEquals(2, logs("IntelecAds").stream().filter(m -> m.startsWith("mostrarInterstitial")).count());
	}
}
