/*
 * Tries to get one interstitial by walking an ordered list of ad units, asking one of three
 * network SDKs for each unit and passing over any unit whose network is gated off, whose entry or
 * id is missing, or whose network name matches none of the three. loadAd and skipToNextNetwork
 * call each other and share the index field, so passed-over units are handled by synchronous
 * recursion, while a real request returns at once and the walk resumes later from an SDK callback.
 * Each nested listener class carries the same loader, placement string, context and list, so a
 * failed load continues the same walk and a load, click or close is forwarded to the loader's
 * listener. The public static helpers each rebuild one log line, event name, detail or network
 * name used along this path. The listener field has to be assigned before the first loadAd call.
 */
package com.mopub.mobileads.z;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.mopub.ads.normal.special.AriesSdk;
import com.mopub.ads.normal.special.bean.AdIntersNode;
import com.mopub.ads.normal.special.bean.AriesAdError;
import com.mopub.ads.normal.special.listener.IIntersListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

import java.util.ArrayList;

/**
 * Loads an interstitial from the configured units in order, moving on to the next unit
 * whenever the current one is unavailable or fails to load.
 */
public final class InterstitialLoader {

    /**
     * Position of the unit to try next. Only skipToNextNetwork changes it, one step at a time, and
     * nothing in this class resets it. One instance therefore walks the list once; after the end,
     * every loadAd call goes straight to the no-more-units path.
     */
    private int index = 0;

    /**
     * Every outcome of a walk goes to this one object: the end-of-list error, and from the SDK
     * listeners a load, a click or a close. No path checks it for null, so it must be assigned
     * before loadAd. It is read through the loader at callback time, so replacing it while a
     * request is pending sends that request's result to the new object.
     */
    public IIntersListener listener;

    /**
     * Tries the unit at index. Each pass ends in one of three ways: a request handed to a network
     * SDK whose listener reports later, a synchronous skip to the next unit, or the terminal error
     * once index reaches the size. Example: with three units whose networks
     * are all off, one call runs with index 0, 1, 2 and then 3, and only the pass at 3 calls
     * onAdError. An empty list fails on the first pass.
     */
    public final void loadAd(final Context context, final String slot, final ArrayList<RemoteConfig.AdUnit> units) {
        // Logged on every pass, so one outer call logs it once per unit tried.
        AdLog.info(loadStartMessage());
        // This is the only path in this class that tells the listener the walk has failed. It
        // fires once, on the pass where index reaches the list's current size. Entries are read by
        // position on every pass, so adding or removing entries during a walk shifts which unit
        // index points at.
        if (index >= units.size()) {
            // Reached either on a first call with an empty list or at the bottom of a chain of
            // skips. In the second case, every loadAd and skipToNextNetwork frame above this one
            // finishes after the return below, and each of them then logs and reports its own
            // skip.
            AdLog.error(noMoreUnitsMessage());
            // The listener is told before the event is reported. It is used without a null check,
            // so it must be set before a walk can reach this point.
            listener.onAdError(new AriesAdError<>(noMoreUnitsError()));
            // The slot string is the one given to the outer loadAd call and passed unchanged
            // through every pass, so every event of one walk carries the same slot.
            EventTracker.trackError(slot, noMoreUnitsEvent(), noMoreUnitsDetail());
            return;
        }

        // The entry is read by its current position. The list itself is never copied, so the
        // listeners later read from the same list object.
        RemoteConfig.AdUnit node = units.get(index);
        // A null entry is passed over: the walk goes on to the next unit, then the event is reported.
        if (node == null) {
            // Because the skip comes first, this position's event is reported only after all later
            // passes have run. Example: with entries [null, unit with an unknown network name],
            // the pass at 0 skips to 1, 1 skips to 2, 2 hits the end and calls onAdError, and only
            // then is the null-entry event for position 0 reported.
            skipToNextNetwork(context, slot, units);
            // Unlike the network-specific checks below, this path writes no log line of its own;
            // only the event and its detail are reported.
            EventTracker.trackError(slot, nullUnitEvent(), nullUnitDetail());
            return;
        }

        // Assigned only inside the three network branches, from the entry re-read there. The final
        // else never reads it.
        String unitId;
        // The name is compared against the three network names in a fixed order: facebookDspName
        // first, then publisherDspName, then moPubDspName. Each helper rebuilds its string on
        // every call, so one pass can build up to three names before a branch is chosen.
        String dspName = node.network;
        // Names are compared with String.equals, so node.network must match one of the three names
        // exactly, including case. A null name throws here. A name that matches no branch is passed
        // over like a unit whose network is off.
        if (dspName.equals(facebookDspName())) {
            // When the gate RequestCaps.Daily.INSTANCE.canLoadFacebook() returns false, only this
            // unit is passed over. The walk moves on to the next entry instead of failing as a
            // whole.
            if (!RequestCaps.Daily.INSTANCE.canLoadFacebook()) {
                // The skip runs before this unit's log and event, and it is synchronous. Every
                // later pass, including a final onAdError, therefore finishes before this unit's
                // skip is logged and reported. For a run of consecutive skipped units, the events
                // come out last unit first.
                skipToNextNetwork(context, slot, units);
                // The log line and event describe this unit, although index already points past it
                // because the skip ran first.
                AdLog.error(facebookDisabledMessage());
                // facebookDisabledEvent and facebookDisabledDetail go out together as one
                // trackError call with the slot.
                EventTracker.trackError(slot, facebookDisabledEvent(), facebookDisabledDetail());
                return;
            }

            // The entry at the current index is read again, and from here on the unit id comes
            // from this read, not from node.
            final RemoteConfig.AdUnit metaNode = units.get(index);
            if (metaNode == null) {
                skipToNextNetwork(context, slot, units);
                AdLog.error(facebookNullUnitMessage());
                // The null-entry event for this branch is separate from nullUnitEvent at the top
                // of loadAd, so reports can tell which check caught the entry.
                EventTracker.trackError(slot, facebookNullUnitEvent(), facebookNullUnitDetail());
                return;
            }
            // Field unitId is the unit id handed to the network SDK.
            unitId = metaNode.unitId;
            // TextUtils.isEmpty is true for both a null and a zero-length id, so either one skips
            // to the next unit.
            if (TextUtils.isEmpty(unitId)) {
                // An id made only of spaces is neither null nor zero-length, so TextUtils.isEmpty
                // lets it through and it is handed to the SDK as given.
                skipToNextNetwork(context, slot, units);
                AdLog.error(facebookEmptyIdMessage());
                EventTracker.trackError(slot, facebookEmptyIdEvent(), facebookEmptyIdDetail());
                return;
            }
            // The request event and the RequestCaps.Daily.INSTANCE.record both happen before the
            // SDK object exists. They count attempts, not loads.
            EventTracker.trackRequest(slot, facebookRequestEvent());
            // The record call and the canLoadFacebook gate both go through
            // RequestCaps.Daily.INSTANCE. record runs only after every check for this unit has
            // passed, so a skipped unit records nothing.
            RequestCaps.Daily.INSTANCE.record(facebookRecordedEvent());

            // A new SDK object is built for every attempt from the context argument and the
            // checked unit id. Nothing in this class keeps a reference to it apart from what the
            // SDK and the listener hold.
            final com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(context, unitId);
            // The listener gets the loader, placement string, context and list, the same arguments
            // loadAd takes. A later callback can therefore continue the same walk.
            interstitialAd.setAdListener(new FacebookListener(this, slot, context, units));
            // The call returns before the result is known. Success or failure arrives later
            // through the listener, after loadAd has already returned.
            interstitialAd.loadAd();
        } else if (dspName.equals(publisherDspName())) {
            // This branch applies the same three checks as the com.facebook.ads branch (gate, null
            // entry, empty id), in the same order, with its own gate canLoadAdMob and its own log
            // and event strings.
            if (!RequestCaps.Daily.INSTANCE.canLoadAdMob()) {
                skipToNextNetwork(context, slot, units);
                AdLog.error(publisherDisabledMessage());
                EventTracker.trackError(slot, publisherDisabledEvent(), publisherDisabledDetail());
                return;
            }

            // As in the other branches, the id is taken from this second read of the entry at
            // index.
            final RemoteConfig.AdUnit googleNode = units.get(index);
            if (googleNode == null) {
                skipToNextNetwork(context, slot, units);
                AdLog.error(publisherNullUnitMessage());
                EventTracker.trackError(slot, publisherNullUnitEvent(), publisherNullUnitDetail());
                return;
            }
            // The id is copied into the shared local; it is used only within this branch.
            unitId = googleNode.unitId;
            // Null, zero-length and space-only ids are handled as in the com.facebook.ads branch:
            // only the first two are skipped.
            if (TextUtils.isEmpty(unitId)) {
                skipToNextNetwork(context, slot, units);
                AdLog.error(publisherEmptyIdMessage());
                EventTracker.trackError(slot, publisherEmptyIdEvent(), publisherEmptyIdDetail());
                return;
            }
            // From here until loadAd returns there is no further check, so every request event in
            // this branch is followed by a real request.
            EventTracker.trackRequest(slot, publisherRequestEvent());
            // Recorded before the ad object exists, the same as in the other two branches.
            RequestCaps.Daily.INSTANCE.record(publisherRecordedEvent());

            // A new ad object is built for each attempt. The same instance goes to
            // PublisherListener so that a successful load hands this exact object to the listener.
            PublisherInterstitialAd publisherInterstitialAd = new PublisherInterstitialAd(context);
            // The unit id has to be set before loadAd below. The listener and the request are
            // attached in between, so the object is fully set up when the request starts.
            publisherInterstitialAd.setAdUnitId(unitId);
            // PublisherListener takes the context before the placement string, the reverse of
            // FacebookListener and MoPubListener.
            publisherInterstitialAd.setAdListener(new PublisherListener(this, context, slot, units, publisherInterstitialAd));
            // The request carries no extras, and a new one is built for each attempt.
            publisherInterstitialAd.loadAd(new PublisherAdRequest.Builder().build());
        } else if (dspName.equals(moPubDspName())) {
            // Same three checks as the other branches, gated here by canLoadMoPub.
            if (!RequestCaps.Daily.INSTANCE.canLoadMoPub()) {
                skipToNextNetwork(context, slot, units);
                AdLog.error(moPubDisabledMessage());
                EventTracker.trackError(slot, moPubDisabledEvent(), moPubDisabledDetail());
                return;
            }

            // The id below comes from this second read of the entry.
            final RemoteConfig.AdUnit mopubNode = units.get(index);
            if (mopubNode == null) {
                skipToNextNetwork(context, slot, units);
                AdLog.error(moPubNullUnitMessage());
                EventTracker.trackError(slot, moPubNullUnitEvent(), moPubNullUnitDetail());
                return;
            }
            // Copied from the second read, as in the other branches.
            unitId = mopubNode.unitId;
            // Null and zero-length ids are skipped; a space-only id goes on to the request.
            if (TextUtils.isEmpty(unitId)) {
                skipToNextNetwork(context, slot, units);
                AdLog.error(moPubEmptyIdMessage());
                EventTracker.trackError(slot, moPubEmptyIdEvent(), moPubEmptyIdDetail());
                return;
            }
            // Unlike the other branches, further code can still prevent a request after this
            // event, because the Activity is checked below.
            EventTracker.trackRequest(slot, moPubRequestEvent());
            // The record is made even when the Activity check below then passes this unit over.
            RequestCaps.Daily.INSTANCE.record(moPubRecordedEvent());
            // The MoPub interstitial is built from the Activity held by AriesSdk, not from the
            // context argument.
            Activity activity = AriesSdk.getInstance().getActivity();
            // With no current Activity, nothing is requested and the walk goes on to the next unit,
            // though the request event and the RequestCaps.Daily.INSTANCE.record above have already
            // been made.
            if (activity != null) {
                // The MoPubInterstitial gets the Activity and the checked unit id. A new object is
                // built for every attempt.
                com.mopub.mobileads.MoPubInterstitial mpInterLoader = new com.mopub.mobileads.MoPubInterstitial(activity, unitId);
                // The listener gets the original context argument, not the Activity, so a
                // failure-driven skip keeps using that context for the next unit.
                mpInterLoader.setInterstitialAdListener(new MoPubListener(this, slot, context, units));
                // load returns before the outcome is known. The walk continues, if at all, from
                // MoPubListener.
                mpInterLoader.load();
            } else {
                // This path writes no log line or skip event of its own, unlike the other
                // pass-over paths in this branch.
                skipToNextNetwork(context, slot, units);
            }
        } else {
            // A network name that matches none of the three, for example one that differs only in
            // case, is passed over with no log line or event of its own. Only loadStartMessage
            // from the next pass shows that it happened.
            skipToNextNetwork(context, slot, units);
        }
    }

