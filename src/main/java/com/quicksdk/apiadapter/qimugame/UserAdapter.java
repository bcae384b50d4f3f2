/*
 * Connects a channel login SDK to the QuickSDK user flow. The login method opens the channel's
 * login UI. On success it shows the channel's floating view, whose logout callbacks route back
 * through the singleton, and passes the account to Connect for server verification. The verified
 * result sets the adult and age flags on ExtendAdapter and is forwarded to whichever QuickSDK
 * notifier the game registered. userInfo holds the current session: it is replaced on login or
 * account switch, cleared on logout, and returned by getUserInfo. Each notifier call checks for
 * null first, so a result is dropped if the game registered no notifier.
 */
package com.quicksdk.apiadapter.qimugame;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IUserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.net.Connect;
import com.quicksdk.notifier.LoginNotifier;
import com.wancms.sdk.WancmsSDKManager;
import com.wancms.sdk.domain.LoginErrorMsg;
import com.wancms.sdk.domain.LogincallBack;
import com.wancms.sdk.domain.LogoutErrorMsg;
import com.wancms.sdk.domain.LogoutcallBack;
import com.wancms.sdk.domain.OnLoginListener;
import com.wancms.sdk.domain.OnLogoutListener;

import org.json.JSONObject;

public class UserAdapter implements IUserAdapter {

	@Override
	public void login(final Activity activity) {
		Log.d(tag, "login");
		try {
			// The manager is fetched with the activity and ActivityAdapter.listener, and both
			// callbacks below arrive later, after login has returned.
			WancmsSDKManager.getInstance(activity, ActivityAdapter.listener).showLogin(activity,new OnLoginListener() {

				@Override
				public void loginError(LoginErrorMsg loginErrorMsg) {
					// loginFailed(String) turns a null channel message into an empty string before
					// notifying.
					loginFailed(loginErrorMsg.msg);

				}

				@Override
				public void loginSuccess(LogincallBack logincallBack) {
					//弹出登录后的悬浮窗
					WancmsSDKManager.getInstance(activity, ActivityAdapter.listener).showFloatView(new OnLogoutListener() {
						
						@Override
						public void logoutSuccess(LogoutcallBack logoutcallBack) {
							// The floating view's logout goes through the singleton, which clears
							// its userInfo and notifies the game's logout notifier.
							UserAdapter.getInstance().logoutSuccessed();
						}
						
						@Override
						public void logoutError(LogoutErrorMsg logoutErrorMsg) {
							UserAdapter.getInstance().logoutFailed(logoutErrorMsg.msg);
						}
					});
					// The channel username serves as both uid and user name, and the sign becomes
					// the token checked by Connect.
					loginSuccessed(activity, logincallBack.username, logincallBack.username, logincallBack.sign);
				}
			});


		} catch (Exception e) {
			// The error is reported before the game is notified; loginFailed(Throwable) passes
			// t.getMessage(), which may be null.
			ExCollector.reportError(e, ExNode.LOGIN);
			loginFailed(e);
		}
	}

	@Override
	public void logout(Activity activity) {
		Log.d(tag, "logout");
		try {
			// Logout makes no channel call: it clears the local session and reports success at
			// once.
			logoutSuccessed();

		} catch (Exception e) {
			ExCollector.reportError(e, ExNode.LOGOUT);
			logoutFailed(e);
		}
	}

