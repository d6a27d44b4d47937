/*
 * Maps each consent level to an int for storage, and maps a stored int back to a level, with
 * UNKNOWN as the fallback.
 */
package com.chartboost.sdk;

/**
 * Holds the consent values the SDK stores and sends.
 */
public class Chartboost {

    /**
     * The user's consent to use personal data; stored as its int value.
     */
    public enum CBPIDataUseConsent {
        UNKNOWN(0),
        NO_BEHAVIORAL(1);

        private final int value;

        CBPIDataUseConsent(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * An int that names no consent gives UNKNOWN.
         */
        public static CBPIDataUseConsent valueOf(int value) {
            // Scans values() in declaration order. For example, 1 returns NO_BEHAVIORAL and 0
            // matches UNKNOWN, while 7 or -1 matches nothing and reaches the fallback. This method
            // overloads the implicit valueOf(String).
            for (CBPIDataUseConsent consent : values()) {
                if (consent.value == value) {
                    return consent;
                }
            }
            return UNKNOWN;
        }
    }
}
