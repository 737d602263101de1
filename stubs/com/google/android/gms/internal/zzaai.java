package com.google.android.gms.internal;

/**
 * Stand-in for Google Play services' ad response parcel; it keeps its error code.
 */
public class zzaai
{
	public final int errorCode;

	public zzaai(int errorCode)
	{
		this.errorCode = errorCode;
	}
}
