package com;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.safetynet.zzf;

public final class JwsResponseCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        String str = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Only field id 2, taken from the low 16 bits, is read as the string; other ids are
            // skipped, and a missing field passes null to zzf.
            switch (65535 & readInt) {
                case 2:
                    str = ParcelReader.readString(parcel, readInt);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        ParcelReader.finishHeader(parcel, end);
        return new zzf(str);
    }

    public final Object[] newArray(int i) {
        return new zzf[i];
    }
}
