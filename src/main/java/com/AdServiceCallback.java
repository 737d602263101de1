/*
 * Hands a service's answer to the task that made it; the package-private constructor keeps
 * creation within com.
 */
package com;

import com.google.android.gms.internal.zzaai;

/**
 * The ad request service answers through this; the answer goes to the task's onAdResponse.
 */
public final class AdServiceCallback
{
	private final AdRequestClientTask owner;

	AdServiceCallback(AdRequestClientTask destination)
	{
		this.owner = destination;
	}

	public final void onAdResponse(zzaai adResponse)
	{
		owner.onAdResponse(adResponse);
	}
}