    /**
     * Package-private so listener classes such as PublisherListener can move the walk on after a
     * failed load.
     */
    final void skipToNextNetwork(Context context, String slot, ArrayList<RemoteConfig.AdUnit> units) {
        // Incrementing before the retry keeps the same unit from being requested twice. Afterwards
        // the index points past the unit that was passed over or failed.
        index++;
        // Each skip nests one more loadAd call. A run of skipped units deepens the stack by one
        // frame per unit until a request is handed to an SDK or the list ends.
        loadAd(context, slot, units);
    }

    // The methods below rebuild obfuscated strings from character arithmetic.

    public static String publisherNullUnitMessage() {
        // Each string helper builds fresh arrays on every call. Entry i of cs is combined with the
        // constant at position i by subtraction from the constant, XOR, or integer division. An
        // entry and its constant only make sense together, so editing one without the other
        // changes that character. No entry in these arrays is zero, so the divisions cannot throw.
        // This first group is the log line, event and detail for a null publisher unit.
        char[] cs = {(char) 190, (char) 167, (char) 159, (char) 194, (char) 210, (char) 132, (char) 219, (char) 166,
                (char) 131, (char) 194, (char) 234, (char) 146, (char) 177, (char) 137, (char) 209, (char) 196,
                (char) 252, (char) 198};
        // Each of the 18 output characters reads exactly one entry of cs, at the same position, so
        // the result always has the length of cs.
        return String.valueOf(new char[]{(char) (-cs[0] + 287), (char) (-cs[1] + 267), (char) (cs[2] ^ 0xf2),
                (char) (21534 / cs[3]), (char) (cs[4] ^ 0xb0), (char) (4224 / cs[5]), (char) (cs[6] ^ 0xbd),
                (char) (17928 / cs[7]), (char) (-cs[8] + 242), (char) (-cs[9] + 313), (char) (-cs[10] + 266),
                (char) (cs[11] ^ 0xfb), (char) (20355 / cs[12]), (char) (cs[13] ^ 0xa9), (char) (cs[14] ^ 0xbf),
                (char) (-cs[15] + 313), (char) (cs[16] ^ 0x90), (char) (cs[17] ^ 0xaa)});
    }

    /**
     * Event name for a null entry in the publisher branch, reported with publisherNullUnitDetail
     * in one trackError call. It builds an 11-character string from 11 entries.
     */
    public static String publisherNullUnitEvent() {
        // The array length fixes the result length; each entry is used once, at its own position.
        char[] cs = {(char) 165, (char) 158, (char) 203, (char) 246, (char) 242, (char) 214, (char) 130, (char) 127,
                (char) 142, (char) 226, (char) 220};
        // Every character is rebuilt independently, so changing one entry or constant affects only
        // that character.
        return String.valueOf(new char[]{(char) (-cs[0] + 230), (char) (-cs[1] + 258), (char) (cs[2] ^ 0xa6),
                (char) (-cs[3] + 357), (char) (23716 / cs[4]), (char) (15622 / cs[5]), (char) (cs[6] ^ 0xec),
                (char) (14732 / cs[7]), (char) (cs[8] ^ 0xeb), (char) (-cs[9] + 340), (char) (25300 / cs[10])});
    }

    /**
     * Detail string paired with publisherNullUnitEvent. It builds an 18-character string from 18
     * entries.
     */
    public static String publisherNullUnitDetail() {
        char[] cs = {(char) 189, (char) 136, (char) 242, (char) 148, (char) 201, (char) 220, (char) 143, (char) 207,
                (char) 255, (char) 198, (char) 249, (char) 152, (char) 234, (char) 233, (char) 184, (char) 167,
                (char) 173, (char) 205};
        // The results of integer division are truncated, so an entry and its dividend have to be
        // changed together for the character to stay the same.
        return String.valueOf(new char[]{(char) (-cs[0] + 286), (char) (cs[1] ^ 0xec), (char) (26378 / cs[2]),
                (char) (16428 / cs[3]), (char) (19698 / cs[4]), (char) (-cs[5] + 252), (char) (cs[6] ^ 0xe9),
                (char) (22356 / cs[7]), (char) (cs[8] ^ 0x90), (char) (cs[9] ^ 0xb1), (char) (cs[10] ^ 0xd9),
                (char) (cs[11] ^ 0xf1), (char) (-cs[12] + 349), (char) (cs[13] ^ 0xc9), (char) (cs[14] ^ 0xd6),
                (char) (-cs[15] + 284), (char) (-cs[16] + 281), (char) (cs[17] ^ 0xa1)});
    }

    /**
     * Log line for an empty publisher unit id; the two helpers after it are the event and detail.
     */
    public static String publisherEmptyIdMessage() {
        // 22 entries give a 22-character log line.
        char[] cs = {(char) 217, (char) 215, (char) 242, (char) 204, (char) 139, (char) 183, (char) 176, (char) 196,
                (char) 191, (char) 250, (char) 131, (char) 151, (char) 158, (char) 226, (char) 243, (char) 172,
                (char) 149, (char) 168, (char) 193, (char) 200, (char) 193, (char) 217};
        // As in every helper, entry i feeds only output character i. A new String is built on each
        // call, so nothing is cached between passes.
        return String.valueOf(new char[]{(char) (cs[0] ^ 0xb8), (char) (cs[1] ^ 0xb3), (char) (26378 / cs[2]),
                (char) (-cs[3] + 315), (char) (cs[4] ^ 0xe9), (char) (-cs[5] + 215), (char) (17072 / cs[6]),
                (char) (19600 / cs[7]), (char) (16235 / cs[8]), (char) (-cs[9] + 360), (char) (cs[10] ^ 0xea),
                (char) (-cs[11] + 267), (char) (cs[12] ^ 0xdf), (char) (-cs[13] + 326), (char) (7776 / cs[14]),
                (char) (18060 / cs[15]), (char) (17135 / cs[16]), (char) (cs[17] ^ 0x88), (char) (cs[18] ^ 0xaf),
                (char) (cs[19] ^ 0xbd), (char) (cs[20] ^ 0xad), (char) (cs[21] ^ 0xb5)});
    }

    /**
     * Event name for an empty publisher unit id, 11 characters long.
     */
    public static String publisherEmptyIdEvent() {
        char[] cs = {(char) 206, (char) 227, (char) 217, (char) 148, (char) 143, (char) 142, (char) 227, (char) 199,
                (char) 251, (char) 236, (char) 143};
        // The fourth character writes the constant before cs[3]; XOR gives the same value in
        // either order, so this is built the same way as the other XOR terms.
        return String.valueOf(new char[]{(char) (-cs[0] + 271), (char) (cs[1] ^ 0x87), (char) (23653 / cs[2]),
                (char) (0xfb ^ cs[3]), (char) (-cs[4] + 241), (char) (10366 / cs[5]), (char) (24970 / cs[6]),
                (char) (cs[7] ^ 0xb3), (char) (25351 / cs[8]), (char) (26904 / cs[9]), (char) (cs[10] ^ 0xfc)});
    }

    /**
     * Detail for an empty publisher unit id, 22 characters from 22 entries.
     */
    public static String publisherEmptyIdDetail() {
        char[] cs = {(char) 147, (char) 252, (char) 141, (char) 229, (char) 236, (char) 157, (char) 160, (char) 167,
                (char) 164, (char) 238, (char) 154, (char) 254, (char) 140, (char) 177, (char) 203, (char) 164,
                (char) 169, (char) 182, (char) 222, (char) 199, (char) 253, (char) 127};
        // Output i uses only cs[i], with one of the three operations fixed per position.
        return String.valueOf(new char[]{(char) (cs[0] ^ 0xf2), (char) (-cs[1] + 352), (char) (15369 / cs[2]),
                (char) (25419 / cs[3]), (char) (23128 / cs[4]), (char) (5024 / cs[5]), (char) (cs[6] ^ 0xc1),
                (char) (16700 / cs[7]), (char) (cs[8] ^ 0xf1), (char) (cs[9] ^ 0x80), (char) (16170 / cs[10]),
                (char) (-cs[11] + 370), (char) (cs[12] ^ 0xcd), (char) (-cs[13] + 277), (char) (6496 / cs[14]),
                (char) (-cs[15] + 269), (char) (cs[16] ^ 0xda), (char) (5824 / cs[17]), (char) (-cs[18] + 332),
                (char) (23283 / cs[19]), (char) (-cs[20] + 361), (char) (-cs[21] + 235)});
    }

