/*
 * Checks Sonidos against Robolectric's media player shadow, counting how many created players are
 * playing: sound effects that depend on both music and audio settings, and music that the service
 * stops once no screen is in front.
 */
package com.sylarex.emojis;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.media.MediaPlayer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

public class SonidosTest extends Pantallas {
	Context ctx = RuntimeEnvironment.getApplication();
	List<MediaPlayer> creados = new ArrayList<>();

	@Before
	public void sonidos() {
		VariablesGlobales.musica = true;
		// Records every MediaPlayer created, so sonando() can count those that are playing.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> creados.add(player));
		for (int id : new int[] { R.raw.acierto, R.raw.musica }) {
			// The shadow player needs media info registered for each resource URI it is asked to
			// play; here both sounds last 60 seconds.
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.sylarex.emojis/" + id),
					new ShadowMediaPlayer.MediaInfo(60000, 0));
		}
	}

	long sonando() {
		return creados.stream().filter(MediaPlayer::isPlaying).count();
	}

	@Test
	public void efectosConMusicaYAudioActivados() {
		// With music off, or with "audio" false in the package-named preferences, the effect must
		// not play.
		VariablesGlobales.musica = false;
		Sonidos.reproducir(R.raw.acierto, ctx);
		VariablesGlobales.musica = true;
		ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("audio", false).commit();
		Sonidos.reproducir(R.raw.acierto, ctx);
		assertEquals(0, sonando());
		// Only with both on does one player end up playing.
		ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("audio", true).commit();
		Sonidos.reproducir(R.raw.acierto, ctx);
		assertEquals(1, sonando());
	}

	@Test
	public void elServicioParaLaMusicaCuandoNingunaPantallaEstaDelante() throws Exception {
		abrir(Juego.class, null);
		// The service is started by hand, next to an open Juego.
		Robolectric.buildService(Sonidos.class).create().startCommand(0, 1);
		// The waits are in real time, not looper time, and the assertions depend on them.
		Thread.sleep(500);
		assertEquals(1, sonando());
		// Pausing the only open screen leaves none in front, and within a second no player may
		// still be playing.
		abiertas.get(0).pause();
		Thread.sleep(1000);
		assertEquals(0, sonando());
	}
}
