/*
 * Tracks the one ad controller currently on screen. show validates the host through the session's
 * controller, adds the controller's layout to the activity's content view and records the
 * controller. dismiss detaches that layout, destroys the controller and clears the record only
 * when it matches.
 */
package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.view.ViewGroup;

import com.chartboost.sdk.Model.AdSession;
import com.chartboost.sdk.Model.CBError;
import com.chartboost.sdk.Tracking.EventTracker;
import com.chartboost.sdk.impl.FileCache;

/**
 * Shows an ad session's view in the host activity, one at a time, and takes it down.
 */
public class ImpressionManager {
    private final Activity activity;
    public final ActivityLog display;
    private BaseAdController showing;

    public ImpressionManager(Activity activity, FileCache fileCache, ChartboostCore core,
                             EventTracker eventTracker, Handler mainHandler, ActivityLog display) {
        this.activity = activity;
        this.display = display;
    }

    public Activity getImpressionActivity() {
        return activity;
    }

    public boolean isBusy() {
        return showing != null;
    }

    /**
     * Creates the session's view through its controller and adds it over the activity's content,
     * unless an ad is showing already.
     */
    public void show(AdSession session) {
        // A second show while a controller is recorded is dropped without any error report.
        if (showing != null) {
            return;
        }
        BaseAdController controller = session.controller;
        CBError.CBImpressionError error = controller.validateHost();
        // On a validation error the controller reports it and no view is added, so isBusy stays
        // false.
        if (error != null) {
            controller.reportError(error);
            return;
        }
        BaseAdController.AdContainerLayout layout = controller.getAdLayout();
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(layout);
        showing = controller;
    }

    public void dismiss(AdSession session) {
        BaseAdController controller = session.controller;
        BaseAdController.AdContainerLayout layout = controller.getAdLayout();
        // A layout that was never added, or was already removed, has no parent, so removal is
        // skipped but destroy still runs.
        if (layout != null && layout.getParent() != null) {
            ((ViewGroup) layout.getParent()).removeView(layout);
        }
        controller.destroy();
        // Dismissing a session other than the recorded one destroys its controller but leaves the
        // recorded one in place, so isBusy stays true.
        if (showing == controller) {
            showing = null;
        }
    }
}
