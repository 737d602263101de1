package com.google.android.gms.safetynet;

import android.os.Parcelable;

import com.SafeBrowsingDataCreator;
import com.google.android.gms.common.data.DataHolder;

/**
 * Stand-in for Google Play services' Safe Browsing answer: metadata and its blacklists.
 */
public class SafeBrowsingData
{
	/**
	 * This class does not implement Parcelable, unlike Play services' SafeBrowsingData.
	 */
	public static final Parcelable.Creator CREATOR = new SafeBrowsingDataCreator();

	public final String metadata;
	public final DataHolder blacklistsDataHolder;

	public SafeBrowsingData(String metadata, DataHolder blacklistsDataHolder)
	{
		this.metadata = metadata;
		this.blacklistsDataHolder = blacklistsDataHolder;
	}
}
