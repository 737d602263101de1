/*
 * Writes errors with their throwable to the Android log under one fixed tag.
 */
package com;

import android.util.Log;

final class AdLogger
{
	private static final String TAG = "Ads";

	static void logError(String message, Throwable error)
	{
		Log.e(TAG, message, error);
	}
}
