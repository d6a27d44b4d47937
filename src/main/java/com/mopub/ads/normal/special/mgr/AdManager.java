/*
 * Routes banner, interstitial and native ad requests for a named slot through one fixed series of
 * gate checks, then hands the slot's unit list to a loader created for that call. getInstance
 * exposes a single AdManager, built lazily through AdManagerHolder, whose constructor fixes the
 * native view ids in viewBinder; that binder is the only state shared across calls. Each load
 * method records the slot request, logs a trace line, throws on a null listener, and then tests
 * connectivity, the daily request cap, the slot config and its unit list. The first failed test is
 * reported through AdLog.error, usually listener.onAdError, and an EventTracker.trackError call.
 * The status and detail strings for those reports come from static helpers that rebuild a fixed
 * text from a char table on each call.
 */
package com.mopub.ads.normal.special.mgr;

import android.content.Context;

import com.android.aries.R;
import com.mopub.ads.normal.special.bean.AriesAdError;
import com.mopub.ads.normal.special.listener.IBannerListener;
import com.mopub.ads.normal.special.listener.IIntersListener;
import com.mopub.ads.normal.special.listener.INativeListener;
import com.mopub.mobileads.z.RemoteConfig;
import com.mopub.mobileads.z.NativeViewBinder;
import com.mopub.mobileads.z.RequestCaps;
import com.mopub.mobileads.z.BannerLoader;
import com.mopub.mobileads.z.InterstitialLoader;
import com.mopub.mobileads.z.NativeLoader;
import com.mopub.mobileads.z.ConfigStore;
import com.mopub.mobileads.z.AdLog;
import com.mopub.mobileads.z.EventTracker;
import com.mopub.mobileads.z.NetworkCheck;

/**
 * Single entry point for the three ad requests: loadBanner, loadInters and loadNative. One
 * instance exists, reached through getInstance(). The many static String helpers each rebuild one
 * fixed message. Each helper is used by exactly one branch of one load method, as a log line, a
 * listener error, or a status or detail argument to EventTracker.trackError.
 */
public class AdManager {

    /**
     * Built once in the constructor and passed to every NativeLoader that loadNative creates;
     * loadBanner and loadInters never read it. It is final, and the only instance is published
     * through AdManagerHolder's class initialization, so any thread that reaches it through
     * getInstance sees the binder fully assigned without extra locking. Changing the native view
     * ids means editing the builder lines in the constructor, since no other code in this class
     * writes this field.
     */
    private final NativeViewBinder viewBinder;

    /**
     * Private, so the instance can only come from AdManagerHolder, which as a nested class may
     * call a private constructor of its enclosing class. It runs on the first getInstance call,
     * reads only resource ids from R.id, and needs no Context.
     */
    private AdManager() {
        // View ids used to bind native ads.
        NativeViewBinder.Builder builder = new NativeViewBinder.Builder();
        // The six ids are set on a local builder before the binder is built from it below. The
        // builder is not kept once the constructor returns, so these lines are the only place in
        // this class where the native view ids are chosen.
        builder.iconId = R.id.native_ad_icon;
        builder.titleId = R.id.native_ad_title;
        builder.bodyId = R.id.native_ad_body;
        builder.sponsoredLabelId = R.id.native_ad_sponsored_label;
        builder.mediaId = R.id.native_ad_media;
        builder.callToActionId = R.id.native_ad_call_to_action;
        // viewBinder is never reassigned after this line, so its ids are fixed for the life of
        // the process.
        viewBinder = new NativeViewBinder(builder);
    }

    /**
     * Returns a fixed 43-char string. loadInters passes it as the detail (third) argument to
     * EventTracker.trackError when ConfigStore.getInstance().slot(adSlot) returns null. Output char
     * k depends only on chars[k] and the operation written at position k of the return list. The
     * table and that list must therefore stay the same length and in the same order; editing one
     * entry changes only its own position.
     */
    public static String intersNoConfigDetail() {
        // The table has 43 slots, matching the 43 entries of the return list, and each slot is
        // written once before the return reads it. Every entry here lies between 130 and 252, so
        // none of the division positions can see a zero divisor and throw ArithmeticException.
        char[] chars = new char[43];
        chars[0] = (char) 155;
        chars[1] = (char) 141;
        chars[2] = (char) 251;
        chars[3] = (char) 247;
        chars[4] = (char) 165;
        chars[5] = (char) 250;
        chars[6] = (char) 237;
        chars[7] = (char) 191;
        chars[8] = (char) 192;
        chars[9] = (char) 231;
        chars[10] = (char) 193;
        chars[11] = (char) 145;
        chars[12] = (char) 170;
        chars[13] = (char) 170;
        chars[14] = (char) 214;
        chars[15] = (char) 172;
        chars[16] = (char) 225;
        chars[17] = (char) 143;
        chars[18] = (char) 171;
        chars[19] = (char) 252;
        chars[20] = (char) 219;
        chars[21] = (char) 210;
        chars[22] = (char) 233;
        chars[23] = (char) 193;
        chars[24] = (char) 143;
        chars[25] = (char) 150;
        chars[26] = (char) 162;
        chars[27] = (char) 162;
        chars[28] = (char) 200;
        chars[29] = (char) 130;
        chars[30] = (char) 156;
        chars[31] = (char) 228;
        chars[32] = (char) 152;
        chars[33] = (char) 236;
        chars[34] = (char) 229;
        chars[35] = (char) 135;
        chars[36] = (char) 217;
        chars[37] = (char) 216;
        chars[38] = (char) 167;
        chars[39] = (char) 227;
        chars[40] = (char) 217;
        chars[41] = (char) 243;
        chars[42] = (char) 175;
        // The return list uses three forms, each computed in int and then narrowed to char:
        // constant / chars[k] with the remainder dropped, constant - chars[k], and chars[k] ^ key.
        // To change output char k at a division position, the constant divided by the new entry
        // must give the wanted code; at a subtraction position the entry is the constant minus the
        // wanted code; at an XOR position the entry is the wanted code XOR the key. Slots 12 and
        // 13 hold the same value but use different keys.
        return String.valueOf(new char[]{(char) (15035 / chars[0]), (char) (-chars[1] + 241), (char) (chars[2] ^ 0xdb), (char) (25194 / chars[3]), (char) (chars[4] ^ 0xc9), (char) (chars[5] ^ 0x95), (char) (chars[6] ^ 0x9a), (char) (chars[7] ^ 0x9f), (char) (18624 / chars[8]), (char) (chars[9] ^ 0x83), (char) (-chars[10] + 266), (char) (15950 / chars[11]), (char) (chars[12] ^ 0xcc), (char) (chars[13] ^ 0xc5), (char) (6848 / chars[14]), (char) (-chars[15] + 277), (char) (-chars[16] + 340), (char) (-chars[17] + 175), (char) (-chars[18] + 281), (char) (-chars[19] + 369), (char) (23652 / chars[20]), (char) (22680 / chars[21]), (char) (chars[22] ^ 0xc5), (char) (-chars[23] + 305), (char) (chars[24] ^ 0xe3), (char) (chars[25] ^ 0xf3), (char) (chars[26] ^ 0xc3), (char) (-chars[27] + 277), (char) (chars[28] ^ 0xad), (char) (-chars[29] + 162), (char) (-chars[30] + 255), (char) (-chars[31] + 332), (char) (chars[32] ^ 0xfd), (char) (23364 / chars[33]), (char) (chars[34] ^ 0x8e), (char) (4320 / chars[35]), (char) (-chars[36] + 316), (char) (23976 / chars[37]), (char) (18370 / chars[38]), (char) (23154 / chars[39]), (char) (22785 / chars[40]), (char) (25029 / chars[41]), (char) (chars[42] ^ 0x8e)});
    }

    /**
     * 36-char text written through AdLog.error when the config found in loadInters has a null list.
     * It is only logged; the listener gets intersNullListError() instead.
     */
    public static String intersNullListLog() {
        // Both char arrays are locals and nothing is cached, so each call in the null-list branch
        // of loadInters allocates two arrays and a new String before AdLog.error sees the text.
        char[] chars = new char[36];
        chars[0] = (char) 216;
        chars[1] = (char) 143;
        chars[2] = (char) 137;
        chars[3] = (char) 245;
        chars[4] = (char) 162;
        chars[5] = (char) 173;
        chars[6] = (char) 166;
        chars[7] = (char) 225;
        chars[8] = (char) 210;
        chars[9] = (char) 197;
        chars[10] = (char) 186;
        chars[11] = (char) 239;
        chars[12] = (char) 190;
        chars[13] = (char) 235;
        chars[14] = (char) 236;
        chars[15] = (char) 194;
        chars[16] = (char) 162;
        chars[17] = (char) 166;
        chars[18] = (char) 215;
        chars[19] = (char) 185;
        chars[20] = (char) 181;
        chars[21] = (char) 150;
        chars[22] = (char) 161;
        chars[23] = (char) 164;
        chars[24] = (char) 185;
        chars[25] = (char) 186;
        chars[26] = (char) 213;
        chars[27] = (char) 240;
        chars[28] = (char) 236;
        chars[29] = (char) 234;
        chars[30] = (char) 234;
        chars[31] = (char) 190;
        chars[32] = (char) 208;
        chars[33] = (char) 252;
        chars[34] = (char) 132;
        chars[35] = (char) 238;
        // Only logged. The listener receives intersNullListError and EventTracker.trackError
        // receives intersNullListDetail, so editing this text changes log output alone and leaves
        // the other two outward paths as they are.
        return String.valueOf(new char[]{(char) (chars[0] ^ 0xb9), (char) (chars[1] ^ 0xeb), (char) (chars[2] ^ 0xa9), (char) (chars[3] ^ 0x93), (char) (chars[4] ^ 0xce), (char) (-chars[5] + 284), (char) (chars[6] ^ 0xd1), (char) (7200 / chars[7]), (char) (22050 / chars[8]), (char) (-chars[9] + 312), (char) (5952 / chars[10]), (char) (chars[11] ^ 0x81), (char) (-chars[12] + 307), (char) (chars[13] ^ 0x87), (char) (25488 / chars[14]), (char) (8536 / chars[15]), (char) (chars[16] ^ 0xd2), (char) (chars[17] ^ 0xca), (char) (21715 / chars[18]), (char) (chars[19] ^ 0xd8), (char) (chars[20] ^ 0xc6), (char) (15150 / chars[21]), (char) (chars[22] ^ 0x81), (char) (chars[23] ^ 0xc7), (char) (chars[24] ^ 0xd1), (char) (18786 / chars[25]), (char) (-chars[26] + 312), (char) (-chars[27] + 347), (char) (7552 / chars[28]), (char) (-chars[29] + 333), (char) (chars[30] ^ 0x85), (char) (20900 / chars[31]), (char) (-chars[32] + 310), (char) (chars[33] ^ 0x95), (char) (chars[34] ^ 0xe3), (char) (-chars[35] + 271)});
    }

    /**
     * Builds the 36-char message that loadInters wraps in an AriesAdError and passes to
     * listener.onAdError when the slot config exists but its units list is null. It sits beside
     * intersNullListLog for the log and intersNullListDetail for EventTracker.trackError; the
     * three come from separate tables, so any one can be edited without touching the others.
     */
    public static String intersNullListError() {
        // Slots 1 and 11 both hold 146 but divide different constants, 14600 and 16060. A repeated
        // entry does not tie two output chars together, because each position applies its own
        // operation and constant to its entry.
        char[] chars = new char[36];
        chars[0] = (char) 182;
        chars[1] = (char) 146;
        chars[2] = (char) 131;
        chars[3] = (char) 150;
        chars[4] = (char) 247;
        chars[5] = (char) 185;
        chars[6] = (char) 238;
        chars[7] = (char) 148;
        chars[8] = (char) 218;
        chars[9] = (char) 191;
        chars[10] = (char) 157;
        chars[11] = (char) 146;
        chars[12] = (char) 242;
        chars[13] = (char) 216;
        chars[14] = (char) 233;
        chars[15] = (char) 137;
        chars[16] = (char) 150;
        chars[17] = (char) 195;
        chars[18] = (char) 242;
        chars[19] = (char) 174;
        chars[20] = (char) 244;
        chars[21] = (char) 181;
        chars[22] = (char) 197;
        chars[23] = (char) 191;
        chars[24] = (char) 166;
        chars[25] = (char) 233;
        chars[26] = (char) 244;
        chars[27] = (char) 200;
        chars[28] = (char) 188;
        chars[29] = (char) 207;
        chars[30] = (char) 148;
        chars[31] = (char) 133;
        chars[32] = (char) 195;
        chars[33] = (char) 164;
        chars[34] = (char) 228;
        chars[35] = (char) 168;
        return String.valueOf(new char[]{(char) (-chars[0] + 279), (char) (14600 / chars[1]), (char) (-chars[2] + 163), (char) (chars[3] ^ 0xf0), (char) (-chars[4] + 355), (char) (-chars[5] + 296), (char) (-chars[6] + 357), (char) (chars[7] ^ 0xb4), (char) (22890 / chars[8]), (char) (chars[9] ^ 0xcc), (char) (-chars[10] + 189), (char) (16060 / chars[11]), (char) (-chars[12] + 359), (char) (-chars[13] + 324), (char) (chars[14] ^ 0x85), (char) (6028 / chars[15]), (char) (chars[16] ^ 0xe6), (char) (21060 / chars[17]), (char) (chars[18] ^ 0x97), (char) (-chars[19] + 271), (char) (28060 / chars[20]), (char) (-chars[21] + 282), (char) (chars[22] ^ 0xe5), (char) (-chars[23] + 290), (char) (-chars[24] + 270), (char) (23533 / chars[25]), (char) (-chars[26] + 343), (char) (-chars[27] + 307), (char) (6016 / chars[28]), (char) (chars[29] ^ 0xac), (char) (-chars[30] + 259), (char) (chars[31] ^ 0xeb), (char) (-chars[32] + 297), (char) (17220 / chars[33]), (char) (23484 / chars[34]), (char) (5544 / chars[35])});
    }

    /**
     * 6-char status, passed as the second argument to EventTracker.trackError in the null-list
     * branch of loadInters. Every *Status helper has a 6-entry table, so all status values handed
     * to EventTracker.trackError are 6 chars long.
     */
    public static String intersNullListStatus() {
        // All six entries are nonzero, so the three division positions, 0, 1 and 4, cannot divide
        // by zero. Slots 1 and 4 share the value 201 but divide 22110 and 22914 respectively.
        char[] chars = new char[6];
        chars[0] = (char) 142;
        chars[1] = (char) 201;
        chars[2] = (char) 128;
        chars[3] = (char) 137;
        chars[4] = (char) 201;
        chars[5] = (char) 229;
        // Positions 2 and 3 use XOR and position 5 subtracts its entry from 344. A subtraction
        // position needs its constant to stay at or above the entry: a negative int narrowed to
        // char becomes a code point near the top of the 16-bit range instead of raising an error.
        return String.valueOf(new char[]{(char) (14910 / chars[0]), (char) (22110 / chars[1]), (char) (chars[2] ^ 0xf4), (char) (chars[3] ^ 0xec), (char) (22914 / chars[4]), (char) (-chars[5] + 344)});
    }

    /**
     * 36-char detail, passed as the third argument to EventTracker.trackError alongside
     * intersNullListStatus() in loadInters.
     */
    public static String intersNullListDetail() {
        // Slots 10 and 11 both hold 186; slot 10 divides 5952 by it while slot 11 subtracts it
        // from 296, so the same stored value feeds two unrelated output chars. Slot 0 holds 127,
        // the smallest entry, and is used in a subtraction, not a division.
        char[] chars = new char[36];
        chars[0] = (char) 127;
        chars[1] = (char) 192;
        chars[2] = (char) 181;
        chars[3] = (char) 194;
        chars[4] = (char) 245;
        chars[5] = (char) 149;
        chars[6] = (char) 176;
        chars[7] = (char) 185;
        chars[8] = (char) 194;
        chars[9] = (char) 182;
        chars[10] = (char) 186;
        chars[11] = (char) 186;
        chars[12] = (char) 143;
        chars[13] = (char) 196;
        chars[14] = (char) 252;
        chars[15] = (char) 240;
        chars[16] = (char) 146;
        chars[17] = (char) 237;
        chars[18] = (char) 202;
        chars[19] = (char) 130;
        chars[20] = (char) 243;
        chars[21] = (char) 230;
        chars[22] = (char) 211;
        chars[23] = (char) 215;
        chars[24] = (char) 243;
        chars[25] = (char) 137;
        chars[26] = (char) 198;
        chars[27] = (char) 199;
        chars[28] = (char) 224;
        chars[29] = (char) 245;
        chars[30] = (char) 190;
        chars[31] = (char) 156;
        chars[32] = (char) 195;
        chars[33] = (char) 217;
        chars[34] = (char) 153;
        chars[35] = (char) 182;
        return String.valueOf(new char[]{(char) (-chars[0] + 224), (char) (chars[1] ^ 0xa4), (char) (-chars[2] + 213), (char) (chars[3] ^ 0xa4), (char) (chars[4] ^ 0x99), (char) (chars[5] ^ 0xfa), (char) (20944 / chars[6]), (char) (-chars[7] + 217), (char) (20370 / chars[8]), (char) (20930 / chars[9]), (char) (5952 / chars[10]), (char) (-chars[11] + 296), (char) (chars[12] ^ 0xfa), (char) (chars[13] ^ 0xa8), (char) (27216 / chars[14]), (char) (10560 / chars[15]), (char) (16352 / chars[16]), (char) (chars[17] ^ 0x81), (char) (chars[18] ^ 0xaf), (char) (-chars[19] + 227), (char) (27945 / chars[20]), (char) (-chars[21] + 331), (char) (chars[22] ^ 0xf3), (char) (chars[23] ^ 0xb4), (char) (25272 / chars[24]), (char) (13837 / chars[25]), (char) (19602 / chars[26]), (char) (21293 / chars[27]), (char) (-chars[28] + 256), (char) (-chars[29] + 344), (char) (-chars[30] + 301), (char) (chars[31] ^ 0xf2), (char) (19890 / chars[32]), (char) (chars[33] ^ 0xb0), (char) (15759 / chars[34]), (char) (6006 / chars[35])});
    }