    /**
     * Reported through EventTracker.trackRequest just before the PublisherInterstitialAd is
     * created.
     */
    public static String publisherRequestEvent() {
        // 11 entries give an 11-character event name.
        char[] cs = {(char) 253, (char) 186, (char) 152, (char) 233, (char) 202, (char) 145, (char) 133, (char) 250,
                (char) 144, (char) 214, (char) 150};
        // The result is sent with the slot to EventTracker.trackRequest and is not compared with
        // anything in this class.
        return String.valueOf(new char[]{(char) (16445 / cs[0]), (char) (18600 / cs[1]), (char) (cs[2] ^ 0xf5),
                (char) (25863 / cs[3]), (char) (-cs[4] + 300), (char) (cs[5] ^ 0xd8), (char) (14630 / cs[6]),
                (char) (cs[7] ^ 0x8e), (char) (14544 / cs[8]), (char) (-cs[9] + 328), (char) (-cs[10] + 265)});
    }

    /**
     * Passed to RequestCaps.Daily.INSTANCE.record when a publisher request starts.
     */
    public static String publisherRecordedEvent() {
        // 11 entries give the 11-character string handed to record.
        char[] cs = {(char) 131, (char) 180, (char) 151, (char) 146, (char) 241, (char) 148, (char) 147, (char) 193,
                (char) 198, (char) 210, (char) 158};
        // Built again on every publisher request, since nothing stores it.
        return String.valueOf(new char[]{(char) (cs[0] ^ 0xe2), (char) (-cs[1] + 280), (char) (-cs[2] + 260),
                (char) (-cs[3] + 257), (char) (23618 / cs[4]), (char) (-cs[5] + 243), (char) (14553 / cs[6]),
                (char) (cs[7] ^ 0xae), (char) (cs[8] ^ 0xb3), (char) (23100 / cs[9]), (char) (-cs[10] + 274)});
    }

    /**
     * Logged when RequestCaps.Daily.INSTANCE.canLoadMoPub() is false; moPubDisabledEvent and
     * moPubDisabledDetail are reported with it.
     */
    public static String moPubDisabledMessage() {
        // 53 entries give the 53-character log line. This is one of the longest strings here,
        // built only on the MoPub gate path.
        char[] cs = {(char) 186, (char) 223, (char) 240, (char) 156, (char) 190, (char) 243, (char) 130, (char) 164,
                (char) 152, (char) 172, (char) 223, (char) 177, (char) 229, (char) 147, (char) 233, (char) 217,
                (char) 206, (char) 132, (char) 183, (char) 185, (char) 223, (char) 145, (char) 245, (char) 237,
                (char) 136, (char) 145, (char) 144, (char) 183, (char) 192, (char) 207, (char) 130, (char) 159,
                (char) 130, (char) 133, (char) 227, (char) 235, (char) 250, (char) 174, (char) 136, (char) 168,
                (char) 240, (char) 246, (char) 238, (char) 143, (char) 147, (char) 193, (char) 138, (char) 187,
                (char) 227, (char) 251, (char) 200, (char) 208, (char) 245};
        // Each of the 53 output characters uses one entry at its own position. The order of terms
        // matches the order of the array.
        return String.valueOf(new char[]{(char) (-cs[0] + 295), (char) (24753 / cs[1]), (char) (cs[2] ^ 0x80),
                (char) (18252 / cs[3]), (char) (18620 / cs[4]), (char) (-cs[5] + 275), (char) (cs[6] ^ 0xf0),
                (char) (cs[7] ^ 0xc1), (char) (17176 / cs[8]), (char) (20124 / cs[9]), (char) (22523 / cs[10]),
                (char) (cs[11] ^ 0xc2), (char) (-cs[12] + 345), (char) (4704 / cs[13]), (char) (cs[14] ^ 0x9d),
                (char) (cs[15] ^ 0xb6), (char) (cs[16] ^ 0xa1), (char) (-cs[17] + 164), (char) (19947 / cs[18]),
                (char) (17945 / cs[19]), (char) (-cs[20] + 333), (char) (-cs[21] + 266), (char) (cs[22] ^ 0xd5),
                (char) (cs[23] ^ 0x8c), (char) (cs[24] ^ 0xec), (char) (-cs[25] + 260), (char) (6336 / cs[26]),
                (char) (18117 / cs[27]), (char) (21312 / cs[28]), (char) (22770 / cs[29]), (char) (-cs[30] + 246),
                (char) (-cs[31] + 264), (char) (-cs[32] + 240), (char) (15561 / cs[33]), (char) (cs[34] ^ 0x86),
                (char) (-cs[35] + 267), (char) (-cs[36] + 364), (char) (-cs[37] + 291), (char) (15368 / cs[38]),
                (char) (16968 / cs[39]), (char) (cs[40] ^ 0x85), (char) (-cs[41] + 361), (char) (-cs[42] + 354),
                (char) (-cs[43] + 175), (char) (-cs[44] + 257), (char) (-cs[45] + 294), (char) (cs[46] ^ 0xf2),
                (char) (21692 / cs[47]), (char) (7264 / cs[48]), (char) (-cs[49] + 353), (char) (-cs[50] + 308),
                (char) (23088 / cs[51]), (char) (-cs[52] + 364)});
    }

    /**
     * Event name reported when canLoadMoPub is false, 11 characters long. It goes out with
     * moPubDisabledDetail in one trackError call.
     */
    public static String moPubDisabledEvent() {
        // The array length, 11, sets the result length.
        char[] cs = {(char) 198, (char) 215, (char) 215, (char) 200, (char) 250, (char) 252, (char) 174, (char) 159,
                (char) 205, (char) 178, (char) 221};
        // Division, subtraction and XOR are mixed across positions. Each position's operation
        // belongs with its entry.
        return String.valueOf(new char[]{(char) (15246 / cs[0]), (char) (23865 / cs[1]), (char) (-cs[2] + 295),
                (char) (-cs[3] + 317), (char) (-cs[4] + 348), (char) (cs[5] ^ 0xb5), (char) (cs[6] ^ 0xc0),
                (char) (18444 / cs[7]), (char) (cs[8] ^ 0xa8), (char) (20292 / cs[9]), (char) (cs[10] ^ 0xae)});
    }

    /**
     * Detail for the MoPub gate path, 53 characters from 53 entries.
     */
    public static String moPubDisabledDetail() {
        char[] cs = {(char) 184, (char) 230, (char) 143, (char) 210, (char) 202, (char) 229, (char) 191, (char) 192,
                (char) 222, (char) 157, (char) 165, (char) 235, (char) 163, (char) 238, (char) 180, (char) 143,
                (char) 203, (char) 169, (char) 149, (char) 253, (char) 127, (char) 142, (char) 198, (char) 163,
                (char) 171, (char) 191, (char) 134, (char) 230, (char) 232, (char) 232, (char) 255, (char) 220,
                (char) 208, (char) 191, (char) 168, (char) 137, (char) 161, (char) 206, (char) 161, (char) 198,
                (char) 204, (char) 245, (char) 234, (char) 146, (char) 214, (char) 230, (char) 170, (char) 145,
                (char) 169, (char) 159, (char) 199, (char) 127, (char) 167};
        // As elsewhere, entry i feeds only character i of the result.
        return String.valueOf(new char[]{(char) (20056 / cs[0]), (char) (cs[1] ^ 0x89), (char) (-cs[2] + 255),
                (char) (cs[3] ^ 0xa7), (char) (19796 / cs[4]), (char) (7328 / cs[5]), (char) (cs[6] ^ 0xcd),
                (char) (cs[7] ^ 0xa5), (char) (25086 / cs[8]), (char) (-cs[9] + 274), (char) (16665 / cs[10]),
                (char) (-cs[11] + 350), (char) (-cs[12] + 279), (char) (cs[13] ^ 0xce), (char) (cs[14] ^ 0xc0),
                (char) (cs[15] ^ 0xe0), (char) (-cs[16] + 314), (char) (-cs[17] + 201), (char) (cs[18] ^ 0xf8),
                (char) (-cs[19] + 350), (char) (-cs[20] + 237), (char) (-cs[21] + 263), (char) (-cs[22] + 230),
                (char) (15811 / cs[23]), (char) (17100 / cs[24]), (char) (-cs[25] + 306), (char) (5896 / cs[26]),
                (char) (22770 / cs[27]), (char) (25752 / cs[28]), (char) (-cs[29] + 342), (char) (29580 / cs[30]),
                (char) (23100 / cs[31]), (char) (cs[32] ^ 0xbe), (char) (22347 / cs[33]), (char) (16968 / cs[34]),
                (char) (4384 / cs[35]), (char) (cs[36] ^ 0xd3), (char) (cs[37] ^ 0xbb), (char) (18193 / cs[38]),
                (char) (cs[39] ^ 0xa3), (char) (23868 / cs[40]), (char) (-cs[41] + 360), (char) (-cs[42] + 350),
                (char) (4672 / cs[43]), (char) (-cs[44] + 324), (char) (23230 / cs[45]), (char) (cs[46] ^ 0xd2),
                (char) (-cs[47] + 261), (char) (5408 / cs[48]), (char) (16218 / cs[49]), (char) (21492 / cs[50]),
                (char) (-cs[51] + 238), (char) (-cs[52] + 286)});
    }

    /**
     * Log line for the MoPub null-unit check; the two helpers after it are that check's event and
     * detail.
     */
    public static String moPubNullUnitMessage() {
        // 18 entries give an 18-character log line.
        char[] cs = {(char) 254, (char) 127, (char) 163, (char) 166, (char) 130, (char) 188, (char) 230, (char) 230,
                (char) 181, (char) 249, (char) 169, (char) 150, (char) 149, (char) 208, (char) 154, (char) 184,
                (char) 189, (char) 249};
        // Built only when the MoPub branch finds a null entry on its second read.
        return String.valueOf(new char[]{(char) (cs[0] ^ 0x93), (char) (14097 / cs[1]), (char) (cs[2] ^ 0xd3),
                (char) (cs[3] ^ 0xd3), (char) (cs[4] ^ 0xe0), (char) (-cs[5] + 220), (char) (-cs[6] + 332),
                (char) (-cs[7] + 338), (char) (20091 / cs[8]), (char) (29631 / cs[9]), (char) (5408 / cs[10]),
                (char) (15750 / cs[11]), (char) (-cs[12] + 264), (char) (-cs[13] + 240), (char) (-cs[14] + 264),
                (char) (cs[15] ^ 0xcd), (char) (-cs[16] + 297), (char) (26892 / cs[17])});
    }

