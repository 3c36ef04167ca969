/*
 * Checks the countdown on a bare AutoText: one number per second with the listener called at zero,
 * seconds that do not count while VariablesGlobales.countdown is false, the limit on masTiempo,
 * and vibration near the end.
 */
package com.sylarex.emojis;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class CuentaAtrasTest extends Pantallas {
	AutoText texto = new AutoText(RuntimeEnvironment.getApplication(), null);
	int fin = 0;

	CuentaAtras cuenta(int segundos) {
		// The tests show ticks counting only while this flag is true.
		VariablesGlobales.countdown = true;
		CuentaAtras cuenta = new CuentaAtras(texto, segundos, texto.getContext(), false);
		cuenta.setCountDownListener(cd -> fin++);
		cuenta.start();
		// Runs what start() posted, so the first number is already on the view.
		esperar(0);
		return cuenta;
	}

	@Test
	public void unNumeroPorSegundoYElAvisoEnCero() {
		cuenta(3);
		assertEquals("3", texto.getText().toString());
		// Two seconds after 3 the view must show 1, and the listener is only called at the next
		// second.
		esperar(2);
		assertEquals("1", texto.getText().toString());
		assertEquals(0, fin);
		esperar(1);
		assertEquals(1, fin);
		assertEquals(View.GONE, texto.getVisibility());
	}

	@Test
	public void losSegundosEnPausaSePierden() {
		cuenta(3);
		VariablesGlobales.countdown = false;
		esperar(2);
		assertEquals("3", texto.getText().toString());
		VariablesGlobales.countdown = true;
		// Two paused seconds left 3 on the view; five more seconds are expected to bring it only
		// to 2.
		esperar(5);
		assertEquals("2", texto.getText().toString());
		assertEquals(0, fin);
	}

	@Test
	public void masTiempoNoPasaDelInicioQueVaBajando() {
		CuentaAtras cuenta = cuenta(10);
		esperar(5);
		// After five seconds of ten the count is 5; the first call is expected to raise it to 7,
		// and the second to leave it at 7.
		cuenta.masTiempo();
		assertEquals("7", texto.getText().toString());
		cuenta.masTiempo();
		assertEquals(7, cuenta.getmCurrentCount());
	}

	@Test
	public void vibraEnLosCincoUltimosSoloSiEstaActivada() {
		Vibrator vibrador = (Vibrator) texto.getContext().getSystemService(Context.VIBRATOR_SERVICE);
		VariablesGlobales.vibracion = false;
		cuenta(5);
		esperar(5);
		// With vibration off, a whole 5-second count must not vibrate.
		assertEquals(0, shadowOf(vibrador).getMilliseconds());
		VariablesGlobales.vibracion = true;
		cuenta(7);
		// A count of 7 is at 6 after one second and must not vibrate; one more second brings it to
		// 5, where a 200 ms vibration is expected.
		esperar(1);
		assertEquals(0, shadowOf(vibrador).getMilliseconds());
		esperar(1);
		assertEquals(200, shadowOf(vibrador).getMilliseconds());
	}
}
