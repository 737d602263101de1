/*
 * Rebuilds a zza from a parcel, keeping field 2 as the token string and skipping other ids until
 * the end position; without field 2 the token is null.
 */
package com;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.safetynet.zza;

public final class TokenCreator implements Parcelable.Creator
{
	public final Object createFromParcel(Parcel parcel)
	{
		int end = ParcelReader.readHeader(parcel);
		String token = null;
		while (parcel.dataPosition() < end)
		{
			int header = parcel.readInt();
			switch (0xFFFF & header)
			{
				default:
					ParcelReader.skipUnknownField(parcel, header);
					break;
				case 2:
					token = ParcelReader.readString(parcel, header);
			}
		}
		ParcelReader.finishHeader(parcel, end);
		return new zza(token);
	}

	public final Object[] newArray(int size)
	{
		return new zza[size];
	}
}
