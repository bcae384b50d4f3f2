// Stand-in for the SDK host's names of the steps where an error is reported.
package com.quicksdk.ex;

public enum ExNode {
	LOGIN, LOGOUT
}
