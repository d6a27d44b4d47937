package com.mopub.mobileads.z;

/**
 * Texts for the publisher interstitial listener k$3, rebuilt from character arithmetic like the
 * helpers in i and k.
 */
public final class ab {

    /**
     * Logged through n.info when the publisher interstitial is closed.
     */
    public static String b() {
        char[] cs = {(char) 242, (char) 246, (char) 175, (char) 248, (char) 174, (char) 241, (char) 163,
                (char) 137, (char) 228, (char) 167, (char) 130, (char) 143, (char) 136, (char) 188,
                (char) 134, (char) 210, (char) 177, (char) 186, (char) 202, (char) 128, (char) 148,
                (char) 198, (char) 148, (char) 192, (char) 185, (char) 200, (char) 144, (char) 154,
                (char) 154};
        return String.valueOf(new char[]{(char) (19360 / cs[0]), (char) (-cs[1] + 363), (char) (cs[2] ^ 0xcd),
                (char) (26784 / cs[3]), (char) (cs[4] ^ 0xc7), (char) (-cs[5] + 356),
                (char) (cs[6] ^ 0xcb), (char) (13837 / cs[7]), (char) (-cs[8] + 342),
                (char) (5344 / cs[9]), (char) (13650 / cs[10]), (char) (cs[11] ^ 0xe1),
                (char) (cs[12] ^ 0xfc), (char) (18988 / cs[13]), (char) (-cs[14] + 248),
                (char) (-cs[15] + 325), (char) (20532 / cs[16]), (char) (19530 / cs[17]),
                (char) (-cs[18] + 318), (char) (13440 / cs[19]), (char) (-cs[20] + 245),
                (char) (-cs[21] + 306), (char) (4736 / cs[22]), (char) (-cs[23] + 291),
                (char) (19980 / cs[24]), (char) (cs[25] ^ 0xa7), (char) (16560 / cs[26]),
                (char) (-cs[27] + 255), (char) (-cs[28] + 254)});
    }

    /**
     * Action of the local broadcast sent when the publisher interstitial is closed.
     */
    public static String c() {
        char[] cs = {(char) 225, (char) 131, (char) 127, (char) 180, (char) 247, (char) 228, (char) 145,
                (char) 177, (char) 196, (char) 149, (char) 212, (char) 231, (char) 161, (char) 152,
                (char) 142, (char) 251, (char) 175, (char) 175, (char) 160, (char) 225, (char) 228,
                (char) 181, (char) 196, (char) 204, (char) 180, (char) 227, (char) 152, (char) 164,
                (char) 240, (char) 129, (char) 211, (char) 225, (char) 146, (char) 180, (char) 189,
                (char) 221, (char) 243, (char) 250, (char) 161, (char) 173, (char) 166};
        return String.valueOf(new char[]{(char) (cs[0] ^ 0x82), (char) (14541 / cs[1]), (char) (cs[2] ^ 0x12),
                (char) (cs[3] ^ 0x9a), (char) (-cs[4] + 356), (char) (-cs[5] + 339),
                (char) (16240 / cs[6]), (char) (20709 / cs[7]), (char) (-cs[8] + 294),
                (char) (-cs[9] + 195), (char) (cs[10] ^ 0xb5), (char) (cs[11] ^ 0x83),
                (char) (cs[12] ^ 0xd2), (char) (cs[13] ^ 0xb6), (char) (-cs[14] + 239),
                (char) (cs[15] ^ 0x98), (char) (-cs[16] + 291), (char) (18375 / cs[17]),
                (char) (-cs[18] + 271), (char) (cs[19] ^ 0x8f), (char) (-cs[20] + 274),
                (char) (cs[21] ^ 0xf1), (char) (13524 / cs[22]), (char) (cs[23] ^ 0x9f),
                (char) (cs[24] ^ 0xe0), (char) (18614 / cs[25]), (char) (cs[26] ^ 0xd7),
                (char) (cs[27] ^ 0xfd), (char) (-cs[28] + 335), (char) (10836 / cs[29]),
                (char) (-cs[30] + 290), (char) (cs[31] ^ 0xb1), (char) (cs[32] ^ 0xcd),
                (char) (11880 / cs[33]), (char) (cs[34] ^ 0xfc), (char) (-cs[35] + 288),
                (char) (cs[36] ^ 0xb8), (char) (23750 / cs[37]), (char) (-cs[38] + 226),
                (char) (11591 / cs[39]), (char) (-cs[40] + 250)});
    }

