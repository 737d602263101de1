/*
 * The result arrives as Object, so the receiver must cast it; the tests pass a zzaae.
 */
package com;

/**
 * Called with the result of work that succeeded.
 */
public interface SuccessCallback
{
	public abstract void onSuccess(Object result);
}
