package com.google.android.gms.common.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for Google Play services' DataHolder: it keeps a status code, read from one int.
 */
public final class DataHolder
{
	public static final Parcelable.Creator<DataHolder> CREATOR = new Parcelable.Creator<DataHolder>()
	{
		public DataHolder createFromParcel(Parcel parcel)
		{
			// Reads a single int, whereas Play services' DataHolder parcel also carries columns
			// and cursor windows.
			return new DataHolder(parcel.readInt());
		}

		public DataHolder[] newArray(int size)
		{
			return new DataHolder[size];
		}
	};

	public final int statusCode;

	public DataHolder(int statusCode)
	{
		this.statusCode = statusCode;
	}
}
