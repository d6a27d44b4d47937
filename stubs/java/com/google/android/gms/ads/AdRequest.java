// Stand-in for the Google Mobile Ads request.
package com.google.android.gms.ads;

public class AdRequest {
    /** The error code of a load with no ad to give. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
