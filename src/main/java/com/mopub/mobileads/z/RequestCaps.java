/*
 * Keeps each network's request count for the current day in the private preferences file
 * aries_requests, next to a day key in yyyyMMdd form. Every read or write goes through today(),
 * which first wipes the file when the stored day differs from the current date, so all counts
 * reset on the first access of a new day. The allowance checks compare those counts with the
 * function settings from ConfigStore.
 */
package com.mopub.mobileads.z;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateFormat;

import com.mopub.ads.normal.special.AriesSdk;

/**
 * The daily request gate: counts each network's requests per day against the allowances in the
 * function settings (sdk_fbk_count, sdk_ab_count, sdk_mp_count).
 */
public final class RequestCaps {

    /**
     * A single-constant enum, so INSTANCE is the one gate shared by every caller.
     */
    public enum Daily {
        INSTANCE;

        public boolean canLoadFacebook() {
            // Example: with facebookCount 99 and 98 requests recorded today, 98 < 99 allows one
            // more. After record the count is 99 and the check fails until the day changes; an
            // allowance of 0 blocks every request.
            return count(BannerLoader.facebookRecordTag()) < ConfigStore.getInstance().functionConfig().facebookCount;
        }

        public boolean canLoadAdMob() {
            return count(BannerLoader.adMobRecordTag()) < ConfigStore.getInstance().functionConfig().adMobCount;
        }

        public boolean canLoadMoPub() {
            return count(BannerLoader.moPubRecordTag()) < ConfigStore.getInstance().functionConfig().moPubCount;
        }

        /**
         * True when every network has spent today's allowance.
         */
        public boolean allSpent() {
            return !canLoadFacebook() && !canLoadAdMob() && !canLoadMoPub();
        }

        /**
         * Counts one request of the network the tag names.
         */
        public void record(String tag) {
            SharedPreferences today = today();
            // apply updates the in-memory values at once and writes to disk later, so the next
            // count already sees the new value.
            today.edit().putInt(tag, today.getInt(tag, 0) + 1).apply();
        }

        private int count(String tag) {
            return today().getInt(tag, 0);
        }

        /**
         * The counts, cleared when the day has changed since the last request.
         */
        private SharedPreferences today() {
            SharedPreferences counts = AriesSdk.getInstance().getContext()
                    .getSharedPreferences("aries_requests", Context.MODE_PRIVATE);
            // DateFormat uses the device's default time zone, so the day rolls over at local
            // midnight.
            String day = DateFormat.format("yyyyMMdd", System.currentTimeMillis()).toString();
            // A missing day key, as on first use, also compares unequal and so also clears the
            // file.
            if (!day.equals(counts.getString("day", null))) {
                counts.edit().clear().putString("day", day).apply();
            }
            return counts;
        }
    }
}
