/*
 * Chooses and loads one banner for a placement from an ordered list of network configs, creating a
 * Facebook, AdMob or MoPub view according to each entry's network key. loadAd examines the entry
 * at currentIndex. An entry that is null, has an unknown key, is blocked by RequestCaps.Daily or
 * lacks a unitId is passed to loadNext, which bumps the shared index and calls loadAd again. A
 * network load that fails does the same from its SDK callback, so one walk can span several calls
 * and threads. The many static string methods rebuild the log, event, reason, tag and key texts on
 * every call.
 */
package com.mopub.mobileads.z;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.mopub.ads.normal.special.bean.AdBannerNode;
import com.mopub.ads.normal.special.bean.AriesAdError;
import com.mopub.ads.normal.special.listener.IBannerListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import java.util.ArrayList;

/**
 * Loads one banner for a placement by walking an ordered list of network configs and falling back
 * to the next entry whenever an entry is skipped or its load fails. The outcome reaches the caller
 * only through listener.
 */
public final class BannerLoader {

    /**
     * Must be set before loadAd is called. Every path dereferences it without a null check: the
     * exhausted branch and the load, click and close callbacks all call it.
     */
    public IBannerListener listener;

    /**
     * Position in the configs list of the entry being tried. It only ever grows and is never
     * reset, so a second loadAd on the same instance resumes where the last walk stopped. Once the
     * end is reached, every later call goes straight to the exhausted error.
     */
    private int currentIndex = 0;

    /**
     * Moves to the next config and retries at once on the calling thread. When this is called from
     * a network callback, the retry also runs on that callback's thread. The increment must come
     * first, because loadAd reads currentIndex to pick its entry.
     */
    final void loadNext(Context context, String placement, ArrayList<RemoteConfig.AdUnit> configs) {
        // This is the only write to currentIndex. With three configs and currentIndex at 2, it
        // becomes 3, and the following loadAd takes the exhausted branch.
        this.currentIndex++;
        // Runs synchronously, so any logging the caller does after loadNext happens only once this
        // nested attempt has returned. A chain of skipped entries adds one loadNext frame and one
        // loadAd frame to the stack per skip.
        loadAd(context, placement, configs);
    }

    // Each of the following methods rebuilds an obfuscated text constant at run time.
    public static String adMobNoConfigReason() {
        // Reason text passed to EventTracker.trackError when the AdMob entry at currentIndex is
        // null. Several slots reuse one local, such as ch208 and ch139. Changing that local's value
        // changes every slot assigned from it.
        char[] cs = new char[18];
        // Each slot of cs is a seed, and the returned array has one entry per slot, so the result
        // always has 18 characters. Adding or removing a slot changes the length. ch208 is read
        // back at slot 9 through an XOR, while slot 0 divides by the same value.
        char ch208 = cs[0] = (char) 208;
        cs[1] = (char) 221;
        cs[2] = (char) 242;
        cs[3] = (char) 188;
        cs[4] = (char) 229;
        char ch139 = cs[5] = (char) 139;
        cs[6] = (char) 148;
        cs[7] = ch139;
        cs[8] = (char) 181;
        cs[9] = ch208;
        cs[10] = (char) 145;
        cs[11] = (char) 151;
        cs[12] = (char) 162;
        cs[13] = (char) 172;
        cs[14] = (char) 234;
        cs[15] = (char) 190;
        cs[16] = (char) 153;
        cs[17] = (char) 250;
        // Three transforms appear: a constant divided by the seed, the seed XORed with a mask, and
        // a constant minus the seed, each cast back to char. Integer division truncates, so nearby
        // seeds can give the same character. A new String is built on every call, and nothing is
        // cached.
        return String.valueOf(new char[]{(char) (20176 / cs[0]), (char) (cs[1] ^ 0xb9), (char) (cs[2] ^ 0x9f),
                (char) (-cs[3] + 299), (char) (cs[4] ^ 0x87), (char) (cs[5] ^ 0xab), (char) (cs[6] ^ 0xf2),
                (char) (-cs[7] + 247), (char) (20091 / cs[8]), (char) (cs[9] ^ 0xa7), (char) (cs[10] ^ 0xb1),
                (char) (15855 / cs[11]), (char) (cs[12] ^ 0xd1), (char) (cs[13] ^ 0x8c), (char) (cs[14] ^ 0x84),
                (char) (-cs[15] + 307), (char) (-cs[16] + 261), (char) (-cs[17] + 358)});
    }

    /**
     * Message logged through AdLog.error when the AdMob config has an empty or null unitId. Each
     * output character pairs one seed slot with its own divisor, XOR mask or offset. Editing
     * either half alone changes that character.
     */
    public static String adMobNoUnitLog() {
        // The seed array has 22 slots, and the output has 22 characters.
        char[] cs = new char[22];
        cs[0] = (char) 170;
        // ch150 is the only shared seed here, filling slots 1 and 8. Both slots use subtraction,
        // but from different constants.
        char ch150 = cs[1] = (char) 150;
        cs[2] = (char) 171;
        cs[3] = (char) 156;
        cs[4] = (char) 203;
        cs[5] = (char) 223;
        cs[6] = (char) 232;
        cs[7] = (char) 173;
        cs[8] = ch150;
        cs[9] = (char) 240;
        cs[10] = (char) 158;
        cs[11] = (char) 172;
        cs[12] = (char) 197;
        cs[13] = (char) 181;
        cs[14] = (char) 154;
        cs[15] = (char) 151;
        cs[16] = (char) 187;
        cs[17] = (char) 208;
        cs[18] = (char) 195;
        cs[19] = (char) 176;
        cs[20] = (char) 224;
        cs[21] = (char) 128;
        // Subtraction is done in int and then narrowed to char. If a constant were ever smaller
        // than its seed, the result would wrap to a char near 65535 rather than becoming negative.
        return String.valueOf(new char[]{(char) (-cs[0] + 267), (char) (-cs[1] + 250), (char) (-cs[2] + 280),
                (char) (17316 / cs[3]), (char) (cs[4] ^ 0xa9), (char) (cs[5] ^ 0xff), (char) (22504 / cs[6]),
                (char) (17300 / cs[7]), (char) (-cs[8] + 235), (char) (cs[9] ^ 0x9e), (char) (cs[10] ^ 0xf7),
                (char) (19952 / cs[11]), (char) (12805 / cs[12]), (char) (cs[13] ^ 0xd1), (char) (cs[14] ^ 0xba),
                (char) (15855 / cs[15]), (char) (21505 / cs[16]), (char) (cs[17] ^ 0xf0), (char) (cs[18] ^ 0xad),
                (char) (cs[19] ^ 0xc5), (char) (cs[20] ^ 0x8c), (char) (cs[21] ^ 0xec)});
    }

    /**
     * Event name passed to EventTracker.trackError when the AdMob config has an empty or null
     * unitId.
     */
    public static String adMobNoUnitEvent() {
        // The seeds are given as one literal array instead of slot by slot, and none is shared.
        // The 11 seeds give 11 characters.
        char[] cs = {(char) 131, (char) 167, (char) 150, (char) 229, (char) 234, (char) 155, (char) 246, (char) 253,
                (char) 235, (char) 252, (char) 214};
        // Slot 9 divides 25452 by its seed. A zero seed in any divide slot would throw
        // ArithmeticException, so divisor seeds must stay nonzero.
        return String.valueOf(new char[]{(char) (8515 / cs[0]), (char) (cs[1] ^ 0xc3), (char) (cs[2] ^ 0xfb),
                (char) (-cs[3] + 340), (char) (cs[4] ^ 0x88), (char) (cs[5] ^ 0xd9), (char) (cs[6] ^ 0x97),
                (char) (-cs[7] + 363), (char) (-cs[8] + 345), (char) (25452 / cs[9]), (char) (cs[10] ^ 0xa4)});
    }

    /**
     * Reason text passed to EventTracker.trackError when the AdMob config has an empty or null
     * unitId.
     */
    public static String adMobNoUnitReason() {
        // There are 22 slots, and only ch138 is reused.
        char[] cs = new char[22];
        cs[0] = (char) 177;
        cs[1] = (char) 129;
        cs[2] = (char) 166;
        cs[3] = (char) 151;
        cs[4] = (char) 218;
        cs[5] = (char) 131;
        cs[6] = (char) 192;
        cs[7] = (char) 176;
        cs[8] = (char) 167;
        cs[9] = (char) 160;
        cs[10] = (char) 135;
        cs[11] = (char) 128;
        // ch138 lands in slots 12 and 20. Both use XOR, but with different masks (0xcb and 0xe6),
        // so the two characters need not match.
        char ch138 = cs[12] = (char) 138;
        cs[13] = (char) 255;
        cs[14] = (char) 190;
        cs[15] = (char) 130;
        cs[16] = (char) 153;
        cs[17] = (char) 206;
        cs[18] = (char) 210;
        cs[19] = (char) 170;
        cs[20] = ch138;
        cs[21] = (char) 182;
        // Built only in loadAd's AdMob branch, after the unitId test fails and after the nested
        // loadNext has already returned. The cost is paid once for each such skip.
        return String.valueOf(new char[]{(char) (-cs[0] + 274), (char) (-cs[1] + 229), (char) (cs[2] ^ 0xcb),
                (char) (-cs[3] + 262), (char) (cs[4] ^ 0xb8), (char) (-cs[5] + 163), (char) (18624 / cs[6]),
                (char) (17600 / cs[7]), (char) (14195 / cs[8]), (char) (cs[9] ^ 0xce), (char) (-cs[10] + 240),
                (char) (-cs[11] + 244), (char) (cs[12] ^ 0xcb), (char) (-cs[13] + 355), (char) (-cs[14] + 222),
                (char) (cs[15] ^ 0xeb), (char) (-cs[16] + 268), (char) (cs[17] ^ 0xee), (char) (-cs[18] + 320),
                (char) (cs[19] ^ 0xdf), (char) (cs[20] ^ 0xe6), (char) (19656 / cs[21])});
    }

    /**
     * Event name passed to EventTracker.trackRequest just before an AdMob banner is requested.
     */
    public static String adMobRequestEvent() {
        // There are 11 literal seeds, one per output character.
        char[] cs = {(char) 239, (char) 231, (char) 192, (char) 246, (char) 214, (char) 131, (char) 169, (char) 158,
                (char) 144, (char) 220, (char) 129};
        // Slot 1 writes the mask before the seed. XOR is commutative, so the order changes
        // nothing. The text goes to trackRequest before RequestCaps records the AdMob tag and
        // before the AdView is created.
        return String.valueOf(new char[]{(char) (-cs[0] + 304), (char) (0x83 ^ cs[1]), (char) (20928 / cs[2]),
                (char) (cs[3] ^ 0x99), (char) (20972 / cs[4]), (char) (8646 / cs[5]), (char) (cs[6] ^ 0xc8),
                (char) (-cs[7] + 268), (char) (15840 / cs[8]), (char) (-cs[9] + 321), (char) (14706 / cs[10])});
    }

    /**
     * Tag handed to RequestCaps.Daily.INSTANCE.record just before an AdMob banner is requested.
     */
    public static String adMobRecordTag() {
        // Eleven literal seeds give an eleven-character tag.
        char[] cs = {(char) 141, (char) 204, (char) 186, (char) 249, (char) 167, (char) 190, (char) 130, (char) 184,
                (char) 161, (char) 233, (char) 223};
        // record is reached only after canLoadAdMob returned true, the entry was non-null and its
        // unitId was non-empty.
        return String.valueOf(new char[]{(char) (-cs[0] + 238), (char) (-cs[1] + 304), (char) (cs[2] ^ 0xd7),
                (char) (27639 / cs[3]), (char) (cs[4] ^ 0xc5), (char) (-cs[5] + 285), (char) (-cs[6] + 229),
                (char) (-cs[7] + 295), (char) (cs[8] ^ 0xd4), (char) (25630 / cs[9]), (char) (-cs[10] + 339)});
    }

