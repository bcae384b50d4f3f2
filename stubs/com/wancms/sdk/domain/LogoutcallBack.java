// Stand-in for the channel login SDK's logout result.
package com.wancms.sdk.domain;

public class LogoutcallBack {
}
