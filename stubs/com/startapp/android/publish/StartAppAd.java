// Stand-in for StartApp's ad, which no registry here serves: it shows no ad, it only logs each
// request under the tag "StartApp".
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
	public StartAppAd(Context ctx) {
	}

	public void loadAd() {
		Log.i("StartApp", "loadAd");
	}

	public void onBackPressed() {
		Log.i("StartApp", "onBackPressed");
	}
}