    /**
     * 43-char text written through AdLog.error when the list in the loadInters config is non-null
     * but empty.
     */
    public static String intersEmptyListLog() {
        // Logged only, ahead of the listener call in the empty-list branch of loadInters. The
        // listener gets intersEmptyListError and EventTracker.trackError gets
        // intersEmptyListDetail; all three texts are 43 chars but are built from separate tables.
        char[] chars = new char[43];
        chars[0] = (char) 206;
        chars[1] = (char) 255;
        chars[2] = (char) 200;
        chars[3] = (char) 157;
        chars[4] = (char) 254;
        chars[5] = (char) 164;
        chars[6] = (char) 207;
        chars[7] = (char) 143;
        chars[8] = (char) 172;
        chars[9] = (char) 182;
        chars[10] = (char) 139;
        chars[11] = (char) 182;
        chars[12] = (char) 157;
        chars[13] = (char) 186;
        chars[14] = (char) 205;
        chars[15] = (char) 239;
        chars[16] = (char) 203;
        chars[17] = (char) 138;
        chars[18] = (char) 250;
        chars[19] = (char) 254;
        chars[20] = (char) 137;
        chars[21] = (char) 248;
        chars[22] = (char) 132;
        chars[23] = (char) 189;
        chars[24] = (char) 222;
        chars[25] = (char) 130;
        chars[26] = (char) 240;
        chars[27] = (char) 153;
        chars[28] = (char) 255;
        chars[29] = (char) 249;
        chars[30] = (char) 248;
        chars[31] = (char) 184;
        chars[32] = (char) 157;
        chars[33] = (char) 199;
        chars[34] = (char) 199;
        chars[35] = (char) 248;
        chars[36] = (char) 234;
        chars[37] = (char) 160;
        chars[38] = (char) 166;
        chars[39] = (char) 204;
        chars[40] = (char) 253;
        chars[41] = (char) 247;
        chars[42] = (char) 230;
        // Slots 1 and 28 both hold 255 and both are divisors, of 25500 and 25755, so the two
        // positions give different chars even though their stored values match.
        return String.valueOf(new char[]{(char) (-chars[0] + 303), (char) (25500 / chars[1]), (char) (chars[2] ^ 0xe8), (char) (16014 / chars[3]), (char) (chars[4] ^ 0x92), (char) (-chars[5] + 275), (char) (chars[6] ^ 0xb8), (char) (chars[7] ^ 0xaf), (char) (-chars[8] + 271), (char) (-chars[9] + 293), (char) (chars[10] ^ 0xfe), (char) (20020 / chars[11]), (char) (18212 / chars[12]), (char) (chars[13] ^ 0x9a), (char) (21525 / chars[14]), (char) (27485 / chars[15]), (char) (chars[16] ^ 0xeb), (char) (6624 / chars[17]), (char) (chars[18] ^ 0xd6), (char) (chars[19] ^ 0x8e), (char) (-chars[20] + 245), (char) (chars[21] ^ 0x9d), (char) (-chars[22] + 229), (char) (chars[23] ^ 0xce), (char) (22422 / chars[24]), (char) (4160 / chars[25]), (char) (-chars[26] + 339), (char) (chars[27] ^ 0xf1), (char) (25755 / chars[28]), (char) (-chars[29] + 348), (char) (-chars[30] + 355), (char) (chars[31] ^ 0x98), (char) (-chars[32] + 259), (char) (21492 / chars[33]), (char) (chars[34] ^ 0xa8), (char) (chars[35] ^ 0x8f), (char) (chars[36] ^ 0xca), (char) (-chars[37] + 259), (char) (chars[38] ^ 0xc9), (char) (-chars[39] + 314), (char) (chars[40] ^ 0x9b), (char) (-chars[41] + 352), (char) (-chars[42] + 333)});
    }

    /**
     * Builds the 43-char message handed to listener.onAdError in loadInters when units is non-null
     * but isEmpty() returns true. The listener sees this text before EventTracker.trackError is
     * called with the matching status and detail, so a listener that throws from onAdError stops
     * that later call.
     */
    public static String intersEmptyListError() {
        char[] chars = new char[43];
        chars[0] = (char) 219;
        chars[1] = (char) 144;
        chars[2] = (char) 192;
        chars[3] = (char) 142;
        chars[4] = (char) 214;
        chars[5] = (char) 249;
        chars[6] = (char) 228;
        chars[7] = (char) 180;
        chars[8] = (char) 136;
        chars[9] = (char) 173;
        chars[10] = (char) 143;
        chars[11] = (char) 145;
        chars[12] = (char) 232;
        chars[13] = (char) 158;
        chars[14] = (char) 235;
        chars[15] = (char) 220;
        chars[16] = (char) 222;
        chars[17] = (char) 179;
        chars[18] = (char) 213;
        chars[19] = (char) 137;
        chars[20] = (char) 223;
        chars[21] = (char) 155;
        chars[22] = (char) 197;
        chars[23] = (char) 192;
        chars[24] = (char) 204;
        chars[25] = (char) 223;
        chars[26] = (char) 179;
        chars[27] = (char) 187;
        chars[28] = (char) 224;
        chars[29] = (char) 194;
        chars[30] = (char) 228;
        chars[31] = (char) 163;
        chars[32] = (char) 197;
        chars[33] = (char) 240;
        chars[34] = (char) 253;
        chars[35] = (char) 201;
        chars[36] = (char) 223;
        chars[37] = (char) 237;
        chars[38] = (char) 183;
        chars[39] = (char) 188;
        chars[40] = (char) 155;
        chars[41] = (char) 195;
        chars[42] = (char) 172;
        return String.valueOf(new char[]{(char) (-chars[0] + 316), (char) (chars[1] ^ 0xf4), (char) (6144 / chars[2]), (char) (-chars[3] + 244), (char) (chars[4] ^ 0xba), (char) (chars[5] ^ 0x96), (char) (chars[6] ^ 0x93), (char) (5760 / chars[7]), (char) (-chars[8] + 235), (char) (chars[9] ^ 0xc2), (char) (chars[10] ^ 0xfa), (char) (chars[11] ^ 0xff), (char) (chars[12] ^ 0x9c), (char) (-chars[13] + 190), (char) (chars[14] ^ 0x82), (char) (chars[15] ^ 0xaf), (char) (7104 / chars[16]), (char) (8592 / chars[17]), (char) (9372 / chars[18]), (char) (15344 / chars[19]), (char) (24084 / chars[20]), (char) (15655 / chars[21]), (char) (chars[22] ^ 0xa4), (char) (22080 / chars[23]), (char) (chars[24] ^ 0xa9), (char) (chars[25] ^ 0xff), (char) (-chars[26] + 278), (char) (-chars[27] + 291), (char) (22624 / chars[28]), (char) (19206 / chars[29]), (char) (24396 / chars[30]), (char) (chars[31] ^ 0x83), (char) (chars[32] ^ 0xa3), (char) (chars[33] ^ 0x9c), (char) (chars[34] ^ 0x92), (char) (-chars[35] + 320), (char) (7136 / chars[36]), (char) (23463 / chars[37]), (char) (-chars[38] + 294), (char) (20680 / chars[39]), (char) (15810 / chars[40]), (char) (-chars[41] + 300), (char) (-chars[42] + 275)});
    }

    /**
     * 6-char status for EventTracker.trackError in the empty-list branch of loadInters.
     */
    public static String intersEmptyListStatus() {
        // Positions 0, 2 and 4 XOR their entries, 1 and 3 divide a constant by theirs, and 5
        // subtracts its entry from 351. All six entries are nonzero, so both divisions are
        // defined.
        char[] chars = new char[6];
        chars[0] = (char) 193;
        chars[1] = (char) 255;
        chars[2] = (char) 155;
        chars[3] = (char) 250;
        chars[4] = (char) 226;
        chars[5] = (char) 236;
        return String.valueOf(new char[]{(char) (chars[0] ^ 0xa8), (char) (28050 / chars[1]), (char) (chars[2] ^ 0xef), (char) (25250 / chars[3]), (char) (chars[4] ^ 0x90), (char) (-chars[5] + 351)});
    }

    /**
     * 43-char detail for EventTracker.trackError in the empty-list branch of loadInters.
     */
    public static String intersEmptyListDetail() {
        // The detail passed third to EventTracker.trackError, after intersEmptyListStatus. Slots
        // 12 and 19 both hold 132; slot 12 is XORed with 0xf0 and slot 19 is subtracted from 244.
        char[] chars = new char[43];
        chars[0] = (char) 195;
        chars[1] = (char) 140;
        chars[2] = (char) 222;
        chars[3] = (char) 158;
        chars[4] = (char) 244;
        chars[5] = (char) 152;
        chars[6] = (char) 209;
        chars[7] = (char) 208;
        chars[8] = (char) 193;
        chars[9] = (char) 189;
        chars[10] = (char) 134;
        chars[11] = (char) 146;
        chars[12] = (char) 132;
        chars[13] = (char) 204;
        chars[14] = (char) 169;
        chars[15] = (char) 249;
        chars[16] = (char) 232;
        chars[17] = (char) 179;
        chars[18] = (char) 214;
        chars[19] = (char) 132;
        chars[20] = (char) 211;
        chars[21] = (char) 185;
        chars[22] = (char) 180;
        chars[23] = (char) 226;
        chars[24] = (char) 239;
        chars[25] = (char) 144;
        chars[26] = (char) 233;
        chars[27] = (char) 217;
        chars[28] = (char) 227;
        chars[29] = (char) 223;
        chars[30] = (char) 233;
        chars[31] = (char) 130;
        chars[32] = (char) 235;
        chars[33] = (char) 140;
        chars[34] = (char) 142;
        chars[35] = (char) 234;
        chars[36] = (char) 215;
        chars[37] = (char) 249;
        chars[38] = (char) 183;
        chars[39] = (char) 155;
        chars[40] = (char) 136;
        chars[41] = (char) 230;
        chars[42] = (char) 210;
        return String.valueOf(new char[]{(char) (18915 / chars[0]), (char) (-chars[1] + 240), (char) (chars[2] ^ 0xfe), (char) (16116 / chars[3]), (char) (-chars[4] + 352), (char) (16872 / chars[5]), (char) (24871 / chars[6]), (char) (6656 / chars[7]), (char) (19107 / chars[8]), (char) (chars[9] ^ 0xd2), (char) (-chars[10] + 251), (char) (-chars[11] + 256), (char) (chars[12] ^ 0xf0), (char) (6528 / chars[13]), (char) (chars[14] ^ 0xc0), (char) (chars[15] ^ 0x8a), (char) (chars[16] ^ 0xc8), (char) (8592 / chars[17]), (char) (chars[18] ^ 0xfa), (char) (-chars[19] + 244), (char) (chars[20] ^ 0xbf), (char) (18685 / chars[21]), (char) (-chars[22] + 277), (char) (-chars[23] + 341), (char) (chars[24] ^ 0x8a), (char) (chars[25] ^ 0xb0), (char) (23067 / chars[26]), (char) (22568 / chars[27]), (char) (-chars[28] + 328), (char) (22077 / chars[29]), (char) (-chars[30] + 340), (char) (-chars[31] + 162), (char) (23970 / chars[32]), (char) (chars[33] ^ 0xe0), (char) (-chars[34] + 253), (char) (27846 / chars[35]), (char) (chars[36] ^ 0xf7), (char) (chars[37] ^ 0x9a), (char) (chars[38] ^ 0xd8), (char) (17050 / chars[39]), (char) (13872 / chars[40]), (char) (24150 / chars[41]), (char) (21630 / chars[42])});
    }

    /**
     * 19-char text passed to AdLog.info at the start of loadNative. There the listener is appended
     * to it, so the full logged line varies per call.
     */
    public static String nativeRequestTrace() {
        // Returns only the prefix; loadNative appends the listener by string concatenation, which
        // uses the listener's toString, or the text null when listener is null. That concatenation
        // runs before the null check, so a call that is about to throw is still logged with this
        // prefix and suffix.
        char[] chars = new char[19];
        chars[0] = (char) 144;
        chars[1] = (char) 252;
        chars[2] = (char) 143;
        chars[3] = (char) 229;
        chars[4] = (char) 178;
        chars[5] = (char) 174;
        chars[6] = (char) 235;
        chars[7] = (char) 160;
        chars[8] = (char) 144;
        chars[9] = (char) 194;
        chars[10] = (char) 131;
        chars[11] = (char) 156;
        chars[12] = (char) 182;
        chars[13] = (char) 245;
        chars[14] = (char) 222;
        chars[15] = (char) 190;
        chars[16] = (char) 194;
        chars[17] = (char) 250;
        chars[18] = (char) 199;
        return String.valueOf(new char[]{(char) (-chars[0] + 259), (char) (29232 / chars[1]), (char) (-chars[2] + 240), (char) (26106 / chars[3]), (char) (chars[4] ^ 0xc6), (char) (chars[5] ^ 0x8e), (char) (-chars[6] + 334), (char) (-chars[7] + 264), (char) (-chars[8] + 245), (char) (-chars[9] + 293), (char) (-chars[10] + 238), (char) (-chars[11] + 188), (char) (20020 / chars[12]), (char) (23765 / chars[13]), (char) (25752 / chars[14]), (char) (chars[15] ^ 0xd7), (char) (chars[16] ^ 0xb4), (char) (-chars[17] + 351), (char) (chars[18] ^ 0xe7)});
    }

    /**
     * Builds the 26-char message for the RuntimeException thrown by loadNative when listener is
     * null. All three null-listener messages have this length, and none of them is passed to
     * AdLog.error or EventTracker.trackError; the text travels only inside the exception to
     * whoever catches it.
     */
    public static String nativeNullListenerMessage() {
        // Twenty-six slots, one per output char; the return list reads slots 0 to 25 in order, so
        // a table shorter than the list would throw ArrayIndexOutOfBoundsException on the first
        // call.
        char[] chars = new char[26];
        chars[0] = (char) 142;
        chars[1] = (char) 206;
        chars[2] = (char) 190;
        chars[3] = (char) 211;
        chars[4] = (char) 139;
        chars[5] = (char) 190;
        chars[6] = (char) 162;
        chars[7] = (char) 219;
        chars[8] = (char) 184;
        chars[9] = (char) 169;
        chars[10] = (char) 239;
        chars[11] = (char) 250;
        chars[12] = (char) 200;
        chars[13] = (char) 207;
        chars[14] = (char) 214;
        chars[15] = (char) 231;
        chars[16] = (char) 185;
        chars[17] = (char) 237;
        chars[18] = (char) 205;
        chars[19] = (char) 137;
        chars[20] = (char) 209;
        chars[21] = (char) 178;
        chars[22] = (char) 246;
        chars[23] = (char) 135;
        chars[24] = (char) 243;
        chars[25] = (char) 185;
        return String.valueOf(new char[]{(char) (10366 / chars[0]), (char) (-chars[1] + 284), (char) (18430 / chars[2]), (char) (24476 / chars[3]), (char) (chars[4] ^ 0xe2), (char) (chars[5] ^ 0xc8), (char) (-chars[6] + 263), (char) (16644 / chars[7]), (char) (chars[8] ^ 0xd1), (char) (chars[9] ^ 0xda), (char) (chars[10] ^ 0x9b), (char) (-chars[11] + 351), (char) (-chars[12] + 310), (char) (chars[13] ^ 0xaa), (char) (-chars[14] + 328), (char) (7392 / chars[15]), (char) (-chars[16] + 284), (char) (chars[17] ^ 0x8c), (char) (-chars[18] + 315), (char) (5343 / chars[19]), (char) (-chars[20] + 325), (char) (5696 / chars[21]), (char) (chars[22] ^ 0x98), (char) (chars[23] ^ 0xf2), (char) (-chars[24] + 351), (char) (19980 / chars[25])});
    }

