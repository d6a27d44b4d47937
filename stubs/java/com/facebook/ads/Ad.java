// Stand-in for the Facebook Audience Network ad interface (members the app calls).
package com.facebook.ads;

public interface Ad {
    String getPlacementId();
}