    /**
     * Message logged through AdLog.error when RequestCaps.Daily.INSTANCE.canLoadAdMob... no,
     * canLoadMoPub() returns false and the MoPub entry is skipped.
     */
    public static String moPubUnavailableLog() {
        // This is one of the longest texts, with 53 seeds. Seven locals are stored once and read
        // back into later slots, and ch228 alone feeds slots 2, 32 and 43.
        char[] cs = new char[53];
        char ch135 = cs[0] = (char) 135;
        char ch150 = cs[1] = (char) 150;
        // ch228 is declared before it is stored, unlike the other shared locals. The effect is the
        // same, since cs[2] takes it on the next line.
        char ch228 = (char) 228;
        cs[2] = ch228;
        char ch189 = cs[3] = (char) 189;
        cs[4] = (char) 218;
        cs[5] = (char) 252;
        cs[6] = (char) 159;
        cs[7] = (char) 226;
        cs[8] = (char) 236;
        cs[9] = (char) 244;
        cs[10] = (char) 219;
        cs[11] = (char) 143;
        cs[12] = (char) 211;
        cs[13] = (char) 190;
        cs[14] = (char) 169;
        cs[15] = (char) 250;
        cs[16] = (char) 203;
        cs[17] = (char) 238;
        cs[18] = ch135;
        cs[19] = (char) 217;
        char ch245 = cs[20] = (char) 245;
        cs[21] = ch150;
        char ch249 = cs[22] = (char) 249;
        cs[23] = (char) 174;
        cs[24] = (char) 243;
        cs[25] = (char) 255;
        cs[26] = (char) 138;
        cs[27] = (char) 158;
        cs[28] = (char) 162;
        char ch175 = cs[29] = (char) 175;
        cs[30] = (char) 148;
        cs[31] = (char) 204;
        cs[32] = ch228;
        cs[33] = (char) 163;
        cs[34] = (char) 216;
        cs[35] = (char) 181;
        cs[36] = (char) 176;
        cs[37] = (char) 231;
        cs[38] = (char) 230;
        cs[39] = (char) 232;
        cs[40] = (char) 225;
        cs[41] = (char) 185;
        cs[42] = (char) 178;
        cs[43] = ch228;
        cs[44] = ch189;
        cs[45] = ch249;
        cs[46] = (char) 247;
        cs[47] = ch245;
        cs[48] = (char) 195;
        cs[49] = (char) 156;
        cs[50] = ch175;
        cs[51] = (char) 234;
        cs[52] = (char) 187;
        // Slots 0 and 18 both hold 135 and both divide 14715 by it, so they always give the same
        // character. Slots 2, 32 and 43 share 228 but use subtraction, subtraction and division,
        // so they can differ.
        return String.valueOf(new char[]{(char) (14715 / cs[0]), (char) (-cs[1] + 261), (char) (-cs[2] + 340),
                (char) (cs[3] ^ 0xc8), (char) (21364 / cs[4]), (char) (-cs[5] + 284), (char) (cs[6] ^ 0xed),
                (char) (22826 / cs[7]), (char) (cs[8] ^ 0x9d), (char) (cs[9] ^ 0x81), (char) (22119 / cs[10]),
                (char) (cs[11] ^ 0xfc), (char) (-cs[12] + 327), (char) (-cs[13] + 222), (char) (-cs[14] + 285),
                (char) (cs[15] ^ 0x95), (char) (cs[16] ^ 0xa4), (char) (cs[17] ^ 0xce), (char) (14715 / cs[18]),
                (char) (-cs[19] + 314), (char) (-cs[20] + 355), (char) (18150 / cs[21]), (char) (7968 / cs[22]),
                (char) (cs[23] ^ 0xcf), (char) (-cs[24] + 343), (char) (-cs[25] + 370), (char) (cs[26] ^ 0xa6),
                (char) (-cs[27] + 257), (char) (-cs[28] + 273), (char) (-cs[29] + 285), (char) (-cs[30] + 264),
                (char) (21420 / cs[31]), (char) (-cs[32] + 338), (char) (-cs[33] + 280), (char) (-cs[34] + 317),
                (char) (cs[35] ^ 0x95), (char) (-cs[36] + 290), (char) (cs[37] ^ 0x92), (char) (-cs[38] + 343),
                (char) (23432 / cs[39]), (char) (26325 / cs[40]), (char) (-cs[41] + 300), (char) (cs[42] ^ 0xc6),
                (char) (7296 / cs[43]), (char) (cs[44] ^ 0xd3), (char) (25149 / cs[45]), (char) (29640 / cs[46]),
                (char) (28420 / cs[47]), (char) (cs[48] ^ 0xe3), (char) (15912 / cs[49]), (char) (-cs[50] + 283),
                (char) (25974 / cs[51]), (char) (cs[52] ^ 0xcc)});
    }

    /**
     * Event name passed to EventTracker.trackError when the MoPub entry is skipped because
     * canLoadMoPub() is false.
     */
    public static String moPubUnavailableEvent() {
        // Eleven literal seeds, with none shared.
        char[] cs = {(char) 185, (char) 146, (char) 137, (char) 176, (char) 166, (char) 220, (char) 240, (char) 250,
                (char) 207, (char) 224, (char) 209};
        // Emitted through trackError only after the nested loadNext has finished. A trace
        // therefore shows the later entries' events before this one.
        return String.valueOf(new char[]{(char) (-cs[0] + 262), (char) (cs[1] ^ 0xfd), (char) (-cs[2] + 217),
                (char) (cs[3] ^ 0xc5), (char) (-cs[4] + 264), (char) (14520 / cs[5]), (char) (cs[6] ^ 0x91),
                (char) (27500 / cs[7]), (char) (cs[8] ^ 0xa1), (char) (22624 / cs[9]), (char) (cs[10] ^ 0xa3)});
    }

    /**
     * Reason text passed to EventTracker.trackError when the MoPub entry is skipped because
     * canLoadMoPub() is false. Slots 44 and 45 share a seed value but use different transforms, so
     * they need not decode to the same character.
     */
    public static String moPubUnavailableReason() {
        // 53 seeds give a 53-character result. ch218, ch147, ch133 and ch150 each feed a second
        // slot further down (slots 39, 8, 50 and 33).
        char[] cs = new char[53];
        cs[0] = (char) 224;
        char ch218 = cs[1] = (char) 218;
        char ch147 = cs[2] = (char) 147;
        cs[3] = (char) 255;
        cs[4] = (char) 188;
        cs[5] = (char) 130;
        char ch133 = cs[6] = (char) 133;
        cs[7] = (char) 230;
        cs[8] = ch147;
        cs[9] = (char) 227;
        cs[10] = (char) 182;
        cs[11] = (char) 169;
        cs[12] = (char) 193;
        cs[13] = (char) 140;
        cs[14] = (char) 226;
        cs[15] = (char) 154;
        cs[16] = (char) 144;
        cs[17] = (char) 183;
        cs[18] = (char) 129;
        cs[19] = (char) 131;
        cs[20] = (char) 204;
        cs[21] = (char) 240;
        cs[22] = (char) 205;
        cs[23] = (char) 206;
        char ch150 = cs[24] = (char) 150;
        cs[25] = (char) 155;
        cs[26] = (char) 127;
        cs[27] = (char) 189;
        cs[28] = (char) 203;
        cs[29] = (char) 200;
        cs[30] = (char) 142;
        cs[31] = (char) 168;
        cs[32] = (char) 172;
        cs[33] = ch150;
        cs[34] = (char) 211;
        cs[35] = (char) 177;
        cs[36] = (char) 249;
        cs[37] = (char) 235;
        cs[38] = (char) 136;
        cs[39] = ch218;
        cs[40] = (char) 137;
        cs[41] = (char) 248;
        cs[42] = (char) 159;
        cs[43] = (char) 215;
        // A chained assignment gives slots 44 and 45 the same seed value in one statement.
        cs[45] = cs[44] = (char) 241;
        cs[46] = (char) 199;
        cs[47] = (char) 216;
        cs[48] = (char) 225;
        cs[49] = (char) 208;
        cs[50] = ch133;
        cs[51] = (char) 156;
        cs[52] = (char) 237;
        // Called only when canLoadMoPub returns false in the MoPub branch. Each transform constant
        // belongs to exactly one slot, so editing one changes only that character.
        return String.valueOf(new char[]{(char) (cs[0] ^ 0x8d), (char) (cs[1] ^ 0xb5), (char) (cs[2] ^ 0xe3),
                (char) (-cs[3] + 372), (char) (-cs[4] + 286), (char) (4160 / cs[5]), (char) (cs[6] ^ 0xf7),
                (char) (-cs[7] + 331), (char) (16611 / cs[8]), (char) (-cs[9] + 344), (char) (cs[10] ^ 0xd3),
                (char) (19435 / cs[11]), (char) (22388 / cs[12]), (char) (-cs[13] + 172), (char) (-cs[14] + 342),
                (char) (17094 / cs[15]), (char) (-cs[16] + 255), (char) (-cs[17] + 215), (char) (14061 / cs[18]),
                (char) (-cs[19] + 228), (char) (cs[20] ^ 0xa2), (char) (-cs[21] + 361), (char) (cs[22] ^ 0xed),
                (char) (cs[23] ^ 0xaf), (char) (cs[24] ^ 0xf2), (char) (-cs[25] + 270), (char) (5588 / cs[26]),
                (char) (cs[27] ^ 0xde), (char) (22533 / cs[28]), (char) (cs[29] ^ 0xa6), (char) (-cs[30] + 258),
                (char) (cs[31] ^ 0xc1), (char) (18920 / cs[32]), (char) (17550 / cs[33]), (char) (21311 / cs[34]),
                (char) (-cs[35] + 209), (char) (cs[36] ^ 0x8b), (char) (27495 / cs[37]), (char) (15368 / cs[38]),
                (char) (22018 / cs[39]), (char) (-cs[40] + 254), (char) (cs[41] ^ 0x8b), (char) (cs[42] ^ 0xeb),
                (char) (-cs[43] + 247), (char) (cs[44] ^ 0x9f), (char) (-cs[45] + 342), (char) (23880 / cs[46]),
                (char) (25056 / cs[47]), (char) (cs[48] ^ 0xc1), (char) (-cs[49] + 310), (char) (cs[50] ^ 0xe9),
                (char) (17316 / cs[51]), (char) (cs[52] ^ 0x9a)});
    }

    /**
     * Message logged through AdLog.error when the MoPub entry at currentIndex is null.
     */
    public static String moPubNoConfigLog() {
        // 24 slots. ch235 is reused in slot 22, ch135 in slot 23 and ch142 in slot 16.
        char[] cs = new char[24];
        cs[0] = (char) 208;
        cs[1] = (char) 234;
        char ch235 = cs[2] = (char) 235;
        cs[3] = (char) 214;
        char ch135 = cs[4] = (char) 135;
        cs[5] = (char) 157;
        cs[6] = (char) 133;
        cs[7] = (char) 160;
        cs[8] = (char) 173;
        cs[9] = (char) 245;
        cs[10] = (char) 156;
        cs[11] = (char) 205;
        cs[12] = (char) 249;
        cs[13] = (char) 134;
        char ch142 = cs[14] = (char) 142;
        cs[15] = (char) 227;
        cs[16] = ch142;
        cs[17] = (char) 210;
        cs[18] = (char) 176;
        cs[19] = (char) 138;
        cs[20] = (char) 181;
        cs[21] = (char) 246;
        cs[22] = ch235;
        cs[23] = ch135;
        // Slots 2 and 22 read the same seed but divide different constants (18800 and 25380), so
        // they produce independent characters.
        return String.valueOf(new char[]{(char) (16016 / cs[0]), (char) (25974 / cs[1]), (char) (18800 / cs[2]),
                (char) (cs[3] ^ 0xa3), (char) (13230 / cs[4]), (char) (-cs[5] + 223), (char) (-cs[6] + 230),
                (char) (cs[7] ^ 0xce), (char) (cs[8] ^ 0xc3), (char) (-cs[9] + 346), (char) (cs[10] ^ 0xee),
                (char) (cs[11] ^ 0xed), (char) (-cs[12] + 351), (char) (-cs[13] + 242), (char) (cs[14] ^ 0xe1),
                (char) (cs[15] ^ 0x94), (char) (4544 / cs[16]), (char) (-cs[17] + 315), (char) (-cs[18] + 291),
                (char) (4416 / cs[19]), (char) (-cs[20] + 291), (char) (-cs[21] + 363), (char) (25380 / cs[22]),
                (char) (14580 / cs[23])});
    }

