/*
 * Tests the UserAdapter singleton end to end under Robolectric. The login dialog and the
 * float-view button are driven through their Android views, Connect answers with the flags set in
 * setNotifiers, and every notifier call lands in the shared calls list. The adapter, QuickSDK,
 * Connect and ExtendAdapter are all process-wide singletons, so state carries across tests unless
 * it is reset. For that reason setUp clears the list and installs fresh notifiers and default
 * flags before each test. AdapterExample also uses the static helpers.
 */
package com.quicksdk.apiadapter.qimugame;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.quicksdk.QuickSDK;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.net.Connect;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserAdapterTest {

	/**
	 * One list is shared by every Recorder in order of arrival, so a single assertEquals checks
	 * both which notifier was called and in what order; being static, it must be cleared per test.
	 */
	static final List<String> calls = new ArrayList<String>();

	/** The game's notifiers: each prints and records the calls it gets. */
	static class Recorder implements LoginNotifier, LogoutNotifier {

		private final String name;

		Recorder(String name) {
			this.name = name;
		}

		private void record(String call) {
			System.out.println(call);
			calls.add(call);
		}

		@Override
		public void onSuccess(UserInfo userInfo) {
			// Records the UID so a test can see which user the adapter passed on.
			record(name + " success " + userInfo.getUID());
		}

		@Override
		public void onSuccess() {
			record(name + " success");
		}

		@Override
		public void onFailed(String message, String trace) {
			record(name + " failed " + message);
		}

		@Override
		public void onCancel() {
			record(name + " cancel");
		}
	}

	/**
	 * Installs a new Recorder for each of the three host notifiers and sets the realName and age
	 * flags that Connect copies into every user it checks.
	 */
	static void setNotifiers(String realName, String age) {
		QuickSDK.getInstance().setLoginNotifier(new Recorder("login"));
		QuickSDK.getInstance().setSwitchAccountNotifier(new Recorder("switch"));
		QuickSDK.getInstance().setLogoutNotifier(new Recorder("logout"));
		Connect.getInstance().realName = realName;
		Connect.getInstance().age = age;
	}

	/** Types the name into the channel's login dialog and taps "Login". */
	static void loginAs(Activity activity, String name) {
		UserAdapter.getInstance().login(activity);
		// The dialog that login shows is the latest one Robolectric recorded, and its only view is
		// the name field.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(name);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Android delivers a dialog button's listener through a main-thread handler message, so
		// the looper must idle before the login result can reach the notifiers.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void tapLogout(Activity activity) {
		// The float view's logout button is the last child added to the content view; this relies
		// on login having shown the float view.
		ViewGroup content = activity.findViewById(android.R.id.content);
		content.getChildAt(content.getChildCount() - 1).performClick();
	}

	/**
	 * A fixed role whose fields the channel logs as "r1 knight 7 s1 east".
	 */
	static GameRoleInfo role() {
		GameRoleInfo role = new GameRoleInfo();
		role.setGameRoleID("r1");
		role.setGameRoleName("knight");
		role.setGameRoleLevel("7");
		role.setServerID("s1");
		role.setServerName("east");
		return role;
	}

	/**
	 * JUnit gives each test a fresh activity, but adapter is the same singleton every time, which
	 * is why setUp resets the shared state.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final UserAdapter adapter = UserAdapter.getInstance();

	@Before
	public void setUp() {
		calls.clear();
		setNotifiers("1", "1");
	}

	@Test
	public void loginVerifiesChannelUserWithServer() {
		loginAs(activity, "alice");
		assertEquals(Arrays.asList("login success alice"), calls);
		UserInfo user = adapter.getUserInfo(activity);
		assertEquals("alice", user.getUID());
		assertEquals("alice", user.getUserName());
		assertEquals("18", user.getAge());
		assertTrue(ExtendAdapter.getInstance().adultChannel);
		assertEquals(18, ExtendAdapter.getInstance().ageChannel);
	}

	@Test
	public void serverFlagsOtherThanOneGiveNoAdultAndAgeZero() {
		setNotifiers("0", "2");
		loginAs(activity, "dave");
		assertEquals("0", adapter.getUserInfo(activity).getAge());
		assertFalse(ExtendAdapter.getInstance().adultChannel);
		assertEquals(0, ExtendAdapter.getInstance().ageChannel);
	}

	@Test
	public void loginFailuresReachLoginNotifier() {
		loginAs(activity, "  ");
		adapter.loginSuccessed(activity, "", "", "");
		adapter.loginFailed((String) null);
		adapter.loginCanceled();
		assertEquals(Arrays.asList("login failed account name is empty",
				"login failed 登录失败:uid or token is empty", "login failed ", "login cancel"), calls);
	}

	@Test
	public void floatViewLogoutClearsUser() {
		loginAs(activity, "bob");
		calls.clear();
		tapLogout(activity);
		assertEquals(Arrays.asList("logout success"), calls);
		assertNull(adapter.getUserInfo(activity));
	}

	@Test
	public void logoutClearsUser() {
		loginAs(activity, "erin");
		calls.clear();
		adapter.logout(activity);
		assertEquals(Arrays.asList("logout success"), calls);
		assertNull(adapter.getUserInfo(activity));
	}

	@Test
	public void setGameRoleInfoReachesCheckerAndChannel() {
		GameRoleInfo role = role();
		adapter.setGameRoleInfo(activity, role, false);
		assertSame(role, CheckGameRoleInfo.roleInfo);
		assertTrue(ShadowLog.getLogsForTag("WancmsSDK").get(0).msg.contains("r1 knight 7 s1 east"));
	}

	@Test
	public void switchAccountReachesSwitchNotifier() {
		adapter.switchAccountSuccessed(activity, "carol", "carol", "t1");
		assertEquals("carol", adapter.getUserInfo(activity).getUID());
		adapter.switchAccountSuccessed(activity, "", "", "");
		adapter.switchAccountFailed(null);
		adapter.switchAccountCanceled();
		assertEquals(Arrays.asList("switch success carol", "switch failed 登录失败:uid or token is empty",
				"switch failed ", "switch cancel"), calls);
	}
}
