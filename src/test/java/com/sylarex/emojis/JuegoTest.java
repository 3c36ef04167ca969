/*
 * Plays Juego and Arcade from the menu as a player would: a hit, a miss and the countdown running
 * out in the classic game, then levels, the checkpoint and the restart in Arcade.
 */
package com.sylarex.emojis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

public class JuegoTest extends Pantallas {

	/** The option that shows the target, or one that does not. */
	static View opcion(Activity juego, boolean correcta) {
		ViewGroup opciones = juego.findViewById(R.id.opciones);
		// The loop has no bound; it relies on ronda putting the target on one of the four options,
		// and a missing child would throw.
		for (int i = 0; ; i++) {
			TextView boton = (TextView) opciones.getChildAt(i);
			if (boton.getText().toString().equals(texto(juego, R.id.objetivo)) == correcta) {
				return boton;
			}
		}
	}

	static void terminada(Activity juego, String evento) {
		assertEquals(View.GONE, juego.findViewById(R.id.opciones).getVisibility());
		assertEquals(View.VISIBLE, juego.findViewById(R.id.menu).getVisibility());
		// The Analytics stub logs the event map, whose fields keep the order category, action,
		// value.
		assertTrue(logs("Analytics").contains("send " + evento));
	}

	Juego jugar() {
		Splash s = menu();
		tocar(s, "Jugar");
		return siguiente(s, Juego.class);
	}

	@Test
	public void aciertosFalloYFinDeLaCuenta() {
		Juego j = jugar();
		// Only Arcade fills the level view, so in Juego it stays empty.
		assertEquals("", texto(j, R.id.nivel));
		assertEquals("10", texto(j, R.id.cuenta));
		esperar(4);
		opcion(j, true).performClick();
		assertEquals("1", texto(j, R.id.puntos));
		// Four seconds bring the 10-second count down to 6, and the hit raises it to 8.
		assertEquals("8", texto(j, R.id.cuenta));
		// Resetting the time of the last interstitial lets the one after the loss be shown.
		Common.ultimoInterstitial = 0;
		opcion(j, false).performClick();
		terminada(j, "{category=juego, action=lose, value=1}");
		assertTrue(logs("IntelecAds").contains("mostrarInterstitial " + Common.tagNuestroInterstitial));
		tocar(j, "Menú");
		siguiente(j, Splash.class);
		assertTrue(j.isFinishing());

		Juego otro = jugar();
		// Eleven seconds pass the 10-second countdown, so the game ends through onCountDownEnd
		// with 0 points.
		esperar(11);
		terminada(otro, "{category=juego, action=lose, value=0}");
	}

	@Test
	public void nivelesDesdeElTutorial() {
		Splash s = menu();
		tocar(s, "Arcade");
		Tutorial t = siguiente(s, Tutorial.class);
		// The tutorial's OK button only appears after two seconds.
		esperar(2);
		tocar(t, "OK");
		tocar(t, "OK");
		Arcade a = siguiente(t, Arcade.class);
		assertEquals("Nivel 1", texto(a, R.id.nivel));
		// Level 1 gives max(5, 15 - 1) = 14 seconds; the tenth hit makes puntos % 10 == 0, so
		// level 2 starts again from 13.
		assertEquals("14", texto(a, R.id.cuenta));
		for (int i = 0; i < 10; i++) {
			opcion(a, true).performClick();
		}
		assertTrue(logs("Analytics").contains("send {category=nivel 1, action=win, value=10}"));
		assertEquals("Nivel 2", texto(a, R.id.nivel));
		assertEquals("13", texto(a, R.id.cuenta));
		opcion(a, false).performClick();
		terminada(a, "{category=nivel 2, action=lose, value=10}");
	}

	Arcade arcade(String boton) {
		Splash s = menu();
		tocar(s, "Arcade");
		tocar(s.findViewById(R.id.menu_arcade), boton);
		return siguiente(s, Arcade.class);
	}

	@Test
	public void checkpointGuardaElNivelYReiniciarLoBorra() {
		// With this flag false the Arcade button opens its own menu instead of the tutorial.
		menu().sharedPref.edit().putBoolean("tutorial", false).commit();
		Arcade a = arcade("Reiniciar");
		// Twenty hits pass two levels, so the checkpoint starts at level 3 with 15 - 3 = 12
		// seconds.
		for (int i = 0; i < 20; i++) {
			opcion(a, true).performClick();
		}
		Arcade check = arcade("Checkpoint");
		assertEquals("Nivel 3", texto(check, R.id.nivel));
		assertEquals("12", texto(check, R.id.cuenta));
		// "restart" writes level 1 before Arcade reads it, so the next checkpoint is back at 1.
		arcade("Reiniciar");
		assertEquals("Nivel 1", texto(arcade("Checkpoint"), R.id.nivel));
	}
}