    /**
     * Event reported through o.trackClose when the publisher interstitial is closed.
     */
    public static String d() {
        char[] cs = {(char) 185, (char) 190, (char) 175, (char) 177, (char) 226, (char) 147, (char) 139,
                (char) 154, (char) 192, (char) 227, (char) 234, (char) 252, (char) 171, (char) 144,
                (char) 185, (char) 145, (char) 181, (char) 131, (char) 195, (char) 241, (char) 142,
                (char) 172};
        return String.valueOf(new char[]{(char) (20720 / cs[0]), (char) (22230 / cs[1]), (char) (cs[2] ^ 0xcd),
                (char) (19116 / cs[3]), (char) (-cs[4] + 331), (char) (-cs[5] + 262),
                (char) (cs[6] ^ 0xe3), (char) (cs[7] ^ 0xff), (char) (cs[8] ^ 0xb2), (char) (-cs[9] + 322),
                (char) (24570 / cs[10]), (char) (-cs[11] + 362), (char) (19836 / cs[12]),
                (char) (cs[13] ^ 0xf5), (char) (-cs[14] + 299), (char) (-cs[15] + 260),
                (char) (cs[16] ^ 0xea), (char) (cs[17] ^ 0xe0), (char) (-cs[18] + 303),
                (char) (cs[19] ^ 0x9e), (char) (cs[20] ^ 0xfd), (char) (-cs[21] + 273)});
    }

    /**
     * Logged through n.error when the publisher interstitial fails to load.
     */
    public static String e() {
        char[] cs = {(char) 221, (char) 160, (char) 219, (char) 242, (char) 162, (char) 135, (char) 248,
                (char) 206, (char) 132, (char) 146, (char) 144, (char) 206, (char) 161, (char) 146,
                (char) 221, (char) 138, (char) 160, (char) 217, (char) 248, (char) 233, (char) 254,
                (char) 130, (char) 224, (char) 130, (char) 145, (char) 150, (char) 156, (char) 233,
                (char) 211};
        return String.valueOf(new char[]{(char) (17680 / cs[0]), (char) (cs[1] ^ 0xd5), (char) (cs[2] ^ 0xb9),
                (char) (-cs[3] + 350), (char) (17010 / cs[4]), (char) (cs[5] ^ 0xf4),
                (char) (-cs[6] + 352), (char) (cs[7] ^ 0xab), (char) (15048 / cs[8]),
                (char) (-cs[9] + 178), (char) (15120 / cs[10]), (char) (-cs[11] + 316),
                (char) (cs[12] ^ 0xd5), (char) (-cs[13] + 247), (char) (25194 / cs[14]),
                (char) (15870 / cs[15]), (char) (-cs[16] + 276), (char) (cs[17] ^ 0xb0),
                (char) (cs[18] ^ 0x8c), (char) (cs[19] ^ 0x80), (char) (24638 / cs[20]),
                (char) (14040 / cs[21]), (char) (-cs[22] + 256), (char) (13260 / cs[23]),
                (char) (cs[24] ^ 0xf0), (char) (15750 / cs[25]), (char) (-cs[26] + 264),
                (char) (23533 / cs[27]), (char) (-cs[28] + 311)});
    }

    /**
     * Event reported through o.trackLoadFailed when the publisher interstitial fails to load.
     */
    public static String f() {
        char[] cs = {(char) 244, (char) 245, (char) 148, (char) 134, (char) 149, (char) 132, (char) 155,
                (char) 251, (char) 129, (char) 204, (char) 178, (char) 170, (char) 240, (char) 188,
                (char) 230, (char) 191, (char) 237, (char) 181, (char) 183, (char) 208, (char) 161};
        return String.valueOf(new char[]{(char) (-cs[0] + 356), (char) (28665 / cs[1]), (char) (14504 / cs[2]),
                (char) (-cs[3] + 242), (char) (-cs[4] + 254), (char) (cs[5] ^ 0xf7), (char) (-cs[6] + 259),
                (char) (-cs[7] + 352), (char) (-cs[8] + 243), (char) (cs[9] ^ 0x93),
                (char) (18690 / cs[10]), (char) (-cs[11] + 280), (char) (-cs[12] + 356),
                (char) (-cs[13] + 289), (char) (26220 / cs[14]), (char) (cs[15] ^ 0xcc),
                (char) (cs[16] ^ 0xb2), (char) (-cs[17] + 283), (char) (17751 / cs[18]),
                (char) (cs[19] ^ 0xb9), (char) (cs[20] ^ 0xcd)});
    }

    /**
     * Logged through n.info when a click on the publisher interstitial leaves the application.
     */
    public static String g() {
        char[] cs = {(char) 254, (char) 137, (char) 143, (char) 170, (char) 242, (char) 197, (char) 232,
                (char) 253, (char) 207, (char) 242, (char) 146, (char) 198, (char) 137, (char) 198,
                (char) 217, (char) 131, (char) 161, (char) 243, (char) 133, (char) 187, (char) 139,
                (char) 156, (char) 154, (char) 221, (char) 177, (char) 248, (char) 172, (char) 129,
                (char) 136, (char) 184};
        return String.valueOf(new char[]{(char) (-cs[0] + 334), (char) (16029 / cs[1]), (char) (-cs[2] + 241),
                (char) (cs[3] ^ 0xc6), (char) (-cs[4] + 347), (char) (cs[5] ^ 0xb6), (char) (-cs[6] + 336),
                (char) (25553 / cs[7]), (char) (23598 / cs[8]), (char) (-cs[9] + 274),
                (char) (cs[10] ^ 0xfb), (char) (21780 / cs[11]), (char) (15892 / cs[12]),
                (char) (19998 / cs[13]), (char) (-cs[14] + 331), (char) (15065 / cs[15]),
                (char) (-cs[16] + 277), (char) (cs[17] ^ 0x9a), (char) (-cs[18] + 249),
                (char) (cs[19] ^ 0xd2), (char) (13483 / cs[20]), (char) (-cs[21] + 264),
                (char) (4928 / cs[22]), (char) (cs[23] ^ 0xbe), (char) (cs[24] ^ 0xdd),
                (char) (-cs[25] + 353), (char) (17028 / cs[26]), (char) (-cs[27] + 236),
                (char) (cs[28] ^ 0xed), (char) (-cs[29] + 284)});
    }

