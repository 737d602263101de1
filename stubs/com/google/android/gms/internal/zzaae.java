package com.google.android.gms.internal;

/**
 * Stand-in for Google Play services' ad request parcel.
 */
public class zzaae
{
}