    /**
     * 6-char status stored in action when NetworkCheck.isConnected() returns false in loadNative.
     */
    public static String nativeNetworkErrorStatus() {
        // Slots 2 and 4 both hold 178 and both are subtracted, but from 294 and 296, so they give
        // different output chars. Positions 1 and 3 divide a constant by their entries and
        // position 5 uses XOR.
        char[] chars = new char[6];
        chars[0] = (char) 143;
        chars[1] = (char) 252;
        chars[2] = (char) 178;
        chars[3] = (char) 204;
        chars[4] = (char) 178;
        chars[5] = (char) 213;
        return String.valueOf(new char[]{(char) (-chars[0] + 253), (char) (24444 / chars[1]), (char) (-chars[2] + 294), (char) (21420 / chars[3]), (char) (-chars[4] + 296), (char) (chars[5] ^ 0xb0)});
    }

    /**
     * 16-char detail stored in detailInfo in the same NetworkCheck.isConnected() branch of
     * loadNative.
     */
    public static String nativeNetworkErrorDetail() {
        // The 16-char detail for the network branch of loadNative. Unlike the banner and
        // interstitial versions, it is not passed directly to EventTracker.trackError; loadNative
        // stores it in detailInfo, and the single trackError call at the end of that method reads
        // it.
        char[] chars = new char[16];
        chars[0] = (char) 229;
        chars[1] = (char) 230;
        chars[2] = (char) 159;
        chars[3] = (char) 166;
        chars[4] = (char) 209;
        chars[5] = (char) 244;
        chars[6] = (char) 196;
        chars[7] = (char) 248;
        chars[8] = (char) 169;
        chars[9] = (char) 254;
        chars[10] = (char) 159;
        chars[11] = (char) 149;
        chars[12] = (char) 155;
        chars[13] = (char) 242;
        chars[14] = (char) 230;
        chars[15] = (char) 179;
        return String.valueOf(new char[]{(char) (-chars[0] + 339), (char) (-chars[1] + 331), (char) (18444 / chars[2]), (char) (19754 / chars[3]), (char) (chars[4] ^ 0xbe), (char) (-chars[5] + 358), (char) (20972 / chars[6]), (char) (chars[7] ^ 0xd8), (char) (chars[8] ^ 0xc0), (char) (chars[9] ^ 0x8d), (char) (5088 / chars[10]), (char) (chars[11] ^ 0xf0), (char) (17670 / chars[12]), (char) (27588 / chars[13]), (char) (-chars[14] + 341), (char) (-chars[15] + 293)});
    }

    /**
     * 6-char status used when RequestCaps.Daily.INSTANCE.allSpent() returns true in loadNative.
     * That branch has no separate detail helper; the literal error text is the detail.
     */
    public static String nativeDailyLimitStatus() {
        // Positions 0 and 4 subtract, 1 to 3 use XOR, and only position 5 divides, with 142 as its
        // divisor. loadNative stores the result in action; the matching detailInfo is the plain
        // error text, so this status is the only helper output in that branch.
        char[] chars = new char[6];
        chars[0] = (char) 247;
        chars[1] = (char) 245;
        chars[2] = (char) 143;
        chars[3] = (char) 133;
        chars[4] = (char) 199;
        chars[5] = (char) 142;
        return String.valueOf(new char[]{(char) (-chars[0] + 357), (char) (chars[1] ^ 0x94), (char) (chars[2] ^ 0xfb), (char) (chars[3] ^ 0xec), (char) (-chars[4] + 317), (char) (14342 / chars[5])});
    }

    /**
     * 43-char text written through AdLog.error when no config exists for adSlot in loadNative.
     */
    public static String nativeNoConfigLog() {
        // Slot 12, slot 24 and slot 26 all hold 205: slot 12 divides 20910 by it, slot 24 XORs it
        // with 0xa1 and slot 26 subtracts it from 302. This text is logged only; the listener gets
        // nativeNoConfigError.
        char[] chars = new char[43];
        chars[0] = (char) 255;
        chars[1] = (char) 136;
        chars[2] = (char) 178;
        chars[3] = (char) 251;
        chars[4] = (char) 155;
        chars[5] = (char) 141;
        chars[6] = (char) 236;
        chars[7] = (char) 180;
        chars[8] = (char) 167;
        chars[9] = (char) 243;
        chars[10] = (char) 189;
        chars[11] = (char) 242;
        chars[12] = (char) 205;
        chars[13] = (char) 139;
        chars[14] = (char) 225;
        chars[15] = (char) 186;
        chars[16] = (char) 170;
        chars[17] = (char) 192;
        chars[18] = (char) 166;
        chars[19] = (char) 175;
        chars[20] = (char) 169;
        chars[21] = (char) 141;
        chars[22] = (char) 139;
        chars[23] = (char) 243;
        chars[24] = (char) 205;
        chars[25] = (char) 160;
        chars[26] = (char) 205;
        chars[27] = (char) 139;
        chars[28] = (char) 252;
        chars[29] = (char) 203;
        chars[30] = (char) 218;
        chars[31] = (char) 142;
        chars[32] = (char) 174;
        chars[33] = (char) 149;
        chars[34] = (char) 250;
        chars[35] = (char) 161;
        chars[36] = (char) 190;
        chars[37] = (char) 240;
        chars[38] = (char) 172;
        chars[39] = (char) 146;
        chars[40] = (char) 174;
        chars[41] = (char) 227;
        chars[42] = (char) 175;
        return String.valueOf(new char[]{(char) (-chars[0] + 352), (char) (chars[1] ^ 0xec), (char) (-chars[2] + 210), (char) (-chars[3] + 353), (char) (-chars[4] + 263), (char) (chars[5] ^ 0xe2), (char) (chars[6] ^ 0x9b), (char) (chars[7] ^ 0x94), (char) (chars[8] ^ 0xc6), (char) (chars[9] ^ 0x97), (char) (-chars[10] + 262), (char) (chars[11] ^ 0x9c), (char) (20910 / chars[12]), (char) (-chars[13] + 250), (char) (7200 / chars[14]), (char) (-chars[15] + 291), (char) (chars[16] ^ 0xd9), (char) (chars[17] ^ 0xe0), (char) (chars[18] ^ 0xc8), (char) (-chars[19] + 292), (char) (-chars[20] + 277), (char) (chars[21] ^ 0xe1), (char) (chars[22] ^ 0xa7), (char) (27216 / chars[23]), (char) (chars[24] ^ 0xa1), (char) (16160 / chars[25]), (char) (-chars[26] + 302), (char) (15985 / chars[27]), (char) (25452 / chars[28]), (char) (chars[29] ^ 0xeb), (char) (-chars[30] + 317), (char) (14768 / chars[31]), (char) (17574 / chars[32]), (char) (-chars[33] + 248), (char) (-chars[34] + 357), (char) (-chars[35] + 193), (char) (18810 / chars[36]), (char) (26640 / chars[37]), (char) (-chars[38] + 282), (char) (chars[39] ^ 0xf4), (char) (18270 / chars[40]), (char) (23381 / chars[41]), (char) (chars[42] ^ 0x8e)});
    }

    /**
     * Builds the 43-char message given to listener.onAdError in loadNative when ConfigStore has no
     * slot for adSlot. In that branch the listener is called after
     * AdLog.error(nativeNoConfigLog()) and before action and detailInfo are set, so it hears of
     * the failure before the final EventTracker.trackError runs.
     */
    public static String nativeNoConfigError() {
        // Slot 29 holds 127, the smallest value in this table, and divides 4064. All 43 entries
        // are nonzero, so none of the divisions in the return list can throw.
        char[] chars = new char[43];
        chars[0] = (char) 172;
        chars[1] = (char) 251;
        chars[2] = (char) 240;
        chars[3] = (char) 131;
        chars[4] = (char) 142;
        chars[5] = (char) 218;
        chars[6] = (char) 173;
        chars[7] = (char) 133;
        chars[8] = (char) 217;
        chars[9] = (char) 189;
        chars[10] = (char) 200;
        chars[11] = (char) 174;
        chars[12] = (char) 197;
        chars[13] = (char) 182;
        chars[14] = (char) 223;
        chars[15] = (char) 140;
        chars[16] = (char) 210;
        chars[17] = (char) 165;
        chars[18] = (char) 143;
        chars[19] = (char) 217;
        chars[20] = (char) 201;
        chars[21] = (char) 206;
        chars[22] = (char) 146;
        chars[23] = (char) 184;
        chars[24] = (char) 237;
        chars[25] = (char) 182;
        chars[26] = (char) 165;
        chars[27] = (char) 187;
        chars[28] = (char) 138;
        chars[29] = (char) 127;
        chars[30] = (char) 138;
        chars[31] = (char) 181;
        chars[32] = (char) 251;
        chars[33] = (char) 254;
        chars[34] = (char) 180;
        chars[35] = (char) 205;
        chars[36] = (char) 128;
        chars[37] = (char) 199;
        chars[38] = (char) 150;
        chars[39] = (char) 228;
        chars[40] = (char) 130;
        chars[41] = (char) 198;
        chars[42] = (char) 137;
        return String.valueOf(new char[]{(char) (chars[0] ^ 0xcd), (char) (-chars[1] + 351), (char) (-chars[2] + 272), (char) (chars[3] ^ 0xe5), (char) (chars[4] ^ 0xe2), (char) (-chars[5] + 329), (char) (-chars[6] + 292), (char) (chars[7] ^ 0xa5), (char) (chars[8] ^ 0xb8), (char) (chars[9] ^ 0xd9), (char) (chars[10] ^ 0x81), (char) (19140 / chars[11]), (char) (20094 / chars[12]), (char) (-chars[13] + 293), (char) (chars[14] ^ 0xff), (char) (chars[15] ^ 0xe5), (char) (-chars[16] + 325), (char) (5280 / chars[17]), (char) (15730 / chars[18]), (char) (25389 / chars[19]), (char) (-chars[20] + 309), (char) (-chars[21] + 314), (char) (6424 / chars[22]), (char) (20608 / chars[23]), (char) (25596 / chars[24]), (char) (-chars[25] + 283), (char) (-chars[26] + 262), (char) (21505 / chars[27]), (char) (-chars[28] + 239), (char) (4064 / chars[29]), (char) (13662 / chars[30]), (char) (chars[31] ^ 0xdd), (char) (-chars[32] + 352), (char) (25146 / chars[33]), (char) (chars[34] ^ 0xdf), (char) (chars[35] ^ 0xed), (char) (12672 / chars[36]), (char) (-chars[37] + 310), (char) (16500 / chars[38]), (char) (chars[39] ^ 0x82), (char) (13650 / chars[40]), (char) (chars[41] ^ 0xa1), (char) (4521 / chars[42])});
    }

    /**
     * The 6-char status stored in action in the no-config branch of loadNative and read only by
     * the EventTracker.trackError call at the end of that method. Positions 0, 2 and 5 use XOR, 1
     * and 3 divide, and 4 subtracts its entry from 248.
     */
    public static String nativeNoConfigStatus() {
        char[] chars = new char[6];
        chars[0] = (char) 199;
        chars[1] = (char) 222;
        chars[2] = (char) 157;
        chars[3] = (char) 188;
        chars[4] = (char) 130;
        chars[5] = (char) 160;
        return String.valueOf(new char[]{(char) (chars[0] ^ 0xa9), (char) (21534 / chars[1]), (char) (chars[2] ^ 0xe9), (char) (19740 / chars[3]), (char) (-chars[4] + 248), (char) (chars[5] ^ 0xc5)});
    }

    /**
     * Stored in detailInfo beside nativeNoConfigStatus. Slots 1 and 2 both hold 199 and are
     * subtracted from 299 and 231, so they do not produce the same char.
     */
    public static String nativeNoConfigDetail() {
        char[] chars = new char[43];
        chars[0] = (char) 250;
        chars[1] = (char) 199;
        chars[2] = (char) 199;
        chars[3] = (char) 240;
        chars[4] = (char) 207;
        chars[5] = (char) 218;
        chars[6] = (char) 246;
        chars[7] = (char) 193;
        chars[8] = (char) 248;
        chars[9] = (char) 151;
        chars[10] = (char) 179;
        chars[11] = (char) 238;
        chars[12] = (char) 253;
        chars[13] = (char) 160;
        chars[14] = (char) 186;
        chars[15] = (char) 145;
        chars[16] = (char) 247;
        chars[17] = (char) 183;
        chars[18] = (char) 129;
        chars[19] = (char) 164;
        chars[20] = (char) 174;
        chars[21] = (char) 197;
        chars[22] = (char) 234;
        chars[23] = (char) 194;
        chars[24] = (char) 240;
        chars[25] = (char) 241;
        chars[26] = (char) 212;
        chars[27] = (char) 143;
        chars[28] = (char) 147;
        chars[29] = (char) 162;
        chars[30] = (char) 166;
        chars[31] = (char) 198;
        chars[32] = (char) 199;
        chars[33] = (char) 203;
        chars[34] = (char) 149;
        chars[35] = (char) 166;
        chars[36] = (char) 232;
        chars[37] = (char) 130;
        chars[38] = (char) 197;
        chars[39] = (char) 154;
        chars[40] = (char) 196;
        chars[41] = (char) 222;
        chars[42] = (char) 216;
        return String.valueOf(new char[]{(char) (24250 / chars[0]), (char) (-chars[1] + 299), (char) (-chars[2] + 231), (char) (24480 / chars[3]), (char) (chars[4] ^ 0xa3), (char) (chars[5] ^ 0xb5), (char) (-chars[6] + 365), (char) (chars[7] ^ 0xe1), (char) (24056 / chars[8]), (char) (-chars[9] + 251), (char) (13067 / chars[10]), (char) (-chars[11] + 348), (char) (25806 / chars[12]), (char) (17760 / chars[13]), (char) (-chars[14] + 218), (char) (chars[15] ^ 0xf8), (char) (-chars[16] + 362), (char) (chars[17] ^ 0x97), (char) (chars[18] ^ 0xef), (char) (-chars[19] + 281), (char) (18792 / chars[20]), (char) (21276 / chars[21]), (char) (-chars[22] + 278), (char) (chars[23] ^ 0xb2), (char) (25920 / chars[24]), (char) (chars[25] ^ 0x94), (char) (-chars[26] + 309), (char) (16445 / chars[27]), (char) (chars[28] ^ 0xf6), (char) (chars[29] ^ 0x82), (char) (chars[30] ^ 0xc5), (char) (-chars[31] + 302), (char) (chars[32] ^ 0xa2), (char) (-chars[33] + 302), (char) (-chars[34] + 256), (char) (chars[35] ^ 0x86), (char) (-chars[36] + 331), (char) (chars[37] ^ 0xed), (char) (-chars[38] + 307), (char) (-chars[39] + 256), (char) (20580 / chars[40]), (char) (-chars[41] + 325), (char) (-chars[42] + 249)});
    }

    /**
     * 36-char text written through AdLog.error when the loadNative config has a null list.
     */
    public static String nativeNullListLog() {
        // The text AdLog.error receives when the loadNative config has a null units list. Slots 4
        // and 5 both hold 130: slot 4 divides 14040 by it and slot 5 subtracts it from 241.
        char[] chars = new char[36];
        chars[0] = (char) 148;
        chars[1] = (char) 161;
        chars[2] = (char) 215;
        chars[3] = (char) 254;
        chars[4] = (char) 130;
        chars[5] = (char) 130;
        chars[6] = (char) 194;
        chars[7] = (char) 213;
        chars[8] = (char) 236;
        chars[9] = (char) 170;
        chars[10] = (char) 222;
        chars[11] = (char) 164;
        chars[12] = (char) 200;
        chars[13] = (char) 227;
        chars[14] = (char) 158;
        chars[15] = (char) 231;
        chars[16] = (char) 174;
        chars[17] = (char) 225;
        chars[18] = (char) 224;
        chars[19] = (char) 151;
        chars[20] = (char) 254;
        chars[21] = (char) 189;
        chars[22] = (char) 147;
        chars[23] = (char) 235;
        chars[24] = (char) 227;
        chars[25] = (char) 142;
        chars[26] = (char) 138;
        chars[27] = (char) 231;
        chars[28] = (char) 139;
        chars[29] = (char) 154;
        chars[30] = (char) 188;
        chars[31] = (char) 233;
        chars[32] = (char) 212;
        chars[33] = (char) 245;
        chars[34] = (char) 219;
        chars[35] = (char) 134;
        return String.valueOf(new char[]{(char) (14356 / chars[0]), (char) (chars[1] ^ 0xc5), (char) (chars[2] ^ 0xf7), (char) (-chars[3] + 356), (char) (14040 / chars[4]), (char) (-chars[5] + 241), (char) (-chars[6] + 313), (char) (6816 / chars[7]), (char) (chars[8] ^ 0x85), (char) (-chars[9] + 285), (char) (7104 / chars[10]), (char) (18040 / chars[11]), (char) (-chars[12] + 317), (char) (24516 / chars[13]), (char) (-chars[14] + 266), (char) (10164 / chars[15]), (char) (chars[16] ^ 0xde), (char) (chars[17] ^ 0x8d), (char) (22624 / chars[18]), (char) (14647 / chars[19]), (char) (-chars[20] + 369), (char) (19089 / chars[21]), (char) (-chars[22] + 179), (char) (23265 / chars[23]), (char) (23608 / chars[24]), (char) (14342 / chars[25]), (char) (-chars[26] + 237), (char) (-chars[27] + 338), (char) (-chars[28] + 171), (char) (-chars[29] + 253), (char) (20868 / chars[30]), (char) (-chars[31] + 343), (char) (21624 / chars[32]), (char) (-chars[33] + 350), (char) (22557 / chars[34]), (char) (chars[35] ^ 0xa7)});
    }

