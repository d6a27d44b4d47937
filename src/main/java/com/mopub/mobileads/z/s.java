package com.mopub.mobileads.z;

/**
 * Texts for the AdMob banner listener in i, rebuilt from character arithmetic like the helpers in
 * i and k.
 */
public final class s {

    /**
     * Logged through n.info when the AdMob banner is closed.
     */
    public static String adMobClosedLog() {
        char[] cs = {(char) 209, (char) 228, (char) 139, (char) 151, (char) 141, (char) 181, (char) 149,
                (char) 234, (char) 188, (char) 235, (char) 158, (char) 142, (char) 228, (char) 183,
                (char) 161, (char) 234, (char) 157, (char) 205, (char) 173};
        return String.valueOf(new char[]{(char) (cs[0] ^ 0x90), (char) (22800 / cs[1]), (char) (cs[2] ^ 0xc6),
                (char) (-cs[3] + 262), (char) (13818 / cs[4]), (char) (cs[5] ^ 0x95),
                (char) (-cs[6] + 247), (char) (cs[7] ^ 0x8b), (char) (cs[8] ^ 0xd2), (char) (cs[9] ^ 0x85),
                (char) (cs[10] ^ 0xfb), (char) (16188 / cs[11]), (char) (cs[12] ^ 0xc4),
                (char) (cs[13] ^ 0xd4), (char) (-cs[14] + 269), (char) (cs[15] ^ 0x85),
                (char) (18055 / cs[16]), (char) (20705 / cs[17]), (char) (cs[18] ^ 0xc9)});
    }

    /**
     * Event reported through o.trackClose when the AdMob banner is closed.
     */
    public static String adMobClosedEvent() {
        char[] cs = {(char) 175, (char) 151, (char) 143, (char) 142, (char) 179, (char) 236, (char) 246,
                (char) 243, (char) 203, (char) 173, (char) 189, (char) 203, (char) 253, (char) 241,
                (char) 145, (char) 234, (char) 214, (char) 252};
        return String.valueOf(new char[]{(char) (-cs[0] + 272), (char) (15100 / cs[1]), (char) (15587 / cs[2]),
                (char) (15762 / cs[3]), (char) (-cs[4] + 277), (char) (-cs[5] + 331),
                (char) (24108 / cs[6]), (char) (-cs[7] + 340), (char) (cs[8] ^ 0xa5),
                (char) (19030 / cs[9]), (char) (cs[10] ^ 0xd8), (char) (23142 / cs[11]),
                (char) (-cs[12] + 348), (char) (-cs[13] + 340), (char) (cs[14] ^ 0xfd),
                (char) (cs[15] ^ 0x85), (char) (cs[16] ^ 0xa5), (char) (-cs[17] + 353)});
    }

    /**
     * Logged through n.error, followed by the error code, when the AdMob banner fails to load.
     */
    public static String adMobFailedLog() {
        char[] cs = {(char) 137, (char) 146, (char) 207, (char) 216, (char) 254, (char) 243, (char) 150,
                (char) 248, (char) 143, (char) 206, (char) 241, (char) 225, (char) 215, (char) 245,
                (char) 170, (char) 156, (char) 142, (char) 200, (char) 190, (char) 227, (char) 147};
        return String.valueOf(new char[]{(char) (8905 / cs[0]), (char) (14600 / cs[1]), (char) (-cs[2] + 284),
                (char) (23976 / cs[3]), (char) (24892 / cs[4]), (char) (cs[5] ^ 0xd3),
                (char) (-cs[6] + 248), (char) (24056 / cs[7]), (char) (cs[8] ^ 0xe1),
                (char) (22660 / cs[9]), (char) (-cs[10] + 342), (char) (25650 / cs[11]),
                (char) (cs[12] ^ 0xf7), (char) (-cs[13] + 347), (char) (16490 / cs[14]),
                (char) (-cs[15] + 261), (char) (cs[16] ^ 0xe2), (char) (cs[17] ^ 0xad),
                (char) (-cs[18] + 290), (char) (-cs[19] + 285), (char) (cs[20] ^ 0xb3)});
    }

    /**
     * Event reported through o.trackLoadFailed when the AdMob banner fails to load.
     */
    public static String adMobFailedEvent() {
        char[] cs = {(char) 241, (char) 198, (char) 237, (char) 198, (char) 233, (char) 224, (char) 165,
                (char) 172, (char) 186, (char) 186, (char) 251, (char) 173, (char) 199, (char) 164,
                (char) 221, (char) 208, (char) 140};
        return String.valueOf(new char[]{(char) (-cs[0] + 338), (char) (cs[1] ^ 0xa2), (char) (25833 / cs[2]),
                (char) (21978 / cs[3]), (char) (-cs[4] + 331), (char) (cs[5] ^ 0xbf),
                (char) (cs[6] ^ 0xc7), (char) (cs[7] ^ 0xcd), (char) (20460 / cs[8]),
                (char) (cs[9] ^ 0xd4), (char) (25351 / cs[10]), (char) (-cs[11] + 287),
                (char) (cs[12] ^ 0x98), (char) (-cs[13] + 266), (char) (21437 / cs[14]),
                (char) (cs[15] ^ 0xb9), (char) (-cs[16] + 248)});
    }

