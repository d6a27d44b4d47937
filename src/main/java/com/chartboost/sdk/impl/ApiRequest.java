/*
 * Carries an endpoint path, the client whose body and config the request uses, an optional
 * callback and a priority flag that RequestDispatcher reads when queuing.
 */
package com.chartboost.sdk.impl;

import com.chartboost.sdk.Model.CBError;
import com.chartboost.sdk.Tracking.EventTracker;

import org.json.JSONObject;

/**
 * One request to an endpoint of the ad server; its callback, when there is one, gets the answer.
 */
public class ApiRequest {
    public final String endpoint;
    final ApiClient apiClient;
    final Callback callback;
    /**
     * Not final: set it before submit, since the dispatcher checks it only once, at queuing time.
     */
    public boolean highPriority;

    public ApiRequest(String endpoint, ApiClient apiClient, EventTracker eventTracker, int type,
                      Callback callback) {
        this.endpoint = endpoint;
        this.apiClient = apiClient;
        this.callback = callback;
    }

    /**
     * RequestDispatcher calls exactly one of these per request, on its UI executor, and only when
     * a callback was given.
     */
    public interface Callback {
        void onSuccess(ApiRequest request, JSONObject response);

        void onFailure(ApiRequest request, CBError error);
    }
}
