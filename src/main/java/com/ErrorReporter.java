/*
 * A single shared instance that logs each error with its source as the message, under the tag
 * ErrorReporter.
 */
package com;

import android.util.Log;

/**
 * Reports an error with the place it came from; here, to the log.
 */
final class ErrorReporter
{
	private static final ErrorReporter instance = new ErrorReporter();

	static ErrorReporter getInstance()
	{
		return instance;
	}

	void report(Throwable error, String where)
	{
		Log.e("ErrorReporter", where, error);
	}
}
