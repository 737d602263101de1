/*
 * Rebuilds a HarmfulAppsData from a parcel. It reads tagged fields up to the end position from
 * ParcelReader.readHeader, takes id 2 as the package name, 3 as the SHA-256 bytes and 4 as the
 * category, and skips any other id.
 */
package com;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.safetynet.HarmfulAppsData;

public final class HarmfulAppsDataCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        String apkPackageName = null;
        byte[] apkSha256 = null;
        int apkCategory = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of a header pick the field. Fields may come in any order, and a
            // missing one keeps null or 0.
            switch (0xFFFF & header) {
                case 2:
                    apkPackageName = ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    apkSha256 = ParcelReader.readByteArray(parcel, header);
                    break;
                case 4:
                    apkCategory = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.finishHeader(parcel, end);
        return new HarmfulAppsData(apkPackageName, apkSha256, apkCategory);
    }

    public final Object[] newArray(int size) {
        return new HarmfulAppsData[size];
    }
}
