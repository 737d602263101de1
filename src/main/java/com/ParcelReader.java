/*
 * Call order for one object: readHeader, keeping the end it returns; then, for each field, read
 * its header int and pass it to the read method for its type or to skipUnknownField; then
 * finishHeader with that end.
 */
package com;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.function.Function;

/**
 * Reads SafeParcel-format parcels. An object starts with a header whose size says where it ends;
 * each field starts with a header int: the field id in the low 16 bits and the size in the high
 * 16 bits, where 0xFFFF means that the size follows as an int of its own.
 */
final class ParcelReader
{
	/**
	 * Reads the object's header and returns the position where the object ends.
	 */
	static int readHeader(Parcel parcel)
	{
		// Short form: a header (12 << 16) | id read at 0 leaves the position at 4, so the end is
		// 16; in long form the size int is read too, and the end is 8 + size.
		int size = readSize(parcel, parcel.readInt());
		return parcel.dataPosition() + size;
	}

	/**
	 * Refuses an object whose fields did not end exactly at its end.
	 */
	static void finishHeader(Parcel parcel, int end)
	{
		if (parcel.dataPosition() != end)
		{
			throw new IllegalStateException("Overread allowed size end=" + end + ", at " + parcel.dataPosition());
		}
	}

	static void skipUnknownField(Parcel parcel, int header)
	{
		int size = readSize(parcel, header);
		parcel.setDataPosition(parcel.dataPosition() + size);
	}

	static String readString(Parcel parcel, int header)
	{
		return readField(parcel, header, Parcel::readString);
	}

	static byte[] readByteArray(Parcel parcel, int header)
	{
		return readField(parcel, header, Parcel::createByteArray);
	}

	static int readInt(Parcel parcel, int header)
	{
		// The size is read only to consume a long-form size int; the value is always read as 4
		// bytes, and in readLong as 8.
		readSize(parcel, header);
		return parcel.readInt();
	}

	static long readLong(Parcel parcel, int header)
	{
		readSize(parcel, header);
		return parcel.readLong();
	}

	static <T> T[] readTypedArray(Parcel parcel, int header, Parcelable.Creator<T> creator)
	{
		return readField(parcel, header, source -> source.createTypedArray(creator));
	}

	static <T> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator)
	{
		return readField(parcel, header, creator::createFromParcel);
	}

	/**
	 * Reads a field of variable size with the reader; an empty field is null, and the parcel is
	 * left at the field's end whatever the reader took.
	 */
	private static <T> T readField(Parcel parcel, int header, Function<Parcel, T> reader)
	{
		int size = readSize(parcel, header);
		int start = parcel.dataPosition();
		if (size == 0)
		{
			return null;
		}
		T value = reader.apply(parcel);
		// E.g. a size of 12 starting at 40 leaves the position at 52, however many bytes the
		// reader took.
		parcel.setDataPosition(start + size);
		return value;
	}

	private static int readSize(Parcel parcel, int header)
	{
		// Only an all-ones high half selects the long form: 0x00080002 gives size 8, while
		// 0xFFFF0002 takes the size from the next int.
		if ((header & 0xFFFF0000) == 0xFFFF0000)
		{
			return parcel.readInt();
		}
		return header >>> 16;
	}
}
