package com.sylarex.emojis;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Level mode. Each ten hits pass a level, whose countdown is shorter; the level reached is saved
 * as the checkpoint that modo "check" starts from, and modo "restart" starts again at level 1.
 */
public class Arcade extends Juego {
	SharedPreferences sharedPref;
	int nivel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		sharedPref = getPreferences(Context.MODE_PRIVATE);
		if ("restart".equals(getIntent().getStringExtra("modo"))) {
			sharedPref.edit().putInt("nivel", 1).commit();
		}
		nivel = sharedPref.getInt("nivel", 1);
		super.onCreate(savedInstanceState);
		mostrarNivel();
	}

	@Override
	CuentaAtras crearCuenta(AutoText texto) {
		return new CuentaAtras(texto, segundos(), this, false);
	}

	int segundos() {
		return Math.max(5, 15 - nivel);
	}

	@Override
	String categoria() {
		return "nivel " + nivel;
	}

	void mostrarNivel() {
		((TextView) findViewById(R.id.nivel)).setText("Nivel " + nivel);
	}

	@Override
	void acierto() {
		super.acierto();
		if (puntos % 10 == 0) {
			Common.eventoAnalytics(categoria(), "win", puntos);
			nivel++;
			sharedPref.edit().putInt("nivel", nivel).commit();
			mostrarNivel();
			cuenta.cancel();
			cuenta.setStartCount(segundos());
			cuenta.start();
		}
	}
}
