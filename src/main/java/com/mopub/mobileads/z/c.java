package com.mopub.mobileads.z;

/**
 * The view ids a native ad layout is bound through: icon, title, body, sponsored label, media and
 * call to action.
 */
public final class c {

    final int iconId;
    final int titleId;
    final int bodyId;
    final int sponsoredLabelId;
    final int mediaId;
    final int callToActionId;

    public c(a builder, byte unused) {
        iconId = builder.a;
        titleId = builder.b;
        bodyId = builder.c;
        sponsoredLabelId = builder.d;
        mediaId = builder.e;
        callToActionId = builder.f;
    }

    public static final class a {
        public int a;
        public int b;
        public int c;
        public int d;
        public int e;
        public int f;
    }
}
