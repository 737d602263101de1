/*
 * Read-only view of an asynchronous outcome; the base addOnCompleteListener throws
 * UnsupportedOperationException, and TaskImpl overrides it.
 */
package com;

import java.util.concurrent.Executor;

public abstract class Task<TResult>
{
	public Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener)
	{
		throw new UnsupportedOperationException("addOnCompleteListener is not implemented");
	}

	public abstract Exception getException();

	public abstract boolean isSuccessful();
}
