package com;

import android.content.Context;
import android.os.Looper;

/**
 * Stand-in for Google Play services' API description: b builds a client, f is the built client.
 */
public final class adj
{
	public abstract static class b
	{
		public abstract f a(Context context, Looper looper, afw clientSettings, Object options, adn.b connectionCallbacks, adn.c onConnectionFailedListener);
	}

	public interface f
	{
	}
}
