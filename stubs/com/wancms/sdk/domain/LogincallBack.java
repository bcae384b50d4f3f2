// Stand-in for the channel login SDK's login result.
package com.wancms.sdk.domain;

public class LogincallBack {
	public String username;
	public String sign;
}
