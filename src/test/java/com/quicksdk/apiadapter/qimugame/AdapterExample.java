/*
 * Walks one whole session through the UserAdapter singleton under Robolectric, reusing
 * UserAdapterTest's helpers to drive the login dialog and the float view: log in as alice, print
 * the user, set a role, log out from the float view, then log in as bob and log out through the
 * adapter.
 */
package com.quicksdk.apiadapter.qimugame;

import android.app.Activity;

import com.quicksdk.apiadapter.IUserAdapter;
import com.quicksdk.entity.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the game's and the host's part and prints what the adapter logs and each notifier gets.
 */
@RunWith(RobolectricTestRunner.class)
public class AdapterExample {

	@Test
	public void run() {
		// Sends Log output to standard out so the adapter's logs print beside the notifier lines.
		ShadowLog.stream = System.out;
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Flags "1" and "1", so the printed age should be 18, as the tests expect.
		UserAdapterTest.setNotifiers("1", "1");
		IUserAdapter adapter = UserAdapter.getInstance();
		UserAdapterTest.loginAs(activity, "alice");
		UserInfo user = adapter.getUserInfo(activity);
		System.out.println("getUserInfo: uid " + user.getUID() + ", name " + user.getUserName()
				+ ", token " + user.getToken() + ", age " + user.getAge());
		adapter.setGameRoleInfo(activity, UserAdapterTest.role(), true);
		UserAdapterTest.tapLogout(activity);
		UserAdapterTest.loginAs(activity, "bob");
		adapter.logout(activity);
	}
}
