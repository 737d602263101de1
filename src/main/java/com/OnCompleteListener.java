/*
 * Caller-supplied listener that ExecutorOnCompleteListener invokes on its executor once a task
 * completes.
 */
package com;

public interface OnCompleteListener<TResult> { public abstract void onComplete(Task<TResult> task); }
