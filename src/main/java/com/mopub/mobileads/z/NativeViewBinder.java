/*
 * Carries six view ids from a Builder into package-private fields that NativeLoader reads when it
 * binds a loaded native ad.
 */
package com.mopub.mobileads.z;

/**
 * The view ids a native ad layout is bound through: icon, title, body, sponsored label, media and
 * call to action.
 */
public final class NativeViewBinder {

    final int iconId;
    final int titleId;
    final int bodyId;
    final int sponsoredLabelId;
    final int mediaId;
    final int callToActionId;

    /**
     * Copies the builder's values once, so later changes to the Builder leave this binder
     * unchanged; any id never set on the Builder stays 0.
     */
    public NativeViewBinder(Builder builder) {
        iconId = builder.iconId;
        titleId = builder.titleId;
        bodyId = builder.bodyId;
        sponsoredLabelId = builder.sponsoredLabelId;
        mediaId = builder.mediaId;
        callToActionId = builder.callToActionId;
    }

    /**
     * Has no build method: fill the public fields, then pass the Builder to the NativeViewBinder
     * constructor.
     */
    public static final class Builder {
        public int iconId;
        public int titleId;
        public int bodyId;
        public int sponsoredLabelId;
        public int mediaId;
        public int callToActionId;
    }
}
