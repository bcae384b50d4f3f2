// Stand-in for the channel login SDK's login error.
package com.wancms.sdk.domain;

public class LoginErrorMsg {
	public String msg;
}
