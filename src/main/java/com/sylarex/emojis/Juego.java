package com.sylarex.emojis;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Classic game: tap the option that shows the target emoji before the countdown ends. A hit scores
 * a point and gives time back; a miss or the end of the countdown ends the game.
 */
public class Juego extends Activity implements CuentaAtras.CountDownListener {
	Common c = new Common();
	CuentaAtras cuenta;
	TextView mObjetivo, mPuntos;
	LinearLayout mOpciones;
	String[] emojis;
	String objetivo;
	int puntos = 0;
	Random random = new Random();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_juego);
		c.cargarBannerOp(this);
		Sonidos.playMusic(this, R.raw.musica);
		Sonidos.playMusicService(this);

		emojis = getResources().getStringArray(R.array.emojis);
		mObjetivo = (TextView) findViewById(R.id.objetivo);
		mPuntos = (TextView) findViewById(R.id.puntos);
		mOpciones = (LinearLayout) findViewById(R.id.opciones);

		cuenta = crearCuenta((AutoText) findViewById(R.id.cuenta));
		cuenta.setCountDownListener(this);
		ronda();
		cuenta.start();
	}

	CuentaAtras crearCuenta(AutoText texto) {
		return new CuentaAtras(texto, 10, this, true);
	}

	/**
	 * Category of the analytics events.
	 */
	String categoria() {
		return "juego";
	}

	/**
	 * Shows a random target and puts it, with three other emojis, on the four options at random.
	 */
	void ronda() {
		List<String> lista = new ArrayList<String>(Arrays.asList(emojis));
		Collections.shuffle(lista, random);
		objetivo = lista.get(random.nextInt(4));
		mObjetivo.setText(objetivo);
		for (int i = 0; i < 4; i++) {
			((Button) mOpciones.getChildAt(i)).setText(lista.get(i));
		}
	}

	public void elegir(View v) {
		if (objetivo.equals(((Button) v).getText().toString())) {
			acierto();
		} else {
			finJuego();
		}
	}

	void acierto() {
		puntos++;
		mPuntos.setText("" + puntos);
		Sonidos.reproducir(R.raw.acierto, this);
		cuenta.masTiempo();
		ronda();
	}

	@Override
	public void onCountDownEnd(CuentaAtras cd) {
		finJuego();
	}

	void finJuego() {
		cuenta.cancel();
		Sonidos.pararTodo();
		Common.eventoAnalytics(categoria(), "lose", puntos);
		c.cargarInterstitialOp(this);
		mOpciones.setVisibility(View.GONE);
		findViewById(R.id.menu).setVisibility(View.VISIBLE);
	}

	public void menu(View v) {
		startActivity(new Intent(this, Splash.class));
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Sonidos.onResume();
		VariablesGlobales.countdown = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		Sonidos.onPause(this);
		VariablesGlobales.countdown = false;
	}
}