    /**
     * Event name passed to EventTracker.trackError when the MoPub entry at currentIndex is null.
     */
    public static String moPubNoConfigEvent() {
        // 11 slots, with ch163 shared by slots 1 and 5.
        char[] cs = new char[11];
        cs[0] = (char) 227;
        char ch163 = cs[1] = (char) 163;
        cs[2] = (char) 144;
        cs[3] = (char) 193;
        cs[4] = (char) 241;
        cs[5] = ch163;
        cs[6] = (char) 145;
        cs[7] = (char) 186;
        cs[8] = (char) 216;
        cs[9] = (char) 141;
        cs[10] = (char) 232;
        // Both slots holding 163 use division, by 18093 and by 10758, so one seed gives two
        // different results. Slot 9 puts the mask first, which XOR does not care about.
        return String.valueOf(new char[]{(char) (-cs[0] + 304), (char) (18093 / cs[1]), (char) (-cs[2] + 224),
                (char) (22581 / cs[3]), (char) (-cs[4] + 339), (char) (10758 / cs[5]), (char) (-cs[6] + 242),
                (char) (-cs[7] + 296), (char) (cs[8] ^ 0xb6), (char) (0xe8 ^ cs[9]), (char) (cs[10] ^ 0x9a)});
    }

    /**
     * Reason text passed to EventTracker.trackError when the MoPub entry at currentIndex is null.
     */
    public static String moPubNoConfigReason() {
        // 18 slots, and no seed is held in a named local.
        char[] cs = new char[18];
        cs[0] = (char) 229;
        cs[1] = (char) 202;
        cs[2] = (char) 189;
        // The chained assignment gives slots 3 and 4 the same seed. Slot 3 divides 24102 by it,
        // and slot 4 subtracts it from 304.
        cs[4] = cs[3] = (char) 206;
        cs[5] = (char) 155;
        cs[6] = (char) 169;
        cs[7] = (char) 232;
        cs[8] = (char) 138;
        cs[9] = (char) 156;
        cs[10] = (char) 208;
        cs[11] = (char) 148;
        cs[12] = (char) 133;
        cs[13] = (char) 193;
        cs[14] = (char) 176;
        cs[15] = (char) 238;
        cs[16] = (char) 179;
        cs[17] = (char) 139;
        // Eighteen characters are produced, one per slot, freshly on every call.
        return String.valueOf(new char[]{(char) (24961 / cs[0]), (char) (cs[1] ^ 0xa5), (char) (cs[2] ^ 0xcd),
                (char) (24102 / cs[3]), (char) (-cs[4] + 304), (char) (4960 / cs[5]), (char) (17238 / cs[6]),
                (char) (-cs[7] + 340), (char) (cs[8] ^ 0xe5), (char) (-cs[9] + 275), (char) (cs[10] ^ 0xf0),
                (char) (15540 / cs[11]), (char) (cs[12] ^ 0xf6), (char) (cs[13] ^ 0xe1), (char) (19360 / cs[14]),
                (char) (cs[15] ^ 0x9b), (char) (cs[16] ^ 0xdf), (char) (-cs[17] + 247)});
    }

    /**
     * Message logged through AdLog.error when the MoPub config has an empty or null unitId.
     */
    public static String moPubNoUnitLog() {
        // 22 literal seeds, with none shared.
        char[] cs = {(char) 170, (char) 242, (char) 157, (char) 141, (char) 237, (char) 236, (char) 143, (char) 204,
                (char) 231, (char) 218, (char) 159, (char) 161, (char) 199, (char) 191, (char) 162, (char) 201,
                (char) 248, (char) 211, (char) 131, (char) 213, (char) 209, (char) 205};
        // Used only after the MoPub unitId test fails, so the nested loadNext has already run by
        // the time this text is built.
        return String.valueOf(new char[]{(char) (cs[0] ^ 0xc7), (char) (cs[1] ^ 0x9d), (char) (-cs[2] + 269),
                (char) (16497 / cs[3]), (char) (23226 / cs[4]), (char) (cs[5] ^ 0xcc), (char) (13871 / cs[6]),
                (char) (-cs[7] + 304), (char) (-cs[8] + 316), (char) (23980 / cs[9]), (char) (cs[10] ^ 0xf6),
                (char) (cs[11] ^ 0xd5), (char) (cs[12] ^ 0x86), (char) (-cs[13] + 291), (char) (5184 / cs[14]),
                (char) (-cs[15] + 306), (char) (-cs[16] + 363), (char) (cs[17] ^ 0xf3), (char) (14410 / cs[18]),
                (char) (cs[19] ^ 0xa0), (char) (22572 / cs[20]), (char) (-cs[21] + 313)});
    }

    /**
     * Event name passed to EventTracker.trackError when the MoPub config has an empty or null
     * unitId.
     */
    public static String moPubNoUnitEvent() {
        // 11 slots.
        char[] cs = new char[11];
        cs[0] = (char) 186;
        // ch234 and ch130 are the reused seeds, landing again in slots 8 and 7.
        char ch234 = cs[1] = (char) 234;
        cs[2] = (char) 243;
        char ch130 = cs[3] = (char) 130;
        cs[4] = (char) 161;
        cs[5] = (char) 210;
        cs[6] = (char) 237;
        cs[7] = ch130;
        cs[8] = ch234;
        cs[9] = (char) 153;
        cs[10] = (char) 238;
        // Slots 1 and 8 share 234, yet one divides 25974 and the other subtracts from 344. Slots 3
        // and 7 share 130, again through one divide and one subtract.
        return String.valueOf(new char[]{(char) (cs[0] ^ 0xf7), (char) (25974 / cs[1]), (char) (19440 / cs[2]),
                (char) (15210 / cs[3]), (char) (-cs[4] + 259), (char) (-cs[5] + 276), (char) (cs[6] ^ 0x8c),
                (char) (-cs[7] + 240), (char) (-cs[8] + 344), (char) (cs[9] ^ 0xfc), (char) (cs[10] ^ 0x9c)});
    }

    /**
     * Reason text passed to EventTracker.trackError when the MoPub config has an empty or null
     * unitId.
     */
    public static String moPubNoUnitReason() {
        // 22 slots, and only ch220 is shared, between slots 0 and 18.
        char[] cs = new char[22];
        char ch220 = cs[0] = (char) 220;
        cs[1] = (char) 163;
        cs[2] = (char) 172;
        cs[3] = (char) 250;
        cs[4] = (char) 229;
        cs[5] = (char) 225;
        cs[6] = (char) 212;
        cs[7] = (char) 176;
        cs[8] = (char) 242;
        cs[9] = (char) 150;
        cs[10] = (char) 159;
        cs[11] = (char) 138;
        cs[12] = (char) 209;
        cs[13] = (char) 202;
        cs[14] = (char) 217;
        cs[15] = (char) 149;
        cs[16] = (char) 156;
        cs[17] = (char) 227;
        cs[18] = ch220;
        cs[19] = (char) 237;
        cs[20] = (char) 215;
        cs[21] = (char) 140;
        // Slot 0 subtracts from 329 and slot 18 XORs with 0xb2, so the shared seed gives unrelated
        // characters.
        return String.valueOf(new char[]{(char) (-cs[0] + 329), (char) (18093 / cs[1]), (char) (19264 / cs[2]),
                (char) (29250 / cs[3]), (char) (cs[4] ^ 0x87), (char) (7200 / cs[5]), (char) (20564 / cs[6]),
                (char) (cs[7] ^ 0xd4), (char) (20570 / cs[8]), (char) (cs[9] ^ 0xf8), (char) (cs[10] ^ 0xf6),
                (char) (16008 / cs[11]), (char) (cs[12] ^ 0x90), (char) (cs[13] ^ 0xae), (char) (cs[14] ^ 0xf9),
                (char) (cs[15] ^ 0xfc), (char) (cs[16] ^ 0xef), (char) (-cs[17] + 259), (char) (cs[18] ^ 0xb2),
                (char) (-cs[19] + 354), (char) (-cs[20] + 323), (char) (15120 / cs[21])});
    }

    /**
     * Event name passed to EventTracker.trackRequest just before a MoPub banner is requested.
     */
    public static String moPubRequestEvent() {
        // 11 slots.
        char[] cs = new char[11];
        cs[0] = (char) 187;
        cs[1] = (char) 238;
        cs[2] = (char) 184;
        cs[3] = (char) 176;
        cs[4] = (char) 240;
        // Slots 5 and 6 get the same seed. Slot 5 uses XOR and slot 6 uses division.
        cs[6] = cs[5] = (char) 177;
        cs[7] = (char) 179;
        cs[8] = (char) 137;
        cs[9] = (char) 185;
        cs[10] = (char) 172;
        // Tracked with trackRequest in the MoPub branch, before RequestCaps records moPubRecordTag
        // and before the MoPubView is built.
        return String.valueOf(new char[]{(char) (-cs[0] + 264), (char) (cs[1] ^ 0x81), (char) (-cs[2] + 264),
                (char) (cs[3] ^ 0xc5), (char) (23520 / cs[4]), (char) (cs[5] ^ 0xf3), (char) (17169 / cs[6]),
                (char) (-cs[7] + 289), (char) (15070 / cs[8]), (char) (18685 / cs[9]), (char) (cs[10] ^ 0xde)});
    }

    /**
     * Tag handed to RequestCaps.Daily.INSTANCE.record just before a MoPub banner is requested.
     */
    public static String moPubRecordTag() {
        // Eleven literal seeds give an eleven-character tag.
        char[] cs = {(char) 253, (char) 174, (char) 209, (char) 189, (char) 199, (char) 155, (char) 188, (char) 170,
                (char) 181, (char) 247, (char) 139};
        // Handed to record after canLoadMoPub passed and the unitId proved non-empty. Each call
        // allocates a new String.
        return String.valueOf(new char[]{(char) (-cs[0] + 362), (char) (cs[1] ^ 0xc1), (char) (cs[2] ^ 0xa1),
                (char) (22113 / cs[3]), (char) (cs[4] ^ 0xa5), (char) (cs[5] ^ 0xc4), (char) (-cs[6] + 287),
                (char) (cs[7] ^ 0xc5), (char) (-cs[8] + 298), (char) (27170 / cs[9]), (char) (16124 / cs[10])});
    }

