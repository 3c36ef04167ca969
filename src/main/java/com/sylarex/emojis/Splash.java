/*
 * Runs the start screen: it initializes ads and analytics, loads the music and vibration settings
 * into VariablesGlobales, and routes the player to the game, the tutorial or the arcade mode.
 * Settings are stored in this activity's own preferences and copied to the global flags after
 * every toggle, so other screens read the current values without touching preferences. The public
 * methods taking a View match the signature Android uses for layout-declared click handlers. Each
 * one that opens another screen also finishes this one.
 */
package com.sylarex.emojis;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class Splash extends Activity {
	Common c;
	SharedPreferences sharedPref;
	SharedPreferences.Editor editor;
	ImageView onSonido, onVibracion, offSonido, offVibracion, mFondoAjustes;
	View mViewAjustes;
	Animation mAnimacionIn, mAnimacionOut;
	LinearLayout mLLBotones;
	boolean ajustesActivados = false;
	StartAppAd startAppAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The ad SDK is initialized before the layout is set and before Common loads its ads.
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", false);
		setContentView(R.layout.activity_splash);
		c = new Common();
		c.inicializar(this);
		Common.analytics(this);

        startAppAd = new StartAppAd(this);
        startAppAd.loadAd();

		onSonido = (ImageView) findViewById(R.id.sonido);
		onVibracion = (ImageView) findViewById(R.id.vibracion);

		sharedPref = getPreferences(Context.MODE_PRIVATE);
		
		VariablesGlobales.musica = sharedPref.getBoolean("musica", true);
		VariablesGlobales.vibracion = sharedPref.getBoolean("vibracion", true);
		editor = sharedPref.edit();

		// The arcade choice menu starts hidden and is shown only from arcade once the tutorial has
		// been seen.
		findViewById(R.id.menu_arcade).setVisibility(View.GONE);

		mFondoAjustes = (ImageView) findViewById(R.id.barra_ajustes);
		mViewAjustes = findViewById(R.id.viewAjustes);
		mAnimacionIn = AnimationUtils.loadAnimation(this, R.anim.fadein);
		mAnimacionOut = AnimationUtils.loadAnimation(this, R.anim.fadeout);
		mLLBotones = (LinearLayout) findViewById(R.id.ll_botones);

		if (sharedPref.getBoolean("musica", true)) {
			onSonido.setImageResource(R.drawable.sonido_on);
		} else {
			onSonido.setImageResource(R.drawable.sonido_off);
		}

		if (sharedPref.getBoolean("vibracion", true)) {
			onVibracion.setImageResource(R.drawable.vibracion_on);
		} else {
			onVibracion.setImageResource(R.drawable.vibracion_off);
		}

		onSonido.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Decides the toggle from the stored value rather than the icon. It commits
				// synchronously so the re-read below sees the new value.
				if (!sharedPref.getBoolean("musica", true)) {
					onSonido.setImageResource(R.drawable.sonido_on);
					editor.putBoolean("musica", true);
					editor.commit();
				} else {
					onSonido.setImageResource(R.drawable.sonido_off);
					editor.putBoolean("musica", false);
					editor.commit();
				}
				VariablesGlobales.musica = sharedPref.getBoolean("musica", true);
				VariablesGlobales.vibracion = sharedPref.getBoolean("vibracion", true);
			}
		});

		onVibracion.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!sharedPref.getBoolean("vibracion", true)) {
					onVibracion.setImageResource(R.drawable.vibracion_on);
					editor.putBoolean("vibracion", true);
					editor.commit();
				} else {
					onVibracion.setImageResource(R.drawable.vibracion_off);
					editor.putBoolean("vibracion", false);
					editor.commit();
				}
				VariablesGlobales.musica = sharedPref.getBoolean("musica", true);
				VariablesGlobales.vibracion = sharedPref.getBoolean("vibracion", true);
			}
		});

	}

	public void juego(View v) {
		Intent i = new Intent(this, Juego.class);
		startActivity(i);
		finish();
	}

	public void arcade(View v) {
		// The tutorial flag defaults to true, so the first arcade press clears it and opens
		// Tutorial, which then goes on to Arcade in check mode. Later presses show the
		// checkpoint/restart menu instead.
		if (sharedPref.getBoolean("tutorial", true)) {
			editor.putBoolean("tutorial", false);
			editor.commit();
			Intent i = new Intent(this, Tutorial.class);
			startActivity(i);
			finish();
		} else {
			findViewById(R.id.menu_arcade).setVisibility(View.VISIBLE);
		}
	}

	public void checkpoint(View v) {
		Intent i = new Intent(this, Arcade.class);
		// Arcade receives the mode extra "check" here and "restart" in restart; these are the only
		// two values this screen sends.
		i.putExtra("modo", "check");
		startActivity(i);
		finish();
	}

	public void restart(View v) {
		Intent i = new Intent(this, Arcade.class);
		i.putExtra("modo", "restart");
		startActivity(i);
		finish();
	}

	public void ok(View v) {
		findViewById(R.id.menu_arcade).setVisibility(View.GONE);
	}

	public void masapps(View v) {
		c.cargarMasApps(this);
	}

	public void appday(View v) {
		c.cargarAppDay(this);
	}

	public void ajustes(View v) {
		// ajustesActivados records whether the settings bar is open, so each call flips it between
		// shown with a fade-in and hidden.
		if (!ajustesActivados) {
			ajustesActivados = true;
			mViewAjustes.setVisibility(View.VISIBLE);
			mFondoAjustes.setVisibility(View.VISIBLE);
			mLLBotones.setVisibility(View.VISIBLE);
			mFondoAjustes.startAnimation(mAnimacionIn);
			mLLBotones.startAnimation(mAnimacionIn);
		} else {
			mFondoAjustes.startAnimation(mAnimacionOut);
			mLLBotones.startAnimation(mAnimacionOut);
			ajustesActivados = false;
			mViewAjustes.setVisibility(View.GONE);
			mFondoAjustes.setVisibility(View.GONE);
			mLLBotones.setVisibility(View.GONE);
		}
	}
	
	public void okiajustes(View v){
		findViewById(R.id.ll_ajustes).setVisibility(View.GONE);
		VariablesGlobales.musica = sharedPref.getBoolean("musica", true);
		VariablesGlobales.vibracion = sharedPref.getBoolean("vibracion", true);

	}

	@Override
	public void onBackPressed() {   
		// Passes the back press to the ad object, then closes the start screen.
		startAppAd.onBackPressed();
		finish();
	}
}
