/*
 * The tests' executor only stores both callbacks, so a test can fire either one later by hand.
 */
package com;

/**
 * Runs the work that yields a T, then answers the success callback with it, or the failure
 * callback when it could not.
 */
public interface AdTaskExecutor<T>
{
	public abstract void execute(SuccessCallback onSuccess, AdFailureCallback onFailure);
}
