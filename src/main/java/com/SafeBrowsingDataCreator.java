/*
 * Rebuilds a SafeBrowsingData from a parcel. Tagged fields are read up to the end position from
 * ParcelReader.readHeader: id 2 as the metadata string, id 3 as a DataHolder through
 * DataHolder.CREATOR, and any other id is skipped.
 */
package com;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.safetynet.SafeBrowsingData;

public final class SafeBrowsingDataCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        String metadata = null;
        DataHolder dataHolder = null;
        // Either field may be absent and then stays null; a repeated id keeps the last value read.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (0xFFFF & header) {
                case 2:
                    metadata = ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    dataHolder = ParcelReader.readParcelable(parcel, header, DataHolder.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.finishHeader(parcel, end);
        return new SafeBrowsingData(metadata, dataHolder);
    }

    public final Object[] newArray(int size) {
        return new SafeBrowsingData[size];
    }
}
