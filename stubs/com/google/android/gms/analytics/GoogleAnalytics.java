// Stand-in for Google Analytics, which no registry here serves: it sends nothing; its trackers
// log their settings and hits under the tag "Analytics".
package com.google.android.gms.analytics;

import android.content.Context;
import android.util.Log;

public class GoogleAnalytics {
	public static GoogleAnalytics getInstance(Context ctx) {
		return new GoogleAnalytics();
	}

	public void setLocalDispatchPeriod(int segundos) {
		Log.i("Analytics", "setLocalDispatchPeriod " + segundos);
	}

	public Tracker newTracker(String codigo) {
		Log.i("Analytics", "newTracker " + codigo);
		return new Tracker();
	}
}
