/*
 * Wraps a failure description in a final string field. The nested enum lists the impression
 * failures that a controller's validateHost can hand back to ImpressionManager.
 */
package com.chartboost.sdk.Model;

/**
 * A failed request, and the reasons an impression can fail.
 */
public class CBError {
    public final String description;

    public CBError(String description) {
        this.description = description;
    }

    public enum CBImpressionError {
        INVALID_RESPONSE,
        NO_HOST_ACTIVITY,
        WRONG_ORIENTATION,
        ERROR_CREATING_VIEW,
        END_POINT_DISABLED
    }
}
