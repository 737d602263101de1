package com;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.safetynet.zza;

public final class TokenCreator implements Parcelable.Creator
{
	public final Object createFromParcel(Parcel parcel)
	{
		int i = ParcelReader.readHeader(parcel);
		String str = null;
		while (parcel.dataPosition() < i)
		{
			int j = parcel.readInt();
			// The low 16 bits of each header give the field id; only field 2, a string, is kept,
			// and others are skipped.
			switch (0xFFFF & j)
			{
				default:
					ParcelReader.skipUnknownField(parcel, j);
					break;
				case '\002':
					str = ParcelReader.readString(parcel, j);
			}
		}
		ParcelReader.finishHeader(parcel, i);
		return new zza(str);
	}

	public final Object[] newArray(int size)
	{
		return new zza[size];
	}
}