    /**
     * Message logged at the top of every loadAd call. A walk that falls back several times
     * therefore logs it once per entry tried.
     */
    public static String startLog() {
        // 28 slots. ch159 returns in slot 25 and ch165 in slot 10.
        char[] cs = new char[28];
        cs[0] = (char) 228;
        cs[1] = (char) 163;
        char ch159 = cs[2] = (char) 159;
        cs[3] = (char) 255;
        cs[4] = (char) 248;
        cs[5] = (char) 244;
        char ch165 = cs[6] = (char) 165;
        cs[7] = (char) 229;
        cs[8] = (char) 212;
        cs[9] = (char) 153;
        cs[10] = ch165;
        cs[11] = (char) 167;
        cs[12] = (char) 247;
        cs[13] = (char) 140;
        cs[14] = (char) 151;
        cs[15] = (char) 207;
        cs[16] = (char) 155;
        cs[17] = (char) 198;
        cs[18] = (char) 186;
        cs[19] = (char) 251;
        cs[20] = (char) 172;
        cs[21] = (char) 205;
        cs[22] = (char) 230;
        cs[23] = (char) 174;
        cs[24] = (char) 223;
        cs[25] = ch159;
        cs[26] = (char) 219;
        cs[27] = (char) 166;
        // loadAd calls this before anything else, including on the exhausted call. A walk over n
        // configs that skips every entry therefore builds the text n + 1 times: for n = 3, at
        // indices 0, 1, 2 and 3.
        return String.valueOf(new char[]{(char) (26220 / cs[0]), (char) (-cs[1] + 279), (char) (15423 / cs[2]),
                (char) (29070 / cs[3]), (char) (28768 / cs[4]), (char) (-cs[5] + 276), (char) (18810 / cs[6]),
                (char) (23129 / cs[7]), (char) (-cs[8] + 325), (char) (cs[9] ^ 0xec), (char) (cs[10] ^ 0xc0),
                (char) (-cs[11] + 282), (char) (28652 / cs[12]), (char) (-cs[13] + 172), (char) (15402 / cs[14]),
                (char) (-cs[15] + 315), (char) (cs[16] ^ 0xf4), (char) (-cs[17] + 317), (char) (5952 / cs[18]),
                (char) (cs[19] ^ 0x99), (char) (cs[20] ^ 0xcd), (char) (cs[21] ^ 0xa3), (char) (-cs[22] + 340),
                (char) (-cs[23] + 275), (char) (25422 / cs[24]), (char) (cs[25] ^ 0xbf), (char) (21243 / cs[26]),
                (char) (16600 / cs[27])});
    }

    /**
     * Message logged through AdLog.error when currentIndex has run past the last config. This
     * includes an empty configs list on the first call.
     */
    public static String exhaustedLog() {
        // 17 slots, with ch251 reused at slot 12.
        char[] cs = new char[17];
        cs[0] = (char) 173;
        char ch251 = cs[1] = (char) 251;
        cs[2] = (char) 246;
        cs[3] = (char) 209;
        cs[4] = (char) 172;
        cs[5] = (char) 134;
        cs[6] = (char) 225;
        cs[7] = (char) 127;
        cs[8] = (char) 206;
        cs[9] = (char) 186;
        cs[10] = (char) 138;
        cs[11] = (char) 224;
        cs[12] = ch251;
        cs[13] = (char) 157;
        cs[14] = (char) 180;
        cs[15] = (char) 226;
        cs[16] = (char) 143;
        // Slot 1 divides 28614 by 251, and slot 12 subtracts 251 from 283. The repeated seed gives
        // two different characters. The text is logged before the listener is told of the failure.
        return String.valueOf(new char[]{(char) (cs[0] ^ 0xd9), (char) (28614 / cs[1]), (char) (-cs[2] + 343),
                (char) (cs[3] ^ 0xa7), (char) (-cs[4] + 273), (char) (15276 / cs[5]), (char) (cs[6] ^ 0x92),
                (char) (cs[7] ^ 0x1a), (char) (6592 / cs[8]), (char) (18042 / cs[9]), (char) (-cs[10] + 246),
                (char) (24192 / cs[11]), (char) (-cs[12] + 283), (char) (-cs[13] + 259), (char) (19440 / cs[14]),
                (char) (-cs[15] + 337), (char) (17017 / cs[16])});
    }

    /**
     * Text wrapped in the AriesAdError that is delivered to listener.onAdError when no config is
     * left to try.
     */
    public static String exhaustedError() {
        // 17 literal seeds, with none shared.
        char[] cs = {(char) 128, (char) 230, (char) 232, (char) 245, (char) 212, (char) 177, (char) 239, (char) 202,
                (char) 165, (char) 196, (char) 214, (char) 207, (char) 164, (char) 197, (char) 203, (char) 129,
                (char) 211};
        // Built once per exhausted call and wrapped in a new AriesAdError, so the listener gets a
        // fresh error object each time.
        return String.valueOf(new char[]{(char) (14848 / cs[0]), (char) (-cs[1] + 344), (char) (22504 / cs[2]),
                (char) (28910 / cs[3]), (char) (21412 / cs[4]), (char) (-cs[5] + 291), (char) (-cs[6] + 354),
                (char) (20402 / cs[7]), (char) (5280 / cs[8]), (char) (-cs[9] + 293), (char) (23112 / cs[10]),
                (char) (22356 / cs[11]), (char) (5248 / cs[12]), (char) (20094 / cs[13]), (char) (cs[14] ^ 0xa7),
                (char) (14319 / cs[15]), (char) (-cs[16] + 330)});
    }

    /**
     * Event name passed to EventTracker.trackError when no config is left to try.
     */
    public static String exhaustedEvent() {
        // Six seeds, the shortest text here.
        char[] cs = {(char) 127, (char) 149, (char) 191, (char) 244, (char) 160, (char) 180};
        // Tracked after onAdError returns. If the listener throws, this event is never recorded,
        // because the exception propagates up through loadAd.
        return String.valueOf(new char[]{(char) (-cs[0] + 225), (char) (-cs[1] + 246), (char) (-cs[2] + 301),
                (char) (cs[3] ^ 0x9a), (char) (16160 / cs[4]), (char) (cs[5] ^ 0xc6)});
    }

    /**
     * Reason text passed to EventTracker.trackError when no config is left to try.
     */
    public static String exhaustedReason() {
        // 17 literal seeds.
        char[] cs = {(char) 191, (char) 180, (char) 144, (char) 212, (char) 198, (char) 186, (char) 179, (char) 246,
                (char) 211, (char) 154, (char) 137, (char) 214, (char) 216, (char) 217, (char) 147, (char) 152,
                (char) 250};
        // Paired with exhaustedEvent in the one trackError call on the exhausted path.
        return String.valueOf(new char[]{(char) (cs[0] ^ 0xcb), (char) (-cs[1] + 294), (char) (13968 / cs[2]),
                (char) (-cs[3] + 330), (char) (-cs[4] + 299), (char) (21204 / cs[5]), (char) (20585 / cs[6]),
                (char) (cs[7] ^ 0x93), (char) (6752 / cs[8]), (char) (cs[9] ^ 0xfb), (char) (14796 / cs[10]),
                (char) (23112 / cs[11]), (char) (cs[12] ^ 0xf8), (char) (-cs[13] + 319), (char) (cs[14] ^ 0xff),
                (char) (16872 / cs[15]), (char) (-cs[16] + 369)});
    }

    /**
     * Message logged through AdLog.error when the Facebook entry is skipped because
     * canLoadFacebook() is false.
     */
    public static String facebookUnavailableLog() {
        // 50 slots. ch211, ch149, ch181 and ch250 are each stored once and read back later, into
        // slots 32, 49, 26 and 40.
        char[] cs = new char[50];
        cs[0] = (char) 165;
        cs[1] = (char) 212;
        cs[2] = (char) 169;
        cs[3] = (char) 146;
        cs[4] = (char) 205;
        cs[5] = (char) 164;
        // ch211 and ch149 are captured here, and slot 6 and slot 7 take them directly.
        char ch211 = cs[6] = (char) 211;
        char ch149 = cs[7] = (char) 149;
        cs[8] = (char) 163;
        cs[9] = (char) 153;
        cs[10] = (char) 175;
        cs[11] = (char) 134;
        cs[12] = (char) 231;
        cs[13] = (char) 196;
        cs[14] = (char) 225;
        cs[15] = (char) 248;
        cs[16] = (char) 213;
        char ch181 = cs[17] = (char) 181;
        cs[18] = (char) 208;
        cs[19] = (char) 177;
        cs[20] = (char) 219;
        cs[21] = (char) 243;
        char ch250 = cs[22] = (char) 250;
        cs[23] = (char) 158;
        cs[24] = (char) 209;
        cs[25] = (char) 239;
        cs[26] = ch181;
        cs[27] = (char) 192;
        cs[28] = (char) 237;
        cs[29] = (char) 207;
        cs[30] = (char) 172;
        cs[31] = (char) 232;
        cs[32] = ch211;
        cs[33] = (char) 131;
        cs[34] = (char) 223;
        cs[35] = (char) 161;
        cs[36] = (char) 167;
        cs[37] = (char) 147;
        cs[38] = (char) 253;
        cs[39] = (char) 170;
        cs[40] = ch250;
        cs[41] = (char) 182;
        cs[42] = (char) 162;
        cs[43] = (char) 204;
        cs[44] = (char) 190;
        cs[45] = (char) 252;
        cs[46] = (char) 137;
        cs[47] = (char) 214;
        cs[48] = (char) 180;
        cs[49] = ch149;
        // Slot 6 XORs its seed while slot 32 subtracts the same seed from 243. Slots 22 and 40
        // share 250 but divide different constants. Every shared seed therefore gives separate
        // characters.
        return String.valueOf(new char[]{(char) (-cs[0] + 267), (char) (cs[1] ^ 0xb6), (char) (-cs[2] + 201),
                (char) (16644 / cs[3]), (char) (20705 / cs[4]), (char) (cs[5] ^ 0xd5), (char) (cs[6] ^ 0xa6),
                (char) (cs[7] ^ 0xf0), (char) (cs[8] ^ 0xd0), (char) (-cs[9] + 269), (char) (5600 / cs[10]),
                (char) (cs[11] ^ 0xf2), (char) (25641 / cs[12]), (char) (-cs[13] + 307), (char) (-cs[14] + 257),
                (char) (cs[15] ^ 0x95), (char) (20661 / cs[16]), (char) (cs[17] ^ 0xdb), (char) (-cs[18] + 329),
                (char) (5664 / cs[19]), (char) (21243 / cs[20]), (char) (-cs[21] + 343), (char) (28750 / cs[22]),
                (char) (6952 / cs[23]), (char) (-cs[24] + 308), (char) (cs[25] ^ 0x80), (char) (19910 / cs[26]),
                (char) (-cs[27] + 308), (char) (24885 / cs[28]), (char) (cs[29] ^ 0xa1), (char) (20124 / cs[30]),
                (char) (cs[31] ^ 0x8d), (char) (-cs[32] + 243), (char) (-cs[33] + 245), (char) (26091 / cs[34]),
                (char) (18193 / cs[35]), (char) (cs[36] ^ 0xc2), (char) (17199 / cs[37]), (char) (29095 / cs[38]),
                (char) (19720 / cs[39]), (char) (8000 / cs[40]), (char) (20020 / cs[41]), (char) (-cs[42] + 263),
                (char) (cs[43] ^ 0xb4), (char) (cs[44] ^ 0xca), (char) (8064 / cs[45]), (char) (cs[46] ^ 0xef),
                (char) (cs[47] ^ 0xba), (char) (19980 / cs[48]), (char) (17731 / cs[49])});
    }

    /**
     * Event name passed to EventTracker.trackError when the Facebook entry is skipped because
     * canLoadFacebook() is false.
     */
    public static String facebookUnavailableEvent() {
        // 14 literal seeds, giving a 14-character event name.
        char[] cs = {(char) 147, (char) 149, (char) 185, (char) 183, (char) 148, (char) 255, (char) 210, (char) 205,
                (char) 182, (char) 218, (char) 237, (char) 243, (char) 240, (char) 250};
        // Reached only when canLoadFacebook returns false, after the nested loadNext for the next
        // entry has already finished.
        return String.valueOf(new char[]{(char) (cs[0] ^ 0xd5), (char) (14453 / cs[1]), (char) (-cs[2] + 284),
                (char) (18483 / cs[3]), (char) (cs[4] ^ 0xf6), (char) (cs[5] ^ 0x90), (char) (23310 / cs[6]),
                (char) (-cs[7] + 312), (char) (12012 / cs[8]), (char) (21146 / cs[9]), (char) (cs[10] ^ 0x83),
                (char) (26730 / cs[11]), (char) (cs[12] ^ 0x95), (char) (-cs[13] + 364)});
    }

