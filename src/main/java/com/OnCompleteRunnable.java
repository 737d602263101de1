/*
 * Runs on the wrapper's executor and, while holding the wrapper's lock, passes the task to its
 * listener if one is still set.
 */
package com;

final class OnCompleteRunnable
		implements Runnable
{
	private ExecutorOnCompleteListener wrapper;
	private Task task;

	OnCompleteRunnable(ExecutorOnCompleteListener completionListener, Task task)
	{
		this.wrapper = completionListener;
		this.task = task;
	}

	@Override
	public final void run()
	{
		synchronized (wrapper.lock)
		{
			if (wrapper.listener != null) {
				wrapper.listener.onComplete(task);
			}
		}
	}
}
