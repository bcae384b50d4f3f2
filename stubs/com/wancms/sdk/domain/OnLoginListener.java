// Stand-in for the channel login SDK's login listener.
package com.wancms.sdk.domain;

public interface OnLoginListener {
	void loginError(LoginErrorMsg loginErrorMsg);
	void loginSuccess(LogincallBack logincallBack);
}