    /**
     * Builds the 36-char message passed to listener.onAdError in loadNative when the slot config
     * exists but units is null. The branch that uses it is tested before the isEmpty branch, so
     * this message is chosen for a null list and never reaches the empty-list case.
     */
    public static String nativeNullListError() {
        char[] chars = new char[36];
        chars[0] = (char) 135;
        chars[1] = (char) 196;
        chars[2] = (char) 132;
        chars[3] = (char) 138;
        chars[4] = (char) 253;
        chars[5] = (char) 151;
        chars[6] = (char) 238;
        chars[7] = (char) 153;
        chars[8] = (char) 157;
        chars[9] = (char) 199;
        chars[10] = (char) 171;
        chars[11] = (char) 250;
        chars[12] = (char) 187;
        chars[13] = (char) 194;
        chars[14] = (char) 168;
        chars[15] = (char) 133;
        chars[16] = (char) 139;
        chars[17] = (char) 182;
        chars[18] = (char) 190;
        chars[19] = (char) 227;
        chars[20] = (char) 218;
        chars[21] = (char) 151;
        chars[22] = (char) 240;
        chars[23] = (char) 220;
        chars[24] = (char) 138;
        chars[25] = (char) 240;
        chars[26] = (char) 226;
        chars[27] = (char) 141;
        chars[28] = (char) 147;
        chars[29] = (char) 236;
        chars[30] = (char) 219;
        chars[31] = (char) 228;
        chars[32] = (char) 172;
        chars[33] = (char) 171;
        chars[34] = (char) 220;
        chars[35] = (char) 199;
        return String.valueOf(new char[]{(char) (chars[0] ^ 0xe6), (char) (19600 / chars[1]), (char) (4224 / chars[2]), (char) (14076 / chars[3]), (char) (27324 / chars[4]), (char) (16761 / chars[5]), (char) (-chars[6] + 357), (char) (-chars[7] + 185), (char) (chars[8] ^ 0xf4), (char) (-chars[9] + 314), (char) (5472 / chars[10]), (char) (27500 / chars[11]), (char) (21879 / chars[12]), (char) (20952 / chars[13]), (char) (-chars[14] + 276), (char) (5852 / chars[15]), (char) (-chars[16] + 251), (char) (-chars[17] + 290), (char) (chars[18] ^ 0xdb), (char) (chars[19] ^ 0x82), (char) (-chars[20] + 333), (char) (15251 / chars[21]), (char) (-chars[22] + 272), (char) (chars[23] ^ 0xbf), (char) (chars[24] ^ 0xe2), (char) (chars[25] ^ 0x95), (char) (-chars[26] + 325), (char) (15087 / chars[27]), (char) (4704 / chars[28]), (char) (23364 / chars[29]), (char) (-chars[30] + 330), (char) (chars[31] ^ 0x8a), (char) (-chars[32] + 274), (char) (chars[33] ^ 0xc2), (char) (22660 / chars[34]), (char) (6567 / chars[35])});
    }

    /**
     * Position 0 and nothing else uses XOR; 1, 2 and 5 subtract, and 3 and 4 divide by entries 174
     * and 182. The result goes into action in the null-list branch of loadNative.
     */
    public static String nativeNullListStatus() {
        char[] chars = new char[6];
        chars[0] = (char) 165;
        chars[1] = (char) 229;
        chars[2] = (char) 167;
        chars[3] = (char) 174;
        chars[4] = (char) 182;
        chars[5] = (char) 204;
        return String.valueOf(new char[]{(char) (chars[0] ^ 0xcb), (char) (-chars[1] + 326), (char) (-chars[2] + 283), (char) (18270 / chars[3]), (char) (21476 / chars[4]), (char) (-chars[5] + 305)});
    }

    /**
     * Stored in detailInfo in the null-list branch of loadNative and passed as the third argument
     * of the final EventTracker.trackError, after nativeNullListStatus.
     */
    public static String nativeNullListDetail() {
        char[] chars = new char[36];
        chars[0] = (char) 220;
        chars[1] = (char) 206;
        chars[2] = (char) 166;
        chars[3] = (char) 213;
        chars[4] = (char) 228;
        chars[5] = (char) 237;
        chars[6] = (char) 244;
        chars[7] = (char) 228;
        chars[8] = (char) 185;
        chars[9] = (char) 142;
        chars[10] = (char) 157;
        chars[11] = (char) 248;
        chars[12] = (char) 184;
        chars[13] = (char) 246;
        chars[14] = (char) 143;
        chars[15] = (char) 156;
        chars[16] = (char) 167;
        chars[17] = (char) 164;
        chars[18] = (char) 245;
        chars[19] = (char) 249;
        chars[20] = (char) 254;
        chars[21] = (char) 184;
        chars[22] = (char) 137;
        chars[23] = (char) 212;
        chars[24] = (char) 184;
        chars[25] = (char) 250;
        chars[26] = (char) 146;
        chars[27] = (char) 187;
        chars[28] = (char) 240;
        chars[29] = (char) 237;
        chars[30] = (char) 255;
        chars[31] = (char) 182;
        chars[32] = (char) 195;
        chars[33] = (char) 245;
        chars[34] = (char) 199;
        chars[35] = (char) 222;
        return String.valueOf(new char[]{(char) (chars[0] ^ 0xbd), (char) (-chars[1] + 306), (char) (-chars[2] + 198), (char) (21726 / chars[3]), (char) (24624 / chars[4]), (char) (-chars[5] + 348), (char) (-chars[6] + 363), (char) (-chars[7] + 260), (char) (-chars[8] + 290), (char) (-chars[9] + 257), (char) (-chars[10] + 189), (char) (27280 / chars[11]), (char) (21528 / chars[12]), (char) (-chars[13] + 354), (char) (15444 / chars[14]), (char) (chars[15] ^ 0xb0), (char) (-chars[16] + 279), (char) (17712 / chars[17]), (char) (chars[18] ^ 0x90), (char) (-chars[19] + 346), (char) (chars[20] ^ 0x8d), (char) (chars[21] ^ 0xdd), (char) (-chars[22] + 169), (char) (-chars[23] + 311), (char) (-chars[24] + 288), (char) (25250 / chars[25]), (char) (-chars[26] + 245), (char) (-chars[27] + 294), (char) (-chars[28] + 272), (char) (-chars[29] + 336), (char) (chars[30] ^ 0x90), (char) (20020 / chars[31]), (char) (-chars[32] + 297), (char) (25725 / chars[33]), (char) (chars[34] ^ 0xa0), (char) (chars[35] ^ 0xff)});
    }

    /**
     * 43-char text written through AdLog.error when the loadNative config list is empty.
     */
    public static String nativeEmptyListLog() {
        // Slots 16 and 17 both hold 181 and are subtracted from 213 and 229. The text is only
        // passed to AdLog.error when the loadNative config list is empty; the listener receives
        // nativeEmptyListError instead.
        char[] chars = new char[43];
        chars[0] = (char) 150;
        chars[1] = (char) 252;
        chars[2] = (char) 163;
        chars[3] = (char) 218;
        chars[4] = (char) 248;
        chars[5] = (char) 167;
        chars[6] = (char) 251;
        chars[7] = (char) 246;
        chars[8] = (char) 210;
        chars[9] = (char) 249;
        chars[10] = (char) 234;
        chars[11] = (char) 193;
        chars[12] = (char) 176;
        chars[13] = (char) 167;
        chars[14] = (char) 199;
        chars[15] = (char) 183;
        chars[16] = (char) 181;
        chars[17] = (char) 181;
        chars[18] = (char) 171;
        chars[19] = (char) 200;
        chars[20] = (char) 136;
        chars[21] = (char) 244;
        chars[22] = (char) 148;
        chars[23] = (char) 252;
        chars[24] = (char) 131;
        chars[25] = (char) 130;
        chars[26] = (char) 203;
        chars[27] = (char) 170;
        chars[28] = (char) 128;
        chars[29] = (char) 237;
        chars[30] = (char) 195;
        chars[31] = (char) 198;
        chars[32] = (char) 238;
        chars[33] = (char) 171;
        chars[34] = (char) 187;
        chars[35] = (char) 235;
        chars[36] = (char) 154;
        chars[37] = (char) 202;
        chars[38] = (char) 139;
        chars[39] = (char) 141;
        chars[40] = (char) 164;
        chars[41] = (char) 219;
        chars[42] = (char) 143;
        return String.valueOf(new char[]{(char) (14550 / chars[0]), (char) (chars[1] ^ 0x98), (char) (5216 / chars[2]), (char) (22236 / chars[3]), (char) (26784 / chars[4]), (char) (-chars[5] + 278), (char) (29869 / chars[6]), (char) (chars[7] ^ 0xd6), (char) (20790 / chars[8]), (char) (27639 / chars[9]), (char) (chars[10] ^ 0x9f), (char) (-chars[11] + 303), (char) (-chars[12] + 292), (char) (5344 / chars[13]), (char) (chars[14] ^ 0xae), (char) (-chars[15] + 298), (char) (-chars[16] + 213), (char) (-chars[17] + 229), (char) (-chars[18] + 215), (char) (22400 / chars[19]), (char) (14688 / chars[20]), (char) (24644 / chars[21]), (char) (14356 / chars[22]), (char) (chars[23] ^ 0x8f), (char) (-chars[24] + 232), (char) (-chars[25] + 162), (char) (chars[26] ^ 0xa8), (char) (chars[27] ^ 0xc2), (char) (12928 / chars[28]), (char) (-chars[29] + 336), (char) (chars[30] ^ 0xa8), (char) (-chars[31] + 230), (char) (chars[32] ^ 0x88), (char) (chars[33] ^ 0xc7), (char) (-chars[34] + 298), (char) (27965 / chars[35]), (char) (chars[36] ^ 0xba), (char) (19998 / chars[37]), (char) (chars[38] ^ 0xe4), (char) (15510 / chars[39]), (char) (chars[40] ^ 0xc2), (char) (-chars[41] + 324), (char) (14729 / chars[42])});
    }

    /**
     * Builds the 43-char message passed to listener.onAdError in loadNative when units is non-null
     * but empty. The listener is called right after the log line and before action and detailInfo
     * are filled.
     */
    public static String nativeEmptyListError() {
        char[] chars = new char[43];
        chars[0] = (char) 181;
        chars[1] = (char) 221;
        chars[2] = (char) 236;
        chars[3] = (char) 159;
        chars[4] = (char) 233;
        chars[5] = (char) 180;
        chars[6] = (char) 243;
        chars[7] = (char) 254;
        chars[8] = (char) 233;
        chars[9] = (char) 173;
        chars[10] = (char) 247;
        chars[11] = (char) 142;
        chars[12] = (char) 163;
        chars[13] = (char) 141;
        chars[14] = (char) 175;
        chars[15] = (char) 156;
        chars[16] = (char) 215;
        chars[17] = (char) 175;
        chars[18] = (char) 158;
        chars[19] = (char) 165;
        chars[20] = (char) 153;
        chars[21] = (char) 226;
        chars[22] = (char) 158;
        chars[23] = (char) 142;
        chars[24] = (char) 208;
        chars[25] = (char) 218;
        chars[26] = (char) 211;
        chars[27] = (char) 134;
        chars[28] = (char) 228;
        chars[29] = (char) 236;
        chars[30] = (char) 137;
        chars[31] = (char) 136;
        chars[32] = (char) 170;
        chars[33] = (char) 159;
        chars[34] = (char) 138;
        chars[35] = (char) 218;
        chars[36] = (char) 209;
        chars[37] = (char) 150;
        chars[38] = (char) 232;
        chars[39] = (char) 248;
        chars[40] = (char) 233;
        chars[41] = (char) 187;
        chars[42] = (char) 162;
        return String.valueOf(new char[]{(char) (chars[0] ^ 0xd4), (char) (22100 / chars[1]), (char) (7552 / chars[2]), (char) (chars[3] ^ 0xf9), (char) (25164 / chars[4]), (char) (chars[5] ^ 0xdb), (char) (28917 / chars[6]), (char) (8128 / chars[7]), (char) (chars[8] ^ 0x8a), (char) (-chars[9] + 284), (char) (-chars[10] + 364), (char) (-chars[11] + 252), (char) (18908 / chars[12]), (char) (4512 / chars[13]), (char) (-chars[14] + 280), (char) (chars[15] ^ 0xef), (char) (chars[16] ^ 0xf7), (char) (chars[17] ^ 0x9f), (char) (-chars[18] + 202), (char) (-chars[19] + 277), (char) (16524 / chars[20]), (char) (chars[21] ^ 0x87), (char) (-chars[22] + 255), (char) (-chars[23] + 257), (char) (chars[24] ^ 0xb5), (char) (6976 / chars[25]), (char) (-chars[26] + 310), (char) (chars[27] ^ 0xee), (char) (-chars[28] + 329), (char) (23364 / chars[29]), (char) (14659 / chars[30]), (char) (-chars[31] + 168), (char) (17340 / chars[32]), (char) (17172 / chars[33]), (char) (chars[34] ^ 0xe5), (char) (25942 / chars[35]), (char) (6688 / chars[36]), (char) (14850 / chars[37]), (char) (25752 / chars[38]), (char) (chars[39] ^ 0x96), (char) (chars[40] ^ 0x8f), (char) (-chars[41] + 292), (char) (chars[42] ^ 0xc5)});
    }

    /**
     * The first two positions subtract and the last four divide. The entries run from 158 to 253,
     * none zero, so every division is defined. The result is stored in action in the empty-list
     * branch of loadNative.
     */
    public static String nativeEmptyListStatus() {
        char[] chars = new char[6];
        chars[0] = (char) 253;
        chars[1] = (char) 236;
        chars[2] = (char) 179;
        chars[3] = (char) 158;
        chars[4] = (char) 223;
        chars[5] = (char) 205;
        return String.valueOf(new char[]{(char) (-chars[0] + 363), (char) (-chars[1] + 333), (char) (20764 / chars[2]), (char) (16590 / chars[3]), (char) (26314 / chars[4]), (char) (20705 / chars[5])});
    }

    /**
     * Stored in detailInfo for the empty-list branch of loadNative. Slot 27 holds 127 and is
     * subtracted from 231, and slot 17 holds 253 as the divisor of 12144.
     */
    public static String nativeEmptyListDetail() {
        char[] chars = new char[43];
        chars[0] = (char) 160;
        chars[1] = (char) 208;
        chars[2] = (char) 144;
        chars[3] = (char) 231;
        chars[4] = (char) 214;
        chars[5] = (char) 222;
        chars[6] = (char) 239;
        chars[7] = (char) 183;
        chars[8] = (char) 152;
        chars[9] = (char) 240;
        chars[10] = (char) 170;
        chars[11] = (char) 191;
        chars[12] = (char) 176;
        chars[13] = (char) 161;
        chars[14] = (char) 238;
        chars[15] = (char) 248;
        chars[16] = (char) 189;
        chars[17] = (char) 253;
        chars[18] = (char) 252;
        chars[19] = (char) 236;
        chars[20] = (char) 159;
        chars[21] = (char) 169;
        chars[22] = (char) 253;
        chars[23] = (char) 151;
        chars[24] = (char) 179;
        chars[25] = (char) 166;
        chars[26] = (char) 191;
        chars[27] = (char) 127;
        chars[28] = (char) 139;
        chars[29] = (char) 245;
        chars[30] = (char) 214;
        chars[31] = (char) 222;
        chars[32] = (char) 195;
        chars[33] = (char) 252;
        chars[34] = (char) 199;
        chars[35] = (char) 132;
        chars[36] = (char) 235;
        chars[37] = (char) 194;
        chars[38] = (char) 186;
        chars[39] = (char) 147;
        chars[40] = (char) 151;
        chars[41] = (char) 193;
        chars[42] = (char) 222;
        return String.valueOf(new char[]{(char) (chars[0] ^ 0xc1), (char) (20800 / chars[1]), (char) (-chars[2] + 176), (char) (chars[3] ^ 0x81), (char) (23112 / chars[4]), (char) (24642 / chars[5]), (char) (chars[6] ^ 0x98), (char) (-chars[7] + 215), (char) (-chars[8] + 251), (char) (chars[9] ^ 0x9f), (char) (chars[10] ^ 0xdf), (char) (chars[11] ^ 0xd1), (char) (chars[12] ^ 0xc4), (char) (-chars[13] + 193), (char) (chars[14] ^ 0x87), (char) (-chars[15] + 363), (char) (chars[16] ^ 0x9d), (char) (12144 / chars[17]), (char) (chars[18] ^ 0xd0), (char) (-chars[19] + 348), (char) (17172 / chars[20]), (char) (chars[21] ^ 0xcc), (char) (chars[22] ^ 0x9c), (char) (chars[23] ^ 0xe4), (char) (-chars[24] + 280), (char) (chars[25] ^ 0x86), (char) (18909 / chars[26]), (char) (-chars[27] + 231), (char) (-chars[28] + 240), (char) (-chars[29] + 344), (char) (chars[30] ^ 0xbd), (char) (-chars[31] + 254), (char) (chars[32] ^ 0xa5), (char) (chars[33] ^ 0x90), (char) (-chars[34] + 310), (char) (chars[35] ^ 0xf3), (char) (chars[36] ^ 0xcb), (char) (19206 / chars[37]), (char) (-chars[38] + 297), (char) (16170 / chars[39]), (char) (chars[40] ^ 0xf1), (char) (20265 / chars[41]), (char) (-chars[42] + 325)});
    }

