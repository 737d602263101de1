/*
 * Rebuilds a zzf from a parcel. It walks tagged fields up to the end position from
 * ParcelReader.readHeader, keeps field 2 as the JWS result string and skips every other id.
 */
package com;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.safetynet.zzf;

public final class JwsResponseCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        String jwsResult = null;
        // Without field 2, the zzf is built with null.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (0xFFFF & header) {
                case 2:
                    jwsResult = ParcelReader.readString(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.finishHeader(parcel, end);
        return new zzf(jwsResult);
    }

    public final Object[] newArray(int size) {
        return new zzf[size];
    }
}
