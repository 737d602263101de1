/*
 * Rebuilds a zzd from a parcel. Up to the end position from ParcelReader.readHeader, field 2 is
 * read as the last scan time and field 3 as a HarmfulAppsData array through its CREATOR; other ids
 * are skipped.
 */
package com;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.safetynet.HarmfulAppsData;
import com.google.android.gms.safetynet.zzd;

public final class HarmfulAppsResultCreator implements Parcelable.Creator
{
	public final Object createFromParcel(Parcel parcel)
	{
		int end = ParcelReader.readHeader(parcel);
		// When a field is absent, the time stays 0 and the array stays null.
		long lastScanTimeMs = 0L;
		HarmfulAppsData[] harmfulApps = null;
		while (parcel.dataPosition() < end)
		{
			int header = parcel.readInt();
			switch (0xFFFF & header)
			{
				default:
					ParcelReader.skipUnknownField(parcel, header);
					break;
				case 2:
					lastScanTimeMs = ParcelReader.readLong(parcel, header);
					break;
				case 3:
					harmfulApps = (HarmfulAppsData[])ParcelReader.readTypedArray(parcel, header, HarmfulAppsData.CREATOR);
			}
		}
		ParcelReader.finishHeader(parcel, end);
		return new zzd(lastScanTimeMs, harmfulApps);
	}

	public final Object[] newArray(int size)
	{
		return new zzd[size];
	}
}
