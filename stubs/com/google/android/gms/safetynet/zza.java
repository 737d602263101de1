package com.google.android.gms.safetynet;

import android.os.Parcelable;

import com.TokenCreator;

/**
 * Stand-in for Google Play services' verification token.
 */
public class zza
{
	public static final Parcelable.Creator CREATOR = new TokenCreator();

	public final String token;

	public zza(String token)
	{
		this.token = token;
	}
}
