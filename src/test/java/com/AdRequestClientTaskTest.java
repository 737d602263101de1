/*
 * Drives the task by hand: the executor only stores its two callbacks, so each test chooses
 * whether and when the executor completes, and Request supplies the service and counts
 * finishRequest calls. The cases check one answer and one finish on success, one answer with error
 * code 0 when the service is null or throws, and no answer when the executor fails.
 */
package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.internal.zzaae;
import com.google.android.gms.internal.zzaai;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdRequestClientTaskTest {

    private final List<zzaai> responses = new ArrayList<>();
    private SuccessCallback success;
    private AdFailureCallback failure;
    /**
     * Fields rather than locals, so the lambda can assign them; they stay null if the task never
     * reaches the executor.
     */
    private final AdTaskExecutor<zzaae> executor = (onSuccess, onFailure) -> {
        success = onSuccess;
        failure = onFailure;
    };

    private class Request extends AdRequestClientTask {
        final AdRequestService service;
        int finished;

        Request(AdRequestService service) {
            // responses::add is the handler, so answers collect in the order they are delivered.
            super(executor, responses::add);
            this.service = service;
        }

        @Override
        public AdRequestService createRequestService() {
            return service;
        }

        @Override
        public void finishRequest() {
            finished++;
        }
    }

    @Test
    public void theServiceAnswerReachesTheHandlerAndFinishes() {
        zzaae sent = new zzaae();
        zzaai answer = new zzaai(3);
        List<zzaae> received = new ArrayList<>();
        Request request = new Request((adRequest, callback) -> {
            received.add(adRequest);
            callback.onAdResponse(answer);
        });

        // call returns null and delivers nothing yet; the service is reached only after the
        // executor succeeds.
        assertNull(request.call());
        assertTrue(responses.isEmpty());
        // The service answers synchronously inside its request, so the checks below can follow at
        // once.
        success.onSuccess(sent);

        assertSame(sent, received.get(0));
        assertEquals(1, responses.size());
        assertSame(answer, responses.get(0));
        assertEquals(1, request.finished);
    }

    @Test
    public void noServiceAnswersZeroAndFinishes() {
        Request request = new Request(null);
        request.call();
        // A null service never reaches the executor, so success stays null and the answer with
        // error code 0 arrives within call.
        assertNull(success);
        assertEquals(0, responses.get(0).errorCode);
        assertEquals(1, request.finished);
    }

    @Test
    public void aThrowingServiceIsLoggedReportedAnsweredAndFinished() {
        RuntimeException error = new RuntimeException("service down");
        Request request = new Request((adRequest, callback) -> {
            throw error;
        });
        request.call();
        success.onSuccess(new zzaae());

        assertEquals(1, responses.size());
        assertEquals(0, responses.get(0).errorCode);
        assertEquals(1, request.finished);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        // The throwable must be logged twice: once with a message starting Could not fetch ad
        // response, and once with the place string that ErrorReporter uses as its message.
        assertTrue(logs.stream().anyMatch(item -> item.throwable == error
                && item.msg.startsWith("Could not fetch ad response")));
        assertTrue(logs.stream().anyMatch(item -> item.throwable == error
                && "AdRequestClientTask.getAdResponseFromService".equals(item.msg)));
    }

    @Test
    public void theExecutorsFailureFinishesWithoutAnswer() {
        // The service would answer 1, but success never fires, so the service is never called.
        Request request = new Request((adRequest, callback) -> callback.onAdResponse(new zzaai(1)));
        request.call();
        failure.onFailure();
        assertTrue(responses.isEmpty());
        assertEquals(1, request.finished);
    }
}
