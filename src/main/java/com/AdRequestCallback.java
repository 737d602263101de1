/*
 * Ended through onCancel when the executor fails, since AdFailureCallback forwards its failure
 * there.
 */
package com;

/**
 * The work of one ad request: call starts it, onCancel ends it without an answer.
 */
public interface AdRequestCallback
{
	public abstract Object call();

	public abstract void onCancel();
}