    /**
     * Event name for that MoPub null-entry check, 11 characters long.
     */
    public static String moPubNullUnitEvent() {
        // Each entry pairs with the operation at the same position in the return below.
        char[] cs = {(char) 204, (char) 132, (char) 148, (char) 140, (char) 215, (char) 243, (char) 217, (char) 150,
                (char) 183, (char) 241, (char) 161};
        // The string is rebuilt on each call and not stored.
        return String.valueOf(new char[]{(char) (cs[0] ^ 0x81), (char) (14652 / cs[1]), (char) (-cs[2] + 228),
                (char) (16380 / cs[3]), (char) (cs[4] ^ 0xb5), (char) (17739 / cs[5]), (char) (23870 / cs[6]),
                (char) (17400 / cs[7]), (char) (-cs[8] + 284), (char) (cs[9] ^ 0x83), (char) (-cs[10] + 276)});
    }

    /**
     * Detail for the MoPub null-entry check, 18 characters from 18 entries.
     */
    public static String moPubNullUnitDetail() {
        char[] cs = {(char) 156, (char) 144, (char) 180, (char) 178, (char) 136, (char) 248, (char) 136, (char) 240,
                (char) 151, (char) 223, (char) 230, (char) 197, (char) 203, (char) 149, (char) 196, (char) 166,
                (char) 246, (char) 161};
        // Output i depends only on cs[i] and the constant written next to it.
        return String.valueOf(new char[]{(char) (-cs[0] + 265), (char) (-cs[1] + 255), (char) (cs[2] ^ 0xc4),
                (char) (cs[3] ^ 0xc7), (char) (-cs[4] + 234), (char) (cs[5] ^ 0xd8), (char) (cs[6] ^ 0xee),
                (char) (-cs[7] + 348), (char) (16761 / cs[8]), (char) (-cs[9] + 342), (char) (7360 / cs[10]),
                (char) (-cs[11] + 302), (char) (-cs[12] + 318), (char) (cs[13] ^ 0xb5), (char) (21560 / cs[14]),
                (char) (19422 / cs[15]), (char) (-cs[16] + 354), (char) (17388 / cs[17])});
    }

    /**
     * Log line for an empty MoPub unit id; the two helpers after it are the event and detail.
     */
    public static String moPubEmptyIdMessage() {
        // 22 entries give a 22-character log line.
        char[] cs = {(char) 209, (char) 179, (char) 239, (char) 202, (char) 230, (char) 156, (char) 233, (char) 153,
                (char) 198, (char) 251, (char) 161, (char) 239, (char) 220, (char) 209, (char) 255, (char) 180,
                (char) 202, (char) 194, (char) 201, (char) 171, (char) 130, (char) 151};
        // Built on each empty MoPub id, before the matching event and detail.
        return String.valueOf(new char[]{(char) (cs[0] ^ 0xbc), (char) (cs[1] ^ 0xdc), (char) (26768 / cs[2]),
                (char) (cs[3] ^ 0xbf), (char) (cs[4] ^ 0x84), (char) (-cs[5] + 188), (char) (-cs[6] + 330),
                (char) (15300 / cs[7]), (char) (16830 / cs[8]), (char) (cs[9] ^ 0x95), (char) (cs[10] ^ 0xc8),
                (char) (cs[11] ^ 0x9b), (char) (14300 / cs[12]), (char) (-cs[13] + 309), (char) (8160 / cs[14]),
                (char) (cs[15] ^ 0xdd), (char) (-cs[16] + 317), (char) (-cs[17] + 226), (char) (22110 / cs[18]),
                (char) (-cs[19] + 288), (char) (-cs[20] + 238), (char) (cs[21] ^ 0xfb)});
    }

    /**
     * Event name for an empty MoPub unit id, 11 characters long.
     */
    public static String moPubEmptyIdEvent() {
        // 11 entries, one per output character.
        char[] cs = {(char) 154, (char) 163, (char) 190, (char) 211, (char) 198, (char) 211, (char) 129, (char) 229,
                (char) 158, (char) 246, (char) 170};
        // Each position uses its own constant, so two equal entries can produce different
        // characters.
        return String.valueOf(new char[]{(char) (-cs[0] + 231), (char) (-cs[1] + 274), (char) (cs[2] ^ 0xee),
                (char) (cs[3] ^ 0xa6), (char) (-cs[4] + 296), (char) (-cs[5] + 284), (char) (cs[6] ^ 0xef),
                (char) (26564 / cs[7]), (char) (15958 / cs[8]), (char) (-cs[9] + 360), (char) (19550 / cs[10])});
    }

    /**
     * Detail for an empty MoPub unit id, 22 characters from 22 entries.
     */
    public static String moPubEmptyIdDetail() {
        char[] cs = {(char) 174, (char) 176, (char) 162, (char) 250, (char) 141, (char) 182, (char) 133, (char) 155,
                (char) 220, (char) 190, (char) 164, (char) 158, (char) 191, (char) 145, (char) 218, (char) 231,
                (char) 253, (char) 159, (char) 166, (char) 177, (char) 153, (char) 206};
        // Entry i feeds character i only.
        return String.valueOf(new char[]{(char) (18966 / cs[0]), (char) (cs[1] ^ 0xdf), (char) (18144 / cs[2]),
                (char) (29250 / cs[3]), (char) (-cs[4] + 239), (char) (cs[5] ^ 0x96), (char) (-cs[6] + 230),
                (char) (-cs[7] + 255), (char) (18700 / cs[8]), (char) (cs[9] ^ 0xd0), (char) (17220 / cs[10]),
                (char) (cs[11] ^ 0xea), (char) (12415 / cs[12]), (char) (-cs[13] + 245), (char) (-cs[14] + 250),
                (char) (cs[15] ^ 0x8e), (char) (-cs[16] + 368), (char) (-cs[17] + 191), (char) (cs[18] ^ 0xc8),
                (char) (-cs[19] + 294), (char) (cs[20] ^ 0xf5), (char) (22248 / cs[21])});
    }

    /**
     * Reported through EventTracker.trackRequest before the Activity is looked up, so it is
     * recorded even when no request follows.
     */
    public static String moPubRequestEvent() {
        // 11 entries give an 11-character event name.
        char[] cs = {(char) 210, (char) 243, (char) 179, (char) 249, (char) 167, (char) 198, (char) 179, (char) 161,
                (char) 164, (char) 176, (char) 151};
        // Rebuilt for every MoPub request event.
        return String.valueOf(new char[]{(char) (-cs[0] + 287), (char) (-cs[1] + 354), (char) (cs[2] ^ 0xe3),
                (char) (-cs[3] + 366), (char) (-cs[4] + 265), (char) (-cs[5] + 271), (char) (19690 / cs[6]),
                (char) (-cs[7] + 277), (char) (16564 / cs[8]), (char) (cs[9] ^ 0xc2), (char) (cs[10] ^ 0xe4)});
    }

    /**
     * Passed to RequestCaps.Daily.INSTANCE.record before the Activity is looked up.
     */
    public static String moPubRecordedEvent() {
        // 11 entries give the string passed to record.
        char[] cs = {(char) 172, (char) 173, (char) 235, (char) 143, (char) 192, (char) 173, (char) 186, (char) 219,
                (char) 227, (char) 192, (char) 139};
        // Like the other recorded-event strings, it is only handed on to
        // RequestCaps.Daily.INSTANCE.record.
        return String.valueOf(new char[]{(char) (cs[0] ^ 0xc1), (char) (cs[1] ^ 0xc2), (char) (26320 / cs[2]),
                (char) (16731 / cs[3]), (char) (18816 / cs[4]), (char) (cs[5] ^ 0xf2), (char) (-cs[6] + 285),
                (char) (cs[7] ^ 0xb4), (char) (26559 / cs[8]), (char) (cs[9] ^ 0xae), (char) (-cs[10] + 255)});
    }

    /**
     * Logged through AdLog.info at the start of every loadAd pass.
     */
    public static String loadStartMessage() {
        // 28 entries give a 28-character log line. It is built once per pass, so a walk over n
        // units builds it up to n + 1 times.
        char[] cs = {(char) 246, (char) 218, (char) 147, (char) 231, (char) 170, (char) 250, (char) 217, (char) 137,
                (char) 222, (char) 138, (char) 191, (char) 183, (char) 157, (char) 146, (char) 153, (char) 132,
                (char) 149, (char) 251, (char) 182, (char) 138, (char) 177, (char) 172, (char) 173, (char) 147,
                (char) 210, (char) 234, (char) 173, (char) 191};
        // Each of the 28 characters comes from one entry at the same position.
        return String.valueOf(new char[]{(char) (-cs[0] + 361), (char) (-cs[1] + 334), (char) (-cs[2] + 244),
                (char) (26334 / cs[3]), (char) (cs[4] ^ 0xde), (char) (cs[5] ^ 0xda), (char) (24738 / cs[6]),
                (char) (13837 / cs[7]), (char) (-cs[8] + 335), (char) (16146 / cs[9]), (char) (19291 / cs[10]),
                (char) (-cs[11] + 298), (char) (-cs[12] + 273), (char) (cs[13] ^ 0xb2), (char) (-cs[14] + 255),
                (char) (cs[15] ^ 0xe8), (char) (cs[16] ^ 0xfa), (char) (-cs[17] + 370), (char) (5824 / cs[18]),
                (char) (cs[19] ^ 0xe3), (char) (19470 / cs[20]), (char) (-cs[21] + 288), (char) (17473 / cs[22]),
                (char) (-cs[23] + 261), (char) (-cs[24] + 325), (char) (7488 / cs[25]), (char) (-cs[26] + 270),
                (char) (19100 / cs[27])});
    }

