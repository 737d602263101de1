/*
 * A one-shot task outcome. The first call to setResult, setException or trySetException marks it
 * complete under lock, and the CompletionQueue is then drained outside the lock. Listeners added
 * after completion are drained at once.
 */
package com;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.Executor;

final class TaskImpl<TResult> extends Task<TResult>
{
	private final CompletionQueue<TResult> completionQueue = new CompletionQueue<TResult>();
	private boolean complete;
	private Exception exception;
	private final Object lock = new Object();
	private TResult result;

	/**
	 * Runs under lock, so a second setResult or setException fails here rather than replacing the
	 * first outcome.
	 */
	private final void checkNotComplete()
	{
		Preconditions.checkState(!this.complete, "Task is already complete");
	}

	private final void notifyIfComplete()
	{
		synchronized (this.lock)
		{
			if (!this.complete) {
				return;
			}
		}
		this.completionQueue.drain(this);
	}

	/**
	 * The listener is enqueued before completion is checked, so a listener added while another
	 * thread completes the task still runs. Either this check sees complete, or the completing
	 * thread's drain finds the callback already queued.
	 */
	@Override
	public final Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> onCompleteListener)
	{
		this.completionQueue.enqueue(new ExecutorOnCompleteListener<TResult>(executor, onCompleteListener));
		notifyIfComplete();
		return this;
	}

	public final void setException(Exception exception)
	{
		Preconditions.checkNotNull(exception, "Exception must not be null");
		synchronized (this.lock)
		{
			checkNotComplete();
			this.complete = true;
			this.exception = exception;
		}
		this.completionQueue.drain(this);
	}

	public final void setResult(TResult result)
	{
		synchronized (this.lock)
		{
			checkNotComplete();
			this.complete = true;
			this.result = result;
		}
		this.completionQueue.drain(this);
	}

	@Override
	public final boolean isSuccessful()
	{
		synchronized (this.lock)
		{
			return this.complete && this.exception == null;
		}
	}

	@Override
	public final Exception getException()
	{
		synchronized (this.lock)
		{
			return this.exception;
		}
	}

	/**
	 * Unlike setException, it returns false and changes nothing when the task is already complete.
	 */
	public final boolean trySetException(Exception exception)
	{
		Preconditions.checkNotNull(exception, "Exception must not be null");
		synchronized (this.lock)
		{
			if (this.complete) {
				return false;
			}
			this.complete = true;
			this.exception = exception;
		}
		this.completionQueue.drain(this);
		return true;
	}
}
