/*
 * A single-method interface, so a lambda can act as the service, as the tests do.
 */
package com;

import com.google.android.gms.internal.zzaae;

/**
 * Serves an ad request; the answer comes back through the callback.
 */
public interface AdRequestService
{
	public abstract void request(zzaae adRequest, AdServiceCallback callback);
}
