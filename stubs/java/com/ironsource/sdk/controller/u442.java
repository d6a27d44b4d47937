// Stand-in for ironSource's banner JS bridge (ad SDK internals, not served): keeps the controller delegate.
package com.ironsource.sdk.controller;

public class u442 {
    public IronSourceWebView.ControllerDelegate delegate;

    public void ਯ(IronSourceWebView.ControllerDelegate delegate) {
        this.delegate = delegate;
    }
}
