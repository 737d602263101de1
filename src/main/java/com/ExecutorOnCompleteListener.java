/*
 * Adapts an OnCompleteListener to CompletionCallback: onComplete posts an OnCompleteRunnable to
 * the executor, so the listener runs there rather than on the completing thread.
 */
package com;

import java.util.concurrent.Executor;

final class ExecutorOnCompleteListener<TResult> implements CompletionCallback<TResult> {
    private final Executor executor;
    /**
     * Package-visible so OnCompleteRunnable can check and call the listener under this same lock.
     */
    final Object lock = new Object();
    OnCompleteListener<TResult> listener;

    public ExecutorOnCompleteListener(Executor executor, OnCompleteListener<TResult> onCompleteListener) {
        this.executor = executor;
        this.listener = onCompleteListener;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        synchronized (this.lock) {
            if (this.listener == null) {
                return;
            }
        }
        this.executor.execute(new OnCompleteRunnable(this, task));
    }
}
