// Stand-in for ironSource's banner JS bridge (ad SDK internals, not served): keeps the controller delegate.
package com.ironsource.sdk.controller;

public class BannerJSAdapter {
    public IronSourceWebView.ControllerDelegate delegate;

    public void setControllerDelegate(IronSourceWebView.ControllerDelegate delegate) {
        this.delegate = delegate;
    }
}
