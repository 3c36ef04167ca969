// Stand-in for the IntelecAds ad service, which no registry here serves: it shows no ad, it only
// logs each request under the tag "IntelecAds".
package com.intelec.ads;

import android.app.Activity;
import android.util.Log;

public class IntelecAds {
	private static void pedir(String que) {
		Log.i("IntelecAds", que);
	}

	public static void inicializar(Activity ctx, String banner, String interstitial) {
		pedir("inicializar " + banner + " " + interstitial);
	}

	public static void cargarInterstitial(Activity ctx) {
		pedir("cargarInterstitial");
	}

	public static void mostrarInterstitial(Activity ctx, String tag) {
		pedir("mostrarInterstitial " + tag);
	}

	public static void cargarBanner(Activity ctx, String tag) {
		pedir("cargarBanner " + tag);
	}

	public static void cargarAppWall(Activity ctx, String tag) {
		pedir("cargarAppWall " + tag);
	}

	public static void cargarAppDia(Activity ctx, String tag) {
		pedir("cargarAppDia " + tag);
	}
}