    /**
     * Reason text passed to EventTracker.trackError when the Facebook entry is skipped because
     * canLoadFacebook() is false. Many slots are filled from shared locals, such as ch161 in slots
     * 22, 30 and 41. Changing one of these locals changes every slot that uses it.
     */
    public static String facebookUnavailableReason() {
        // 50 slots. Besides ch161, ten more locals such as ch247, ch144, ch184 and ch200 are
        // stored once and read back into later slots.
        char[] cs = new char[50];
        char ch247 = cs[0] = (char) 247;
        cs[1] = (char) 182;
        cs[2] = (char) 132;
        cs[3] = (char) 127;
        char ch144 = cs[4] = (char) 144;
        cs[5] = (char) 224;
        cs[6] = (char) 157;
        char ch143 = cs[7] = (char) 143;
        cs[8] = (char) 239;
        cs[9] = (char) 238;
        char ch187 = cs[10] = (char) 187;
        char ch200 = cs[11] = (char) 200;
        char ch184 = cs[12] = (char) 184;
        cs[13] = (char) 156;
        char ch203 = cs[14] = (char) 203;
        char ch222 = cs[15] = (char) 222;
        cs[16] = (char) 185;
        cs[17] = (char) 233;
        cs[18] = ch203;
        cs[19] = (char) 228;
        cs[20] = (char) 178;
        cs[21] = ch144;
        // ch161 is declared without filling a slot, so slot 22 is where it first enters the array.
        char ch161 = (char) 161;
        cs[22] = ch161;
        cs[23] = ch184;
        cs[24] = ch200;
        cs[25] = (char) 213;
        char ch227 = cs[26] = (char) 227;
        cs[27] = (char) 197;
        cs[28] = (char) 179;
        cs[29] = ch247;
        cs[30] = ch161;
        cs[31] = (char) 139;
        cs[32] = (char) 145;
        cs[33] = (char) 215;
        cs[34] = (char) 221;
        cs[35] = (char) 250;
        cs[36] = (char) 220;
        cs[37] = (char) 191;
        cs[38] = ch222;
        char ch134 = cs[39] = (char) 134;
        cs[40] = (char) 204;
        cs[41] = ch161;
        cs[42] = ch134;
        cs[43] = (char) 205;
        cs[44] = ch227;
        cs[45] = (char) 190;
        cs[46] = ch143;
        cs[47] = ch187;
        cs[48] = (char) 163;
        cs[49] = (char) 251;
        // Slots 22, 30 and 41 hold the same seed, but transform it by XOR 0xd2, by subtraction
        // from 278, and by XOR 0xcf.
        return String.valueOf(new char[]{(char) (-cs[0] + 349), (char) (cs[1] ^ 0xd4), (char) (cs[2] ^ 0xa4),
                (char) (-cs[3] + 241), (char) (-cs[4] + 245), (char) (-cs[5] + 337), (char) (-cs[6] + 274),
                (char) (14443 / cs[7]), (char) (-cs[8] + 354), (char) (27608 / cs[9]), (char) (5984 / cs[10]),
                (char) (23200 / cs[11]), (char) (20424 / cs[12]), (char) (17316 / cs[13]), (char) (-cs[14] + 235),
                (char) (cs[15] ^ 0xb3), (char) (17945 / cs[16]), (char) (cs[17] ^ 0x87), (char) (-cs[18] + 324),
                (char) (7296 / cs[19]), (char) (17266 / cs[20]), (char) (14400 / cs[21]), (char) (cs[22] ^ 0xd2),
                (char) (-cs[23] + 228), (char) (19800 / cs[24]), (char) (23643 / cs[25]), (char) (cs[26] ^ 0x8d),
                (char) (-cs[27] + 313), (char) (-cs[28] + 284), (char) (-cs[29] + 357), (char) (-cs[30] + 278),
                (char) (-cs[31] + 240), (char) (-cs[32] + 177), (char) (cs[33] ^ 0xa5), (char) (-cs[34] + 338),
                (char) (cs[35] ^ 0x8b), (char) (22220 / cs[36]), (char) (22347 / cs[37]), (char) (25530 / cs[38]),
                (char) (-cs[39] + 250), (char) (6528 / cs[40]), (char) (cs[41] ^ 0xcf), (char) (cs[42] ^ 0xe3),
                (char) (-cs[43] + 325), (char) (cs[44] ^ 0x97), (char) (cs[45] ^ 0x9e), (char) (cs[46] ^ 0xe9),
                (char) (-cs[47] + 295), (char) (cs[48] ^ 0xcc), (char) (29869 / cs[49])});
    }

    /**
     * Network key matched against config.network to choose the Facebook branch. Its hashCode must
     * equal 1158227378, the value tested in loadAd. If this text changes, that constant must
     * change with it, or the branch can never be chosen.
     */
    public static String facebookKey() {
        // 14 literal seeds give a 14-character key.
        char[] cs = {(char) 145, (char) 246, (char) 149, (char) 151, (char) 183, (char) 209, (char) 159, (char) 212,
                (char) 130, (char) 190, (char) 129, (char) 143, (char) 152, (char) 175};
        // loadAd calls this only when the network's hash already equals 1158227378, because &&
        // stops before equals otherwise. A fresh key string is built for each such comparison.
        return String.valueOf(new char[]{(char) (-cs[0] + 215), (char) (-cs[1] + 343), (char) (14751 / cs[2]),
                (char) (15251 / cs[3]), (char) (cs[4] ^ 0xd5), (char) (cs[5] ^ 0xbe), (char) (-cs[6] + 270),
                (char) (cs[7] ^ 0xbf), (char) (-cs[8] + 196), (char) (18430 / cs[9]), (char) (-cs[10] + 239),
                (char) (-cs[11] + 253), (char) (-cs[12] + 253), (char) (cs[13] ^ 0xdd)});
    }

    /**
     * Network key matched against config.network to choose the AdMob branch. Its hashCode must
     * equal 483681641, the value tested in loadAd. Both must change together.
     */
    public static String adMobKey() {
        // 11 slots.
        char[] cs = new char[11];
        cs[0] = (char) 255;
        // ch219 fills slots 1 and 6. Slot 1 subtracts it from 319, and slot 6 divides 21243 by it.
        char ch219 = cs[1] = (char) 219;
        cs[2] = (char) 164;
        cs[3] = (char) 127;
        cs[4] = (char) 199;
        cs[5] = (char) 166;
        cs[6] = ch219;
        cs[7] = (char) 213;
        cs[8] = (char) 253;
        cs[9] = (char) 211;
        cs[10] = (char) 203;
        // Called from loadAd only when network.hashCode() equals 483681641. String.equals then
        // compares character by character and is case sensitive, so a value differing only in case
        // is skipped.
        return String.valueOf(new char[]{(char) (-cs[0] + 320), (char) (-cs[1] + 319), (char) (-cs[2] + 273),
                (char) (cs[3] ^ 0x10), (char) (-cs[4] + 297), (char) (10956 / cs[5]), (char) (21243 / cs[6]),
                (char) (23430 / cs[7]), (char) (cs[8] ^ 0x93), (char) (cs[9] ^ 0xb6), (char) (cs[10] ^ 0xb9)});
    }

    /**
     * Network key matched against config.network to choose the MoPub branch. Its hashCode must
     * equal 976952551, the value tested in loadAd. Both must change together.
     */
    public static String moPubKey() {
        // 11 slots.
        char[] cs = new char[11];
        cs[0] = (char) 140;
        cs[1] = (char) 150;
        cs[2] = (char) 175;
        cs[3] = (char) 180;
        // ch162 fills slots 4 and 6. Both subtract it, from 260 and from 259, so the two
        // characters are one code point apart.
        char ch162 = cs[4] = (char) 162;
        cs[5] = (char) 152;
        cs[6] = ch162;
        cs[7] = (char) 134;
        cs[8] = (char) 234;
        cs[9] = (char) 148;
        cs[10] = (char) 185;
        // Reached only when the network's hash equals 976952551. A match sets branch to 2.
        return String.valueOf(new char[]{(char) (-cs[0] + 217), (char) (16650 / cs[1]), (char) (14000 / cs[2]),
                (char) (21060 / cs[3]), (char) (-cs[4] + 260), (char) (-cs[5] + 218), (char) (-cs[6] + 259),
                (char) (-cs[7] + 244), (char) (-cs[8] + 344), (char) (14948 / cs[9]), (char) (-cs[10] + 299)});
    }

    /**
     * Message logged through AdLog.error when the Facebook entry at currentIndex is null.
     */
    public static String facebookNoConfigLog() {
        // 15 literal seeds.
        char[] cs = {(char) 196, (char) 205, (char) 154, (char) 223, (char) 160, (char) 127, (char) 239, (char) 228,
                (char) 194, (char) 249, (char) 234, (char) 255, (char) 217, (char) 245, (char) 209};
        // Slot 5 divides by the smallest seed here, 127. All divisors are nonzero, so building
        // this text cannot throw.
        return String.valueOf(new char[]{(char) (19992 / cs[0]), (char) (cs[1] ^ 0xaf), (char) (4928 / cs[2]),
                (char) (22746 / cs[3]), (char) (-cs[4] + 268), (char) (14097 / cs[5]), (char) (-cs[6] + 358),
                (char) (-cs[7] + 260), (char) (cs[8] ^ 0xab), (char) (-cs[9] + 364), (char) (7488 / cs[10]),
                (char) (cs[11] ^ 0x91), (char) (cs[12] ^ 0xac), (char) (cs[13] ^ 0x99), (char) (22572 / cs[14])});
    }

    /**
     * Event name passed to EventTracker.trackError when the Facebook entry at currentIndex is null.
     */
    public static String facebookNoConfigEvent() {
        // 14 slots.
        char[] cs = new char[14];
        cs[0] = (char) 194;
        cs[1] = (char) 253;
        cs[2] = (char) 158;
        cs[3] = (char) 242;
        cs[4] = (char) 183;
        char ch156 = cs[5] = (char) 156;
        cs[6] = (char) 173;
        cs[7] = (char) 218;
        cs[8] = ch156;
        cs[9] = (char) 232;
        cs[10] = (char) 168;
        cs[11] = (char) 166;
        cs[12] = (char) 198;
        cs[13] = (char) 247;
        // Slots 5 and 8 share 156 and both use XOR, with masks 0xf3 and 0xde. The results
        // therefore differ.
        return String.valueOf(new char[]{(char) (-cs[0] + 264), (char) (cs[1] ^ 0x9c), (char) (cs[2] ^ 0xfd),
                (char) (-cs[3] + 343), (char) (17934 / cs[4]), (char) (cs[5] ^ 0xf3), (char) (-cs[6] + 284),
                (char) (-cs[7] + 325), (char) (cs[8] ^ 0xde), (char) (22504 / cs[9]), (char) (18480 / cs[10]),
                (char) (cs[11] ^ 0xc8), (char) (-cs[12] + 299), (char) (cs[13] ^ 0x85)});
    }

    /**
     * Reason text passed to EventTracker.trackError when the Facebook entry at currentIndex is
     * null.
     */
    public static String facebookNoConfigReason() {
        // 15 slots. ch169 fills slots 1 and 5, and ch187 fills slots 2 and 6.
        char[] cs = new char[15];
        cs[0] = (char) 132;
        char ch169 = cs[1] = (char) 169;
        char ch187 = cs[2] = (char) 187;
        cs[3] = (char) 186;
        cs[4] = (char) 252;
        cs[5] = ch169;
        cs[6] = ch187;
        cs[7] = (char) 224;
        cs[8] = (char) 219;
        cs[9] = (char) 204;
        cs[10] = (char) 215;
        cs[11] = (char) 162;
        cs[12] = (char) 141;
        cs[13] = (char) 246;
        cs[14] = (char) 222;
        // The two 169 slots both divide, by 16562 and by 18759. Of the two 187 slots, one XORs
        // with 0x9b and the other subtracts from 306.
        return String.valueOf(new char[]{(char) (13464 / cs[0]), (char) (16562 / cs[1]), (char) (cs[2] ^ 0x9b),
                (char) (cs[3] ^ 0xdc), (char) (-cs[4] + 360), (char) (18759 / cs[5]), (char) (-cs[6] + 306),
                (char) (cs[7] ^ 0xc0), (char) (cs[8] ^ 0xb2), (char) (cs[9] ^ 0xbf), (char) (cs[10] ^ 0xf7),
                (char) (-cs[11] + 272), (char) (16497 / cs[12]), (char) (cs[13] ^ 0x9a), (char) (23976 / cs[14])});
    }