    /**
     * Logged through AdLog.error when index has reached the end of the list.
     */
    public static String noMoreUnitsMessage() {
        // 17 entries give a 17-character log line.
        char[] cs = {(char) 128, (char) 222, (char) 237, (char) 243, (char) 141, (char) 166, (char) 169, (char) 215,
                (char) 171, (char) 130, (char) 156, (char) 253, (char) 209, (char) 194, (char) 158, (char) 207,
                (char) 254};
        // Built only on the end-of-list path, before the listener is told.
        return String.valueOf(new char[]{(char) (cs[0] ^ 0xf4), (char) (25308 / cs[1]), (char) (-cs[2] + 334),
                (char) (-cs[3] + 361), (char) (cs[4] ^ 0xe8), (char) (-cs[5] + 280), (char) (-cs[6] + 284),
                (char) (21715 / cs[7]), (char) (cs[8] ^ 0x8b), (char) (12610 / cs[9]), (char) (cs[10] ^ 0xf0),
                (char) (27324 / cs[11]), (char) (6688 / cs[12]), (char) (-cs[13] + 296), (char) (-cs[14] + 266),
                (char) (22977 / cs[15]), (char) (-cs[16] + 373)});
    }

    /**
     * Wrapped in the AriesAdError given to onAdError at the end of the list.
     */
    public static String noMoreUnitsError() {
        // 17 entries give the 17-character message wrapped in AriesAdError.
        char[] cs = {(char) 154, (char) 196, (char) 188, (char) 227, (char) 143, (char) 158, (char) 153, (char) 191,
                (char) 234, (char) 136, (char) 251, (char) 243, (char) 177, (char) 218, (char) 212, (char) 152,
                (char) 142};
        // A new string is built each time, so each terminal error gets its own message object.
        return String.valueOf(new char[]{(char) (cs[0] ^ 0xee), (char) (-cs[1] + 310), (char) (cs[2] ^ 0xdd),
                (char) (-cs[3] + 345), (char) (cs[4] ^ 0xea), (char) (18012 / cs[5]), (char) (17595 / cs[6]),
                (char) (19291 / cs[7]), (char) (cs[8] ^ 0xca), (char) (13192 / cs[9]), (char) (-cs[10] + 359),
                (char) (26244 / cs[11]), (char) (-cs[12] + 209), (char) (-cs[13] + 320), (char) (22896 / cs[14]),
                (char) (-cs[15] + 263), (char) (cs[16] ^ 0xf9)});
    }

    /**
     * Event reported through EventTracker.trackError at the end of the list, together with
     * noMoreUnitsDetail.
     */
    public static String noMoreUnitsEvent() {
        // 6 entries give the 6-character event name for the end of the list.
        char[] cs = {(char) 197, (char) 205, (char) 197, (char) 184, (char) 254, (char) 254};
        // The shortest event here. Every position reads one entry.
        return String.valueOf(new char[]{(char) (20685 / cs[0]), (char) (-cs[1] + 315), (char) (cs[2] ^ 0xb1),
                (char) (18584 / cs[3]), (char) (cs[4] ^ 0x8c), (char) (cs[5] ^ 0x8d)});
    }

    /**
     * Detail for the end-of-list event, 17 characters from 17 entries.
     */
    public static String noMoreUnitsDetail() {
        char[] cs = {(char) 128, (char) 182, (char) 216, (char) 173, (char) 190, (char) 249, (char) 254, (char) 170,
                (char) 204, (char) 238, (char) 132, (char) 243, (char) 210, (char) 150, (char) 205, (char) 227,
                (char) 146};
        // Output i uses only cs[i].
        return String.valueOf(new char[]{(char) (cs[0] ^ 0xf4), (char) (-cs[1] + 296), (char) (cs[2] ^ 0xb9),
                (char) (cs[3] ^ 0xdb), (char) (-cs[4] + 291), (char) (-cs[5] + 363), (char) (cs[6] ^ 0x8d),
                (char) (cs[7] ^ 0xcf), (char) (-cs[8] + 236), (char) (-cs[9] + 335), (char) (cs[10] ^ 0xe8),
                (char) (-cs[11] + 351), (char) (-cs[12] + 242), (char) (cs[13] ^ 0xf0), (char) (22140 / cs[14]),
                (char) (cs[15] ^ 0x8c), (char) (cs[16] ^ 0xe5)});
    }

    /**
     * Event reported through EventTracker.trackError, together with nullUnitDetail, when the entry
     * at index is null.
     */
    public static String nullUnitEvent() {
        // 6 entries give the 6-character event name for a null entry found at the top of loadAd.
        char[] cs = {(char) 130, (char) 216, (char) 240, (char) 211, (char) 196, (char) 135};
        // Every character comes from one entry and its paired constant.
        return String.valueOf(new char[]{(char) (cs[0] ^ 0xeb), (char) (23760 / cs[1]), (char) (27840 / cs[2]),
                (char) (-cs[3] + 312), (char) (-cs[4] + 310), (char) (-cs[5] + 250)});
    }

    /**
     * Detail for that null entry, 20 characters from 20 entries.
     */
    public static String nullUnitDetail() {
        char[] cs = {(char) 162, (char) 232, (char) 193, (char) 235, (char) 175, (char) 246, (char) 234, (char) 211,
                (char) 157, (char) 175, (char) 129, (char) 235, (char) 155, (char) 212, (char) 168, (char) 255,
                (char) 166, (char) 155, (char) 144, (char) 156};
        // Entry i feeds only character i of the result.
        return String.valueOf(new char[]{(char) (18630 / cs[0]), (char) (-cs[1] + 333), (char) (cs[2] ^ 0xb0),
                (char) (27495 / cs[3]), (char) (-cs[4] + 276), (char) (cs[5] ^ 0x98), (char) (23166 / cs[6]),
                (char) (cs[7] ^ 0xb6), (char) (10990 / cs[8]), (char) (18900 / cs[9]), (char) (cs[10] ^ 0xee),
                (char) (cs[11] ^ 0x9c), (char) (-cs[12] + 187), (char) (cs[13] ^ 0xbd), (char) (-cs[14] + 283),
                (char) (cs[15] ^ 0xdf), (char) (cs[16] ^ 0xc8), (char) (cs[17] ^ 0xee), (char) (cs[18] ^ 0xfc),
                (char) (-cs[19] + 264)});
    }

    /**
     * Logged when RequestCaps.Daily.INSTANCE.canLoadFacebook() is false; facebookDisabledEvent and
     * facebookDisabledDetail are reported with it.
     */
    public static String facebookDisabledMessage() {
        // 50 entries give the 50-character log line for the com.facebook.ads gate path.
        char[] cs = {(char) 160, (char) 237, (char) 168, (char) 202, (char) 166, (char) 190, (char) 136, (char) 186,
                (char) 252, (char) 233, (char) 229, (char) 174, (char) 143, (char) 206, (char) 179, (char) 137,
                (char) 243, (char) 146, (char) 175, (char) 224, (char) 217, (char) 141, (char) 199, (char) 155,
                (char) 135, (char) 242, (char) 215, (char) 203, (char) 130, (char) 225, (char) 216, (char) 159,
                (char) 142, (char) 245, (char) 138, (char) 128, (char) 242, (char) 191, (char) 236, (char) 227,
                (char) 153, (char) 198, (char) 184, (char) 189, (char) 240, (char) 251, (char) 171, (char) 176,
                (char) 162, (char) 164};
        // The 50 output terms follow the array order one for one.
        return String.valueOf(new char[]{(char) (16320 / cs[0]), (char) (-cs[1] + 335), (char) (-cs[2] + 200),
                (char) (cs[3] ^ 0xb8), (char) (16766 / cs[4]), (char) (-cs[5] + 303), (char) (-cs[6] + 253),
                (char) (18786 / cs[7]), (char) (28980 / cs[8]), (char) (-cs[9] + 349), (char) (cs[10] ^ 0xc5),
                (char) (cs[11] ^ 0xda), (char) (cs[12] ^ 0xe0), (char) (-cs[13] + 317), (char) (-cs[14] + 211),
                (char) (-cs[15] + 246), (char) (23571 / cs[16]), (char) (16060 / cs[17]), (char) (21175 / cs[18]),
                (char) (-cs[19] + 256), (char) (cs[20] ^ 0xb8), (char) (14100 / cs[21]), (char) (cs[22] ^ 0xb4),
                (char) (-cs[23] + 199), (char) (13365 / cs[24]), (char) (26862 / cs[25]), (char) (-cs[26] + 325),
                (char) (23548 / cs[27]), (char) (13650 / cs[28]), (char) (-cs[29] + 335), (char) (-cs[30] + 333),
                (char) (16059 / cs[31]), (char) (cs[32] ^ 0xae), (char) (27930 / cs[33]), (char) (cs[34] ^ 0xff),
                (char) (-cs[35] + 241), (char) (24442 / cs[36]), (char) (-cs[37] + 308), (char) (-cs[38] + 351),
                (char) (-cs[39] + 343), (char) (-cs[40] + 185), (char) (-cs[41] + 308), (char) (-cs[42] + 285),
                (char) (cs[43] ^ 0xc5), (char) (-cs[44] + 356), (char) (cs[45] ^ 0xdb), (char) (-cs[46] + 273),
                (char) (cs[47] ^ 0xdc), (char) (17982 / cs[48]), (char) (cs[49] ^ 0xd3)});
    }

    /**
     * Event name reported when canLoadFacebook is false, 14 characters long.
     */
    public static String facebookDisabledEvent() {
        // 14 entries, one per output character.
        char[] cs = {(char) 234, (char) 151, (char) 240, (char) 176, (char) 246, (char) 159, (char) 215, (char) 189,
                (char) 193, (char) 136, (char) 147, (char) 130, (char) 159, (char) 229};
        // Built again on each gated pass.
        return String.valueOf(new char[]{(char) (16380 / cs[0]), (char) (-cs[1] + 248), (char) (cs[2] ^ 0x93),
                (char) (cs[3] ^ 0xd5), (char) (24108 / cs[4]), (char) (cs[5] ^ 0xf0), (char) (cs[6] ^ 0xb8),
                (char) (-cs[7] + 296), (char) (cs[8] ^ 0x88), (char) (14960 / cs[9]), (char) (-cs[10] + 263),
                (char) (-cs[11] + 231), (char) (-cs[12] + 273), (char) (-cs[13] + 344)});
    }

