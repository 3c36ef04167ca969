/*
 * Plays sound effects and looping background music from static MediaPlayers. It also runs as a
 * started service that stops the music once no activity is in the foreground. Activities report
 * visibility through onResume and onPause, which move the static activities counter.
 * playMusicService starts the service only while servicio is unset. onStartCommand plays the last
 * music id given to playMusic and polls the counter every 100 ms on a background thread, stopping
 * music and service after two polls in a row find no active activity.
 */
package com.sylarex.emojis;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.util.Log;

public class Sonidos extends Service {

	/**
	 * Size of the ring of effect players, so at most this many effects overlap.
	 */
	private static final int NUM_SONIDOS = 5;
	private static int indice = 0;
	private static MediaPlayer[] sonidos = new MediaPlayer[NUM_SONIDOS];
	private static MediaPlayer musica = new MediaPlayer();
	private static MediaPlayer musicaServicio = new MediaPlayer();
	private static int id_musica;
	private static Context contextoMusica;
	private static int activities = 0;
	public static Intent servicio;
	public static boolean comprobacion = false;
	public static boolean running = true;

	public static void reproducir(int id_audio, Context c) {
		
		SharedPreferences sp = c.getSharedPreferences(c.getPackageName(),
				Activity.MODE_PRIVATE);
		if (VariablesGlobales.musica && sp.getBoolean("audio", true)) {
			try {
				// indice is advanced before use, so from a fresh start the slots are used in the
				// order 1, 2, 3, 4, 0, 1 and so on. Reusing a slot releases its earlier player,
				// cutting that sound off.
				indice++;

				if (indice > NUM_SONIDOS - 1) {
					indice = 0;
				}

				if (sonidos[indice] != null) {
					sonidos[indice].release();
				}
				sonidos[indice] = MediaPlayer.create(c, id_audio);
				sonidos[indice].start();
			} catch (Exception e) {}
		}
	}

	public static void playMusic(Context c, int id_musica) {

		SharedPreferences sp = c.getSharedPreferences(c.getPackageName(),
				Activity.MODE_PRIVATE);

		if (VariablesGlobales.musica){
			Sonidos.id_musica = id_musica;
			Log.d("","aaa: Play");
			if (sp.getBoolean("audio", true)) {
				try {
					contextoMusica = c;
					if (musica != null) {
						musica.release();
					}
					musica = MediaPlayer.create(c, Sonidos.id_musica);
					musica.start();
					// Each completion calls playMusic again with the stored context and id, which
					// recreates the player and loops the track.
					musica.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

						@Override
						public void onCompletion(MediaPlayer mp) {
							playMusic(contextoMusica, Sonidos.id_musica);
						}
					});
				} catch (Exception e) {}
			}
		}
	}

	public static void stopMusic() {
		try {
			Log.d("","aaa: Stop");
			musica.stop();
		} catch (Exception e) {

		}
	}
	
	public static void pararTodo(){
		stopMusic();
		
		for(int i = 0; i < NUM_SONIDOS; i++){
			try{
				sonidos[i].stop();
			}catch(Exception e){ 
				
			}
		}
	}
	
	public static void onResume(){		
		activities++;
	}
	public static void onPause(Activity a){
		activities--;
	}
	
	public static void playMusicService(Activity a){
		if(servicio == null){
			servicio = new Intent(a,Sonidos.class);
			a.startService(servicio);
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		playMusic(getApplicationContext(), id_musica);
		
		running = true;
		
		// Stops the music and the service once no activity has been active for two consecutive checks
		Thread t = new Thread(new Runnable() {
			
			public void run() {
				while(running){
					
					// The first idle poll only sets comprobacion, and any poll that sees an active
					// activity clears it. A short gap while one activity replaces another
					// therefore does not stop the music.
					if(activities <= 0 && !comprobacion){
						comprobacion = true;
					} else {
						if(activities <= 0 && comprobacion){
							stopMusic();
							
							try{
								stopService(servicio);
							}catch(Exception e){ }
							
							// Clearing servicio lets a later playMusicService call start the
							// service again.
							servicio = null;
							running = false;
						}
						else{
							comprobacion = false;
						}
					}
					
					try{ Thread.sleep(100); }catch(Exception e){ }
					Log.d("","aaa: "+activities);
					
				}
			}
		});
		
		t.start();
	
		return Service.START_STICKY;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