    /**
     * Message logged through AdLog.error when the Facebook config has an empty or null unitId.
     */
    public static String facebookNoUnitLog() {
        // 19 slots, with ch127 reused at slot 10.
        char[] cs = new char[19];
        cs[0] = (char) 134;
        cs[1] = (char) 160;
        cs[2] = (char) 153;
        char ch127 = cs[3] = (char) 127;
        cs[4] = (char) 217;
        cs[5] = (char) 133;
        cs[6] = (char) 231;
        cs[7] = (char) 185;
        cs[8] = (char) 233;
        cs[9] = (char) 245;
        cs[10] = ch127;
        cs[11] = (char) 236;
        cs[12] = (char) 146;
        cs[13] = (char) 197;
        cs[14] = (char) 143;
        cs[15] = (char) 168;
        cs[16] = (char) 195;
        cs[17] = (char) 156;
        cs[18] = (char) 181;
        // Slot 3 divides 12319 by 127, and slot 10 XORs 127 with 0x1b. The shared seed takes two
        // unrelated transforms.
        return String.valueOf(new char[]{(char) (-cs[0] + 236), (char) (15680 / cs[1]), (char) (4896 / cs[2]),
                (char) (12319 / cs[3]), (char) (21700 / cs[4]), (char) (cs[5] ^ 0xd0), (char) (cs[6] ^ 0x89),
                (char) (-cs[7] + 290), (char) (cs[8] ^ 0x9d), (char) (-cs[9] + 310), (char) (cs[10] ^ 0x1b),
                (char) (cs[11] ^ 0xcc), (char) (-cs[12] + 251), (char) (22655 / cs[13]), (char) (-cs[14] + 175),
                (char) (cs[15] ^ 0xc6), (char) (cs[16] ^ 0xb6), (char) (-cs[17] + 264), (char) (19548 / cs[18])});
    }

    /**
     * Event name passed to EventTracker.trackError when the Facebook config has an empty or null
     * unitId.
     */
    public static String facebookNoUnitEvent() {
        // 14 slots, with ch189 reused at slot 13.
        char[] cs = new char[14];
        cs[0] = (char) 164;
        cs[1] = (char) 153;
        cs[2] = (char) 176;
        cs[3] = (char) 163;
        cs[4] = (char) 239;
        cs[5] = (char) 165;
        cs[6] = (char) 180;
        char ch189 = cs[7] = (char) 189;
        cs[8] = (char) 194;
        cs[9] = (char) 162;
        cs[10] = (char) 192;
        cs[11] = (char) 210;
        cs[12] = (char) 168;
        cs[13] = ch189;
        // Slot 7 subtracts 189 from 296, and slot 13 XORs it with 0xcf.
        return String.valueOf(new char[]{(char) (11480 / cs[0]), (char) (cs[1] ^ 0xf8), (char) (17424 / cs[2]),
                (char) (-cs[3] + 264), (char) (23422 / cs[4]), (char) (18315 / cs[5]), (char) (19980 / cs[6]),
                (char) (-cs[7] + 296), (char) (-cs[8] + 260), (char) (-cs[9] + 259), (char) (cs[10] ^ 0xae),
                (char) (23100 / cs[11]), (char) (-cs[12] + 269), (char) (cs[13] ^ 0xcf)});
    }

    /**
     * Reason text passed to EventTracker.trackError when the Facebook config has an empty or null
     * unitId.
     */
    public static String facebookNoUnitReason() {
        // 19 slots.
        char[] cs = new char[19];
        cs[0] = (char) 171;
        cs[1] = (char) 223;
        cs[2] = (char) 158;
        cs[3] = (char) 160;
        cs[4] = (char) 238;
        cs[5] = (char) 235;
        cs[6] = (char) 164;
        cs[7] = (char) 129;
        cs[8] = (char) 177;
        cs[9] = (char) 180;
        cs[10] = (char) 253;
        cs[11] = (char) 203;
        cs[12] = (char) 155;
        cs[13] = (char) 162;
        cs[14] = (char) 191;
        cs[15] = (char) 185;
        cs[17] = cs[16] = (char) 240;
        cs[18] = (char) 232;
        // Slots 16 and 17 got one seed from the chained assignment. Slot 16 divides 28080 by it,
        // and slot 17 XORs it with 0x9c.
        return String.valueOf(new char[]{(char) (17442 / cs[0]), (char) (cs[1] ^ 0xbd), (char) (-cs[2] + 190),
                (char) (cs[3] ^ 0xc1), (char) (23800 / cs[4]), (char) (-cs[5] + 320), (char) (-cs[6] + 274),
                (char) (cs[7] ^ 0xe8), (char) (-cs[8] + 293), (char) (-cs[9] + 245), (char) (25300 / cs[10]),
                (char) (cs[11] ^ 0xeb), (char) (16275 / cs[12]), (char) (cs[13] ^ 0xd1), (char) (cs[14] ^ 0x9f),
                (char) (cs[15] ^ 0xd7), (char) (28080 / cs[16]), (char) (cs[17] ^ 0x9c), (char) (-cs[18] + 340)});
    }

    /**
     * Event name passed to EventTracker.trackRequest just before a Facebook banner is requested.
     */
    public static String facebookRequestEvent() {
        // 14 literal seeds.
        char[] cs = {(char) 156, (char) 198, (char) 211, (char) 172, (char) 240, (char) 185, (char) 130, (char) 209,
                (char) 158, (char) 228, (char) 190, (char) 221, (char) 202, (char) 217};
        // Tracked just before the Facebook daily cap records its tag. Both happen before the
        // AdView is constructed.
        return String.valueOf(new char[]{(char) (cs[0] ^ 0xda), (char) (-cs[1] + 295), (char) (20889 / cs[2]),
                (char) (cs[3] ^ 0xc9), (char) (cs[4] ^ 0x92), (char) (20535 / cs[5]), (char) (-cs[6] + 241),
                (char) (22363 / cs[7]), (char) (-cs[8] + 224), (char) (-cs[9] + 325), (char) (20900 / cs[10]),
                (char) (cs[11] ^ 0xb3), (char) (20402 / cs[12]), (char) (cs[13] ^ 0xab)});
    }

    /**
     * Tag handed to RequestCaps.Daily.INSTANCE.record just before a Facebook banner is requested.
     */
    public static String facebookRecordTag() {
        // Eight slots, giving an eight-character tag.
        char[] cs = new char[8];
        cs[0] = (char) 195;
        cs[1] = (char) 209;
        cs[2] = (char) 227;
        cs[3] = (char) 208;
        cs[4] = (char) 180;
        // Slots 5 and 6 share 131. Slot 5 uses XOR and slot 6 uses subtraction.
        cs[6] = cs[5] = (char) 131;
        cs[7] = (char) 216;
        // Recorded only once every Facebook gate has passed. A skipped Facebook entry never builds
        // this tag.
        return String.valueOf(new char[]{(char) (-cs[0] + 297), (char) (cs[1] ^ 0xb3), (char) (21565 / cs[2]),
                (char) (cs[3] ^ 0xb3), (char) (cs[4] ^ 0xdb), (char) (cs[5] ^ 0xf6), (char) (-cs[6] + 241),
                (char) (25056 / cs[7])});
    }

    /**
     * Message logged through AdLog.error when the AdMob entry is skipped because canLoadAdMob() is
     * false.
     */
    public static String adMobUnavailableLog() {
        // 53 slots. Seven locals (ch250, ch160, ch229, ch174, ch203, ch245, ch150) are read back
        // into later slots.
        char[] cs = new char[53];
        char ch250 = cs[0] = (char) 250;
        cs[1] = (char) 253;
        cs[2] = (char) 170;
        cs[3] = (char) 176;
        cs[4] = (char) 207;
        cs[5] = (char) 244;
        char ch160 = cs[6] = (char) 160;
        cs[7] = (char) 164;
        cs[8] = ch160;
        cs[9] = (char) 188;
        cs[10] = (char) 143;
        cs[11] = (char) 148;
        cs[12] = (char) 195;
        char ch229 = cs[13] = (char) 229;
        cs[14] = (char) 137;
        cs[15] = (char) 184;
        cs[16] = ch229;
        cs[17] = ch250;
        cs[18] = (char) 234;
        char ch174 = cs[19] = (char) 174;
        cs[20] = (char) 189;
        cs[21] = (char) 135;
        cs[22] = (char) 251;
        cs[23] = (char) 211;
        char ch203 = cs[24] = (char) 203;
        cs[25] = (char) 173;
        cs[26] = (char) 231;
        cs[27] = (char) 127;
        cs[28] = (char) 200;
        cs[29] = ch174;
        char ch245 = cs[30] = (char) 245;
        cs[31] = (char) 210;
        cs[32] = (char) 214;
        cs[33] = (char) 208;
        cs[34] = (char) 132;
        cs[35] = ch203;
        cs[36] = (char) 202;
        cs[37] = (char) 254;
        cs[38] = (char) 255;
        cs[39] = (char) 190;
        cs[40] = (char) 237;
        cs[41] = (char) 215;
        cs[42] = (char) 198;
        cs[43] = (char) 153;
        cs[44] = (char) 246;
        cs[45] = (char) 191;
        cs[46] = (char) 187;
        char ch150 = cs[47] = (char) 150;
        cs[48] = (char) 205;
        cs[49] = (char) 168;
        cs[50] = ch245;
        cs[51] = ch150;
        cs[52] = (char) 225;
        // Slots 6 and 8 share 160 but divide different constants (18240 and 18080). Slot 0 divides
        // 24250 by 250, while slot 17 XORs 250 with 0xda.
        return String.valueOf(new char[]{(char) (24250 / cs[0]), (char) (cs[1] ^ 0x99), (char) (-cs[2] + 279),
                (char) (cs[3] ^ 0xdf), (char) (cs[4] ^ 0xad), (char) (7808 / cs[5]), (char) (18240 / cs[6]),
                (char) (cs[7] ^ 0xc1), (char) (18080 / cs[8]), (char) (-cs[9] + 305), (char) (-cs[10] + 244),
                (char) (-cs[11] + 263), (char) (-cs[12] + 311), (char) (cs[13] ^ 0xc5), (char) (cs[14] ^ 0xfd),
                (char) (cs[15] ^ 0xd7), (char) (cs[16] ^ 0x8a), (char) (cs[17] ^ 0xda), (char) (25506 / cs[18]),
                (char) (16878 / cs[19]), (char) (-cs[20] + 299), (char) (16335 / cs[21]), (char) (cs[22] ^ 0xdb),
                (char) (-cs[23] + 308), (char) (cs[24] ^ 0xaf), (char) (cs[25] ^ 0xde), (char) (10164 / cs[26]),
                (char) (12573 / cs[27]), (char) (cs[28] ^ 0xa7), (char) (19140 / cs[29]), (char) (28420 / cs[30]),
                (char) (cs[31] ^ 0xbb), (char) (23540 / cs[32]), (char) (cs[33] ^ 0xa5), (char) (cs[34] ^ 0xe1),
                (char) (6496 / cs[35]), (char) (23028 / cs[36]), (char) (29718 / cs[37]), (char) (cs[38] ^ 0x8e),
                (char) (19190 / cs[39]), (char) (-cs[40] + 354), (char) (cs[41] ^ 0xa4), (char) (cs[42] ^ 0xb2),
                (char) (-cs[43] + 185), (char) (27060 / cs[44]), (char) (cs[45] ^ 0xda), (char) (cs[46] ^ 0xc3),
                (char) (cs[47] ^ 0xe2), (char) (-cs[48] + 237), (char) (17136 / cs[49]), (char) (26460 / cs[50]),
                (char) (cs[51] ^ 0xf9), (char) (26775 / cs[52])});
    }

