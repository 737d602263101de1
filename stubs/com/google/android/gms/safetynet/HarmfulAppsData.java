package com.google.android.gms.safetynet;

import android.os.Parcelable;

import com.HarmfulAppsDataCreator;

/**
 * Stand-in for Google Play services' harmful app entry: package name, APK digest and category.
 */
public class HarmfulAppsData
{
	/**
	 * This class does not implement Parcelable, unlike Play services' HarmfulAppsData.
	 */
	public static final Parcelable.Creator CREATOR = new HarmfulAppsDataCreator();

	public final String apkPackageName;
	public final byte[] apkSha256;
	public final int apkCategory;

	public HarmfulAppsData(String apkPackageName, byte[] apkSha256, int apkCategory)
	{
		this.apkPackageName = apkPackageName;
		this.apkSha256 = apkSha256;
		this.apkCategory = apkCategory;
	}
}