    /**
     * Detail for the com.facebook.ads gate path, 50 characters from 50 entries.
     */
    public static String facebookDisabledDetail() {
        char[] cs = {(char) 211, (char) 182, (char) 251, (char) 138, (char) 250, (char) 171, (char) 129, (char) 158,
                (char) 182, (char) 227, (char) 156, (char) 192, (char) 156, (char) 165, (char) 168, (char) 253,
                (char) 142, (char) 167, (char) 246, (char) 176, (char) 141, (char) 219, (char) 237, (char) 138,
                (char) 255, (char) 145, (char) 238, (char) 130, (char) 180, (char) 138, (char) 147, (char) 222,
                (char) 234, (char) 254, (char) 138, (char) 142, (char) 237, (char) 136, (char) 250, (char) 135,
                (char) 188, (char) 175, (char) 226, (char) 145, (char) 156, (char) 229, (char) 226, (char) 247,
                (char) 175, (char) 127};
        // Entry i feeds only character i of the result.
        return String.valueOf(new char[]{(char) (cs[0] ^ 0xb5), (char) (17836 / cs[1]), (char) (-cs[2] + 283),
                (char) (15732 / cs[3]), (char) (cs[4] ^ 0x9f), (char) (-cs[5] + 284), (char) (-cs[6] + 246),
                (char) (cs[7] ^ 0xfb), (char) (cs[8] ^ 0xc5), (char) (cs[9] ^ 0x97), (char) (-cs[10] + 188),
                (char) (cs[11] ^ 0xb4), (char) (17316 / cs[12]), (char) (-cs[13] + 276), (char) (cs[14] ^ 0x88),
                (char) (-cs[15] + 362), (char) (13774 / cs[16]), (char) (18370 / cs[17]), (char) (29766 / cs[18]),
                (char) (5632 / cs[19]), (char) (cs[20] ^ 0xec), (char) (21900 / cs[21]), (char) (27255 / cs[22]),
                (char) (6072 / cs[23]), (char) (-cs[24] + 354), (char) (cs[25] ^ 0xfe), (char) (-cs[26] + 348),
                (char) (15080 / cs[27]), (char) (18900 / cs[28]), (char) (-cs[29] + 248), (char) (cs[30] ^ 0xe6),
                (char) (-cs[31] + 323), (char) (-cs[32] + 266), (char) (28956 / cs[33]), (char) (cs[34] ^ 0xff),
                (char) (16046 / cs[35]), (char) (-cs[36] + 338), (char) (-cs[37] + 253), (char) (-cs[38] + 365),
                (char) (cs[39] ^ 0xf3), (char) (6016 / cs[40]), (char) (19250 / cs[41]), (char) (22826 / cs[42]),
                (char) (-cs[43] + 265), (char) (cs[44] ^ 0xe8), (char) (-cs[45] + 261), (char) (-cs[46] + 328),
                (char) (26676 / cs[47]), (char) (-cs[48] + 286), (char) (15113 / cs[49])});
    }

    /**
     * Matched against node.network to choose the com.facebook.ads branch.
     */
    public static String facebookDspName() {
        // 14 entries give the 14-character name. node.network is compared with String.equals, so
        // only a name of exactly this length can choose the com.facebook.ads branch.
        char[] cs = {(char) 172, (char) 232, (char) 174, (char) 220, (char) 202, (char) 136, (char) 133, (char) 216,
                (char) 244, (char) 221, (char) 192, (char) 176, (char) 251, (char) 222};
        // Rebuilt on every pass, because loadAd calls this first for every entry that gets past
        // the null check.
        return String.valueOf(new char[]{(char) (cs[0] ^ 0xea), (char) (22504 / cs[1]), (char) (-cs[2] + 273),
                (char) (-cs[3] + 321), (char) (19796 / cs[4]), (char) (cs[5] ^ 0xe7), (char) (cs[6] ^ 0xea),
                (char) (cs[7] ^ 0xb3), (char) (cs[8] ^ 0xbd), (char) (cs[9] ^ 0xb3), (char) (22272 / cs[10]),
                (char) (17776 / cs[11]), (char) (28614 / cs[12]), (char) (-cs[13] + 337)});
    }

    /**
     * Matched against node.network to choose the PublisherInterstitialAd branch.
     */
    public static String publisherDspName() {
        // 11 entries give the 11-character name for the publisher branch. It is checked only when
        // the com.facebook.ads name did not match.
        char[] cs = {(char) 133, (char) 153, (char) 227, (char) 214, (char) 239, (char) 185, (char) 196, (char) 220,
                (char) 181, (char) 162, (char) 205};
        // Two positions put the constant before the entry in the XOR, which gives the same value
        // as the reverse order.
        return String.valueOf(new char[]{(char) (0xc4 ^ cs[0]), (char) (cs[1] ^ 0xfd), (char) (cs[2] ^ 0x8e),
                (char) (0xb9 ^ cs[3]), (char) (23422 / cs[4]), (char) (-cs[5] + 258), (char) (cs[6] ^ 0xaa),
                (char) (25520 / cs[7]), (char) (-cs[8] + 282), (char) (cs[9] ^ 0xd0), (char) (23575 / cs[10])});
    }

    /**
     * Matched against node.network to choose the MoPubInterstitial branch.
     */
    public static String moPubDspName() {
        // 11 entries give the 11-character name for the MoPub branch. It is checked last, so it is
        // built only when the two earlier names did not match.
        char[] cs = {(char) 182, (char) 162, (char) 180, (char) 240, (char) 240, (char) 157, (char) 184, (char) 181,
                (char) 178, (char) 250, (char) 136};
        // Any network value that equals none of the three results reaches the final else in
        // loadAd.
        return String.valueOf(new char[]{(char) (14014 / cs[0]), (char) (cs[1] ^ 0xcd), (char) (-cs[2] + 260),
                (char) (28080 / cs[3]), (char) (cs[4] ^ 0x92), (char) (-cs[5] + 230), (char) (-cs[6] + 294),
                (char) (-cs[7] + 297), (char) (cs[8] ^ 0xd7), (char) (-cs[9] + 364), (char) (-cs[10] + 251)});
    }

    /**
     * Log line for the com.facebook.ads null-unit check; the two helpers after it are that check's
     * event and detail.
     */
    public static String facebookNullUnitMessage() {
        // 15 entries give a 15-character log line.
        char[] cs = {(char) 186, (char) 212, (char) 150, (char) 211, (char) 214, (char) 128, (char) 227, (char) 229,
                (char) 176, (char) 239, (char) 232, (char) 216, (char) 206, (char) 224, (char) 131};
        // Built only when the com.facebook.ads branch finds a null entry on its second read.
        return String.valueOf(new char[]{(char) (18972 / cs[0]), (char) (-cs[1] + 310), (char) (cs[2] ^ 0xb6),
                (char) (21522 / cs[3]), (char) (cs[4] ^ 0xba), (char) (-cs[5] + 239), (char) (-cs[6] + 346),
                (char) (-cs[7] + 261), (char) (18480 / cs[8]), (char) (cs[9] ^ 0x9c), (char) (-cs[10] + 264),
                (char) (cs[11] ^ 0xb6), (char) (cs[12] ^ 0xbb), (char) (-cs[13] + 332), (char) (cs[14] ^ 0xef)});
    }

    /**
     * Event name for that null-entry check, 14 characters long.
     */
    public static String facebookNullUnitEvent() {
        char[] cs = {(char) 142, (char) 146, (char) 129, (char) 130, (char) 177, (char) 130, (char) 201, (char) 143,
                (char) 159, (char) 208, (char) 180, (char) 204, (char) 253, (char) 245};
        // Each character uses exactly one entry and one constant.
        return String.valueOf(new char[]{(char) (cs[0] ^ 0xc8), (char) (14162 / cs[1]), (char) (-cs[2] + 228),
                (char) (cs[3] ^ 0xe7), (char) (-cs[4] + 275), (char) (cs[5] ^ 0xed), (char) (22311 / cs[6]),
                (char) (15301 / cs[7]), (char) (11607 / cs[8]), (char) (-cs[9] + 318), (char) (-cs[10] + 296),
                (char) (20604 / cs[11]), (char) (-cs[12] + 367), (char) (28175 / cs[13])});
    }

    /**
     * Detail for that check, 15 characters from 15 entries.
     */
    public static String facebookNullUnitDetail() {
        char[] cs = {(char) 247, (char) 221, (char) 211, (char) 249, (char) 234, (char) 201, (char) 201, (char) 155,
                (char) 162, (char) 206, (char) 249, (char) 157, (char) 132, (char) 127, (char) 209};
        // Output i uses only cs[i]. Position 13 uses a small XOR constant with entry 127, the same
        // operation as the other XOR terms.
        return String.valueOf(new char[]{(char) (-cs[0] + 349), (char) (21658 / cs[1]), (char) (-cs[2] + 243),
                (char) (cs[3] ^ 0x9f), (char) (-cs[4] + 342), (char) (22311 / cs[5]), (char) (23919 / cs[6]),
                (char) (-cs[7] + 187), (char) (cs[8] ^ 0xcb), (char) (-cs[9] + 321), (char) (-cs[10] + 281),
                (char) (17270 / cs[11]), (char) (cs[12] ^ 0xf1), (char) (cs[13] ^ 0x13), (char) (-cs[14] + 317)});
    }

    /**
     * Log line for an empty com.facebook.ads unit id; the two helpers after it are the event and
     * detail.
     */
    public static String facebookEmptyIdMessage() {
        // 19 entries give a 19-character log line.
        char[] cs = {(char) 141, (char) 215, (char) 239, (char) 183, (char) 200, (char) 238, (char) 176, (char) 213,
                (char) 253, (char) 222, (char) 225, (char) 203, (char) 176, (char) 172, (char) 218, (char) 240,
                (char) 180, (char) 226, (char) 175};
        // Built for each com.facebook.ads unit whose id is null or zero-length.
        return String.valueOf(new char[]{(char) (-cs[0] + 243), (char) (21070 / cs[1]), (char) (7648 / cs[2]),
                (char) (cs[3] ^ 0xd6), (char) (20000 / cs[4]), (char) (-cs[5] + 323), (char) (19360 / cs[6]),
                (char) (-cs[7] + 318), (char) (cs[8] ^ 0x89), (char) (-cs[9] + 287), (char) (22500 / cs[10]),
                (char) (-cs[11] + 235), (char) (18480 / cs[12]), (char) (cs[13] ^ 0xdf), (char) (6976 / cs[14]),
                (char) (-cs[15] + 350), (char) (cs[16] ^ 0xc1), (char) (24408 / cs[17]), (char) (cs[18] ^ 0xc3)});
    }

