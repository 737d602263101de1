/*
 * A single-method interface; the tests pass a list's add method as the handler.
 */
package com;

import com.google.android.gms.internal.zzaai;

/**
 * Receives the answer to an ad request.
 */
public interface AdResponseHandler
{
	public abstract void onAdResponse(zzaai adResponse);
}
