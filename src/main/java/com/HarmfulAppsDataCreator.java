package com;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.safetynet.HarmfulAppsData;

public final class HarmfulAppsDataCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        String str = null;
        byte[] bytes = null;
        // Fields absent from the parcel keep these defaults: a null string, null bytes and an int
        // of 0.
        int i = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The field id is the low 16 bits: 2 is the string, 3 the byte array, 4 the int;
            // unknown ids are skipped.
            switch (65535 & readInt) {
                case 2:
                    str = ParcelReader.readString(parcel, readInt);
                    break;
                case 3:
                    bytes = ParcelReader.readByteArray(parcel, readInt);
                    break;
                case 4:
                    i = ParcelReader.readInt(parcel, readInt);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        ParcelReader.finishHeader(parcel, end);
        return new HarmfulAppsData(str, bytes, i);
    }

    public final Object[] newArray(int i) {
        return new HarmfulAppsData[i];
    }
}
