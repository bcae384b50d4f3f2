// Stand-in for the SDK host's server check of a channel login. Whoever plays the server sets the
// channel's realName and age flags that it answers with.
package com.quicksdk.net;

import android.app.Activity;
import android.text.TextUtils;

import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.LoginNotifier;

public class Connect {

	private static final Connect instance = new Connect();
	public String realName;
	public String age;

	public static Connect getInstance() {
		return instance;
	}

	public void login(Activity activity, UserInfo userInfo, LoginNotifier notifier) {
		if (TextUtils.isEmpty(userInfo.getUID()) || TextUtils.isEmpty(userInfo.getToken())) {
			notifier.onFailed("uid or token is empty", "");
			return;
		}
		UserInfo checked = new UserInfo();
		checked.setUID(userInfo.getUID());
		checked.setUserName(userInfo.getUserName());
		checked.setToken(userInfo.getToken());
		checked.setRealName(realName);
		checked.setAge(age);
		notifier.onSuccess(checked);
	}
}
