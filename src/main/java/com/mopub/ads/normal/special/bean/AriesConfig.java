/*
 * Immutable settings built only through the nested Builder: each setter stores one value and
 * returns the builder for chaining, and build copies all six values into final fields. Anything
 * never set stays null for the strings and class and 0 for the resource ids, and build checks none
 * of them.
 */
package com.mopub.ads.normal.special.bean;

import android.app.Activity;

/**
 * What KeepManager shows: the persistent notification's title, content and icon, the launcher
 * shortcut's name and icon, and the activity both open.
 */
public class AriesConfig {
    public final String notifyTitle;
    public final String notifyContent;
    public final int notifyIcon;
    public final String shortcutName;
    public final int shortcutRes;
    public final Class<? extends Activity> clazz;

    /**
     * Package-private, so outside code must go through Builder.
     */
    AriesConfig(Builder builder) {
        notifyTitle = builder.notifyTitle;
        notifyContent = builder.notifyContent;
        notifyIcon = builder.notifyIcon;
        shortcutName = builder.shortcutName;
        shortcutRes = builder.shortcutRes;
        clazz = builder.clazz;
    }

    /**
     * A builder can be reused: each build takes a snapshot, so later setter calls do not change
     * configs already built.
     */
    public static class Builder {
        private String notifyTitle;
        private String notifyContent;
        private int notifyIcon;
        private String shortcutName;
        private int shortcutRes;
        private Class<? extends Activity> clazz;

        public Builder setNotifyTitle(String notifyTitle) {
            this.notifyTitle = notifyTitle;
            return this;
        }

        public Builder setNotifyContent(String notifyContent) {
            this.notifyContent = notifyContent;
            return this;
        }

        public Builder setNotifyIcon(int notifyIcon) {
            this.notifyIcon = notifyIcon;
            return this;
        }

        public Builder setShortcutName(String shortcutName) {
            this.shortcutName = shortcutName;
            return this;
        }

        public Builder setShortcutRes(int shortcutRes) {
            this.shortcutRes = shortcutRes;
            return this;
        }

        /**
         * KeepManager makes this class the target of both the notification and the shortcut, so it
         * must be set before KeepManager.init runs.
         */
        public Builder setClazz(Class<? extends Activity> clazz) {
            this.clazz = clazz;
            return this;
        }

        public AriesConfig build() {
            return new AriesConfig(this);
        }
    }
}
