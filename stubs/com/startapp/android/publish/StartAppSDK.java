// Stand-in for the StartApp ad SDK, which no registry here serves: it only logs the set-up under
// the tag "StartApp".
package com.startapp.android.publish;

import android.app.Activity;
import android.util.Log;

public class StartAppSDK {
	public static void init(Activity ctx, String developerId, String appId, boolean returnAds) {
		Log.i("StartApp", "init " + developerId + " " + appId + " " + returnAds);
	}
}