    /**
     * Event name for that empty id, 14 characters long.
     */
    public static String facebookEmptyIdEvent() {
        char[] cs = {(char) 195, (char) 217, (char) 139, (char) 163, (char) 254, (char) 227, (char) 243, (char) 189,
                (char) 133, (char) 130, (char) 252, (char) 137, (char) 185, (char) 195};
        // Entry i feeds only character i.
        return String.valueOf(new char[]{(char) (-cs[0] + 265), (char) (cs[1] ^ 0xb8), (char) (-cs[2] + 238),
                (char) (cs[3] ^ 0xc6), (char) (-cs[4] + 352), (char) (25197 / cs[5]), (char) (cs[6] ^ 0x9c),
                (char) (-cs[7] + 296), (char) (cs[8] ^ 0xcc), (char) (-cs[9] + 240), (char) (29232 / cs[10]),
                (char) (13837 / cs[11]), (char) (21090 / cs[12]), (char) (22425 / cs[13])});
    }

    /**
     * Detail for that empty id, 19 characters from 19 entries.
     */
    public static String facebookEmptyIdDetail() {
        char[] cs = {(char) 231, (char) 182, (char) 234, (char) 212, (char) 184, (char) 165, (char) 212, (char) 252,
                (char) 249, (char) 137, (char) 171, (char) 255, (char) 230, (char) 191, (char) 168, (char) 217,
                (char) 128, (char) 245, (char) 193};
        // Rebuilt for each such report, not cached.
        return String.valueOf(new char[]{(char) (-cs[0] + 333), (char) (-cs[1] + 280), (char) (-cs[2] + 266),
                (char) (20564 / cs[3]), (char) (18400 / cs[4]), (char) (cs[5] ^ 0xf0), (char) (23320 / cs[6]),
                (char) (cs[7] ^ 0x95), (char) (-cs[8] + 365), (char) (-cs[9] + 202), (char) (cs[10] ^ 0xcf),
                (char) (cs[11] ^ 0xdf), (char) (24150 / cs[12]), (char) (-cs[13] + 306), (char) (cs[14] ^ 0x88),
                (char) (cs[15] ^ 0xb7), (char) (14976 / cs[16]), (char) (cs[17] ^ 0x99), (char) (20844 / cs[18])});
    }

    /**
     * Reported through EventTracker.trackRequest just before the com.facebook.ads object is
     * created.
     */
    public static String facebookRequestEvent() {
        // 14 entries give a 14-character event name.
        char[] cs = {(char) 144, (char) 156, (char) 234, (char) 182, (char) 189, (char) 161, (char) 220, (char) 150,
                (char) 190, (char) 178, (char) 193, (char) 195, (char) 179, (char) 199};
        // Sent with the slot to trackRequest on every com.facebook.ads attempt that passes all
        // checks.
        return String.valueOf(new char[]{(char) (cs[0] ^ 0xd6), (char) (cs[1] ^ 0xfd), (char) (23166 / cs[2]),
                (char) (cs[3] ^ 0xd3), (char) (18522 / cs[4]), (char) (17871 / cs[5]), (char) (cs[6] ^ 0xb3),
                (char) (cs[7] ^ 0xfd), (char) (-cs[8] + 263), (char) (cs[9] ^ 0xdc), (char) (cs[10] ^ 0xb5),
                (char) (cs[11] ^ 0xa6), (char) (cs[12] ^ 0xc1), (char) (-cs[13] + 314)});
    }

    /**
     * Passed to RequestCaps.Daily.INSTANCE.record when a com.facebook.ads request starts.
     */
    public static String facebookRecordedEvent() {
        // 8 entries give the 8-character string passed to record.
        char[] cs = {(char) 157, (char) 215, (char) 131, (char) 132, (char) 196, (char) 138, (char) 187, (char) 203};
        // The shortest of the three recorded-event strings. Each entry is used once.
        return String.valueOf(new char[]{(char) (-cs[0] + 259), (char) (-cs[1] + 313), (char) (12445 / cs[2]),
                (char) (-cs[3] + 231), (char) (cs[4] ^ 0xab), (char) (16146 / cs[5]), (char) (-cs[6] + 297),
                (char) (-cs[7] + 319)});
    }

    /**
     * Logged when RequestCaps.Daily.INSTANCE.canLoadAdMob() is false; publisherDisabledEvent and
     * publisherDisabledDetail are reported with it.
     */
    public static String publisherDisabledMessage() {
        // 53 entries give the 53-character log line for the publisher gate path.
        char[] cs = {(char) 141, (char) 247, (char) 165, (char) 160, (char) 152, (char) 195, (char) 218, (char) 174,
                (char) 209, (char) 244, (char) 158, (char) 189, (char) 144, (char) 135, (char) 209, (char) 223,
                (char) 184, (char) 241, (char) 192, (char) 184, (char) 179, (char) 141, (char) 226, (char) 166,
                (char) 157, (char) 161, (char) 148, (char) 127, (char) 168, (char) 203, (char) 181, (char) 194,
                (char) 151, (char) 133, (char) 189, (char) 245, (char) 196, (char) 222, (char) 144, (char) 236,
                (char) 163, (char) 144, (char) 228, (char) 204, (char) 244, (char) 223, (char) 145, (char) 195,
                (char) 229, (char) 222, (char) 245, (char) 218, (char) 242};
        // Each of the 53 characters comes from one entry at its own position. Position 27 pairs
        // entry 127 with a small XOR constant.
        return String.valueOf(new char[]{(char) (13677 / cs[0]), (char) (24700 / cs[1]), (char) (-cs[2] + 274),
                (char) (17760 / cs[3]), (char) (-cs[4] + 250), (char) (6240 / cs[5]), (char) (24852 / cs[6]),
                (char) (cs[7] ^ 0xcb), (char) (cs[8] ^ 0xa0), (char) (cs[9] ^ 0x81), (char) (cs[10] ^ 0xfb),
                (char) (21735 / cs[11]), (char) (-cs[12] + 260), (char) (-cs[13] + 167), (char) (24244 / cs[14]),
                (char) (-cs[15] + 334), (char) (-cs[16] + 295), (char) (-cs[17] + 273), (char) (cs[18] ^ 0xad),
                (char) (-cs[19] + 281), (char) (19690 / cs[20]), (char) (17061 / cs[21]), (char) (cs[22] ^ 0xc2),
                (char) (-cs[23] + 263), (char) (15700 / cs[24]), (char) (18515 / cs[25]), (char) (6512 / cs[26]),
                (char) (cs[27] ^ 0x1c), (char) (18648 / cs[28]), (char) (cs[29] ^ 0xa5), (char) (20996 / cs[30]),
                (char) (20370 / cs[31]), (char) (16610 / cs[32]), (char) (cs[33] ^ 0xf0), (char) (cs[34] ^ 0xd8),
                (char) (cs[35] ^ 0xd5), (char) (-cs[36] + 310), (char) (25974 / cs[37]), (char) (-cs[38] + 257),
                (char) (-cs[39] + 337), (char) (19071 / cs[40]), (char) (16560 / cs[41]), (char) (cs[42] ^ 0x90),
                (char) (cs[43] ^ 0xec), (char) (cs[44] ^ 0x9a), (char) (cs[45] ^ 0xba), (char) (cs[46] ^ 0xe9),
                (char) (22620 / cs[47]), (char) (-cs[48] + 261), (char) (cs[49] ^ 0xb8), (char) (26460 / cs[50]),
                (char) (-cs[51] + 329), (char) (cs[52] ^ 0x85)});
    }

    /**
     * Event name reported when canLoadAdMob is false, 11 characters long.
     */
    public static String publisherDisabledEvent() {
        char[] cs = {(char) 223, (char) 214, (char) 229, (char) 135, (char) 131, (char) 151, (char) 234, (char) 244,
                (char) 184, (char) 201, (char) 209};
        // Built on each gated publisher pass.
        return String.valueOf(new char[]{(char) (14495 / cs[0]), (char) (-cs[1] + 314), (char) (cs[2] ^ 0x88),
                (char) (-cs[3] + 246), (char) (cs[4] ^ 0xe1), (char) (-cs[5] + 224), (char) (-cs[6] + 344),
                (char) (cs[7] ^ 0x80), (char) (cs[8] ^ 0xdd), (char) (-cs[9] + 315), (char) (-cs[10] + 324)});
    }

    /**
     * Detail for the publisher gate path, 53 characters from 53 entries.
     */
    public static String publisherDisabledDetail() {
        char[] cs = {(char) 174, (char) 168, (char) 173, (char) 227, (char) 129, (char) 231, (char) 156, (char) 168,
                (char) 201, (char) 212, (char) 127, (char) 224, (char) 167, (char) 159, (char) 254, (char) 239,
                (char) 208, (char) 185, (char) 147, (char) 153, (char) 181, (char) 201, (char) 215, (char) 224,
                (char) 165, (char) 227, (char) 188, (char) 237, (char) 157, (char) 140, (char) 190, (char) 248,
                (char) 139, (char) 248, (char) 214, (char) 147, (char) 145, (char) 214, (char) 223, (char) 141,
                (char) 143, (char) 216, (char) 214, (char) 142, (char) 249, (char) 166, (char) 223, (char) 157,
                (char) 243, (char) 129, (char) 252, (char) 252, (char) 195};
        // Output i uses only cs[i], with the operation fixed for that position.
        return String.valueOf(new char[]{(char) (cs[0] ^ 0xcf), (char) (-cs[1] + 268), (char) (-cs[2] + 282),
                (char) (-cs[3] + 338), (char) (cs[4] ^ 0xe3), (char) (cs[5] ^ 0xc7), (char) (cs[6] ^ 0xee),
                (char) (16968 / cs[7]), (char) (cs[8] ^ 0xb8), (char) (24804 / cs[9]), (char) (12827 / cs[10]),
                (char) (-cs[11] + 339), (char) (19372 / cs[12]), (char) (5088 / cs[13]), (char) (29464 / cs[14]),
                (char) (-cs[15] + 350), (char) (23088 / cs[16]), (char) (-cs[17] + 217), (char) (-cs[18] + 256),
                (char) (-cs[19] + 250), (char) (-cs[20] + 291), (char) (24321 / cs[21]), (char) (cs[22] ^ 0xf7),
                (char) (21728 / cs[23]), (char) (cs[24] ^ 0xc1), (char) (cs[25] ^ 0x90), (char) (8272 / cs[26]),
                (char) (cs[27] ^ 0x8e), (char) (-cs[28] + 268), (char) (15400 / cs[29]), (char) (cs[30] ^ 0xca),
                (char) (-cs[31] + 353), (char) (15290 / cs[32]), (char) (cs[33] ^ 0x8d), (char) (cs[34] ^ 0xb3),
                (char) (-cs[35] + 179), (char) (-cs[36] + 259), (char) (-cs[37] + 331), (char) (cs[38] ^ 0xae),
                (char) (-cs[39] + 242), (char) (16731 / cs[40]), (char) (-cs[41] + 331), (char) (24824 / cs[42]),
                (char) (-cs[43] + 174), (char) (-cs[44] + 359), (char) (-cs[45] + 267), (char) (26760 / cs[46]),
                (char) (18212 / cs[47]), (char) (7776 / cs[48]), (char) (cs[49] ^ 0xe7), (char) (cs[50] ^ 0x90),
                (char) (27972 / cs[51]), (char) (-cs[52] + 314)});
    }

