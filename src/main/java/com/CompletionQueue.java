/*
 * FIFO queue of completion callbacks, created on the first enqueue; drain runs them with one
 * thread at a time.
 */
package com;

import java.util.ArrayDeque;
import java.util.Queue;

final class CompletionQueue<TResult>
{
	private final Object lock = new Object();
	private Queue<CompletionCallback<TResult>> queue;
	private boolean running;

	public final void drain(Task<TResult> task)
	{
		synchronized (lock)
		{
			if (queue == null) {
				return;
			}
			if (running) {
				return;
			}
			running = true;
		}
		// Each poll and the final running = false share one locked step, so a callback enqueued at
		// any moment is run either by this loop or by the next drain.
		for (;;)
		{
			CompletionCallback<TResult> callback;
			synchronized (lock)
			{
				callback = queue.poll();
				if (callback == null)
				{
					running = false;
					return;
				}
			}
			// Callbacks run outside the lock
			callback.onComplete(task);
		}
	}

	public final void enqueue(CompletionCallback<TResult> callback)
	{
		synchronized (lock)
		{
			if (queue == null) {
				queue = new ArrayDeque<CompletionCallback<TResult>>();
			}
			queue.add(callback);
		}
	}
}
