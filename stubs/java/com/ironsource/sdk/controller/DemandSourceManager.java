// Stand-in for ironSource's demand source manager (ad SDK internals, not served).
package com.ironsource.sdk.controller;

public class DemandSourceManager {
}
