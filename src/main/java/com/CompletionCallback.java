/*
 * Callback that a CompletionQueue runs with the finished task when it drains.
 */
package com;

abstract interface CompletionCallback<TResult>
{
	public abstract void onComplete(Task<TResult> task);
}
