/*
 * Lazily built singleton, created through the holder class on first getInstance, that stores the
 * channel's adult flag and age; tests read both fields directly.
 */
package com.quicksdk.apiadapter.qimugame;

public class ExtendAdapter {

	boolean adultChannel;
	int ageChannel;

	public void setAdultChannel(boolean adultChannel) {
		this.adultChannel = adultChannel;
	}

	public void setAgeChannel(int ageChannel) {
		this.ageChannel = ageChannel;
	}

	public static ExtendAdapter getInstance() {
		return AdapterHolder.adapter;
	}

	private static class AdapterHolder {
		private static ExtendAdapter adapter = new ExtendAdapter();
	}
}
