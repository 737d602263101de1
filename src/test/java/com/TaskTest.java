/*
 * Tests the completion contract of Task and TaskCompletionSource: a source completes its task
 * once, by result or by exception, and each listener added with addOnCompleteListener receives the
 * task through the executor it was registered with. Two executors are used. The queued one holds
 * callbacks in pending until runPending fires them, and Runnable::run runs them inline. The
 * recorder list shows how many times listeners ran and which task they were given.
 */
package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;

public class TaskTest {

    private final List<Runnable> pending = new ArrayList<>();
    /**
     * Collects each submitted callback instead of running it, so a test can check the state
     * between completion and dispatch.
     */
    private final Executor queued = pending::add;
    private final List<Task<String>> completed = new ArrayList<>();
    /**
     * Records every task handed to a listener; its size counts dispatches, which the refusal test
     * uses to show that a second completion fires nothing.
     */
    private final OnCompleteListener<String> recorder = completed::add;

    private void runPending() {
        // Iterates over a copy, so a callback that submits more work while running does not break
        // the loop with a concurrent modification.
        for (Runnable runnable : new ArrayList<>(pending)) {
            runnable.run();
        }
        pending.clear();
    }

    @Test
    public void listenerRunsOnItsExecutorAfterSetResult() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        Task<String> task = source.getTask();
        task.addOnCompleteListener(queued, recorder);
        // Adding a listener to an incomplete task submits nothing yet.
        assertTrue(pending.isEmpty());
        assertFalse(task.isSuccessful());

        source.setResult("done");
        // setResult hands the callback to the executor rather than calling the listener directly,
        // so nothing is recorded until the queue is run.
        assertTrue(completed.isEmpty());
        runPending();

        assertEquals(1, completed.size());
        assertSame(task, completed.get(0));
        assertTrue(task.isSuccessful());
        assertNull(task.getException());
    }

    @Test
    public void exceptionsCompleteTheTaskUnsuccessfully() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        // Runnable::run executes the callback on the calling thread, so the completion below is
        // recorded before setException returns.
        source.getTask().addOnCompleteListener(Runnable::run, recorder);
        IllegalStateException error = new IllegalStateException("boom");
        source.setException(error);
        assertEquals(1, completed.size());
        assertFalse(completed.get(0).isSuccessful());
        assertSame(error, completed.get(0).getException());

        TaskCompletionSource<String> second = new TaskCompletionSource<>();
        RuntimeException tried = new RuntimeException("tried");
        // trySetException reports true when it is the call that completes the task.
        assertTrue(second.trySetException(tried));
        assertSame(tried, second.getTask().getException());
    }

    @Test
    public void listenerAddedAfterCompletionRunsAtOnce() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        // A null result still counts as success, and the listener added afterwards fires straight
        // away through the inline executor.
        source.setResult(null);
        source.getTask().addOnCompleteListener(Runnable::run, recorder);
        assertEquals(1, completed.size());
        assertTrue(completed.get(0).isSuccessful());
    }

    @Test
    public void aSecondCompletionIsRefused() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        source.getTask().addOnCompleteListener(Runnable::run, recorder);
        source.setResult("first");
        // Once completed, setResult and setException both throw IllegalStateException while
        // trySetException answers false; the task keeps its first outcome and the listener has run
        // once.
        try {
            source.setResult("second");
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("Task is already complete", expected.getMessage());
        }
        try {
            source.setException(new RuntimeException());
            fail();
        } catch (IllegalStateException expected) {
        }
        assertFalse(source.trySetException(new RuntimeException()));
        assertTrue(source.getTask().isSuccessful());
        assertEquals(1, completed.size());
    }

    @Test
    public void aNullExceptionIsRefused() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        try {
            // Both setters refuse a null exception with NullPointerException, and the task stays
            // incomplete and unsuccessful.
            source.setException(null);
            fail();
        } catch (NullPointerException expected) {
            assertEquals("Exception must not be null", expected.getMessage());
        }
        try {
            source.trySetException(null);
            fail();
        } catch (NullPointerException expected) {
        }
        assertFalse(source.getTask().isSuccessful());
    }
}
