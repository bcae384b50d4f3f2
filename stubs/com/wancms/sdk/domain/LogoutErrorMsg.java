// Stand-in for the channel login SDK's logout error.
package com.wancms.sdk.domain;

public class LogoutErrorMsg {
	public String msg;
}