	@Override
	public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo,
			boolean createRole) {
		Log.d(tag, "setGameRoleInfo");
		// The role is recorded here and in gameRoleInfo before the channel call, so both hold even
		// if that call throws.
		CheckGameRoleInfo.setGameRoleInfo(roleInfo);
		gameRoleInfo=roleInfo;
		try {
			WancmsSDKManager.getInstance(activity, ActivityAdapter.listener).setRoleDate(activity,roleInfo.getGameRoleID(), roleInfo.getGameRoleName(),  roleInfo.getGameRoleLevel(),  roleInfo.getServerID(),roleInfo.getServerName(), new JSONObject("{\"a\":\"123456\",\"b\":{\"a\":\"21612\"}}"));
		} catch (Exception e) {
			// A failure here is only printed; no notifier hears of it.
			e.printStackTrace();
		}

	}

	@Override
	public UserInfo getUserInfo(Activity activity) {
		// Null before the first successful login and after any logout.
		return userInfo;
	}

	private UserInfo userInfo = null;

	public void loginSuccessed(final Activity activity, String uid,
			String userName, String token) {
		// enterGame becomes true before server verification finishes; nothing in this class resets
		// it.
		enterGame = true;
		Log.d(tag, "login successed");
		userInfo = new UserInfo();
		userInfo.setUID(uid);
		userInfo.setUserName(userName);
		userInfo.setToken(token);
		
		// Connect answers asynchronously, and the callback updates this same userInfo object that
		// getUserInfo returns.
		Connect.getInstance().login(activity, userInfo, new LoginNotifier() {

			@Override
			public void onSuccess(UserInfo arg0) {
				Log.d(tag, "arg0.getUID()=======" + arg0.getUID());
				Log.d(tag, "arg0.getUserName()=======" + arg0.getUserName());
				Log.d(tag, "arg0.getRealName()=======" + arg0.getRealName());
				Log.d(tag, "arg0.getAge()=======" + arg0.getAge());
				Log.d(tag, "arg0.getExtra()=======" + arg0.getExtra());
				// realName "1" marks an adult channel, age "1" means age 18
				boolean isAdultChannel=false;
				int ageChannel =0;
				// isEmpty guards against null before equals. For example, realName "1" and age "1"
				// give isAdultChannel true, ageChannel 18 and a stored age of "18". Any other age,
				// including null, gives 0 and "0".
				if(!TextUtils.isEmpty(arg0.getRealName())){
					if(arg0.getRealName().equals("1")){
						isAdultChannel=true;
					}
				}
				
				
				if(!TextUtils.isEmpty(arg0.getAge())){
					if(arg0.getAge().equals("1")){
						ageChannel=18;
					}	
				}
				userInfo.setAge(ageChannel>=18?"18":"0");
				// The raw server value is stored, so for an adult channel realName is "1".
				userInfo.setRealName(arg0.getRealName());
				ExtendAdapter.getInstance().setAdultChannel(isAdultChannel);
				ExtendAdapter.getInstance().setAgeChannel(ageChannel);
				if (QuickSDK.getInstance().getLoginNotifier() != null) {
					// The game receives the server's UserInfo object, not this adapter's userInfo.
					QuickSDK.getInstance().getLoginNotifier().onSuccess(arg0);
				}
			}

			@Override
			public void onFailed(String arg0, String arg1) {
				if (QuickSDK.getInstance().getLoginNotifier() != null) {
					QuickSDK.getInstance().getLoginNotifier()
							.onFailed("登录失败:" + arg0, "" + arg1);
				}
			}

			@Override
			public void onCancel() {
				if (QuickSDK.getInstance().getLoginNotifier() != null) {
					QuickSDK.getInstance().getLoginNotifier().onCancel();
				}
			}
		});
	}

	public void loginFailed(Throwable t) {
		Log.e(tag, "login failed");
		SdkAdapter.printThrowableInfo(t);
		if (QuickSDK.getInstance().getLoginNotifier() != null) {
			QuickSDK.getInstance().getLoginNotifier().onFailed(t.getMessage(), "");
		}
	}

	public void loginFailed(String msg) {
		Log.e(tag, "login failed content：" + msg);
		if (QuickSDK.getInstance().getLoginNotifier() != null) {
			QuickSDK.getInstance().getLoginNotifier()
					.onFailed(msg == null ? "" : msg, "");
		}
	}

	public void loginCanceled() {
		Log.d(tag, "login canceled");
		if (QuickSDK.getInstance().getLoginNotifier() != null) {
			QuickSDK.getInstance().getLoginNotifier().onCancel();
		}
	}

	public void switchAccountSuccessed(final Activity activity, String uid,
			String userName, String token) {
		// Follows the same steps as loginSuccessed, but reports to the switch-account notifier
		// instead of the login notifier.
		enterGame = true;
		Log.d(tag, "switchAccount successed");
		userInfo = new UserInfo();
		userInfo.setUID(uid);
		userInfo.setUserName(userName);
		userInfo.setToken(token);
		Connect.getInstance().login(activity, userInfo, new LoginNotifier() {

			@Override
			public void onSuccess(UserInfo arg0) {
				Log.d(tag, "arg0.getUID()=======" + arg0.getUID());
				Log.d(tag, "arg0.getUserName()=======" + arg0.getUserName());
				Log.d(tag, "arg0.getRealName()=======" + arg0.getRealName());
				Log.d(tag, "arg0.getAge()=======" + arg0.getAge());
				Log.d(tag, "arg0.getExtra()=======" + arg0.getExtra());
				// realName "1" marks an adult channel, age "1" means age 18
				boolean isAdultChannel=false;
				int ageChannel =0;
				if(!TextUtils.isEmpty(arg0.getRealName())){
					if(arg0.getRealName().equals("1")){
						isAdultChannel=true;
					}
				}
				
				
				if(!TextUtils.isEmpty(arg0.getAge())){
					if(arg0.getAge().equals("1")){
						ageChannel=18;
					}	
				}
				// Uses the same age rule as the login path: only age "1" stores "18".
				userInfo.setAge(ageChannel>=18?"18":"0");
				userInfo.setRealName(arg0.getRealName());
				ExtendAdapter.getInstance().setAdultChannel(isAdultChannel);
				ExtendAdapter.getInstance().setAgeChannel(ageChannel);
				if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
					QuickSDK.getInstance().getSwitchAccountNotifier()
							.onSuccess(arg0);
				}
			}

			@Override
			public void onFailed(String arg0, String arg1) {
				if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
					QuickSDK.getInstance().getSwitchAccountNotifier()
							.onFailed("登录失败:" + arg0, "" + arg1);
				}
			}

			@Override
			public void onCancel() {
				if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
					QuickSDK.getInstance().getSwitchAccountNotifier().onCancel();
				}
			}
		});
	}

	public void switchAccountFailed(String msg) {
		Log.e(tag, "switchAccount failed content：" + msg);
		if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
			QuickSDK.getInstance().getSwitchAccountNotifier()
					.onFailed(msg == null ? "" : msg, "");
		}
	}

	public void switchAccountCanceled() {
		Log.d(tag, "switchAccount canceled");
		if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
			QuickSDK.getInstance().getSwitchAccountNotifier().onCancel();
		}
	}


	public void logoutSuccessed() {
		Log.d(tag, "logout successed");
		// The session is cleared before notifying, so a notifier that calls getUserInfo sees null.
		userInfo = null;
		if (QuickSDK.getInstance().getLogoutNotifier() != null) {
			QuickSDK.getInstance().getLogoutNotifier().onSuccess();
		}
	}
	

	public void logoutFailed(Throwable t) {
		Log.e(tag, "logout failed");
		SdkAdapter.printThrowableInfo(t);
		if (QuickSDK.getInstance().getLogoutNotifier() != null) {
			// getMessage can be null, and it is passed on unchanged.
			QuickSDK.getInstance().getLogoutNotifier().onFailed(t.getMessage(), "");
		}
	}

	public void logoutFailed(String msg) {
		Log.e(tag, "logout failed content：" + msg);
		if (QuickSDK.getInstance().getLogoutNotifier() != null) {
			QuickSDK.getInstance().getLogoutNotifier()
					.onFailed(msg == null ? "" : msg, "");
		}
	}

	private String tag = ActivityAdapter.TAG;
	/**
	 * Package-visible flag, set only by the two success paths.
	 */
	boolean enterGame;

	public static UserAdapter getInstance() {
		// The holder class is loaded on the first call, which creates one shared adapter lazily;
		// class initialization makes that safe across threads.
		return AdapterHolder.adapter;
	}

	/**
	 * Holds the most recent role passed to setGameRoleInfo; it is package-visible and not cleared
	 * on logout.
	 */
	GameRoleInfo gameRoleInfo;
	private static class AdapterHolder {
		private static UserAdapter adapter = new UserAdapter();
	}
}
