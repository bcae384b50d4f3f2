// Stand-in for the SDK host's error reporter: it logs the error with its node.
package com.quicksdk.ex;

import android.util.Log;

public class ExCollector {

	public static void reportError(Throwable t, ExNode node) {
		Log.e("ExCollector", String.valueOf(node), t);
	}
}
