/*
 * Turns an executor failure into a cancel of the request it was built for, by calling that
 * request's onCancel.
 */
package com;

/**
 * The executor's failure: it cancels the task, which finishes the request.
 */
public final class AdFailureCallback
{
	private final AdRequestCallback owner;

	AdFailureCallback(AdRequestCallback destination)
	{
		this.owner = destination;
	}

	public final void onFailure()
	{
		owner.onCancel();
	}
}