    /**
     * Event name passed to EventTracker.trackError when the AdMob entry is skipped because
     * canLoadAdMob() is false.
     */
    public static String adMobUnavailableEvent() {
        // 11 slots, with ch156 shared by slots 5 and 8.
        char[] cs = new char[11];
        cs[0] = (char) 233;
        cs[1] = (char) 179;
        cs[2] = (char) 209;
        cs[3] = (char) 253;
        cs[4] = (char) 133;
        char ch156 = cs[5] = (char) 156;
        cs[6] = (char) 153;
        cs[7] = (char) 131;
        cs[8] = ch156;
        cs[9] = (char) 196;
        cs[10] = (char) 229;
        // Both 156 slots use XOR, with 0xde and 0xf2. This event is tracked only after the nested
        // loadNext has returned.
        return String.valueOf(new char[]{(char) (15145 / cs[0]), (char) (17900 / cs[1]), (char) (22781 / cs[2]),
                (char) (-cs[3] + 364), (char) (cs[4] ^ 0xe7), (char) (cs[5] ^ 0xde), (char) (-cs[6] + 250),
                (char) (-cs[7] + 241), (char) (cs[8] ^ 0xf2), (char) (-cs[9] + 297), (char) (cs[10] ^ 0x97)});
    }

    /**
     * Reason text passed to EventTracker.trackError when the AdMob entry is skipped because
     * canLoadAdMob() is false.
     */
    public static String adMobUnavailableReason() {
        // 53 slots. ch158 is the most reused seed, appearing in slots 13, 28, 31, 41 and 52.
        char[] cs = new char[53];
        cs[0] = (char) 180;
        char ch141 = cs[1] = (char) 141;
        cs[2] = (char) 250;
        cs[3] = (char) 159;
        cs[4] = (char) 181;
        cs[5] = (char) 211;
        char ch220 = cs[6] = (char) 220;
        cs[7] = (char) 253;
        cs[8] = (char) 156;
        cs[9] = (char) 206;
        cs[10] = (char) 225;
        cs[11] = ch141;
        cs[12] = (char) 140;
        // ch158 is declared apart from any slot. Each of its five uses takes a different
        // transform: three XOR masks, one subtraction and one division.
        char ch158 = (char) 158;
        cs[13] = ch158;
        cs[14] = (char) 216;
        char ch213 = cs[15] = (char) 213;
        cs[16] = (char) 195;
        cs[17] = (char) 224;
        cs[18] = (char) 215;
        cs[19] = (char) 184;
        cs[20] = (char) 189;
        cs[21] = (char) 217;
        cs[22] = (char) 177;
        cs[23] = (char) 240;
        cs[24] = (char) 226;
        char ch218 = cs[25] = (char) 218;
        cs[26] = (char) 193;
        cs[27] = (char) 227;
        cs[28] = ch158;
        cs[29] = (char) 152;
        cs[30] = (char) 134;
        cs[31] = ch158;
        cs[32] = (char) 150;
        char ch229 = cs[33] = (char) 229;
        char ch209 = cs[34] = (char) 209;
        cs[35] = (char) 232;
        cs[36] = ch209;
        cs[37] = (char) 138;
        cs[38] = (char) 210;
        cs[39] = (char) 234;
        cs[40] = (char) 179;
        cs[41] = ch158;
        cs[42] = (char) 166;
        cs[43] = ch220;
        cs[44] = (char) 235;
        cs[45] = ch213;
        cs[46] = (char) 128;
        cs[47] = (char) 228;
        cs[48] = ch229;
        char ch214 = cs[49] = (char) 214;
        cs[50] = ch218;
        cs[51] = ch214;
        cs[52] = ch158;
        // Paired with adMobUnavailableEvent in the trackError call made when canLoadAdMob is
        // false.
        return String.valueOf(new char[]{(char) (-cs[0] + 277), (char) (cs[1] ^ 0xe9), (char) (cs[2] ^ 0x97),
                (char) (17649 / cs[3]), (char) (17738 / cs[4]), (char) (6752 / cs[5]), (char) (25080 / cs[6]),
                (char) (-cs[7] + 354), (char) (-cs[8] + 269), (char) (-cs[9] + 323), (char) (22725 / cs[10]),
                (char) (cs[11] ^ 0xfe), (char) (16240 / cs[12]), (char) (cs[13] ^ 0xbe), (char) (25056 / cs[14]),
                (char) (cs[15] ^ 0xba), (char) (21645 / cs[16]), (char) (-cs[17] + 256), (char) (-cs[18] + 324),
                (char) (-cs[19] + 281), (char) (cs[20] ^ 0xd3), (char) (cs[21] ^ 0xa0), (char) (-cs[22] + 209),
                (char) (-cs[23] + 337), (char) (cs[24] ^ 0x86), (char) (cs[25] ^ 0xa9), (char) (-cs[26] + 237),
                (char) (cs[27] ^ 0x80), (char) (cs[28] ^ 0xf1), (char) (-cs[29] + 262), (char) (cs[30] ^ 0xf2),
                (char) (cs[31] ^ 0xf7), (char) (-cs[32] + 260), (char) (-cs[33] + 346), (char) (21109 / cs[34]),
                (char) (cs[35] ^ 0xc8), (char) (cs[36] ^ 0xa3), (char) (16146 / cs[37]), (char) (-cs[38] + 323),
                (char) (cs[39] ^ 0x8f), (char) (cs[40] ^ 0xc6), (char) (-cs[41] + 273), (char) (19256 / cs[42]),
                (char) (cs[43] ^ 0xfc), (char) (-cs[44] + 345), (char) (21513 / cs[45]), (char) (15360 / cs[46]),
                (char) (26448 / cs[47]), (char) (cs[48] ^ 0xc5), (char) (21828 / cs[49]), (char) (-cs[50] + 326),
                (char) (23754 / cs[51]), (char) (18802 / cs[52])});
    }

    /**
     * Message logged through AdLog.error when the AdMob entry at currentIndex is null.
     */
    public static String adMobNoConfigLog() {
        // 18 slots. ch238 is reused at slot 13 and ch252 at slot 8.
        char[] cs = new char[18];
        char ch238 = cs[0] = (char) 238;
        cs[1] = (char) 218;
        cs[2] = (char) 151;
        char ch252 = cs[3] = (char) 252;
        cs[4] = (char) 210;
        cs[5] = (char) 201;
        cs[6] = (char) 158;
        cs[7] = (char) 132;
        cs[8] = ch252;
        cs[9] = (char) 229;
        cs[10] = (char) 254;
        cs[11] = (char) 150;
        cs[12] = (char) 170;
        cs[13] = ch238;
        cs[14] = (char) 142;
        cs[15] = (char) 205;
        cs[16] = (char) 171;
        cs[17] = (char) 157;
        // Slots 3 and 8 hold 252 and both divide 27972 by it, so they always give the same
        // character. Slot 0 and slot 13 share 238 but use subtraction and division.
        return String.valueOf(new char[]{(char) (-cs[0] + 335), (char) (21800 / cs[1]), (char) (cs[2] ^ 0xfa),
                (char) (27972 / cs[3]), (char) (-cs[4] + 308), (char) (-cs[5] + 233), (char) (cs[6] ^ 0xf8),
                (char) (cs[7] ^ 0xe8), (char) (27972 / cs[8]), (char) (-cs[9] + 348), (char) (8128 / cs[10]),
                (char) (cs[11] ^ 0xff), (char) (-cs[12] + 285), (char) (7616 / cs[13]), (char) (-cs[14] + 252),
                (char) (-cs[15] + 322), (char) (18468 / cs[16]), (char) (cs[17] ^ 0xf1)});
    }

    /**
     * Event name passed to EventTracker.trackError when the AdMob entry at currentIndex is null.
     */
    public static String adMobNoConfigEvent() {
        // 11 literal seeds.
        char[] cs = {(char) 160, (char) 165, (char) 183, (char) 208, (char) 241, (char) 176, (char) 217, (char) 177,
                (char) 189, (char) 197, (char) 151};
        // Built only when the AdMob entry re-read from configs is null. That happens after the
        // nested loadNext has returned.
        return String.valueOf(new char[]{(char) (10400 / cs[0]), (char) (16500 / cs[1]), (char) (cs[2] ^ 0xda),
                (char) (23088 / cs[3]), (char) (-cs[4] + 339), (char) (11616 / cs[5]), (char) (21049 / cs[6]),
                (char) (19470 / cs[7]), (char) (-cs[8] + 299), (char) (-cs[9] + 298), (char) (-cs[10] + 265)});
    }

