// Stand-in for the SDK host's entry point: it holds the notifiers that the game sets.
package com.quicksdk;

import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;

public class QuickSDK {

	private static final QuickSDK instance = new QuickSDK();
	private LoginNotifier loginNotifier;
	private LoginNotifier switchAccountNotifier;
	private LogoutNotifier logoutNotifier;

	public static QuickSDK getInstance() {
		return instance;
	}

	public LoginNotifier getLoginNotifier() { return loginNotifier; }
	public void setLoginNotifier(LoginNotifier notifier) { loginNotifier = notifier; }
	public LoginNotifier getSwitchAccountNotifier() { return switchAccountNotifier; }
	public void setSwitchAccountNotifier(LoginNotifier notifier) { switchAccountNotifier = notifier; }
	public LogoutNotifier getLogoutNotifier() { return logoutNotifier; }
	public void setLogoutNotifier(LogoutNotifier notifier) { logoutNotifier = notifier; }
}
