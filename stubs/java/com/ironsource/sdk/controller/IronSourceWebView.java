// Stand-in for ironSource's controller web view (ad SDK internals, not served): keeps what it is given.
package com.ironsource.sdk.controller;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Records its inputs only: unlike ironSource's IronSourceWebView, this is no WebView, and
 * downloadController merely sets a flag instead of fetching the controller.
 */
public class IronSourceWebView {
    public final Context context;
    public final DemandSourceManager demandSourceManager;
    public final List<Object> jsInterfaces = new ArrayList<>();
    public Context connectionContext;
    public int debugMode;
    public boolean downloaded;
    private final ControllerDelegate delegate = new ControllerDelegate();

    public IronSourceWebView(Context context, DemandSourceManager demandSourceManager) {
        this.context = context;
        this.demandSourceManager = demandSourceManager;
    }

    public void addMoatJSInterface(MoatJSAdapter adapter) {
        jsInterfaces.add(adapter);
    }

    public void addPermissionsJSInterface(PermissionsJSAdapter adapter) {
        jsInterfaces.add(adapter);
    }

    public void addBannerJSInterface(BannerJSAdapter adapter) {
        jsInterfaces.add(adapter);
    }

    public ControllerDelegate getControllerDelegate() {
        return delegate;
    }

    public void registerConnectionReceiver(Context context) {
        connectionContext = context;
    }

    public void setDebugMode(int debugMode) {
        this.debugMode = debugMode;
    }

    public void downloadController() {
        downloaded = true;
    }

    /** What the JS adapters call back into. */
    public static class ControllerDelegate {
    }
}