    /**
     * Tries the config at currentIndex. A skipped entry recurses through loadNext within the same
     * call. A failed network load recurses later, from that network's callback. The walk ends when
     * a banner loads, which calls listener.onAdLoaded, or when the list runs out, which calls
     * listener.onAdError exactly once for that walk. configs must not be null, because size() is
     * called on it first.
     */
    public final void loadAd(final Context context, final String placement, final ArrayList<RemoteConfig.AdUnit> configs) {
        // Runs on every attempt, the exhausted one included, before currentIndex is read.
        AdLog.info(startLog());
        // Uses >= rather than == so the walk still stops if the index has been pushed past the
        // end. An empty list fails here on the first call.
        if (this.currentIndex >= configs.size()) {
            AdLog.error(exhaustedLog());
            // This is the only place the caller is told that nothing could be loaded. Every
            // fallback path eventually ends here or in an onAdLoaded callback.
            this.listener.onAdError(new AriesAdError<>(exhaustedError()));
            // If onAdError throws, this tracking is skipped. The exception then climbs through
            // every nested loadNext and loadAd frame, or through the SDK callback that started the
            // retry.
            EventTracker.trackError(placement, exhaustedEvent(), exhaustedReason());
            // Returning here keeps configs.get from running with an index past the end.
            return;
        }
        // currentIndex is known to be below size() here. configs.get may still return null,
        // because the list may hold null entries.
        RemoteConfig.AdUnit config = configs.get(this.currentIndex);
        // Example with configs [null, entry with an unknown network, Facebook entry with a
        // unitId]. Index 0 is null and skips, and index 1 matches no key and skips. Index 2
        // requests a Facebook banner. If onError then fires, the index becomes 3, which equals
        // size 3, and the listener gets onAdError.
        if (config != null) {
            // hashCode is called on network without a null check. A non-null entry must carry a
            // non-null network, or loadAd throws NullPointerException.
            String network = config.network;
            // Pick the ad network branch from the configured network key
            int branch = -1;
            // The hash is compared first, and equals then confirms the match, because two
            // different strings can share a hash. A network value matching none of the three keys
            // leaves branch at -1, and the walk moves on to the next config.
            int hashCode = network.hashCode();
            // The nested ifs act as a switch on the string: 483681641 leads to AdMob, 976952551 to
            // MoPub, and 1158227378 to Facebook. The branch numbers 0, 1 and 2 only label the
            // outcome for the tests below.
            if (hashCode != 483681641) {
                if (hashCode != 976952551) {
                    if (hashCode == 1158227378 && network.equals(facebookKey())) {
                        branch = 0;
                    }
                } else if (network.equals(moPubKey())) {
                    branch = 2;
                }
            } else if (network.equals(adMobKey())) {
                branch = 1;
            }
            // Branch 0 is Facebook. Every network branch runs three gates in the same order: daily
            // cap, entry re-read, then unitId. A request is tracked and recorded, and a view
            // created, only when all three pass.
            if (branch == 0) {
                // Each skip below calls loadNext before its own AdLog.error and
                // EventTracker.trackError. The whole nested attempt, including a possible exhausted
                // error, is therefore logged and tracked before this entry's skip record.
                if (!RequestCaps.Daily.INSTANCE.canLoadFacebook()) {
                    loadNext(context, placement, configs);
                    AdLog.error(facebookUnavailableLog());
                    EventTracker.trackError(placement, facebookUnavailableEvent(), facebookUnavailableReason());
                    // Returning after a skip stops this frame from creating a view for an entry
                    // the walk has already left.
                    return;
                }
                // Reads the same slot as config above, since currentIndex has not moved in
                // between.
                RemoteConfig.AdUnit facebookConfig = configs.get(this.currentIndex);
                if (facebookConfig == null) {
                    loadNext(context, placement, configs);
                    AdLog.error(facebookNoConfigLog());
                    EventTracker.trackError(placement, facebookNoConfigEvent(), facebookNoConfigReason());
                    return;
                }
                String unitId = facebookConfig.unitId;
                // TextUtils.isEmpty treats a null unitId the same as an empty string, so both
                // cases skip to the next entry.
                if (TextUtils.isEmpty(unitId)) {
                    loadNext(context, placement, configs);
                    AdLog.error(facebookNoUnitLog());
                    EventTracker.trackError(placement, facebookNoUnitEvent(), facebookNoUnitReason());
                    return;
                }
                // The request is tracked and recorded before the view exists. It counts against
                // the day even if the load later fails.
                EventTracker.trackRequest(placement, facebookRequestEvent());
                RequestCaps.Daily.INSTANCE.record(facebookRecordTag());
                // The unitId from the config becomes the Facebook placement id. getPlacementId()
                // later returns it as the id used for tracking.
                final com.facebook.ads.AdView adView = new com.facebook.ads.AdView(context, unitId,
                        com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                // The anonymous listener keeps the final context, placement and configs from this
                // call, plus this loader through BannerLoader.this. A later failure therefore
                // resumes the same walk from the shared index.
                adView.setAdListener(new com.facebook.ads.AdListener() {
                    @Override
                    public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                        // A failed Facebook load hands control to the next config. This callback's
                        // own log and tracking run only after that retry has been started.
                        BannerLoader.this.loadNext(context, placement, configs);
                        // getErrorCode is read twice: once for the log text and once as the
                        // tracked reason.
                        AdLog.error("Facebook banner failed: " + adError.getErrorCode());
                        EventTracker.trackLoadFailed(placement, adView.getPlacementId(), String.valueOf(adError.getErrorCode()));
                    }

                    @Override
                    public void onAdLoaded(com.facebook.ads.Ad ad) {
                        AdLog.info("Facebook banner loaded");
                        // The AdView itself is passed to the caller inside the node, so the caller
                        // owns displaying it.
                        AdBannerNode adBannerNode = new AdBannerNode(adView, placement, adView.getPlacementId());
                        // A successful load ends the walk without moving currentIndex. Another
                        // loadAd on this instance would start again at this same entry.
                        BannerLoader.this.listener.onAdLoaded(adBannerNode);
                        EventTracker.trackLoaded(placement, adView.getPlacementId());
                    }

                    @Override
                    public void onAdClicked(com.facebook.ads.Ad ad) {
                        AdLog.info("Facebook banner clicked");
                        // Clicks go to the listener and to EventTracker under the Facebook
                        // placement id. They never touch currentIndex.
                        BannerLoader.this.listener.onAdClick();
                        EventTracker.trackClick(placement, adView.getPlacementId());
                    }

                    @Override
                    public void onLoggingImpression(com.facebook.ads.Ad ad) {
                        // Impressions are only logged here. Nothing is sent to the listener or to
                        // EventTracker.
                        AdLog.info("Facebook banner impression");
                    }
                });
                // The result arrives asynchronously through the listener set above. loadAd returns
                // before any callback fires.
                adView.loadAd();
            } else if (branch == 1) {
                // Branch 1 is AdMob. Its gates mirror the Facebook branch, using AdMob's cap and
                // AdMob texts.
                if (!RequestCaps.Daily.INSTANCE.canLoadAdMob()) {
                    loadNext(context, placement, configs);
                    AdLog.error(adMobUnavailableLog());
                    EventTracker.trackError(placement, adMobUnavailableEvent(), adMobUnavailableReason());
                    return;
                }
                RemoteConfig.AdUnit adMobConfig = configs.get(this.currentIndex);
                if (adMobConfig == null) {
                    loadNext(context, placement, configs);
                    AdLog.error(adMobNoConfigLog());
                    EventTracker.trackError(placement, adMobNoConfigEvent(), adMobNoConfigReason());
                    return;
                }
                String unitId = adMobConfig.unitId;
                if (TextUtils.isEmpty(unitId)) {
                    loadNext(context, placement, configs);
                    AdLog.error(adMobNoUnitLog());
                    EventTracker.trackError(placement, adMobNoUnitEvent(), adMobNoUnitReason());
                    return;
                }
                EventTracker.trackRequest(placement, adMobRequestEvent());
                RequestCaps.Daily.INSTANCE.record(adMobRecordTag());
                // The unit id and the size must both be set before loadAd(request) is called on
                // this view.
                final AdView adView = new AdView(context);
                adView.setAdUnitId(unitId);
                adView.setAdSize(AdSize.BANNER);
                // The request is built with no options set on the builder. A new one is made for
                // each attempt.
                AdRequest request = new AdRequest.Builder().build();
                adView.setAdListener(new AdListener() {
                    @Override
                    public final void onAdClosed() {
                        // Every AdMob callback calls its superclass method first, and only then
                        // runs its own logic.
                        super.onAdClosed();
                        AdLog.info(AdMobBannerTexts.adMobClosedLog());
                        BannerLoader.this.listener.onAdClose();
                        // AdMob events are tracked under fixed names from AdMobBannerTexts rather
                        // than the unit id. This differs from the Facebook and MoPub branches,
                        // which track the network's own id.
                        EventTracker.trackClose(placement, AdMobBannerTexts.adMobClosedEvent());
                    }

                    @Override
                    public final void onAdFailedToLoad(int errorCode) {
                        super.onAdFailedToLoad(errorCode);
                        // A failed AdMob load advances to the next config before the failure is
                        // logged and tracked.
                        BannerLoader.this.loadNext(context, placement, configs);
                        // String.valueOf turns the int code into decimal text, and concat appends
                        // it directly to the log text.
                        AdLog.error(AdMobBannerTexts.adMobFailedLog().concat(String.valueOf(errorCode)));
                        EventTracker.trackLoadFailed(placement, AdMobBannerTexts.adMobFailedEvent(), String.valueOf(errorCode));
                    }

                    @Override
                    public final void onAdLeftApplication() {
                        super.onAdLeftApplication();
                        // The click reaches the listener and EventTracker but leaves currentIndex
                        // unchanged.
                        AdLog.info(AdMobBannerTexts.adMobClickLog());
                        // Leaving the application is the only AdMob event reported to the listener
                        // as a click.
                        BannerLoader.this.listener.onAdClick();
                        EventTracker.trackClick(placement, AdMobBannerTexts.adMobClickEvent());
                    }

                    @Override
                    public final void onAdLoaded() {
                        super.onAdLoaded();
                        AdLog.info(AdMobBannerTexts.adMobLoadedLog());
                        AdBannerNode adBannerNode = new AdBannerNode(adView, placement, AdMobBannerTexts.adMobNodeTag());
                        // The node is tagged with a fixed text from AdMobBannerTexts rather than
                        // the unit id. The walk stops here without advancing currentIndex.
                        BannerLoader.this.listener.onAdLoaded(adBannerNode);
                        EventTracker.trackLoaded(placement, AdMobBannerTexts.adMobLoadedEvent());
                    }
                });
                // Returns at once, like the Facebook load. The outcome arrives later through the
                // listener attached above.
                adView.loadAd(request);
            } else if (branch == 2) {
                // Branch 2 is MoPub, with the same cap, entry and unitId gates in the same order.
                if (!RequestCaps.Daily.INSTANCE.canLoadMoPub()) {
                    loadNext(context, placement, configs);
                    AdLog.error(moPubUnavailableLog());
                    EventTracker.trackError(placement, moPubUnavailableEvent(), moPubUnavailableReason());
                    return;
                }
                RemoteConfig.AdUnit moPubConfig = configs.get(this.currentIndex);
                if (moPubConfig == null) {
                    loadNext(context, placement, configs);
                    AdLog.error(moPubNoConfigLog());
                    EventTracker.trackError(placement, moPubNoConfigEvent(), moPubNoConfigReason());
                    return;
                }
                String unitId = moPubConfig.unitId;
                if (TextUtils.isEmpty(unitId)) {
                    loadNext(context, placement, configs);
                    AdLog.error(moPubNoUnitLog());
                    EventTracker.trackError(placement, moPubNoUnitEvent(), moPubNoUnitReason());
                    return;
                }
                EventTracker.trackRequest(placement, moPubRequestEvent());
                RequestCaps.Daily.INSTANCE.record(moPubRecordTag());
                // Unlike the other two branches, the listener does not capture the view. Every
                // callback uses the banner argument instead.
                MoPubView moPubView = new MoPubView(context);
                moPubView.setAdUnitId(unitId);
                // With autorefresh off, the view does not reload itself. Each loadAd therefore
                // yields at most one loaded or failed callback, so a later refresh failure cannot
                // push currentIndex on to the next config.
                moPubView.setAutorefreshEnabled(false);
                moPubView.setBannerAdListener(new MoPubView.BannerAdListener() {
                    @Override
                    public void onBannerLoaded(MoPubView banner) {
                        AdLog.info("MoPub banner loaded");
                        // The tracking id comes from the banner passed to the callback, which is
                        // the view created above.
                        AdBannerNode adBannerNode = new AdBannerNode(banner, placement, banner.getAdUnitId());
                        // As in the other branches, success reaches the listener before it is
                        // tracked. A throwing listener therefore prevents trackLoaded.
                        BannerLoader.this.listener.onAdLoaded(adBannerNode);
                        EventTracker.trackLoaded(placement, banner.getAdUnitId());
                    }

                    @Override
                    public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
                        // A failed MoPub load advances to the next config before the failure is
                        // logged and tracked.
                        BannerLoader.this.loadNext(context, placement, configs);
                        AdLog.error("MoPub banner failed: " + errorCode);
                        // getAdUnitId is read from the failed view after loadNext returns. The
                        // tracked id belongs to this entry even when the next entry's load has
                        // already begun.
                        EventTracker.trackLoadFailed(placement, banner.getAdUnitId(), String.valueOf(errorCode));
                    }

                    @Override
                    public void onBannerClicked(MoPubView banner) {
                        AdLog.info("MoPub banner clicked");
                        BannerLoader.this.listener.onAdClick();
                        EventTracker.trackClick(placement, banner.getAdUnitId());
                    }

                    @Override
                    public void onBannerExpanded(MoPubView banner) {
                        AdLog.info("MoPub banner expanded");
                        // An expanded banner is reported to the listener and to EventTracker as a
                        // click.
                        BannerLoader.this.listener.onAdClick();
                        // Expansion is tracked with trackClick under the same unit id, so clicks
                        // and expansions look alike in the counts.
                        EventTracker.trackClick(placement, banner.getAdUnitId());
                    }

                    @Override
                    public void onBannerCollapsed(MoPubView banner) {
                        AdLog.info("MoPub banner collapsed");
                        // A collapsed banner is reported as a close, matching the expand event
                        // above.
                        BannerLoader.this.listener.onAdClose();
                        // Collapse does not affect currentIndex or the loaded state, and only
                        // reports a close.
                        EventTracker.trackClose(placement, banner.getAdUnitId());
                    }
                });
                moPubView.loadAd();
            } else {
                // A network matching none of the three keys, or one whose hash matched but equals
                // rejected it, is skipped here with no log or tracking.
                loadNext(context, placement, configs);
            }
        } else {
            // A null entry is skipped in the same way: no log, no tracking, and one recursion.
            loadNext(context, placement, configs);
        }
    }
}
