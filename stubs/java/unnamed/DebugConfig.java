// Stand-in for ironSource's debug settings (ad SDK internals, not served).
package unnamed;

class DebugConfig {
    static int debugMode;

    static int getDebugMode() {
        return debugMode;
    }
}
