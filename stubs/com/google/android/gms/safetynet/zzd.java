package com.google.android.gms.safetynet;

import android.os.Parcelable;

import com.HarmfulAppsResultCreator;

/**
 * Stand-in for Google Play services' harmful apps result: the scan time and the apps found.
 */
public class zzd
{
	public static final Parcelable.Creator CREATOR = new HarmfulAppsResultCreator();

	public final long lastScanTimeMs;
	public final HarmfulAppsData[] harmfulApps;

	public zzd(long lastScanTimeMs, HarmfulAppsData[] harmfulApps)
	{
		this.lastScanTimeMs = lastScanTimeMs;
		this.harmfulApps = harmfulApps;
	}
}
