/*
 * Keeps the last role info passed in, in a package-visible static field.
 */
package com.quicksdk.apiadapter.qimugame;

import com.quicksdk.entity.GameRoleInfo;

public class CheckGameRoleInfo {

	static GameRoleInfo roleInfo;

	public static void setGameRoleInfo(GameRoleInfo gameRoleInfo) {
		roleInfo = gameRoleInfo;
	}
}
