// Stand-in for AppLovin's SDK task categories (ad SDK internals, not served).
package unnamed;

public enum TaskType {
    ADVERTISING_ID
}
