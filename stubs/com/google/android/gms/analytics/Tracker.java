// Stand-in for Google Analytics' tracker, which no registry here serves: it sends nothing, it
// logs its settings and the fields of each hit under the tag "Analytics".
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
	public void enableExceptionReporting(boolean on) {
		Log.i("Analytics", "enableExceptionReporting " + on);
	}

	public void enableAdvertisingIdCollection(boolean on) {
		Log.i("Analytics", "enableAdvertisingIdCollection " + on);
	}

	public void enableAutoActivityTracking(boolean on) {
		Log.i("Analytics", "enableAutoActivityTracking " + on);
	}

	public void send(Map<String, String> hit) {
		Log.i("Analytics", "send " + hit);
	}
}
