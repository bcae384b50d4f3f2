/*
 * Holds the log tag and one shared logout listener that hands the channel SDK's logout results on
 * to the UserAdapter singleton, passing only the error's message on failure.
 */
package com.quicksdk.apiadapter.qimugame;

import com.wancms.sdk.domain.LogoutErrorMsg;
import com.wancms.sdk.domain.LogoutcallBack;
import com.wancms.sdk.domain.OnLogoutListener;

public class ActivityAdapter {

	public static final String TAG = "qimugame";

	public static OnLogoutListener listener = new OnLogoutListener() {

		@Override
		public void logoutSuccess(LogoutcallBack logoutcallBack) {
			UserAdapter.getInstance().logoutSuccessed();
		}

		@Override
		public void logoutError(LogoutErrorMsg logoutErrorMsg) {
			UserAdapter.getInstance().logoutFailed(logoutErrorMsg.msg);
		}
	};
}
