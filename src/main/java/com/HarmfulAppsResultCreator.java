package com;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.safetynet.HarmfulAppsData;
import com.google.android.gms.safetynet.zzd;

public final class HarmfulAppsResultCreator implements Parcelable.Creator
{
	public final Object createFromParcel(Parcel parcel)
	{
		int i = ParcelReader.readHeader(parcel);
		long l = 0L;
		HarmfulAppsData[] harmfulApps = null;
		while (parcel.dataPosition() < i)
		{
			int j = parcel.readInt();
			// Field 2 is the long and field 3 an array built by HarmfulAppsData.CREATOR; missing
			// fields stay 0 and null, and unknown ids are skipped.
			switch (0xFFFF & j)
			{
				default:
					ParcelReader.skipUnknownField(parcel, j);
					break;
				case '\002':
					l = ParcelReader.readLong(parcel, j);
					break;
				case '\003':
					harmfulApps = (HarmfulAppsData[])ParcelReader.readTypedArray(parcel, j, HarmfulAppsData.CREATOR);
			}
		}
		ParcelReader.finishHeader(parcel, i);
		return new zzd(l, harmfulApps);
	}

	public final Object[] newArray(int size)
	{
		return new zzd[size];
	}
}
