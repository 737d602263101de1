package com.google.android.gms.safetynet;

import android.os.Parcelable;

import com.JwsResponseCreator;

/**
 * Stand-in for Google Play services' attestation response: the JWS result.
 */
public class zzf
{
	public static final Parcelable.Creator CREATOR = new JwsResponseCreator();

	public final String jwsResult;

	public zzf(String jwsResult)
	{
		this.jwsResult = jwsResult;
	}
}