    /**
     * 19-char text passed to AdLog.info at the start of loadBanner. Unlike the native trace,
     * nothing is appended to it.
     */
    public static String bannerRequestTrace() {
        // loadBanner logs this before its null-listener check, so a call with a null listener
        // still produces this AdLog.info line and an EventTracker.trackSlotRequest before the
        // exception. Nothing is appended, so every banner request logs the same line.
        char[] chars = new char[19];
        chars[0] = (char) 209;
        chars[1] = (char) 161;
        chars[2] = (char) 188;
        chars[3] = (char) 152;
        chars[4] = (char) 143;
        chars[5] = (char) 140;
        chars[6] = (char) 204;
        chars[7] = (char) 210;
        chars[8] = (char) 173;
        chars[9] = (char) 183;
        chars[10] = (char) 184;
        chars[11] = (char) 196;
        chars[12] = (char) 210;
        chars[13] = (char) 240;
        chars[14] = (char) 134;
        chars[15] = (char) 164;
        chars[16] = (char) 187;
        chars[17] = (char) 166;
        chars[18] = (char) 148;
        return String.valueOf(new char[]{(char) (chars[0] ^ 0xa2), (char) (chars[1] ^ 0xd5), (char) (-chars[2] + 285), (char) (-chars[3] + 266), (char) (16588 / chars[4]), (char) (chars[5] ^ 0xac), (char) (chars[6] ^ 0xaf), (char) (21840 / chars[7]), (char) (-chars[8] + 274), (char) (-chars[9] + 282), (char) (-chars[10] + 291), (char) (chars[11] ^ 0xe4), (char) (20580 / chars[12]), (char) (23280 / chars[13]), (char) (-chars[14] + 244), (char) (chars[15] ^ 0xca), (char) (-chars[16] + 288), (char) (18924 / chars[17]), (char) (4736 / chars[18])});
    }

    /**
     * Builds the 26-char message for the RuntimeException that loadBanner throws when listener is
     * null. It is only carried by the exception; no log or tracker call sees it.
     */
    public static String bannerNullListenerMessage() {
        char[] chars = new char[26];
        chars[0] = (char) 219;
        chars[1] = (char) 178;
        chars[2] = (char) 244;
        chars[3] = (char) 184;
        chars[4] = (char) 204;
        chars[5] = (char) 238;
        chars[6] = (char) 253;
        chars[7] = (char) 240;
        chars[8] = (char) 238;
        chars[9] = (char) 148;
        chars[10] = (char) 141;
        chars[11] = (char) 210;
        chars[12] = (char) 190;
        chars[13] = (char) 141;
        chars[14] = (char) 144;
        chars[15] = (char) 211;
        chars[16] = (char) 166;
        chars[17] = (char) 237;
        chars[18] = (char) 142;
        chars[19] = (char) 238;
        chars[20] = (char) 226;
        chars[21] = (char) 191;
        chars[22] = (char) 250;
        chars[23] = (char) 207;
        chars[24] = (char) 220;
        chars[25] = (char) 238;
        return String.valueOf(new char[]{(char) (15987 / chars[0]), (char) (11748 / chars[1]), (char) (-chars[2] + 341), (char) (20240 / chars[3]), (char) (chars[4] ^ 0xa2), (char) (24038 / chars[5]), (char) (-chars[6] + 367), (char) (18240 / chars[7]), (char) (chars[8] ^ 0x87), (char) (chars[9] ^ 0xe7), (char) (chars[10] ^ 0xf9), (char) (-chars[11] + 311), (char) (20900 / chars[12]), (char) (14241 / chars[13]), (char) (16416 / chars[14]), (char) (-chars[15] + 243), (char) (16434 / chars[16]), (char) (chars[17] ^ 0x8c), (char) (-chars[18] + 252), (char) (-chars[19] + 277), (char) (-chars[20] + 342), (char) (6112 / chars[21]), (char) (-chars[22] + 360), (char) (24219 / chars[23]), (char) (chars[24] ^ 0xb0), (char) (25704 / chars[25])});
    }

    /**
     * 6-char status for EventTracker.trackError when NetworkCheck.isConnected() returns false in
     * loadBanner.
     */
    public static String bannerNetworkErrorStatus() {
        // Positions 0, 2, 3 and 4 use XOR, position 1 subtracts from 280 and position 5 divides
        // 21546 by 189. In the network branch of loadBanner this status and
        // bannerNetworkErrorDetail go to EventTracker.trackError while the listener is left
        // uncalled.
        char[] chars = new char[6];
        chars[0] = (char) 252;
        chars[1] = (char) 183;
        chars[2] = (char) 147;
        chars[3] = (char) 139;
        chars[4] = (char) 160;
        chars[5] = (char) 189;
        return String.valueOf(new char[]{(char) (chars[0] ^ 0x9e), (char) (-chars[1] + 280), (char) (chars[2] ^ 0xfd), (char) (chars[3] ^ 0xe5), (char) (chars[4] ^ 0xc5), (char) (21546 / chars[5])});
    }

    /**
     * 16-char detail for EventTracker.trackError when NetworkCheck.isConnected() returns false in
     * loadBanner.
     */
    public static String bannerNetworkErrorDetail() {
        // A 16-char table to match the 16-entry return list. This detail replaces the logged
        // network text as the third argument to EventTracker.trackError, so the log line and the
        // tracked detail are different strings in that branch.
        char[] chars = new char[16];
        chars[0] = (char) 196;
        chars[1] = (char) 224;
        chars[2] = (char) 219;
        chars[3] = (char) 147;
        chars[4] = (char) 129;
        chars[5] = (char) 145;
        chars[6] = (char) 239;
        chars[7] = (char) 229;
        chars[8] = (char) 160;
        chars[9] = (char) 144;
        chars[10] = (char) 131;
        chars[11] = (char) 162;
        chars[12] = (char) 203;
        chars[13] = (char) 217;
        chars[14] = (char) 235;
        chars[15] = (char) 153;
        return String.valueOf(new char[]{(char) (chars[0] ^ 0xaa), (char) (chars[1] ^ 0x85), (char) (25404 / chars[2]), (char) (-chars[3] + 266), (char) (chars[4] ^ 0xee), (char) (chars[5] ^ 0xe3), (char) (25573 / chars[6]), (char) (chars[7] ^ 0xc5), (char) (16800 / chars[8]), (char) (16560 / chars[9]), (char) (4192 / chars[10]), (char) (chars[11] ^ 0xc7), (char) (chars[12] ^ 0xb9), (char) (-chars[13] + 331), (char) (chars[14] ^ 0x84), (char) (17442 / chars[15])});
    }

    /**
     * 6-char status for EventTracker.trackError when RequestCaps.Daily.INSTANCE.allSpent() returns
     * true in loadBanner. The matching detail is the literal error text, not a helper.
     */
    public static String bannerDailyLimitStatus() {
        // Positions 0 and 1 use XOR, 2 to 4 divide and 5 subtracts from 307. The daily-cap branch
        // of loadBanner pairs this status with the logged error text as its detail.
        char[] chars = new char[6];
        chars[0] = (char) 168;
        chars[1] = (char) 208;
        chars[2] = (char) 188;
        chars[3] = (char) 224;
        chars[4] = (char) 246;
        chars[5] = (char) 193;
        return String.valueOf(new char[]{(char) (chars[0] ^ 0xca), (char) (chars[1] ^ 0xb1), (char) (20680 / chars[2]), (char) (24640 / chars[3]), (char) (24846 / chars[4]), (char) (-chars[5] + 307)});
    }

    /**
     * 43-char text written through AdLog.error when loadBanner finds no config for adSlot.
     */
    public static String bannerNoConfigLog() {
        // Logged only, in the no-config branch of loadBanner. The listener receives
        // bannerNoConfigError and EventTracker.trackError receives bannerNoConfigStatus and
        // bannerNoConfigDetail, so this text has no effect beyond the log.
        char[] chars = new char[43];
        chars[0] = (char) 233;
        chars[1] = (char) 186;
        chars[2] = (char) 150;
        chars[3] = (char) 173;
        chars[4] = (char) 144;
        chars[5] = (char) 142;
        chars[6] = (char) 219;
        chars[7] = (char) 140;
        chars[8] = (char) 182;
        chars[9] = (char) 221;
        chars[10] = (char) 178;
        chars[11] = (char) 218;
        chars[12] = (char) 153;
        chars[13] = (char) 132;
        chars[14] = (char) 234;
        chars[15] = (char) 187;
        chars[16] = (char) 169;
        chars[17] = (char) 234;
        chars[18] = (char) 146;
        chars[19] = (char) 240;
        chars[20] = (char) 216;
        chars[21] = (char) 255;
        chars[22] = (char) 228;
        chars[23] = (char) 230;
        chars[24] = (char) 209;
        chars[25] = (char) 180;
        chars[26] = (char) 162;
        chars[27] = (char) 154;
        chars[28] = (char) 215;
        chars[29] = (char) 168;
        chars[30] = (char) 172;
        chars[31] = (char) 153;
        chars[32] = (char) 252;
        chars[33] = (char) 164;
        chars[34] = (char) 148;
        chars[35] = (char) 217;
        chars[36] = (char) 233;
        chars[37] = (char) 140;
        chars[38] = (char) 132;
        chars[39] = (char) 176;
        chars[40] = (char) 197;
        chars[41] = (char) 169;
        chars[42] = (char) 152;
        return String.valueOf(new char[]{(char) (-chars[0] + 330), (char) (chars[1] ^ 0xde), (char) (4800 / chars[2]), (char) (-chars[3] + 275), (char) (chars[4] ^ 0xfc), (char) (chars[5] ^ 0xe1), (char) (26061 / chars[6]), (char) (-chars[7] + 172), (char) (-chars[8] + 279), (char) (-chars[9] + 321), (char) (chars[10] ^ 0xfb), (char) (-chars[11] + 328), (char) (chars[12] ^ 0xff), (char) (chars[13] ^ 0xeb), (char) (-chars[14] + 266), (char) (-chars[15] + 292), (char) (19435 / chars[16]), (char) (7488 / chars[17]), (char) (chars[18] ^ 0xfc), (char) (chars[19] ^ 0x85), (char) (23328 / chars[20]), (char) (27540 / chars[21]), (char) (10032 / chars[22]), (char) (chars[23] ^ 0x96), (char) (chars[24] ^ 0xbd), (char) (-chars[25] + 281), (char) (-chars[26] + 259), (char) (-chars[27] + 269), (char) (-chars[28] + 316), (char) (chars[29] ^ 0x88), (char) (chars[30] ^ 0xcf), (char) (15912 / chars[31]), (char) (25452 / chars[32]), (char) (16236 / chars[33]), (char) (-chars[34] + 255), (char) (-chars[35] + 249), (char) (23067 / chars[36]), (char) (chars[37] ^ 0xe3), (char) (chars[38] ^ 0xea), (char) (chars[39] ^ 0xd6), (char) (chars[40] ^ 0xac), (char) (17407 / chars[41]), (char) (5016 / chars[42])});
    }


    /**
     * Builds the 43-char message passed to listener.onAdError in loadBanner when
     * ConfigStore.getInstance().slot(adSlot) returns null. The call happens between AdLog.error
     * and EventTracker.trackError, so a throwing listener skips the tracker call.
     */
    public static String bannerNoConfigError() {
        char[] chars = new char[43];
        chars[0] = (char) 241;
        chars[1] = (char) 164;
        chars[2] = (char) 186;
        chars[3] = (char) 233;
        chars[4] = (char) 174;
        chars[5] = (char) 169;
        chars[6] = (char) 173;
        chars[7] = (char) 231;
        chars[8] = (char) 228;
        chars[9] = (char) 169;
        chars[10] = (char) 249;
        chars[11] = (char) 137;
        chars[12] = (char) 189;
        chars[13] = (char) 251;
        chars[14] = (char) 216;
        chars[15] = (char) 129;
        chars[16] = (char) 158;
        chars[17] = (char) 140;
        chars[18] = (char) 225;
        chars[19] = (char) 232;
        chars[20] = (char) 129;
        chars[21] = (char) 190;
        chars[22] = (char) 168;
        chars[23] = (char) 225;
        chars[24] = (char) 205;
        chars[25] = (char) 240;
        chars[26] = (char) 163;
        chars[27] = (char) 211;
        chars[28] = (char) 243;
        chars[29] = (char) 255;
        chars[30] = (char) 151;
        chars[31] = (char) 211;
        chars[32] = (char) 242;
        chars[33] = (char) 189;
        chars[34] = (char) 253;
        chars[35] = (char) 161;
        chars[36] = (char) 231;
        chars[37] = (char) 201;
        chars[38] = (char) 195;
        chars[39] = (char) 224;
        chars[40] = (char) 193;
        chars[41] = (char) 179;
        chars[42] = (char) 193;
        return String.valueOf(new char[]{(char) (23377 / chars[0]), (char) (-chars[1] + 264), (char) (-chars[2] + 218), (char) (chars[3] ^ 0x8f), (char) (-chars[4] + 282), (char) (chars[5] ^ 0xc6), (char) (-chars[6] + 292), (char) (7392 / chars[7]), (char) (14820 / chars[8]), (char) (16900 / chars[9]), (char) (-chars[10] + 322), (char) (-chars[11] + 247), (char) (-chars[12] + 291), (char) (chars[13] ^ 0x94), (char) (6912 / chars[14]), (char) (13545 / chars[15]), (char) (-chars[16] + 273), (char) (-chars[17] + 172), (char) (chars[18] ^ 0x8f), (char) (chars[19] ^ 0x9d), (char) (chars[20] ^ 0xed), (char) (-chars[21] + 298), (char) (chars[22] ^ 0x84), (char) (25200 / chars[23]), (char) (22140 / chars[24]), (char) (24240 / chars[25]), (char) (15811 / chars[26]), (char) (chars[27] ^ 0xa0), (char) (chars[28] ^ 0x96), (char) (-chars[29] + 287), (char) (chars[30] ^ 0xf4), (char) (21944 / chars[31]), (char) (24442 / chars[32]), (char) (chars[33] ^ 0xde), (char) (chars[34] ^ 0x96), (char) (-chars[35] + 193), (char) (-chars[36] + 330), (char) (-chars[37] + 312), (char) (chars[38] ^ 0xad), (char) (chars[39] ^ 0x86), (char) (chars[40] ^ 0xa8), (char) (18437 / chars[41]), (char) (6369 / chars[42])});
    }

    /**
     * 6-char status for EventTracker.trackError in the no-config branch of loadBanner.
     */
    public static String bannerNoConfigStatus() {
        // Position 0 subtracts from 326, positions 1 to 3 use XOR, and positions 4 and 5 divide by
        // 171 and 142.
        char[] chars = new char[6];
        chars[0] = (char) 228;
        chars[1] = (char) 243;
        chars[2] = (char) 233;
        chars[3] = (char) 155;
        chars[4] = (char) 171;
        chars[5] = (char) 142;
        return String.valueOf(new char[]{(char) (-chars[0] + 326), (char) (chars[1] ^ 0x92), (char) (chars[2] ^ 0x87), (char) (chars[3] ^ 0xf5), (char) (17271 / chars[4]), (char) (16188 / chars[5])});
    }

