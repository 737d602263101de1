package com;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.safetynet.SafeBrowsingData;

public final class SafeBrowsingDataCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        String str = null;
        DataHolder dataHolder = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Field 2 is the string and field 3 a DataHolder read through its own CREATOR; other
            // ids are skipped, and either field may be absent and stay null.
            switch (65535 & readInt) {
                case 2:
                    str = ParcelReader.readString(parcel, readInt);
                    break;
                case 3:
                    dataHolder = ParcelReader.readParcelable(parcel, readInt, DataHolder.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        ParcelReader.finishHeader(parcel, end);
        return new SafeBrowsingData(str, dataHolder);
    }

    public final Object[] newArray(int i) {
        return new SafeBrowsingData[i];
    }
}
