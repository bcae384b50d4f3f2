/*
 * Logs a throwable at error level under ActivityAdapter's tag.
 */
package com.quicksdk.apiadapter.qimugame;

import android.util.Log;

public class SdkAdapter {

	public static void printThrowableInfo(Throwable t) {
		Log.e(ActivityAdapter.TAG, "throwable info", t);
	}
}
