package com.mopub.mobileads.z;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateFormat;

import com.mopub.ads.normal.special.AriesSdk;

/**
 * The daily request gate: counts each network's requests per day against the allowances in the
 * function settings (sdk_fbk_count, sdk_ab_count, sdk_mp_count).
 */
public final class h {

    public enum a {
        INSTANCE;

        public boolean canLoadFacebook() {
            return count(i.facebookRecordTag()) < m.a().c().l;
        }

        public boolean canLoadAdMob() {
            return count(i.adMobRecordTag()) < m.a().c().k;
        }

        public boolean canLoadMoPub() {
            return count(i.moPubRecordTag()) < m.a().c().m;
        }

        /**
         * True when every network has spent today's allowance.
         */
        public boolean a() {
            return !canLoadFacebook() && !canLoadAdMob() && !canLoadMoPub();
        }

        /**
         * Counts one request of the network the tag names.
         */
        public void record(String tag) {
            SharedPreferences today = today();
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
            String day = DateFormat.format("yyyyMMdd", System.currentTimeMillis()).toString();
            if (!day.equals(counts.getString("day", null))) {
                counts.edit().clear().putString("day", day).apply();
            }
            return counts;
        }
    }
}