    /**
     * Listener for one Facebook interstitial attempt. It holds the loader so that a failed load can
     * continue that loader's walk.
     */
    static final class FacebookListener implements InterstitialAdListener {

        /**
         * The loader whose index this attempt belongs to; callbacks move the walk on through it
         * and read its listener through it.
         */
        final InterstitialLoader loader;
        /**
         * Holds loadAd's slot string, passed positionally, not the SDK unit id.
         */
        final String placementId;
        /**
         * The context from loadAd, passed on unchanged when a failure skips to the next unit.
         */
        final Context context;
        /**
         * The same list object loadAd walked, so a skip resumes at the loader's current index in
         * it.
         */
        final ArrayList list;

        /**
         * Same argument order as MoPubListener: loader, slot, context, list.
         */
        FacebookListener(InterstitialLoader loader, String placementId, Context context, ArrayList list) {
            this.loader = loader;
            this.placementId = placementId;
            this.context = context;
            this.list = list;
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            // The log line includes only the numeric error code, not the message.
            AdLog.error("Facebook interstitial failed: " + adError.getErrorCode());
            // The next unit is tried before the failure is reported, so every later pass,
            // including any final onAdError, runs first.
            loader.skipToNextNetwork(context, placementId, list);
            // The second argument is the unit id as the SDK object reports it, which tells apart
            // units sharing one slot. The third is the code as text.
            EventTracker.trackLoadFailed(placementId, ad.getPlacementId(), String.valueOf(adError.getErrorCode()));
        }

        @Override
        public void onAdLoaded(Ad ad) {
            AdLog.info("Facebook interstitial loaded");
            // The Ad object itself is wrapped with the slot and handed over. index is not
            // advanced, so the walk stops at this unit.
            loader.listener.onAdLoaded(new AdIntersNode(ad, placementId));
            // Reported after the listener has been told, the reverse of the order on the failure
            // path.
            EventTracker.trackLoaded(placementId, ad.getPlacementId());
        }

        @Override
        public void onAdClicked(Ad ad) {
            AdLog.info("Facebook interstitial clicked");
            // Forwarded before the click event is reported.
            loader.listener.onAdClick();
            EventTracker.trackClick(placementId, ad.getPlacementId());
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            // Impressions are only logged; nothing is forwarded or reported.
            AdLog.info("Facebook interstitial impression");
        }

        @Override
        public void onInterstitialDisplayed(Ad ad) {
            // Display is only logged as well.
            AdLog.info("Facebook interstitial displayed");
        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            AdLog.info("Facebook interstitial dismissed");
            // Closing is forwarded to the listener, then reported with the SDK's unit id.
            loader.listener.onAdClose();
            EventTracker.trackClose(placementId, ad.getPlacementId());
        }
    }

    /**
     * Listener for one MoPub interstitial attempt. It holds the loader so that a failed load can
     * continue that loader's walk.
     */
    static final class MoPubListener implements MoPubInterstitial.InterstitialAdListener {

        /**
         * The loader whose walk this attempt belongs to.
         */
        final InterstitialLoader loader;
        /**
         * loadAd's slot string, not the MoPub unit id, which is read from the interstitial when
         * needed.
         */
        final String placementId;
        /**
         * The original context argument, not the Activity used to build the MoPubInterstitial.
         */
        final Context context;
        /**
         * The list being walked, reused when a failure skips to the next unit.
         */
        final ArrayList list;

        /**
         * Argument order matches FacebookListener.
         */
        MoPubListener(InterstitialLoader loader, String placementId, Context context, ArrayList list) {
            this.loader = loader;
            this.placementId = placementId;
            this.context = context;
            this.list = list;
        }

        @Override
        public void onInterstitialLoaded(MoPubInterstitial interstitial) {
            AdLog.info("MoPub interstitial loaded");
            // The MoPubInterstitial is wrapped with the slot and handed over. The walk stops here
            // because index is not advanced.
            loader.listener.onAdLoaded(new AdIntersNode(interstitial, placementId));
            // getAdUnitId gives the unit id the interstitial was built with.
            EventTracker.trackLoaded(placementId, interstitial.getAdUnitId());
        }

        @Override
        public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
            // The error code is logged through string concatenation, so its text form appears in
            // the log.
            AdLog.error("MoPub interstitial failed: " + errorCode);
            // As in the other listeners, the next unit is tried before this failure is reported.
            loader.skipToNextNetwork(context, placementId, list);
            // String.valueOf turns the error code into its text form for the event.
            EventTracker.trackLoadFailed(placementId, interstitial.getAdUnitId(), String.valueOf(errorCode));
        }

        @Override
        public void onInterstitialShown(MoPubInterstitial interstitial) {
            // Showing is only logged; nothing is forwarded.
            AdLog.info("MoPub interstitial shown");
        }

        @Override
        public void onInterstitialClicked(MoPubInterstitial interstitial) {
            AdLog.info("MoPub interstitial clicked");
            // Forwarded before the click event is reported.
            loader.listener.onAdClick();
            EventTracker.trackClick(placementId, interstitial.getAdUnitId());
        }

        @Override
        public void onInterstitialDismissed(MoPubInterstitial interstitial) {
            AdLog.info("MoPub interstitial dismissed");
            // Forwarded to the listener, then reported with the unit id.
            loader.listener.onAdClose();
            EventTracker.trackClose(placementId, interstitial.getAdUnitId());
        }
    }

    /**
     * Listener for one publisher attempt. It holds the loader so that a failed load can continue
     * that loader's walk.
     */
    static final class PublisherListener extends AdListener {

        /**
         * Fields are declared in a different order from the constructor's parameters; assignment
         * is by name, so the order has no effect.
         */
        final Context context;
        final InterstitialLoader loader;
        final String placementId;
        final ArrayList list;
        /**
         * The exact object loadAd built and requested. Keeping it here is what lets onAdLoaded
         * hand that object on.
         */
        final PublisherInterstitialAd ad;

        /**
         * Takes the context before the slot string, unlike the other two listeners, so callers
         * must keep this order.
         */
        PublisherListener(InterstitialLoader loader, Context context, String placementId, ArrayList list, PublisherInterstitialAd ad) {
            // Explicit call to AdListener's no-argument constructor.
            super();
            this.loader = loader;
            this.context = context;
            this.placementId = placementId;
            this.list = list;
            this.ad = ad;
        }

        @Override
        public final void onAdLoaded() {
            // Each override calls the base method first, so any behaviour in AdListener still
            // runs.
            super.onAdLoaded();
            // Log texts and event names for this listener come from PublisherInterstitialTexts,
            // not from helpers in this class.
            AdLog.info(PublisherInterstitialTexts.loadedLog());
            // The loaded ad object itself is handed over with the placement string.
            AdIntersNode intersNode = new AdIntersNode(ad, placementId);
            loader.listener.onAdLoaded(intersNode);
            // The second argument is a fixed string from PublisherInterstitialTexts, not the unit
            // id the other two listeners report.
            EventTracker.trackLoaded(placementId, PublisherInterstitialTexts.loadedEvent());
        }

        @Override
        public final void onAdClosed() {
            super.onAdClosed();
            // Logged before the optional broadcast, so the close is logged even if the broadcast
            // fails.
            AdLog.info(PublisherInterstitialTexts.closedLog());
            // The broadcast is sent only when this value is non-zero. Any exception is caught, so
            // onAdClose still reaches the listener.
            if (ConfigStore.getInstance().functionConfig().backInterval != 0L) {
                try {
                    // LocalBroadcastManager sends the Intent only inside this app's process. The
                    // action string comes from PublisherInterstitialTexts.closedAction.
                    LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(PublisherInterstitialTexts.closedAction()));
                } catch (Exception e) {
                    // Only the exception message is logged. The stack trace is dropped.
                    AdLog.error("Interstitial destroyTopBackAct fail \uff1a" + e.getMessage());
                }
            }
            // Reached whether the broadcast was skipped, sent or failed.
            loader.listener.onAdClose();
            // The close event uses a fixed string from PublisherInterstitialTexts as its second
            // argument.
            EventTracker.trackClose(placementId, PublisherInterstitialTexts.closedEvent());
        }

        @Override
        public final void onAdFailedToLoad(int code) {
            // Base method first, then the failure log, which has no code in it. The code appears
            // only in the event below.
            super.onAdFailedToLoad(code);
            AdLog.error(PublisherInterstitialTexts.failedLog());
            // The next unit is tried before the failure code is reported, so all later passes run
            // first.
            loader.skipToNextNetwork(context, placementId, list);
            // The int code is turned into text with String.valueOf. Example: code 3 is reported as
            // the string "3".
            EventTracker.trackLoadFailed(placementId, PublisherInterstitialTexts.failedEvent(), String.valueOf(code));
        }

        @Override
        public final void onAdLeftApplication() {
            super.onAdLeftApplication();
            // Logged, then forwarded as a click, then reported with clickedEvent.
            AdLog.info(PublisherInterstitialTexts.leftApplicationLog());
            // Leaving the application is reported to the listener as a click.
            loader.listener.onAdClick();
            // Reported with the fixed clicked-event string, the same kind of event the other
            // listeners send on a real click.
            EventTracker.trackClick(placementId, PublisherInterstitialTexts.clickedEvent());
        }

    }
}
