/*
 * Wraps ad loading and analytics setup for the game's activities. Every ad loader stores the
 * calling activity in the static activity field. Each loader also initializes the ad library on
 * first use, tracked by the static inicializado flag, so any loader works without a prior call to
 * inicializar. Interstitials are rate-limited through a static timestamp shared by all Common
 * instances. The static analytics method must run before eventoAnalytics, because until then there
 * is no tracker to send to.
 */
package com.sylarex.emojis;

import android.app.Activity;
import android.util.Log;
import android.widget.LinearLayout;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.intelec.ads.IntelecAds;

public class Common {
	LinearLayout bannerWrapper;
	boolean interston = false;
	boolean ismenu = false;

	/**
	 * Minimum gap in milliseconds between two interstitials shown by cargarInterstitialOp.
	 */
	public static final int TIEMPO_ENTRE_INTERSTITIALS = 60000;

	static String codigoGA = "UA-XXXXXXXX-X";
	public static Activity activity;

	public static GoogleAnalytics analytics;
	public static Tracker tracker;
	public static final String tagAppWall = "1468491050";
	public static final String tagAppDia = "1468491052";
	public static boolean inicializado = false;
	/**
	 * Starts at 0, so the first interstitial request after launch always passes the time check.
	 */
	static long ultimoInterstitial = 0;

	public static final String tagNuestroBanner = "1468491047";
	public static final String tagNuestroInterstitial = "1468491048";
	public static Activity contextoThread;


	String bannerAdmob = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	String interstitialAdmob = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";


	
	public static void analytics(Activity ctx){
		analytics = GoogleAnalytics.getInstance(ctx);
		// Hits are batched and dispatched every 1800 seconds instead of being sent immediately.
		analytics.setLocalDispatchPeriod(1800);
		tracker = analytics.newTracker(codigoGA);
		
		tracker.enableExceptionReporting(true);
		tracker.enableAdvertisingIdCollection(true);
		tracker.enableAutoActivityTracking(true);
	}
	
	/**
	 * Sends one event with lvl as category, win as action and pts as value; tracker stays null
	 * until analytics has run.
	 */
	public static void eventoAnalytics(String lvl, String win, long pts){	
		tracker.send(new HitBuilders.EventBuilder()
	     .setCategory(lvl)
	     .setAction(win)
	     .setValue(pts)
	     .build());
	}
	
	public void inicializar(Activity ctx){
		
		activity = ctx;
		IntelecAds.inicializar(ctx, bannerAdmob, interstitialAdmob);
		IntelecAds.cargarInterstitial(ctx);
		
		inicializado = true;
	}

	public void cargarAppDay(Activity ctx){

		activity = ctx;
		if(inicializado){
		}else{
			IntelecAds.inicializar(ctx,bannerAdmob,interstitialAdmob);
		}
		inicializado=true;
		IntelecAds.cargarAppDia(ctx, tagAppDia);
	}
	
	public void cargarBannerOp(Activity ctx){
		
		activity = ctx;
		if(inicializado){
		}else{
			IntelecAds.inicializar(ctx,bannerAdmob,interstitialAdmob);
			inicializado=true;
		}
		
		IntelecAds.cargarBanner(ctx, tagNuestroBanner);
	}
	
	public void cargarInterstitialOp(Activity ctx){
		try {
			activity = ctx;
			
		// Example: after one is shown at time T, a call at T+30000 does nothing and a call at
		// T+60000 shows another. The timestamp is updated before showing, so an exception from the
		// show still starts the wait.
		if (System.currentTimeMillis() - ultimoInterstitial >= TIEMPO_ENTRE_INTERSTITIALS) {
			ultimoInterstitial = System.currentTimeMillis();
				interston = true;
				if (inicializado) {
				} else {
					IntelecAds.inicializar(ctx, bannerAdmob, interstitialAdmob);
					inicializado = true;
				}
				IntelecAds.mostrarInterstitial(ctx, tagNuestroInterstitial);
		}
			
		} catch (Exception e) {
			Log.d("","aaa: "+e.toString());
		}
	}

	public void cargarMasApps(Activity ctx){
		
		activity = ctx;
		if(inicializado){
		}else{
			IntelecAds.inicializar(ctx,bannerAdmob,interstitialAdmob);
		}
		
		inicializado=true;
		IntelecAds.cargarAppWall(ctx, tagAppWall);

	}
	
}