    /**
     * Event reported through o.trackClick for a click on the publisher interstitial.
     */
    public static String h() {
        char[] cs = {(char) 215, (char) 255, (char) 167, (char) 184, (char) 232, (char) 226, (char) 242,
                (char) 177, (char) 128, (char) 255, (char) 245, (char) 179, (char) 158, (char) 189,
                (char) 149, (char) 209, (char) 131, (char) 148, (char) 239, (char) 234, (char) 251,
                (char) 182};
        return String.valueOf(new char[]{(char) (24080 / cs[0]), (char) (29835 / cs[1]), (char) (-cs[2] + 265),
                (char) (cs[3] ^ 0xd4), (char) (24360 / cs[4]), (char) (cs[5] ^ 0x91),
                (char) (-cs[6] + 346), (char) (17877 / cs[7]), (char) (-cs[8] + 242),
                (char) (-cs[9] + 350), (char) (-cs[10] + 350), (char) (cs[11] ^ 0xdd),
                (char) (cs[12] ^ 0xea), (char) (-cs[13] + 290), (char) (-cs[14] + 263),
                (char) (-cs[15] + 324), (char) (-cs[16] + 226), (char) (cs[17] ^ 0xf7),
                (char) (-cs[18] + 347), (char) (-cs[19] + 339), (char) (cs[20] ^ 0x98),
                (char) (cs[21] ^ 0xdd)});
    }

    /**
     * Logged through n.info when the publisher interstitial has loaded.
     */
    public static String i() {
        char[] cs = {(char) 236, (char) 171, (char) 212, (char) 162, (char) 165, (char) 239, (char) 149,
                (char) 239, (char) 201, (char) 169, (char) 192, (char) 224, (char) 180, (char) 163,
                (char) 196, (char) 254, (char) 232, (char) 156, (char) 128, (char) 223, (char) 138,
                (char) 229, (char) 158, (char) 150, (char) 169, (char) 244, (char) 230, (char) 190,
                (char) 253};
        return String.valueOf(new char[]{(char) (cs[0] ^ 0xbc), (char) (20007 / cs[1]), (char) (20776 / cs[2]),
                (char) (-cs[3] + 270), (char) (17325 / cs[4]), (char) (-cs[5] + 354),
                (char) (cs[6] ^ 0xfd), (char) (24139 / cs[7]), (char) (22914 / cs[8]),
                (char) (5408 / cs[9]), (char) (-cs[10] + 297), (char) (24640 / cs[11]),
                (char) (-cs[12] + 296), (char) (16463 / cs[13]), (char) (22344 / cs[14]),
                (char) (cs[15] ^ 0x8d), (char) (26912 / cs[16]), (char) (16380 / cs[17]),
                (char) (14848 / cs[18]), (char) (cs[19] ^ 0xb6), (char) (13386 / cs[20]),
                (char) (24732 / cs[21]), (char) (-cs[22] + 190), (char) (16200 / cs[23]),
                (char) (cs[24] ^ 0xc6), (char) (-cs[25] + 341), (char) (-cs[26] + 330),
                (char) (-cs[27] + 291), (char) (cs[28] ^ 0x99)});
    }

    /**
     * Event reported through o.trackLoaded when the publisher interstitial has loaded.
     */
    public static String j() {
        char[] cs = {(char) 213, (char) 248, (char) 208, (char) 176, (char) 134, (char) 160, (char) 132,
                (char) 176, (char) 185, (char) 199, (char) 217, (char) 254, (char) 254, (char) 158,
                (char) 191, (char) 177, (char) 238, (char) 223, (char) 232, (char) 167, (char) 179,
                (char) 182, (char) 182};
        return String.valueOf(new char[]{(char) (-cs[0] + 325), (char) (29016 / cs[1]), (char) (cs[2] ^ 0xb2),
                (char) (-cs[3] + 284), (char) (-cs[4] + 239), (char) (18400 / cs[5]),
                (char) (cs[6] ^ 0xec), (char) (cs[7] ^ 0xd5), (char) (cs[8] ^ 0xcb), (char) (-cs[9] + 294),
                (char) (cs[10] ^ 0xb0), (char) (cs[11] ^ 0x90), (char) (29464 / cs[12]),
                (char) (15958 / cs[13]), (char) (21774 / cs[14]), (char) (20355 / cs[15]),
                (char) (cs[16] ^ 0xb1), (char) (24084 / cs[17]), (char) (25752 / cs[18]),
                (char) (16199 / cs[19]), (char) (17900 / cs[20]), (char) (18382 / cs[21]),
                (char) (18200 / cs[22])});
    }
}
