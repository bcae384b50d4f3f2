// Stand-in for the channel login SDK's logout listener.
package com.wancms.sdk.domain;

public interface OnLogoutListener {
	void logoutSuccess(LogoutcallBack logoutcallBack);
	void logoutError(LogoutErrorMsg logoutErrorMsg);
}
