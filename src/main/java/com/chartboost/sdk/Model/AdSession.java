package com.chartboost.sdk.Model;

import com.chartboost.sdk.ActivityLog;
import com.chartboost.sdk.BaseAdController;
import com.chartboost.sdk.ImpressionManager;
import com.chartboost.sdk.impl.AdUnit;

import org.json.JSONObject;

/**
 * One showing of an ad: its unit, the display it shows through, and the controller that draws it.
 * Whoever makes the controller hands it to the session.
 */
public class AdSession {
    public final AdUnit adUnit;
    public final ActivityLog display;
    public final ImpressionManager host;
    public BaseAdController controller;
    public CBError.CBImpressionError error;

    public AdSession(AdUnit adUnit, ImpressionManager host) {
        this.adUnit = adUnit;
        this.host = host;
        this.display = host.display;
    }

    public void onError(CBError.CBImpressionError error) {
        this.error = error;
    }

    public boolean onResponse(JSONObject response) {
        return controller.parseResponse(response);
    }

    public void onReady() {
        host.show(this);
    }

    public void onFinish() {
        host.dismiss(this);
    }
}