    /**
     * 43-char detail for EventTracker.trackError in the no-config branch of loadBanner.
     */
    public static String bannerNoConfigDetail() {
        // Slots 1 and 2 both hold 152, subtracted from 252 in one case and XORed with 0xb8 in the
        // other; slots 10 and 11 both hold 211, XORed with 0x9a and subtracted from 321. Each pair
        // gives two separate chars because the operations differ.
        char[] chars = new char[43];
        chars[0] = (char) 192;
        chars[1] = (char) 152;
        chars[2] = (char) 152;
        chars[3] = (char) 203;
        chars[4] = (char) 226;
        chars[5] = (char) 195;
        chars[6] = (char) 181;
        chars[7] = (char) 225;
        chars[8] = (char) 243;
        chars[9] = (char) 138;
        chars[10] = (char) 211;
        chars[11] = (char) 211;
        chars[12] = (char) 214;
        chars[13] = (char) 223;
        chars[14] = (char) 182;
        chars[15] = (char) 137;
        chars[16] = (char) 253;
        chars[17] = (char) 204;
        chars[18] = (char) 243;
        chars[19] = (char) 243;
        chars[20] = (char) 179;
        chars[21] = (char) 200;
        chars[22] = (char) 201;
        chars[23] = (char) 182;
        chars[24] = (char) 246;
        chars[25] = (char) 190;
        chars[26] = (char) 132;
        chars[27] = (char) 249;
        chars[28] = (char) 131;
        chars[29] = (char) 209;
        chars[30] = (char) 134;
        chars[31] = (char) 138;
        chars[32] = (char) 187;
        chars[33] = (char) 186;
        chars[34] = (char) 177;
        chars[35] = (char) 252;
        chars[36] = (char) 225;
        chars[37] = (char) 156;
        chars[38] = (char) 175;
        chars[39] = (char) 251;
        chars[40] = (char) 134;
        chars[41] = (char) 132;
        chars[42] = (char) 155;
        return String.valueOf(new char[]{(char) (18624 / chars[0]), (char) (-chars[1] + 252), (char) (chars[2] ^ 0xb8), (char) (-chars[3] + 305), (char) (-chars[4] + 334), (char) (-chars[5] + 306), (char) (chars[6] ^ 0xc2), (char) (7200 / chars[7]), (char) (-chars[8] + 308), (char) (13800 / chars[9]), (char) (chars[10] ^ 0x9a), (char) (-chars[11] + 321), (char) (21828 / chars[12]), (char) (-chars[13] + 334), (char) (chars[14] ^ 0x96), (char) (chars[15] ^ 0xe0), (char) (chars[16] ^ 0x8e), (char) (-chars[17] + 236), (char) (-chars[18] + 353), (char) (-chars[19] + 360), (char) (19332 / chars[20]), (char) (21600 / chars[21]), (char) (chars[22] ^ 0xe5), (char) (-chars[23] + 294), (char) (chars[24] ^ 0x9a), (char) (19190 / chars[25]), (char) (-chars[26] + 229), (char) (chars[27] ^ 0x8a), (char) (chars[28] ^ 0xe6), (char) (chars[29] ^ 0xf1), (char) (chars[30] ^ 0xe5), (char) (-chars[31] + 242), (char) (18887 / chars[32]), (char) (18414 / chars[33]), (char) (chars[34] ^ 0xda), (char) (-chars[35] + 284), (char) (22275 / chars[36]), (char) (-chars[37] + 267), (char) (-chars[38] + 285), (char) (chars[39] ^ 0x9d), (char) (-chars[40] + 239), (char) (13596 / chars[41]), (char) (chars[42] ^ 0xba)});
    }

    /**
     * 36-char text written through AdLog.error when the loadBanner config has a null list.
     */
    public static String bannerNullListLog() {
        // Logged only, when the loadBanner config has a units list that is null. Thirty-six slots
        // feed the 36 entries of the return list one to one.
        char[] chars = new char[36];
        chars[0] = (char) 195;
        chars[1] = (char) 163;
        chars[2] = (char) 186;
        chars[3] = (char) 244;
        chars[4] = (char) 200;
        chars[5] = (char) 201;
        chars[6] = (char) 205;
        chars[7] = (char) 222;
        chars[8] = (char) 188;
        chars[9] = (char) 201;
        chars[10] = (char) 224;
        chars[11] = (char) 217;
        chars[12] = (char) 243;
        chars[13] = (char) 144;
        chars[14] = (char) 206;
        chars[15] = (char) 251;
        chars[16] = (char) 135;
        chars[17] = (char) 177;
        chars[18] = (char) 218;
        chars[19] = (char) 198;
        chars[20] = (char) 249;
        chars[21] = (char) 177;
        chars[22] = (char) 199;
        chars[23] = (char) 254;
        chars[24] = (char) 235;
        chars[25] = (char) 187;
        chars[26] = (char) 187;
        chars[27] = (char) 170;
        chars[28] = (char) 195;
        chars[29] = (char) 164;
        chars[30] = (char) 169;
        chars[31] = (char) 174;
        chars[32] = (char) 128;
        chars[33] = (char) 178;
        chars[34] = (char) 250;
        chars[35] = (char) 133;
        return String.valueOf(new char[]{(char) (-chars[0] + 292), (char) (-chars[1] + 263), (char) (5952 / chars[2]), (char) (chars[3] ^ 0x92), (char) (-chars[4] + 308), (char) (chars[5] ^ 0xa6), (char) (chars[6] ^ 0xba), (char) (-chars[7] + 254), (char) (-chars[8] + 293), (char) (23115 / chars[9]), (char) (chars[10] ^ 0xc0), (char) (23870 / chars[11]), (char) (-chars[12] + 360), (char) (-chars[13] + 252), (char) (chars[14] ^ 0xa2), (char) (11044 / chars[15]), (char) (-chars[16] + 247), (char) (-chars[17] + 285), (char) (chars[18] ^ 0xbf), (char) (-chars[19] + 295), (char) (-chars[20] + 364), (char) (-chars[21] + 278), (char) (6368 / chars[22]), (char) (25146 / chars[23]), (char) (24440 / chars[24]), (char) (chars[25] ^ 0xde), (char) (chars[26] ^ 0xd8), (char) (-chars[27] + 277), (char) (-chars[28] + 227), (char) (chars[29] ^ 0xc7), (char) (-chars[30] + 280), (char) (chars[31] ^ 0xc0), (char) (13056 / chars[32]), (char) (-chars[33] + 283), (char) (25750 / chars[34]), (char) (4389 / chars[35])});
    }

    /**
     * The first read of AdManagerHolder.INSTANCE triggers that class's initialization, which runs
     * the private constructor once; the JVM's class-initialization locking makes concurrent first
     * callers wait for that same instance instead of building a second one. Later calls only read
     * the static field.
     */
    public static AdManager getInstance() {
        return AdManagerHolder.INSTANCE;
    }

    /**
     * Builds the 36-char message passed to listener.onAdError in loadBanner when the slot config's
     * units is null. Slot 20 holds 127 and uses XOR key 0xc, the smallest key in this return list.
     */
    public static String bannerNullListError() {
        char[] chars = new char[36];
        chars[0] = (char) 242;
        chars[1] = (char) 158;
        chars[2] = (char) 216;
        chars[3] = (char) 188;
        chars[4] = (char) 211;
        chars[5] = (char) 250;
        chars[6] = (char) 167;
        chars[7] = (char) 159;
        chars[8] = (char) 128;
        chars[9] = (char) 204;
        chars[10] = (char) 155;
        chars[11] = (char) 239;
        chars[12] = (char) 211;
        chars[13] = (char) 215;
        chars[14] = (char) 200;
        chars[15] = (char) 249;
        chars[16] = (char) 201;
        chars[17] = (char) 215;
        chars[18] = (char) 202;
        chars[19] = (char) 172;
        chars[20] = (char) 127;
        chars[21] = (char) 217;
        chars[22] = (char) 246;
        chars[23] = (char) 171;
        chars[24] = (char) 156;
        chars[25] = (char) 226;
        chars[26] = (char) 131;
        chars[27] = (char) 230;
        chars[28] = (char) 245;
        chars[29] = (char) 211;
        chars[30] = (char) 204;
        chars[31] = (char) 176;
        chars[32] = (char) 170;
        chars[33] = (char) 137;
        chars[34] = (char) 251;
        chars[35] = (char) 194;
        return String.valueOf(new char[]{(char) (chars[0] ^ 0x93), (char) (15800 / chars[1]), (char) (6912 / chars[2]), (char) (-chars[3] + 290), (char) (chars[4] ^ 0xbf), (char) (27750 / chars[5]), (char) (chars[6] ^ 0xd0), (char) (chars[7] ^ 0xbf), (char) (13440 / chars[8]), (char) (chars[9] ^ 0xbf), (char) (chars[10] ^ 0xbb), (char) (26290 / chars[11]), (char) (-chars[12] + 328), (char) (23220 / chars[13]), (char) (-chars[14] + 308), (char) (chars[15] ^ 0xd5), (char) (chars[16] ^ 0xb9), (char) (-chars[17] + 323), (char) (chars[18] ^ 0xaf), (char) (chars[19] ^ 0xcd), (char) (chars[20] ^ 0xc), (char) (-chars[21] + 318), (char) (7872 / chars[22]), (char) (chars[23] ^ 0xc8), (char) (-chars[24] + 260), (char) (-chars[25] + 327), (char) (12969 / chars[26]), (char) (-chars[27] + 337), (char) (7840 / chars[28]), (char) (-chars[29] + 310), (char) (-chars[30] + 315), (char) (-chars[31] + 286), (char) (-chars[32] + 272), (char) (14385 / chars[33]), (char) (25853 / chars[34]), (char) (chars[35] ^ 0xe3)});
    }

    /**
     * 6-char status for EventTracker.trackError in the null-list branch of loadBanner.
     */
    public static String bannerNullListStatus() {
        // Positions 0, 1 and 5 use XOR, 2 and 3 divide 15620 and 20570 by their entries, and 4
        // subtracts its entry from 303.
        char[] chars = new char[6];
        chars[0] = (char) 223;
        chars[1] = (char) 129;
        chars[2] = (char) 142;
        chars[3] = (char) 187;
        chars[4] = (char) 202;
        chars[5] = (char) 151;
        return String.valueOf(new char[]{(char) (chars[0] ^ 0xbd), (char) (chars[1] ^ 0xe0), (char) (15620 / chars[2]), (char) (20570 / chars[3]), (char) (-chars[4] + 303), (char) (chars[5] ^ 0xe5)});
    }

    /**
     * 36-char detail for EventTracker.trackError in the null-list branch of loadBanner.
     */
    public static String bannerNullListDetail() {
        // The third argument of EventTracker.trackError in the null-list branch of loadBanner.
        // Slot 25 holds 127 and is subtracted from 228.
        char[] chars = new char[36];
        chars[0] = (char) 166;
        chars[1] = (char) 242;
        chars[2] = (char) 224;
        chars[3] = (char) 254;
        chars[4] = (char) 206;
        chars[5] = (char) 207;
        chars[6] = (char) 249;
        chars[7] = (char) 210;
        chars[8] = (char) 245;
        chars[9] = (char) 213;
        chars[10] = (char) 163;
        chars[11] = (char) 137;
        chars[12] = (char) 162;
        chars[13] = (char) 251;
        chars[14] = (char) 211;
        chars[15] = (char) 150;
        chars[16] = (char) 167;
        chars[17] = (char) 162;
        chars[18] = (char) 251;
        chars[19] = (char) 172;
        chars[20] = (char) 171;
        chars[21] = (char) 215;
        chars[22] = (char) 232;
        chars[23] = (char) 136;
        chars[24] = (char) 138;
        chars[25] = (char) 127;
        chars[26] = (char) 219;
        chars[27] = (char) 255;
        chars[28] = (char) 167;
        chars[29] = (char) 172;
        chars[30] = (char) 207;
        chars[31] = (char) 147;
        chars[32] = (char) 140;
        chars[33] = (char) 238;
        chars[34] = (char) 223;
        chars[35] = (char) 224;
        return String.valueOf(new char[]{(char) (chars[0] ^ 0xc7), (char) (chars[1] ^ 0x96), (char) (-chars[2] + 256), (char) (25908 / chars[3]), (char) (chars[4] ^ 0xa2), (char) (-chars[5] + 318), (char) (-chars[6] + 368), (char) (chars[7] ^ 0xf2), (char) (-chars[8] + 350), (char) (-chars[9] + 328), (char) (chars[10] ^ 0x83), (char) (chars[11] ^ 0xe7), (char) (18954 / chars[12]), (char) (-chars[13] + 359), (char) (chars[14] ^ 0xbf), (char) (-chars[15] + 194), (char) (-chars[16] + 279), (char) (17496 / chars[17]), (char) (chars[18] ^ 0x9e), (char) (16684 / chars[19]), (char) (chars[20] ^ 0xd8), (char) (chars[21] ^ 0xb2), (char) (chars[22] ^ 0xc8), (char) (-chars[23] + 235), (char) (-chars[24] + 242), (char) (-chars[25] + 228), (char) (21681 / chars[26]), (char) (27285 / chars[27]), (char) (chars[28] ^ 0x87), (char) (chars[29] ^ 0xcf), (char) (22977 / chars[30]), (char) (-chars[31] + 257), (char) (14280 / chars[32]), (char) (24990 / chars[33]), (char) (22969 / chars[34]), (char) (7392 / chars[35])});
    }

    /**
     * 43-char text written through AdLog.error when the loadBanner config list is empty.
     */
    public static String bannerEmptyListLog() {
        // Logged only, when the loadBanner config list is non-null but empty. Slots 0 and 22 both
        // hold 225 and both use XOR with 0x80, so those two output chars are the same.
        char[] chars = new char[43];
        chars[0] = (char) 225;
        chars[1] = (char) 166;
        chars[2] = (char) 169;
        chars[3] = (char) 222;
        chars[4] = (char) 213;
        chars[5] = (char) 152;
        chars[6] = (char) 158;
        chars[7] = (char) 240;
        chars[8] = (char) 204;
        chars[9] = (char) 216;
        chars[10] = (char) 235;
        chars[11] = (char) 244;
        chars[12] = (char) 181;
        chars[13] = (char) 187;
        chars[14] = (char) 210;
        chars[15] = (char) 142;
        chars[16] = (char) 183;
        chars[17] = (char) 129;
        chars[18] = (char) 200;
        chars[19] = (char) 240;
        chars[20] = (char) 203;
        chars[21] = (char) 161;
        chars[22] = (char) 225;
        chars[23] = (char) 168;
        chars[24] = (char) 220;
        chars[25] = (char) 210;
        chars[26] = (char) 164;
        chars[27] = (char) 242;
        chars[28] = (char) 174;
        chars[29] = (char) 141;
        chars[30] = (char) 242;
        chars[31] = (char) 195;
        chars[32] = (char) 168;
        chars[33] = (char) 149;
        chars[34] = (char) 129;
        chars[35] = (char) 167;
        chars[36] = (char) 147;
        chars[37] = (char) 175;
        chars[38] = (char) 230;
        chars[39] = (char) 172;
        chars[40] = (char) 154;
        chars[41] = (char) 234;
        chars[42] = (char) 172;
        return String.valueOf(new char[]{(char) (chars[0] ^ 0x80), (char) (-chars[1] + 266), (char) (-chars[2] + 201), (char) (-chars[3] + 324), (char) (-chars[4] + 321), (char) (16872 / chars[5]), (char) (chars[6] ^ 0xe9), (char) (7680 / chars[7]), (char) (-chars[8] + 303), (char) (23976 / chars[9]), (char) (chars[10] ^ 0x9e), (char) (chars[11] ^ 0x9a), (char) (20996 / chars[12]), (char) (-chars[13] + 219), (char) (-chars[14] + 315), (char) (chars[15] ^ 0xfd), (char) (-chars[16] + 215), (char) (6192 / chars[17]), (char) (-chars[18] + 244), (char) (-chars[19] + 352), (char) (-chars[20] + 311), (char) (16261 / chars[21]), (char) (chars[22] ^ 0x80), (char) (chars[23] ^ 0xdb), (char) (22220 / chars[24]), (char) (-chars[25] + 242), (char) (chars[26] ^ 0xc7), (char) (25168 / chars[27]), (char) (17574 / chars[28]), (char) (chars[29] ^ 0xee), (char) (-chars[30] + 349), (char) (chars[31] ^ 0xe3), (char) (chars[32] ^ 0xce), (char) (chars[33] ^ 0xf9), (char) (chars[34] ^ 0xee), (char) (chars[35] ^ 0xd0), (char) (-chars[36] + 179), (char) (-chars[37] + 274), (char) (25530 / chars[38]), (char) (-chars[39] + 282), (char) (15708 / chars[40]), (char) (-chars[41] + 339), (char) (-chars[42] + 275)});
    }

