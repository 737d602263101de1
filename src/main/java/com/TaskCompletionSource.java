/*
 * Producer side of a task: it owns one TaskImpl, exposes it through getTask and completes it
 * through the setters.
 */
package com;

public class TaskCompletionSource<TResult>
{
	public Task<TResult> getTask()
	{
		return task;
	}

	public void setException(Exception e)
	{
		task.setException(e);
	}

	public void setResult(TResult result)
	{
		task.setResult(result);
	}

	public boolean trySetException(Exception e)
	{
		return task.trySetException(e);
	}

	private final TaskImpl<TResult> task = new TaskImpl<TResult>();
}
