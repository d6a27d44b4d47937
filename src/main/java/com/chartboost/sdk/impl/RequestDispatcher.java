/*
 * Keeps a deque of waiting requests and, for each submit, posts one background task that takes the
 * head of the deque, sends it through NetworkClient and passes the answer or exception to the
 * callback on the UI executor. Because each task polls the head instead of its own request, a
 * high-priority request is sent by the next task to run, while the number of tasks always equals
 * the number of submits.
 */
package com.chartboost.sdk.impl;

import android.os.Handler;

import com.chartboost.sdk.Libraries.SdkUtils;
import com.chartboost.sdk.Model.CBError;

import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

/**
 * Sends requests on the background executor, a high-priority one ahead of those waiting, and hands
 * each answer to its callback on the UI executor.
 */
public class RequestDispatcher {
    private final ScheduledExecutorService backgroundExecutor;
    private final NetworkClient networkClient;
    private final Executor uiExecutor;
    /**
     * Concurrent deque, since submit and the background tasks reach it from different threads.
     */
    private final ConcurrentLinkedDeque<ApiRequest> waiting = new ConcurrentLinkedDeque<>();

    public RequestDispatcher(ScheduledExecutorService backgroundExecutor, NetworkClient networkClient,
                             FileCache fileCache, SdkUtils sdkUtils, Handler mainHandler, Executor uiExecutor) {
        this.backgroundExecutor = backgroundExecutor;
        this.networkClient = networkClient;
        this.uiExecutor = uiExecutor;
    }

    public void submit(final ApiRequest added) {
        if (added.highPriority) {
            // Example: with A and B waiting, a high-priority C goes to the front, so the next
            // tasks send C, then A, then B.
            waiting.addFirst(added);
        } else {
            waiting.addLast(added);
        }
        backgroundExecutor.execute(() -> {
            // Takes the head, not added, so the request sent may differ from the one this task was
            // posted for.
            final ApiRequest request = waiting.poll();
            try {
                final JSONObject response = networkClient.execute(request);
                if (request.callback != null) {
                    uiExecutor.execute(() -> request.callback.onSuccess(request, response));
                }
            } catch (Exception e) {
                if (request.callback != null) {
                    // The error carries only the exception's string form.
                    final CBError error = new CBError(String.valueOf(e));
                    uiExecutor.execute(() -> request.callback.onFailure(request, error));
                }
            }
        });
    }
}
