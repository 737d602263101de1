package com;

import android.content.Context;
import android.os.Looper;

/**
 * Stand-in for Google Play services' SafetyNet client; it connects to nothing.
 */
public final class bcu implements adj.f
{
	public bcu(Context context, Looper looper, afw clientSettings, adn.b connectionCallbacks, adn.c onConnectionFailedListener)
	{
	}
}
