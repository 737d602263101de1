/*
 * Builds objects in the SafeParcel layout byte by byte in one Parcel and feeds them to each
 * creator, checking the values read back, the handling of unknown and absent fields, sizes beyond
 * 16 bits and an object that overruns its end. Objects and variable-size fields are written with
 * begin and end, which put a long-form header first and patch its size afterwards; ints and longs
 * use a short-form header written directly.
 */
package com;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.os.Parcel;

import com.google.android.gms.safetynet.HarmfulAppsData;
import com.google.android.gms.safetynet.SafeBrowsingData;
import com.google.android.gms.safetynet.zza;
import com.google.android.gms.safetynet.zzd;
import com.google.android.gms.safetynet.zzf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelCreatorsTest {

    private final Parcel parcel = Parcel.obtain();

    /** Writes a header in the long form, with the size filled in by end. */
    private int begin(int id) {
        // 0xFFFF0000 | id marks the long form, so the real size follows as an int, written as 0
        // until end patches it.
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    private void end(int start) {
        int end = parcel.dataPosition();
        // start - 4 is that size int: begin at 0 returns 8, and a payload ending at 20 writes 12
        // there.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    private void stringField(int id, String value) {
        int start = begin(id);
        parcel.writeString(value);
        end(start);
    }

    private void harmfulApp(String packageName, byte[] sha256, int category) {
        int start = begin(20293);
        // Fields 2, 3 and 4 carry the package name, hash and category, as the assertions below
        // read them.
        stringField(2, packageName);
        int bytes = begin(3);
        parcel.writeByteArray(sha256);
        end(bytes);
        // Short form: size 4 in the high half and id 4 in the low half, then the int itself.
        parcel.writeInt((4 << 16) | 4);
        parcel.writeInt(category);
        end(start);
    }

    private Parcel rewound() {
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void eachCreatorReadsItsObject() {
        int start = begin(20293);
        stringField(2, "token");
        end(start);
        assertEquals("token", ((zza) zza.CREATOR.createFromParcel(rewound())).token);

        // Bytes left from the earlier case are not cleared, but they lie past the new object's
        // end, so they are never read.
        parcel.setDataPosition(0);
        start = begin(20293);
        stringField(2, "jws");
        end(start);
        assertEquals("jws", ((zzf) zzf.CREATOR.createFromParcel(rewound())).jwsResult);

        parcel.setDataPosition(0);
        harmfulApp("com.example.bad", new byte[]{1, 2}, 7);
        HarmfulAppsData app = (HarmfulAppsData) HarmfulAppsData.CREATOR.createFromParcel(rewound());
        assertEquals("com.example.bad", app.apkPackageName);
        assertArrayEquals(new byte[]{1, 2}, app.apkSha256);
        assertEquals(7, app.apkCategory);

        parcel.setDataPosition(0);
        start = begin(20293);
        parcel.writeInt((8 << 16) | 2);
        parcel.writeLong(1234567890123L);
        int apps = begin(3);
        // Typed array layout: the count 2, then an int 1 before each element marking it present.
        parcel.writeInt(2);
        parcel.writeInt(1);
        // writeByteArray(null) writes only -1, so field 3 is 4 bytes long and reads back as null.
        harmfulApp("one", null, 1);
        parcel.writeInt(1);
        harmfulApp("two", null, 2);
        end(apps);
        end(start);
        zzd result = (zzd) zzd.CREATOR.createFromParcel(rewound());
        assertEquals(1234567890123L, result.lastScanTimeMs);
        assertEquals(2, result.harmfulApps.length);
        assertEquals("two", result.harmfulApps[1].apkPackageName);
        assertEquals(2, result.harmfulApps[1].apkCategory);

        parcel.setDataPosition(0);
        start = begin(20293);
        stringField(2, "metadata");
        int holder = begin(3);
        // Field 3's payload is the bare int 5, which the assertion below expects as the holder's
        // statusCode.
        parcel.writeInt(5);
        end(holder);
        end(start);
        SafeBrowsingData data = (SafeBrowsingData) SafeBrowsingData.CREATOR.createFromParcel(rewound());
        assertEquals("metadata", data.metadata);
        assertEquals(5, data.blacklistsDataHolder.statusCode);
    }

    @Test
    public void absentFieldsKeepTheirDefaultsAndUnknownOnesAreSkipped() {
        int start = begin(20293);
        // Field 9 in short form, an id zzf does not read, so it must be skipped by its size.
        parcel.writeInt((4 << 16) | 9);
        parcel.writeInt(99);
        stringField(2, "kept");
        // Field 8 is unknown too, and in long form, so skipping must also take in the extra size
        // int.
        stringField(8, "unknown");
        end(start);
        // Written after the object: reading 42 next shows that the creator stopped exactly at the
        // object's end.
        parcel.writeInt(42);
        Parcel read = rewound();
        assertEquals("kept", ((zzf) zzf.CREATOR.createFromParcel(read)).jwsResult);
        assertEquals(42, read.readInt());

        parcel.setDataPosition(0);
        start = begin(20293);
        // An object of size 0: every field keeps its Java default, null or 0.
        end(start);
        HarmfulAppsData empty = (HarmfulAppsData) HarmfulAppsData.CREATOR.createFromParcel(rewound());
        assertNull(empty.apkPackageName);
        assertNull(empty.apkSha256);
        assertEquals(0, empty.apkCategory);
    }

    @Test
    public void aSizeInItsLongFormSkipsMoreThanSixteenBitsCanSay() {
        int start = begin(20293);
        int big = begin(5);
        // 70000 bytes plus their 4-byte length make 70004, beyond the 65535 a 16-bit size can
        // state, so only the long form fits; zza does not read field 5, so the field is skipped.
        parcel.writeByteArray(new byte[70000]);
        end(big);
        stringField(2, "after");
        end(start);
        assertEquals("after", ((zza) zza.CREATOR.createFromParcel(rewound())).token);
    }

    @Test
    public void anObjectThatOverrunsItsEndIsRefused() {
        // The header claims 4 bytes, so the end is 8, but the field after it runs to 16: its
        // header at 4, the long at 8.
        parcel.writeInt((4 << 16) | 20293);
        parcel.writeInt((8 << 16) | 2);
        parcel.writeLong(1L);
        try {
            // The creator must throw IllegalStateException; fail runs only if it returns.
            zzd.CREATOR.createFromParcel(rewound());
            fail();
        } catch (IllegalStateException expected) {
        }
    }
}
