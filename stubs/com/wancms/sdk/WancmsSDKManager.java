// Stand-in for the channel's login SDK: a plain login dialog and a float view with a logout button.
package com.wancms.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.wancms.sdk.domain.LoginErrorMsg;
import com.wancms.sdk.domain.LogincallBack;
import com.wancms.sdk.domain.LogoutcallBack;
import com.wancms.sdk.domain.OnLoginListener;
import com.wancms.sdk.domain.OnLogoutListener;

import org.json.JSONObject;

public class WancmsSDKManager {

	private static final WancmsSDKManager instance = new WancmsSDKManager();
	private Activity activity;

	public static WancmsSDKManager getInstance(Context context, OnLogoutListener listener) {
		instance.activity = (Activity) context;
		return instance;
	}

	public void showLogin(Activity activity, final OnLoginListener listener) {
		final EditText name = new EditText(activity);
		new AlertDialog.Builder(activity).setView(name).setPositiveButton("Login", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				String username = name.getText().toString().trim();
				if (username.isEmpty()) {
					LoginErrorMsg error = new LoginErrorMsg();
					error.msg = "account name is empty";
					listener.loginError(error);
					return;
				}
				LogincallBack callBack = new LogincallBack();
				callBack.username = username;
				callBack.sign = Integer.toHexString(username.hashCode());
				listener.loginSuccess(callBack);
			}
		}).show();
	}

	public void showFloatView(final OnLogoutListener listener) {
		final ViewGroup content = activity.findViewById(android.R.id.content);
		final Button logout = new Button(activity);
		logout.setText("Logout");
		logout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				content.removeView(logout);
				listener.logoutSuccess(new LogoutcallBack());
			}
		});
		content.addView(logout);
	}

	public void setRoleDate(Context context, String roleId, String roleName, String roleLevel,
			String serverId, String serverName, JSONObject extra) {
		Log.d("WancmsSDK", roleId + " " + roleName + " " + roleLevel + " " + serverId + " " + serverName);
	}
}