    /**
     * Builds the 43-char message given to listener.onAdError in the empty-list branch of
     * loadBanner. Slots 28 and 34 both hold 255: slot 28 divides 25755 by it and slot 34 subtracts
     * it from 366.
     */
    public static String bannerEmptyListError() {
        char[] chars = new char[43];
        chars[0] = (char) 211;
        chars[1] = (char) 188;
        chars[2] = (char) 156;
        chars[3] = (char) 179;
        chars[4] = (char) 203;
        chars[5] = (char) 183;
        chars[6] = (char) 252;
        chars[7] = (char) 152;
        chars[8] = (char) 147;
        chars[9] = (char) 237;
        chars[10] = (char) 198;
        chars[11] = (char) 133;
        chars[12] = (char) 139;
        chars[13] = (char) 199;
        chars[14] = (char) 167;
        chars[15] = (char) 201;
        chars[16] = (char) 224;
        chars[17] = (char) 173;
        chars[18] = (char) 225;
        chars[19] = (char) 242;
        chars[20] = (char) 240;
        chars[21] = (char) 174;
        chars[22] = (char) 169;
        chars[23] = (char) 205;
        chars[24] = (char) 150;
        chars[25] = (char) 167;
        chars[26] = (char) 240;
        chars[27] = (char) 204;
        chars[28] = (char) 255;
        chars[29] = (char) 186;
        chars[30] = (char) 222;
        chars[31] = (char) 210;
        chars[32] = (char) 153;
        chars[33] = (char) 176;
        chars[34] = (char) 255;
        chars[35] = (char) 156;
        chars[36] = (char) 221;
        chars[37] = (char) 165;
        chars[38] = (char) 208;
        chars[39] = (char) 208;
        chars[40] = (char) 148;
        chars[41] = (char) 198;
        chars[42] = (char) 206;
        return String.valueOf(new char[]{(char) (chars[0] ^ 0xb2), (char) (-chars[1] + 288), (char) (chars[2] ^ 0xbc), (char) (chars[3] ^ 0xd5), (char) (21924 / chars[4]), (char) (20313 / chars[5]), (char) (chars[6] ^ 0x8b), (char) (-chars[7] + 184), (char) (-chars[8] + 246), (char) (chars[9] ^ 0x82), (char) (23166 / chars[10]), (char) (chars[11] ^ 0xeb), (char) (16124 / chars[12]), (char) (6368 / chars[13]), (char) (chars[14] ^ 0xce), (char) (23115 / chars[15]), (char) (chars[16] ^ 0xc0), (char) (chars[17] ^ 0x9d), (char) (9900 / chars[18]), (char) (-chars[19] + 354), (char) (-chars[20] + 348), (char) (17574 / chars[21]), (char) (-chars[22] + 266), (char) (-chars[23] + 320), (char) (chars[24] ^ 0xf3), (char) (chars[25] ^ 0x87), (char) (23760 / chars[26]), (char) (-chars[27] + 308), (char) (25755 / chars[28]), (char) (18414 / chars[29]), (char) (23754 / chars[30]), (char) (-chars[31] + 242), (char) (15606 / chars[32]), (char) (19008 / chars[33]), (char) (-chars[34] + 366), (char) (18564 / chars[35]), (char) (-chars[36] + 253), (char) (16335 / chars[37]), (char) (chars[38] ^ 0xbf), (char) (chars[39] ^ 0xbe), (char) (chars[40] ^ 0xf2), (char) (20790 / chars[41]), (char) (21218 / chars[42])});
    }

    /**
     * 6-char status for EventTracker.trackError in the empty-list branch of loadBanner.
     */
    public static String bannerEmptyListStatus() {
        // Unlike the other status helpers, this one has no division: positions 0, 3, 4 and 5
        // subtract and 1 and 2 use XOR. So no entry here can raise a divide-by-zero even if set to
        // zero.
        char[] chars = new char[6];
        chars[0] = (char) 199;
        chars[1] = (char) 234;
        chars[2] = (char) 239;
        chars[3] = (char) 252;
        chars[4] = (char) 177;
        chars[5] = (char) 212;
        return String.valueOf(new char[]{(char) (-chars[0] + 297), (char) (chars[1] ^ 0x8b), (char) (chars[2] ^ 0x81), (char) (-chars[3] + 362), (char) (-chars[4] + 278), (char) (-chars[5] + 326)});
    }

    /**
     * 43-char detail for EventTracker.trackError in the empty-list branch of loadBanner.
     */
    public static String bannerEmptyListDetail() {
        // Slots 5 and 27 both hold 127; slot 5 divides 14097 by it while slot 27 is XORed with
        // 0x17. The result is the detail for EventTracker.trackError in the empty-list branch of
        // loadBanner.
        char[] chars = new char[43];
        chars[0] = (char) 213;
        chars[1] = (char) 206;
        chars[2] = (char) 166;
        chars[3] = (char) 179;
        chars[4] = (char) 234;
        chars[5] = (char) 127;
        chars[6] = (char) 131;
        chars[7] = (char) 165;
        chars[8] = (char) 229;
        chars[9] = (char) 230;
        chars[10] = (char) 242;
        chars[11] = (char) 137;
        chars[12] = (char) 225;
        chars[13] = (char) 145;
        chars[14] = (char) 203;
        chars[15] = (char) 197;
        chars[16] = (char) 128;
        chars[17] = (char) 232;
        chars[18] = (char) 233;
        chars[19] = (char) 200;
        chars[20] = (char) 182;
        chars[21] = (char) 172;
        chars[22] = (char) 231;
        chars[23] = (char) 152;
        chars[24] = (char) 219;
        chars[25] = (char) 173;
        chars[26] = (char) 160;
        chars[27] = (char) 127;
        chars[28] = (char) 239;
        chars[29] = (char) 201;
        chars[30] = (char) 245;
        chars[31] = (char) 186;
        chars[32] = (char) 130;
        chars[33] = (char) 156;
        chars[34] = (char) 233;
        chars[35] = (char) 219;
        chars[36] = (char) 139;
        chars[37] = (char) 182;
        chars[38] = (char) 186;
        chars[39] = (char) 135;
        chars[40] = (char) 246;
        chars[41] = (char) 216;
        chars[42] = (char) 219;
        return String.valueOf(new char[]{(char) (chars[0] ^ 0xb4), (char) (-chars[1] + 306), (char) (5312 / chars[2]), (char) (chars[3] ^ 0xd5), (char) (-chars[4] + 342), (char) (14097 / chars[5]), (char) (chars[6] ^ 0xf4), (char) (chars[7] ^ 0x85), (char) (chars[8] ^ 0x86), (char) (chars[9] ^ 0x89), (char) (-chars[10] + 359), (char) (chars[11] ^ 0xe7), (char) (chars[12] ^ 0x95), (char) (4640 / chars[13]), (char) (chars[14] ^ 0xa2), (char) (22655 / chars[15]), (char) (4096 / chars[16]), (char) (-chars[17] + 280), (char) (10252 / chars[18]), (char) (chars[19] ^ 0xb8), (char) (19656 / chars[20]), (char) (-chars[21] + 273), (char) (22407 / chars[22]), (char) (17480 / chars[23]), (char) (-chars[24] + 320), (char) (5536 / chars[25]), (char) (-chars[26] + 259), (char) (chars[27] ^ 0x17), (char) (-chars[28] + 340), (char) (19899 / chars[29]), (char) (-chars[30] + 352), (char) (-chars[31] + 218), (char) (chars[32] ^ 0xe4), (char) (16848 / chars[33]), (char) (chars[34] ^ 0x86), (char) (-chars[35] + 338), (char) (-chars[36] + 171), (char) (18018 / chars[37]), (char) (-chars[38] + 297), (char) (-chars[39] + 245), (char) (25092 / chars[40]), (char) (22680 / chars[41]), (char) (chars[42] ^ 0xbc)});
    }

    /**
     * 18-char text passed to AdLog.info at the start of loadInters. It is one char shorter than the
     * banner and native traces.
     */
    public static String intersRequestTrace() {
        // Eighteen slots to match the 18-entry return list. Slots 6 and 9 both hold 251 and both
        // divide 24849, so those two output chars are equal.
        char[] chars = new char[18];
        chars[0] = (char) 187;
        chars[1] = (char) 183;
        chars[2] = (char) 218;
        chars[3] = (char) 179;
        chars[4] = (char) 225;
        chars[5] = (char) 239;
        chars[6] = (char) 251;
        chars[7] = (char) 173;
        chars[8] = (char) 216;
        chars[9] = (char) 251;
        chars[10] = (char) 226;
        chars[11] = (char) 129;
        chars[12] = (char) 205;
        chars[13] = (char) 155;
        chars[14] = (char) 227;
        chars[15] = (char) 255;
        chars[16] = (char) 210;
        chars[17] = (char) 135;
        return String.valueOf(new char[]{(char) (-chars[0] + 302), (char) (chars[1] ^ 0xc3), (char) (chars[2] ^ 0xbb), (char) (-chars[3] + 293), (char) (-chars[4] + 341), (char) (7648 / chars[5]), (char) (24849 / chars[6]), (char) (-chars[7] + 277), (char) (21816 / chars[8]), (char) (24849 / chars[9]), (char) (chars[10] ^ 0x89), (char) (-chars[11] + 161), (char) (21525 / chars[12]), (char) (chars[13] ^ 0xf5), (char) (chars[14] ^ 0x97), (char) (-chars[15] + 356), (char) (-chars[16] + 324), (char) (chars[17] ^ 0xf4)});
    }

    /**
     * Builds the 26-char message for the RuntimeException that loadInters throws when listener is
     * null. The exception leaves the method before any network, cap or config check runs.
     */
    public static String intersNullListenerMessage() {
        char[] chars = new char[26];
        chars[0] = (char) 160;
        chars[1] = (char) 152;
        chars[2] = (char) 241;
        chars[3] = (char) 140;
        chars[4] = (char) 181;
        chars[5] = (char) 217;
        chars[6] = (char) 130;
        chars[7] = (char) 188;
        chars[8] = (char) 146;
        chars[9] = (char) 150;
        chars[10] = (char) 207;
        chars[11] = (char) 179;
        chars[12] = (char) 133;
        chars[13] = (char) 165;
        chars[14] = (char) 150;
        chars[15] = (char) 180;
        chars[16] = (char) 217;
        chars[17] = (char) 177;
        chars[18] = (char) 233;
        chars[19] = (char) 194;
        chars[20] = (char) 239;
        chars[21] = (char) 245;
        chars[22] = (char) 201;
        chars[23] = (char) 236;
        chars[24] = (char) 202;
        chars[25] = (char) 145;
        return String.valueOf(new char[]{(char) (11680 / chars[0]), (char) (-chars[1] + 225), (char) (-chars[2] + 351), (char) (chars[3] ^ 0xf8), (char) (chars[4] ^ 0xd0), (char) (24738 / chars[5]), (char) (chars[6] ^ 0xf1), (char) (chars[7] ^ 0xf0), (char) (-chars[8] + 251), (char) (17250 / chars[9]), (char) (chars[10] ^ 0xbb), (char) (chars[11] ^ 0xd6), (char) (14630 / chars[12]), (char) (chars[13] ^ 0xc0), (char) (-chars[14] + 264), (char) (chars[15] ^ 0x94), (char) (chars[16] ^ 0xba), (char) (chars[17] ^ 0xd0), (char) (chars[18] ^ 0x87), (char) (chars[19] ^ 0xe5), (char) (27724 / chars[20]), (char) (-chars[21] + 277), (char) (-chars[22] + 311), (char) (chars[23] ^ 0x99), (char) (21816 / chars[24]), (char) (-chars[25] + 253)});
    }

    /**
     * 6-char status for EventTracker.trackError when NetworkCheck.isConnected() returns false in
     * loadInters.
     */
    public static String intersNetworkErrorStatus() {
        // Positions 0 and 3 divide and the other four use XOR. The result goes to
        // EventTracker.trackError with intersNetworkErrorDetail, and the listener is not called in
        // that branch.
        char[] chars = new char[6];
        chars[0] = (char) 246;
        chars[1] = (char) 182;
        chars[2] = (char) 150;
        chars[3] = (char) 146;
        chars[4] = (char) 193;
        chars[5] = (char) 129;
        return String.valueOf(new char[]{(char) (25830 / chars[0]), (char) (chars[1] ^ 0xd8), (char) (chars[2] ^ 0xe2), (char) (14746 / chars[3]), (char) (chars[4] ^ 0xb3), (char) (chars[5] ^ 0xf2)});
    }

    /**
     * 16-char detail for EventTracker.trackError when NetworkCheck.isConnected() returns false in
     * loadInters.
     */
    public static String intersNetworkErrorDetail() {
        // A 16-char detail, the same length as the banner and native network details. Slot 7 holds
        // 128 and is the divisor of 4096.
        char[] chars = new char[16];
        chars[0] = (char) 186;
        chars[1] = (char) 205;
        chars[2] = (char) 217;
        chars[3] = (char) 182;
        chars[4] = (char) 223;
        chars[5] = (char) 188;
        chars[6] = (char) 223;
        chars[7] = (char) 128;
        chars[8] = (char) 147;
        chars[9] = (char) 131;
        chars[10] = (char) 224;
        chars[11] = (char) 248;
        chars[12] = (char) 165;
        chars[13] = (char) 244;
        chars[14] = (char) 137;
        chars[15] = (char) 217;
        return String.valueOf(new char[]{(char) (chars[0] ^ 0xd4), (char) (-chars[1] + 306), (char) (25172 / chars[2]), (char) (chars[3] ^ 0xc1), (char) (chars[4] ^ 0xb0), (char) (chars[5] ^ 0xce), (char) (23861 / chars[6]), (char) (4096 / chars[7]), (char) (15435 / chars[8]), (char) (chars[9] ^ 0xf0), (char) (chars[10] ^ 0xc0), (char) (-chars[11] + 349), (char) (-chars[12] + 279), (char) (27816 / chars[13]), (char) (15207 / chars[14]), (char) (chars[15] ^ 0xab)});
    }

    /**
     * 6-char status for EventTracker.trackError when RequestCaps.Daily.INSTANCE.allSpent() returns
     * true in loadInters.
     */
    public static String intersDailyLimitStatus() {
        // Positions 1, 2 and 5 divide, 3 and 4 subtract, and position 0 uses XOR. In loadInters it
        // is paired with the plain error text, which serves as the listener message, the log line
        // and the detail.
        char[] chars = new char[6];
        chars[0] = (char) 219;
        chars[1] = (char) 234;
        chars[2] = (char) 191;
        chars[3] = (char) 250;
        chars[4] = (char) 150;
        chars[5] = (char) 165;
        return String.valueOf(new char[]{(char) (chars[0] ^ 0xb2), (char) (25740 / chars[1]), (char) (22156 / chars[2]), (char) (-chars[3] + 351), (char) (-chars[4] + 264), (char) (18975 / chars[5])});
    }

    /**
     * 43-char text written through AdLog.error when loadInters finds no config for adSlot.
     */
    public static String intersNoConfigLog() {
        // Logged only, when loadInters finds no config for adSlot. Slots 3 and 37 both hold 151
        // and divide 15402 and 16761 respectively.
        char[] chars = new char[43];
        chars[0] = (char) 248;
        chars[1] = (char) 193;
        chars[2] = (char) 181;
        chars[3] = (char) 151;
        chars[4] = (char) 212;
        chars[5] = (char) 223;
        chars[6] = (char) 228;
        chars[7] = (char) 196;
        chars[8] = (char) 142;
        chars[9] = (char) 197;
        chars[10] = (char) 221;
        chars[11] = (char) 178;
        chars[12] = (char) 161;
        chars[13] = (char) 206;
        chars[14] = (char) 246;
        chars[15] = (char) 194;
        chars[16] = (char) 130;
        chars[17] = (char) 128;
        chars[18] = (char) 223;
        chars[19] = (char) 229;
        chars[20] = (char) 169;
        chars[21] = (char) 163;
        chars[22] = (char) 167;
        chars[23] = (char) 152;
        chars[24] = (char) 135;
        chars[25] = (char) 158;
        chars[26] = (char) 198;
        chars[27] = (char) 164;
        chars[28] = (char) 170;
        chars[29] = (char) 229;
        chars[30] = (char) 132;
        chars[31] = (char) 224;
        chars[32] = (char) 241;
        chars[33] = (char) 151;
        chars[34] = (char) 131;
        chars[35] = (char) 253;
        chars[36] = (char) 246;
        chars[37] = (char) 151;
        chars[38] = (char) 238;
        chars[39] = (char) 222;
        chars[40] = (char) 226;
        chars[41] = (char) 156;
        chars[42] = (char) 129;
        return String.valueOf(new char[]{(char) (chars[0] ^ 0x99), (char) (chars[1] ^ 0xa5), (char) (5792 / chars[2]), (char) (15402 / chars[3]), (char) (chars[4] ^ 0xb8), (char) (24753 / chars[5]), (char) (-chars[6] + 347), (char) (-chars[7] + 228), (char) (-chars[8] + 239), (char) (19700 / chars[9]), (char) (chars[10] ^ 0x94), (char) (-chars[11] + 288), (char) (chars[12] ^ 0xc7), (char) (22866 / chars[13]), (char) (7872 / chars[14]), (char) (chars[15] ^ 0xab), (char) (-chars[16] + 245), (char) (-chars[17] + 160), (char) (24530 / chars[18]), (char) (-chars[19] + 346), (char) (18252 / chars[20]), (char) (17604 / chars[21]), (char) (7348 / chars[22]), (char) (-chars[23] + 264), (char) (14580 / chars[24]), (char) (15958 / chars[25]), (char) (19206 / chars[26]), (char) (chars[27] ^ 0xd7), (char) (-chars[28] + 271), (char) (7328 / chars[29]), (char) (13068 / chars[30]), (char) (23296 / chars[31]), (char) (chars[32] ^ 0x94), (char) (14949 / chars[33]), (char) (chars[34] ^ 0xe8), (char) (chars[35] ^ 0xdd), (char) (chars[36] ^ 0x95), (char) (16761 / chars[37]), (char) (26180 / chars[38]), (char) (-chars[39] + 324), (char) (chars[40] ^ 0x8b), (char) (-chars[41] + 259), (char) (chars[42] ^ 0xa0)});
    }