    /**
     * Logged through n.info when a click on the AdMob banner leaves the application.
     */
    public static String adMobClickLog() {
        char[] cs = {(char) 227, (char) 229, (char) 153, (char) 229, (char) 175, (char) 180, (char) 168,
                (char) 214, (char) 140, (char) 127, (char) 165, (char) 152, (char) 133, (char) 180,
                (char) 223, (char) 191, (char) 220, (char) 158, (char) 251, (char) 249};
        return String.valueOf(new char[]{(char) (-cs[0] + 292), (char) (-cs[1] + 329), (char) (-cs[2] + 230), (char) (cs[3] ^ 0x8a),
                (char) (cs[4] ^ 0xcd), (char) (-cs[5] + 212), (char) (cs[6] ^ 0xca),
                (char) (20758 / cs[7]), (char) (cs[8] ^ 0xe2), (char) (13970 / cs[9]),
                (char) (16665 / cs[10]), (char) (-cs[11] + 266), (char) (cs[12] ^ 0xa5),
                (char) (17820 / cs[13]), (char) (cs[14] ^ 0xb3), (char) (-cs[15] + 296),
                (char) (-cs[16] + 319), (char) (cs[17] ^ 0xf5), (char) (-cs[18] + 352),
                (char) (-cs[19] + 349)});
    }

    /**
     * Event reported through o.trackClick for a click on the AdMob banner.
     */
    public static String adMobClickEvent() {
        char[] cs = {(char) 206, (char) 163, (char) 214, (char) 194, (char) 168, (char) 132, (char) 219,
                (char) 133, (char) 203, (char) 150, (char) 193, (char) 220, (char) 218, (char) 255,
                (char) 184, (char) 176, (char) 229, (char) 185};
        return String.valueOf(new char[]{(char) (cs[0] ^ 0xaf), (char) (cs[1] ^ 0xc7), (char) (23326 / cs[2]),
                (char) (-cs[3] + 305), (char) (16464 / cs[4]), (char) (cs[5] ^ 0xdb),
                (char) (cs[6] ^ 0xb9), (char) (12901 / cs[7]), (char) (22330 / cs[8]),
                (char) (16500 / cs[9]), (char) (19493 / cs[10]), (char) (cs[11] ^ 0xae),
                (char) (cs[12] ^ 0x85), (char) (-cs[13] + 354), (char) (19872 / cs[14]),
                (char) (cs[15] ^ 0xd9), (char) (22671 / cs[16]), (char) (cs[17] ^ 0xd2)});
    }

    /**
     * Logged through n.info when the AdMob banner has loaded.
     */
    public static String adMobLoadedLog() {
        char[] cs = {(char) 253, (char) 134, (char) 198, (char) 193, (char) 215, (char) 216, (char) 147,
                (char) 153, (char) 247, (char) 213, (char) 250, (char) 127, (char) 215, (char) 148,
                (char) 157, (char) 178, (char) 172, (char) 212, (char) 228};
        return String.valueOf(new char[]{(char) (-cs[0] + 318), (char) (cs[1] ^ 0xe2), (char) (-cs[2] + 275), (char) (cs[3] ^ 0xae),
                (char) (-cs[4] + 313), (char) (-cs[5] + 248), (char) (cs[6] ^ 0xf1), (char) (cs[7] ^ 0xf8),
                (char) (cs[8] ^ 0x99), (char) (cs[9] ^ 0xbb), (char) (25250 / cs[10]),
                (char) (-cs[11] + 241), (char) (6880 / cs[12]), (char) (15984 / cs[13]),
                (char) (-cs[14] + 268), (char) (-cs[15] + 275), (char) (-cs[16] + 272),
                (char) (cs[17] ^ 0xb1), (char) (-cs[18] + 328)});
    }

    /**
     * Id the AdMob banner is handed on under in its AdBannerNode.
     */
    public static String adMobNodeTag() {
        char[] cs = {(char) 229, (char) 148, (char) 167, (char) 159, (char) 165, (char) 246, (char) 164,
                (char) 248, (char) 216, (char) 160, (char) 130, (char) 153};
        return String.valueOf(new char[]{(char) (22213 / cs[0]), (char) (14800 / cs[1]), (char) (cs[2] ^ 0xca),
                (char) (cs[3] ^ 0xf0), (char) (16170 / cs[4]), (char) (23370 / cs[5]),
                (char) (16072 / cs[6]), (char) (24056 / cs[7]), (char) (cs[8] ^ 0xb6),
                (char) (cs[9] ^ 0xce), (char) (13130 / cs[10]), (char) (17442 / cs[11])});
    }

    /**
     * Event reported through o.trackLoaded when the AdMob banner has loaded.
     */
    public static String adMobLoadedEvent() {
        char[] cs = {(char) 162, (char) 176, (char) 134, (char) 181, (char) 255, (char) 210, (char) 234,
                (char) 142, (char) 217, (char) 234, (char) 160, (char) 165, (char) 131, (char) 173,
                (char) 128, (char) 171, (char) 248, (char) 157, (char) 142};
        return String.valueOf(new char[]{(char) (-cs[0] + 259), (char) (cs[1] ^ 0xd4), (char) (-cs[2] + 243), (char) (-cs[3] + 292),
                (char) (cs[4] ^ 0x9d), (char) (-cs[5] + 305), (char) (cs[6] ^ 0x88),
                (char) (13774 / cs[7]), (char) (-cs[8] + 327), (char) (25740 / cs[9]),
                (char) (16160 / cs[10]), (char) (18810 / cs[11]), (char) (-cs[12] + 226),
                (char) (18684 / cs[13]), (char) (cs[14] ^ 0xef), (char) (cs[15] ^ 0xca),
                (char) (24800 / cs[16]), (char) (15857 / cs[17]), (char) (-cs[18] + 242)});
    }
}
