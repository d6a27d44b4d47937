// Stand-in for ironSource's command queue (ad SDK internals, not served): holds commands until ready.
package com.ironsource.sdk.controller;

import java.util.ArrayList;
import java.util.List;

public class CommandExecutor {
    public final List<Runnable> pending = new ArrayList<>();
    public boolean ready;

    public void setControllerReady() {
        ready = true;
    }

    public void runPendingCommands() {
        for (Runnable command : pending) {
            command.run();
        }
        pending.clear();
    }
}