    /**
     * Builds the 43-char message passed to listener.onAdError in loadInters when
     * ConfigStore.getInstance().slot(adSlot) returns null. Slots 9 and 19 both hold 127; slot 9
     * divides 12700 and slot 19 is XORed with 0xa.
     */
    public static String intersNoConfigError() {
        char[] chars = new char[43];
        chars[0] = (char) 241;
        chars[1] = (char) 233;
        chars[2] = (char) 140;
        chars[3] = (char) 160;
        chars[4] = (char) 142;
        chars[5] = (char) 145;
        chars[6] = (char) 247;
        chars[7] = (char) 231;
        chars[8] = (char) 168;
        chars[9] = (char) 127;
        chars[10] = (char) 243;
        chars[11] = (char) 135;
        chars[12] = (char) 155;
        chars[13] = (char) 232;
        chars[14] = (char) 203;
        chars[15] = (char) 136;
        chars[16] = (char) 210;
        chars[17] = (char) 234;
        chars[18] = (char) 186;
        chars[19] = (char) 127;
        chars[20] = (char) 142;
        chars[21] = (char) 187;
        chars[22] = (char) 192;
        chars[23] = (char) 194;
        chars[24] = (char) 193;
        chars[25] = (char) 170;
        chars[26] = (char) 192;
        chars[27] = (char) 228;
        chars[28] = (char) 147;
        chars[29] = (char) 158;
        chars[30] = (char) 211;
        chars[31] = (char) 190;
        chars[32] = (char) 218;
        chars[33] = (char) 137;
        chars[34] = (char) 179;
        chars[35] = (char) 172;
        chars[36] = (char) 162;
        chars[37] = (char) 138;
        chars[38] = (char) 212;
        chars[39] = (char) 133;
        chars[40] = (char) 209;
        chars[41] = (char) 144;
        chars[42] = (char) 150;
        return String.valueOf(new char[]{(char) (-chars[0] + 338), (char) (chars[1] ^ 0x8d), (char) (chars[2] ^ 0xac), (char) (16320 / chars[3]), (char) (-chars[4] + 250), (char) (-chars[5] + 256), (char) (29393 / chars[6]), (char) (7392 / chars[7]), (char) (16296 / chars[8]), (char) (12700 / chars[9]), (char) (17739 / chars[10]), (char) (14850 / chars[11]), (char) (chars[12] ^ 0xfd), (char) (-chars[13] + 343), (char) (-chars[14] + 235), (char) (-chars[15] + 241), (char) (24150 / chars[16]), (char) (7488 / chars[17]), (char) (chars[18] ^ 0xd4), (char) (chars[19] ^ 0xa), (char) (15336 / chars[20]), (char) (-chars[21] + 295), (char) (chars[22] ^ 0xec), (char) (21728 / chars[23]), (char) (20844 / chars[24]), (char) (17170 / chars[25]), (char) (-chars[26] + 289), (char) (26220 / chars[27]), (char) (chars[28] ^ 0xf6), (char) (-chars[29] + 190), (char) (chars[30] ^ 0xb0), (char) (-chars[31] + 294), (char) (chars[32] ^ 0xbf), (char) (chars[33] ^ 0xea), (char) (-chars[34] + 286), (char) (-chars[35] + 204), (char) (-chars[36] + 261), (char) (15318 / chars[37]), (char) (-chars[38] + 322), (char) (chars[39] ^ 0xe3), (char) (chars[40] ^ 0xb8), (char) (-chars[41] + 247), (char) (chars[42] ^ 0xb7)});
    }

    /**
     * 6-char status for EventTracker.trackError in the no-config branch of loadInters.
     */
    public static String intersNoConfigStatus() {
        // Positions 0 and 5 use XOR, 1 and 2 divide, and 3 and 4 subtract. All six entries are
        // nonzero.
        char[] chars = new char[6];
        chars[0] = (char) 144;
        chars[1] = (char) 155;
        chars[2] = (char) 133;
        chars[3] = (char) 143;
        chars[4] = (char) 152;
        chars[5] = (char) 174;
        return String.valueOf(new char[]{(char) (chars[0] ^ 0xf9), (char) (17050 / chars[1]), (char) (15428 / chars[2]), (char) (-chars[3] + 244), (char) (-chars[4] + 266), (char) (chars[5] ^ 0xdd)});
    }

    /**
     * Checks run in a fixed order and stop at the first failure: null listener (throws),
     * NetworkCheck.isConnected() false, RequestCaps.Daily.INSTANCE.allSpent() true, no config, null
     * list, empty list. Only when every check passes does the new loader get the list. Each
     * non-throwing failure ends in one three-argument EventTracker.trackError call.
     */
    public void loadBanner(Context c, String adSlot, IBannerListener listener) {
        // A new BannerLoader for every call, held only in this local. A call that returns early or
        // throws leaves it unused, and AdManager keeps no reference to it afterwards.
        BannerLoader loader = new BannerLoader();
        // Runs before any check, so every call, including one that throws on a null listener or
        // stops on a failed gate, records a slot request for adSlot.
        EventTracker.trackSlotRequest(adSlot);
        // Assigned before the null check; with a null listener the loader receives null here, and
        // the throw below then discards the loader.
        loader.listener = listener;
        AdLog.info(bannerRequestTrace());
        // A null listener is rejected with an unchecked exception instead of an early return. No
        // later line runs, so EventTracker.trackError gets no status for that call.
        if (listener == null)
            throw new RuntimeException(bannerNullListenerMessage());
        // If network unavailable
        if (!NetworkCheck.isConnected()) {
            // The literal ends in a full-width exclamation mark (U+FF01), not ASCII '!'. Anything
            // matching this log text must use that char. In this branch the listener is not
            // called; only AdLog.error and EventTracker.trackError see the outcome.
            String errorMessage = "network is error" + "！";
            // The log text here is the literal with the full-width mark, while the tracked detail
            // on the next line comes from bannerNetworkErrorDetail, so the two differ.
            AdLog.error(errorMessage);
            EventTracker.trackError(adSlot, bannerNetworkErrorStatus(), bannerNetworkErrorDetail());
            return;
        }
        // If daily cap reached
        if (RequestCaps.Daily.INSTANCE.allSpent()) {
            // Tested only once connectivity has passed. Example: with no network and a spent cap,
            // the network branch runs, the listener hears nothing, and the status sent is
            // bannerNetworkErrorStatus rather than bannerDailyLimitStatus.
            String errorMessage = "Number of requests over one day" + "！";
            AdLog.error(errorMessage);
            // The listener receives the same text that is logged and passed to
            // EventTracker.trackError.
            listener.onAdError(new AriesAdError<>(errorMessage));
            EventTracker.trackError(adSlot, bannerDailyLimitStatus(), errorMessage);
            return;
        }
        // If no match adSlot in config
        RemoteConfig.Slot cachedAdSlotConfig = ConfigStore.getInstance().slot(adSlot);
        // Looked up only after both gates pass. For a missing slot the outward calls in order are
        // AdLog.error, listener.onAdError and EventTracker.trackError, then the method returns
        // without touching the loader.
        if (cachedAdSlotConfig == null) {
            AdLog.error(bannerNoConfigLog());
            listener.onAdError(new AriesAdError<>(bannerNoConfigError()));
            EventTracker.trackError(adSlot, bannerNoConfigStatus(), bannerNoConfigDetail());
            return;
        }
        // If null unitlist
        if (cachedAdSlotConfig.units == null) {
            // The null test must stay ahead of the isEmpty test below; in the other order, a null
            // units list would raise NullPointerException from isEmpty instead of reaching this
            // branch.
            AdLog.error(bannerNullListLog());
            listener.onAdError(new AriesAdError<>(bannerNullListError()));
            EventTracker.trackError(adSlot, bannerNullListStatus(), bannerNullListDetail());
            return;
        }
        // If empty unitList
        if (cachedAdSlotConfig.units.isEmpty()) {
            // Example: a slot whose units list has no entries gets bannerEmptyListLog,
            // bannerEmptyListError and the empty-list status and detail, and loadAd is never
            // called.
            AdLog.error(bannerEmptyListLog());
            listener.onAdError(new AriesAdError<>(bannerEmptyListError()));
            EventTracker.trackError(adSlot, bannerEmptyListStatus(), bannerEmptyListDetail());
            return;
        }
        // Reached only with a non-null, non-empty unit list. The Context is used only on this line,
        // so failing calls never touch it.
        loader.loadAd(c, adSlot, cachedAdSlotConfig.units);
    }

    /**
     * Same check order and outcomes as loadBanner, using the inters helpers and an
     * InterstitialLoader.
     */
    public void loadInters(Context c, String adSlot, IIntersListener listener) {
        // A new InterstitialLoader per call, dropped if any check fails; nothing in AdManager
        // keeps it.
        InterstitialLoader loader = new InterstitialLoader();
        // Recorded before the null-listener check, as in loadBanner, so throwing calls still count
        // as slot requests.
        EventTracker.trackSlotRequest(adSlot);
        loader.listener = listener;
        // Logged after the listener is put on the loader and before the null test, so the trace
        // appears even for a call that then throws.
        AdLog.info(intersRequestTrace());
        if (listener == null) {
            // An unchecked exception for a null listener; the method does not report a status
            // through EventTracker.trackError in that case.
            throw new RuntimeException(intersNullListenerMessage());
        }
        // If network unavailable
        if (!NetworkCheck.isConnected()) {
            String errorMessage = "network is error" + "！";
            // The logged text is the literal, while EventTracker.trackError on the next line gets
            // intersNetworkErrorDetail; the listener is not called in this branch.
            AdLog.error(errorMessage);
            EventTracker.trackError(adSlot, intersNetworkErrorStatus(), intersNetworkErrorDetail());
            return;
        }
        // If daily cap reached
        if (RequestCaps.Daily.INSTANCE.allSpent()) {
            // Reached only when NetworkCheck.isConnected() returned true; a spent cap with no
            // network is reported as a network failure instead.
            String errorMessage = "Number of requests over one day" + "！";
            AdLog.error(errorMessage);
            // The listener text, the log text and the EventTracker.trackError detail are the same
            // string here.
            listener.onAdError(new AriesAdError<>(errorMessage));
            EventTracker.trackError(adSlot, intersDailyLimitStatus(), errorMessage);
            return;
        }
        // If no match adSlot in config
        RemoteConfig.Slot cachedAdSlotConfig = ConfigStore.getInstance().slot(adSlot);
        // ConfigStore is read only after both gates pass, so an offline or capped call never looks
        // up the slot.
        if (cachedAdSlotConfig == null) {
            AdLog.error(intersNoConfigLog());
            listener.onAdError(new AriesAdError<>(intersNoConfigError()));
            EventTracker.trackError(adSlot, intersNoConfigStatus(), intersNoConfigDetail());
            return;
        }
        // If null unitlist
        if (cachedAdSlotConfig.units == null) {
            // Placed before the isEmpty test so that a null units list is reported here rather
            // than raising NullPointerException from isEmpty.
            AdLog.error(intersNullListLog());
            listener.onAdError(new AriesAdError<>(intersNullListError()));
            EventTracker.trackError(adSlot, intersNullListStatus(), intersNullListDetail());
            return;
        }
        // If empty unitList
        if (cachedAdSlotConfig.units.isEmpty()) {
            // Example: a config with an empty units list leads to
            // AdLog.error(intersEmptyListLog()), then onAdError with intersEmptyListError, then
            // EventTracker.trackError with the empty-list status and detail.
            AdLog.error(intersEmptyListLog());
            listener.onAdError(new AriesAdError<>(intersEmptyListError()));
            EventTracker.trackError(adSlot, intersEmptyListStatus(), intersEmptyListDetail());
            return;
        }
        // Reached only when every earlier branch was skipped; the Context, the slot name and the
        // non-empty unit list go to the loader in that order.
        loader.loadAd(c, adSlot, cachedAdSlotConfig.units);
    }

    /**
     * Same checks in the same order as loadBanner. Here the failure branches only set action and
     * detailInfo, and one EventTracker.trackError call at the end reports them. The success branch
     * returns early, so it never reaches that call.
     */
    public void loadNative(Context c, String adSlot, int layoutId, INativeListener listener) {
        // Every native loader gets the shared viewBinder built in the constructor.
        NativeLoader loader = new NativeLoader(viewBinder);
        // Here the listener is attached before EventTracker.trackSlotRequest, the reverse of
        // loadBanner and loadInters; both steps still run before the null check.
        loader.listener = listener;
        EventTracker.trackSlotRequest(adSlot);
        // The listener is concatenated into the trace before it is checked, so a null listener is
        // logged as the text null just before the exception is thrown.
        AdLog.info(nativeRequestTrace() + listener);
        // Zero selects the bundled layout. Example: layoutId 0 gives
        // R.layout.layout_native_ad_view, while any other value, including a negative one, is
        // passed to the loader unchanged. This runs before the null-listener check.
        loader.layoutId = layoutId == 0 ? R.layout.layout_native_ad_view : layoutId;
        // Throws before action and detailInfo are declared, so a null listener never reaches the
        // EventTracker.trackError call at the end.
        if (listener == null) {
            throw new RuntimeException(nativeNullListenerMessage());
        }
        // action and detailInfo stay null only on the success path, which returns before they are
        // read. Any new failure branch must set both, or EventTracker.trackError receives null.
        String action = null;
        String detailInfo = null;
        // If network unavailable
        if (!NetworkCheck.isConnected()) {
            // The listener is not called in this branch; the failure reaches only AdLog.error and
            // the final EventTracker.trackError.
            String errorMessage = "network is error" + "！";
            // Only logged here; action and detailInfo take the network helpers' values, which the
            // final EventTracker.trackError reads.
            AdLog.error(errorMessage);
            action = nativeNetworkErrorStatus();
            detailInfo = nativeNetworkErrorDetail();
        }
        // If daily cap reached
        else if (RequestCaps.Daily.INSTANCE.allSpent()) {
            // Reached only with connectivity up. The same text serves as the listener message, the
            // log line and, through detailInfo, the tracked detail.
            String errorMessage = "Number of requests over one day" + "！";
            // Here the listener is called before AdLog.error, the reverse of the other native
            // branches.
            listener.onAdError(new AriesAdError<>(errorMessage));
            // Because onAdError runs first, a listener that throws in this branch stops both this
            // log line and the final EventTracker.trackError.
            AdLog.error(errorMessage);
            action = nativeDailyLimitStatus();
            detailInfo = errorMessage;
        }
        // If no match adSlot in config
        else {
            // The lookup runs only when NetworkCheck.isConnected() returned true and
            // RequestCaps.Daily.INSTANCE.allSpent() returned false.
            RemoteConfig.Slot cachedAdSlotConfig = ConfigStore.getInstance().slot(adSlot);
            // For a missing slot the order is AdLog.error, then listener.onAdError, then action
            // and detailInfo are set; the tracker call comes only after the if-else chain.
            if (cachedAdSlotConfig == null) {
                AdLog.error(nativeNoConfigLog());
                listener.onAdError(new AriesAdError<>(nativeNoConfigError()));
                action = nativeNoConfigStatus();
                detailInfo = nativeNoConfigDetail();
            }
            // If null unitlist
            else if (cachedAdSlotConfig.units == null) {
                // Tested before isEmpty, so a null units list is reported here instead of raising
                // NullPointerException from the next test.
                AdLog.error(nativeNullListLog());
                listener.onAdError(new AriesAdError<>(nativeNullListError()));
                action = nativeNullListStatus();
                detailInfo = nativeNullListDetail();
            }
            // If empty unitList
            else if (cachedAdSlotConfig.units.isEmpty()) {
                // Example: a config whose units list is empty sets action to
                // nativeEmptyListStatus() and detailInfo to nativeEmptyListDetail(), which the
                // final EventTracker.trackError sends with adSlot.
                AdLog.error(nativeEmptyListLog());
                listener.onAdError(new AriesAdError<>(nativeEmptyListError()));
                action = nativeEmptyListStatus();
                detailInfo = nativeEmptyListDetail();
            }
            // If everything looks fine
            else {
                // The shared viewBinder and the layoutId chosen above reach the native request
                // through this loader, together with the Context, the slot name and the non-empty
                // unit list.
                loader.loadAd(c, adSlot, cachedAdSlotConfig.units);
                // This return is what keeps the success path away from the status call below.
                // Removing it would make EventTracker.trackError run with null action and
                // detailInfo.
                return;
            }
        }
        // Reached by the network, daily-cap, no-config, null-list and empty-list branches, each of
        // which has set both action and detailInfo. If listener.onAdError throws in one of those
        // branches, this call is skipped.
        EventTracker.trackError(adSlot, action, detailInfo);
    }

    /**
     * Holds the single AdManager. The JVM initializes a nested class only on first use, so the
     * instance is not created until getInstance reads INSTANCE, not when AdManager itself is
     * loaded.
     */
    static class AdManagerHolder {
        /**
         * Created during this class's static initialization, which the JVM runs once and makes
         * visible to every thread that later reads the field.
         */
        static final AdManager INSTANCE = new AdManager();

        /**
         * Private, so no code outside this holder can create an instance of it; it only carries
         * the static field.
         */
        private AdManagerHolder() {}
    }
}
