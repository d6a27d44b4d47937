/*
 * Data holder for the remote config: a FunctionConfig of feature switches, intervals and
 * per-network daily counts, plus a list of Slot entries. Each Slot holds a slot id and an ordered
 * list of AdUnit entries, each giving a network and a unit id; loaders such as NativeLoader walk
 * such a list in order. Nothing here parses or validates values; the objects are filled by
 * whatever binds the SerializedName keys. Every toString joins label strings, built by small
 * static methods from char arrays, with the field values, and ends with a closing brace.
 */
package com.mopub.mobileads.z;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * Holds the parsed config, with function-level settings in functionConfig and per-slot ad
 * settings in slots. Each field's SerializedName annotation carries the key it is bound to, so the Java field
 * names do not match the key names.
 */
public final class RemoteConfig {
    /**
     * A caller reading the function settings must handle null here when the function_config key is
     * absent.
     */
    @SerializedName("function_config")
    public FunctionConfig functionConfig;

    /**
     * Starts as an empty list, so toString prints an empty list rather than "null" when no entry
     * is ever assigned. Field functionConfig has no initializer and prints "null" until set.
     */
    @SerializedName("ad_config")
    public ArrayList<Slot> slots = new ArrayList<>();

    /**
     * The label text is built at run time from character arrays in b() and c(), so no label
     * appears as a literal in the source. A text search for printed output will not find this
     * class. Fields that are null are concatenated as "null" instead of throwing.
     */
    public final String toString() {
        // Worked example: with functionConfig unset and no slots, the result is b() + "null" + c()
        // + "[]" + "}". Each Slot is printed through its own toString, inside the brackets and
        // separated by ", ".
        return b() + this.functionConfig + c() + this.slots + '}';
    }

    /**
     * Each element is a constant int expression (a difference, quotient or XOR) cast to char.
     * Changing any operand changes exactly one printed character. A new String is allocated on
     * every call, and nothing is cached.
     */
    public static String c() {
        // Eleven characters, placed between the function settings and the slot list. Each int must
        // stay within 0 to 65535, because the char cast keeps only the low 16 bits, so a larger or
        // negative result wraps to another character.
        return String.valueOf(new char[]{
                (char) (210 - 166),
                (char) (242 - 210),
                (char) (317 - 202),
                (char) (333 - 225),
                (char) (128 ^ 239),
                (char) (15080 / 130),
                (char) (128 ^ 204),
                (char) (303 - 198),
                (char) (249 ^ 138),
                (char) (173 ^ 217),
                (char) (14091 / 231)
        });
    }

    /**
     * Same scheme as c(): one array element per printed character, in output order. Reordering
     * elements reorders the characters.
     */
    public static String b() {
        // Twenty-four characters that open the whole string. The quotients are integer divisions,
        // so an edited divisor that leaves a remainder truncates to a different character instead
        // of failing to compile.
        return String.valueOf(new char[]{
                (char) (14625 / 225),
                (char) (231 ^ 149),
                (char) (24465 / 233),
                (char) (262 - 161),
                (char) (24495 / 213),
                (char) (201 ^ 136),
                (char) (290 - 190),
                (char) (10921 / 163),
                (char) (330 - 219),
                (char) (17710 / 161),
                (char) (205 ^ 171),
                (char) (21630 / 206),
                (char) (25853 / 251),
                (char) (228 ^ 159),
                (char) (157 ^ 252),
                (char) (221 ^ 185),
                (char) (167 ^ 225),
                (char) (303 - 186),
                (char) (286 - 176),
                (char) (216 - 143),
                (char) (128 ^ 238),
                (char) (288 - 186),
                (char) (128 ^ 239),
                (char) (224 - 163)
        });
    }

    /**
     * Non-static inner class, so every instance holds a reference to an enclosing RemoteConfig and
     * can only be created through one.
     */
    public final class Slot {
        /**
         * Null when the key is absent; it then prints as null followed by the quote.
         */
        @SerializedName("slot_id")
        public String slotId;

        /**
         * Has no initializer, unlike slots, so it is null when the sequence_flow key is missing. A
         * caller that walks the units, as NativeLoader.loadAd does with size() and get(index) on
         * the list it is given, needs a non-null list.
         */
        @SerializedName("sequence_flow")
        public ArrayList<AdUnit> units;

        public final String toString() {
            // A literal single quote is appended right after the slot id, between the two labels.
            // The list units is printed through ArrayList.toString, which calls toString on each
            // AdUnit element in list order.
            return b() + this.slotId + '\'' + c() + this.units + '}';
        }

        /**
         * Fifteen characters that open a slot's text. Inside Slot an unqualified b() resolves to
         * this method, which hides RemoteConfig.b(); removing or renaming it would make toString
         * print the outer label instead, with no compile error.
         */
        public static String b() {
            return String.valueOf(new char[]{
                    (char) (13455 / 207),
                    (char) (272 - 172),
                    (char) (192 ^ 137),
                    (char) (337 - 227),
                    (char) (15708 / 154),
                    (char) (23421 / 211),
                    (char) (375 - 252),
                    (char) (238 ^ 157),
                    (char) (306 - 198),
                    (char) (173 ^ 194),
                    (char) (21576 / 186),
                    (char) (243 ^ 186),
                    (char) (313 - 213),
                    (char) (171 ^ 150),
                    (char) (7566 / 194)
            });
        }

        /**
         * Fifteen characters, printed after the quote that closes the slot id and before the unit
         * list. It hides RemoteConfig.c() in the same way Slot.b() hides RemoteConfig.b().
         */
        public static String c() {
            return String.valueOf(new char[]{
                    (char) (235 - 191),
                    (char) (205 ^ 237),
                    (char) (158 ^ 237),
                    (char) (128 ^ 229),
                    (char) (28363 / 251),
                    (char) (202 ^ 191),
                    (char) (20806 / 206),
                    (char) (353 - 243),
                    (char) (283 - 184),
                    (char) (13231 / 131),
                    (char) (12530 / 179),
                    (char) (18036 / 167),
                    (char) (334 - 223),
                    (char) (209 ^ 166),
                    (char) (8296 / 136)
            });
        }
    }

    /**
     * Static nested, unlike Slot and AdUnit, so it can be created without an enclosing
     * RemoteConfig. Every default below applies whenever a value is not assigned.
     */
    public static final class FunctionConfig {
        /**
         * Defaults to 0, unlike the other intervals, and is printed second to last, after label
         * o().
         */
        @SerializedName("sdk_back_interval")
        public long backInterval = 0;

        /**
         * Defaults to 0 and is the last value printed, after label p().
         */
        @SerializedName("sdk_all_promotion")
        public int allPromotion = 0;

        /**
         * All five intervals default to 300000, which is five minutes if read as milliseconds. The
         * shown code states no unit.
         */
        @SerializedName("sdk_push_interval")
        public long pushInterval = 300000;

        /**
         * Printed after d(), directly following pushOpen.
         */
        @SerializedName("sdk_shake_interval")
        public long shakeInterval = 300000;

        /**
         * A long that shares the 300000 default of the intervals around it; printed after e().
         */
        @SerializedName("sdk_shake_value")
        public long shakeValue = 300000;

        /**
         * Printed after i(), so the home values follow the shot values in the text even though
         * homeInterval is declared first.
         */
        @SerializedName("sdk_home_interval")
        public long homeInterval = 300000;

        /**
         * Printed after g(), directly after shakeOpen.
         */
        @SerializedName("sdk_shot_interval")
        public long shotInterval = 300000;

        /**
         * Every open flag defaults to false, so each of these features stays off unless config
         * sets it to true.
         */
        @SerializedName("sdk_push_open")
        public boolean pushOpen = false;

        /**
         * Printed after f(), directly following shakeValue.
         */
        @SerializedName("sdk_shake_open")
        public boolean shakeOpen = false;

        /**
         * Printed after j(), the last of the home values.
         */
        @SerializedName("sdk_home_open")
        public boolean homeOpen = false;

        /**
         * Printed after h(), directly after shotInterval.
         */
        @SerializedName("sdk_shot_open")
        public boolean shotOpen = false;

        /**
         * The only open flag with no interval beside it; printed after k().
         */
        @SerializedName("sdk_notify_open")
        public boolean notifyOpen = false;

        /**
         * The three counts default to 99, not 0. A missing count is therefore not the same as an
         * explicit zero.
         */
        @SerializedName("sdk_ab_count")
        public int adMobCount = 99;

        /**
         * Compared by RequestCaps.Daily.canLoadMoPub with the count recorded under
         * BannerLoader.moPubRecordTag(). It is printed after n(), so it follows facebookCount in
         * the text although it is declared before it.
         */
        @SerializedName("sdk_mp_count")
        public int moPubCount = 99;

        /**
         * canLoadFacebook allows a request only while today's count is below this value. With the
         * default 99, requests 1 to 99 pass and the hundredth of the day is refused; printed after
         * m().
         */
        @SerializedName("sdk_fbk_count")
        public int facebookCount = 99;

        /**
         * Each label method precedes one field: b() before pushInterval, c() before pushOpen, and
         * so on up to p() before allPromotion. Print order is not declaration order, so
         * backInterval and allPromotion come last even though they are declared first. When
         * adding a field, add a label method before it, or labels and values will drift apart.
         */
        public final String toString() {
            // With every default the text reads b() + "300000" + c() + "false" + ... + o() + "0" +
            // p() + "0" + "}". The fifteen values appear in decimal or as true and false, without
            // quotes.
            return b() + this.pushInterval +
                    c() + this.pushOpen +
                    d() + this.shakeInterval +
                    e() + this.shakeValue +
                    f() + this.shakeOpen +
                    g() + this.shotInterval +
                    h() + this.shotOpen +
                    i() + this.homeInterval +
                    j() + this.homeOpen +
                    k() + this.notifyOpen +
                    l() + this.adMobCount +
                    m() + this.facebookCount +
                    n() + this.moPubCount +
                    o() + this.backInterval +
                    p() + this.allPromotion +
                    '}';
        }

        /**
         * Twenty-eight characters that open the settings text. Inside FunctionConfig it hides
         * RemoteConfig.b(), so toString picks up this one.
         */
        public static String b() {
            return String.valueOf(new char[]{
                    (char) (303 - 238),
                    (char) (206 ^ 188),
                    (char) (15225 / 145),
                    (char) (330 - 229),
                    (char) (27255 / 237),
                    (char) (11635 / 179),
                    (char) (229 ^ 129),
                    (char) (311 - 241),
                    (char) (230 ^ 147),
                    (char) (291 - 181),
                    (char) (210 - 137),
                    (char) (22770 / 207),
                    (char) (336 - 234),
                    (char) (209 ^ 190),
                    (char) (292 - 169),
                    (char) (255 ^ 143),
                    (char) (360 - 243),
                    (char) (223 ^ 172),
                    (char) (20280 / 195),
                    (char) (286 - 213),
                    (char) (19250 / 175),
                    (char) (277 - 161),
                    (char) (330 - 229),
                    (char) (21546 / 189),
                    (char) (16874 / 143),
                    (char) (318 - 221),
                    (char) (134 ^ 234),
                    (char) (214 ^ 235)
            });
        }

        /**
         * Eleven characters placed before pushOpen. It hides RemoteConfig.c() inside
         * FunctionConfig in the same way b() hides RemoteConfig.b().
         */
        public static String c() {
            return String.valueOf(new char[]{
                    (char) (7964 / 181),
                    (char) (209 ^ 241),
                    (char) (235 ^ 155),
                    (char) (249 ^ 140),
                    (char) (263 - 148),
                    (char) (23296 / 224),
                    (char) (264 - 185),
                    (char) (288 - 176),
                    (char) (218 ^ 191),
                    (char) (128 ^ 238),
                    (char) (248 - 187)
            });
        }

        /**
         * Sixteen characters, the label before shakeInterval; d() through p() have no namesake in
         * RemoteConfig, so no hiding applies to them.
         */
        public static String d() {
            return String.valueOf(new char[]{
                    (char) (273 - 229),
                    (char) (5920 / 185),
                    (char) (167 ^ 212),
                    (char) (17368 / 167),
                    (char) (18624 / 192),
                    (char) (348 - 241),
                    (char) (312 - 211),
                    (char) (11972 / 164),
                    (char) (189 ^ 211),
                    (char) (226 ^ 150),
                    (char) (197 ^ 160),
                    (char) (159 ^ 237),
                    (char) (254 - 136),
                    (char) (250 ^ 155),
                    (char) (20412 / 189),
                    (char) (260 - 199)
            });
        }

        /**
         * Sixteen characters, the label before shakeValue.
         */
        public static String e() {
            return String.valueOf(new char[]{
                    (char) (256 - 212),
                    (char) (7168 / 224),
                    (char) (291 - 176),
                    (char) (135 ^ 239),
                    (char) (19594 / 202),
                    (char) (353 - 246),
                    (char) (215 ^ 178),
                    (char) (9656 / 142),
                    (char) (16065 / 153),
                    (char) (230 - 128),
                    (char) (229 - 143),
                    (char) (178 ^ 211),
                    (char) (353 - 245),
                    (char) (15210 / 130),
                    (char) (238 - 137),
                    (char) (8723 / 143)
            });
        }

        /**
         * Twelve characters, the label before shakeOpen, closing the shake group.
         */
        public static String f() {
            return String.valueOf(new char[]{
                    (char) (8272 / 188),
                    (char) (171 - 139),
                    (char) (14835 / 129),
                    (char) (210 ^ 186),
                    (char) (17169 / 177),
                    (char) (23968 / 224),
                    (char) (13938 / 138),
                    (char) (172 ^ 227),
                    (char) (154 ^ 234),
                    (char) (323 - 222),
                    (char) (231 ^ 137),
                    (char) (316 - 255)
            });
        }

        /**
         * Fifteen characters, the label before shotInterval, which starts the shot group.
         */
        public static String g() {
            return String.valueOf(new char[]{
                    (char) (239 ^ 195),
                    (char) (7392 / 231),
                    (char) (214 ^ 165),
                    (char) (21736 / 209),
                    (char) (161 ^ 206),
                    (char) (261 - 145),
                    (char) (17009 / 233),
                    (char) (19250 / 175),
                    (char) (236 ^ 152),
                    (char) (292 - 191),
                    (char) (258 - 144),
                    (char) (267 - 149),
                    (char) (16781 / 173),
                    (char) (15768 / 146),
                    (char) (14091 / 231)
            });
        }

        /**
         * Eleven characters, the label before shotOpen.
         */
        public static String h() {
            return String.valueOf(new char[]{
                    (char) (195 ^ 239),
                    (char) (232 ^ 200),
                    (char) (178 ^ 193),
                    (char) (242 ^ 154),
                    (char) (244 ^ 155),
                    (char) (135 ^ 243),
                    (char) (311 - 232),
                    (char) (303 - 191),
                    (char) (187 ^ 222),
                    (char) (20790 / 189),
                    (char) (184 ^ 133)
            });
        }

        /**
         * Fifteen characters, the label before homeInterval.
         */
        public static String i() {
            return String.valueOf(new char[]{
                    (char) (199 - 155),
                    (char) (208 ^ 240),
                    (char) (196 ^ 172),
                    (char) (26418 / 238),
                    (char) (22454 / 206),
                    (char) (355 - 254),
                    (char) (11169 / 153),
                    (char) (17160 / 156),
                    (char) (310 - 194),
                    (char) (18685 / 185),
                    (char) (23940 / 210),
                    (char) (21240 / 180),
                    (char) (16393 / 169),
                    (char) (21276 / 197),
                    (char) (253 ^ 192)
            });
        }

        /**
         * Eleven characters, the label before homeOpen.
         */
        public static String j() {
            return String.valueOf(new char[]{
                    (char) (189 ^ 145),
                    (char) (134 ^ 166),
                    (char) (22776 / 219),
                    (char) (207 ^ 160),
                    (char) (275 - 166),
                    (char) (143 ^ 234),
                    (char) (213 - 134),
                    (char) (14896 / 133),
                    (char) (18685 / 185),
                    (char) (253 ^ 147),
                    (char) (314 - 253)
            });
        }

        /**
         * Thirteen characters, the label before notifyOpen.
         */
        public static String k() {
            return String.valueOf(new char[]{
                    (char) (219 ^ 247),
                    (char) (145 ^ 177),
                    (char) (323 - 213),
                    (char) (311 - 200),
                    (char) (26332 / 227),
                    (char) (243 ^ 154),
                    (char) (297 - 195),
                    (char) (24200 / 200),
                    (char) (16590 / 210),
                    (char) (359 - 247),
                    (char) (161 ^ 196),
                    (char) (323 - 213),
                    (char) (15128 / 248)
            });
        }

        /**
         * Thirteen characters, the label before adMobCount, the first of the three counts.
         */
        public static String l() {
            return String.valueOf(new char[]{
                    (char) (7876 / 179),
                    (char) (207 ^ 239),
                    (char) (13580 / 140),
                    (char) (14300 / 143),
                    (char) (16677 / 153),
                    (char) (183 ^ 216),
                    (char) (202 ^ 168),
                    (char) (15879 / 237),
                    (char) (353 - 242),
                    (char) (23400 / 200),
                    (char) (210 ^ 188),
                    (char) (301 - 185),
                    (char) (11651 / 191)
            });
        }

        /**
         * Ten characters, the shortest label, placed before facebookCount.
         */
        public static String m() {
            return String.valueOf(new char[]{
                    (char) (8448 / 192),
                    (char) (220 ^ 252),
                    (char) (340 - 238),
                    (char) (175 ^ 205),
                    (char) (218 - 151),
                    (char) (27195 / 245),
                    (char) (194 ^ 183),
                    (char) (210 ^ 188),
                    (char) (27376 / 236),
                    (char) (250 ^ 199)
            });
        }

        /**
         * Thirteen characters, the label before moPubCount.
         */
        public static String n() {
            return String.valueOf(new char[]{
                    (char) (8976 / 204),
                    (char) (247 - 215),
                    (char) (241 ^ 156),
                    (char) (24864 / 224),
                    (char) (247 ^ 135),
                    (char) (19656 / 168),
                    (char) (282 - 184),
                    (char) (216 ^ 155),
                    (char) (224 ^ 143),
                    (char) (351 - 234),
                    (char) (23210 / 211),
                    (char) (20532 / 177),
                    (char) (9333 / 153)
            });
        }

        /**
         * Fifteen characters, the label before backInterval.
         */
        public static String o() {
            return String.valueOf(new char[]{
                    (char) (7524 / 171),
                    (char) (248 - 216),
                    (char) (282 - 184),
                    (char) (196 ^ 165),
                    (char) (323 - 224),
                    (char) (21614 / 202),
                    (char) (9782 / 134),
                    (char) (25080 / 228),
                    (char) (17400 / 150),
                    (char) (22927 / 227),
                    (char) (21888 / 192),
                    (char) (212 ^ 162),
                    (char) (305 - 208),
                    (char) (268 - 160),
                    (char) (207 ^ 242)
            });
        }

        /**
         * Fifteen characters, the last label, placed before allPromotion and the closing brace.
         */
        public static String p() {
            return String.valueOf(new char[]{
                    (char) (241 - 197),
                    (char) (281 - 249),
                    (char) (19885 / 205),
                    (char) (24840 / 230),
                    (char) (142 ^ 226),
                    (char) (10320 / 129),
                    (char) (321 - 207),
                    (char) (311 - 200),
                    (char) (324 - 215),
                    (char) (208 ^ 191),
                    (char) (261 - 145),
                    (char) (22680 / 216),
                    (char) (195 ^ 172),
                    (char) (219 ^ 181),
                    (char) (9516 / 156)
            });
        }
    }

    /**
     * Non-static inner class like Slot, so instances need an enclosing RemoteConfig. Each element
     * of a slot's sequence list is one of these.
     */
    public final class AdUnit {

        /**
         * NativeLoader compares this by calling equals on InterstitialLoader.facebookDspName()
         * with it as the argument, so a null network is skipped rather than throwing.
         */
        @SerializedName("dsp_name")
        public String network;

        /**
         * A null or empty id is skipped by NativeLoader through TextUtils.isEmpty; any other id is
         * passed to the NativeAd constructor.
         */
        @SerializedName("ad_unit_id")
        public String unitId;

        /**
         * Example: network "a" and unitId "b" print as b() + "a'" + c() + "b'" + "}".
         */
        public final String toString() {
            // Both values are followed by a literal single quote, while the closing brace has
            // none. A null dsp_name or ad_unit_id prints as null followed by a quote.
            return b() + this.network + '\'' + c() + this.unitId + '\'' + '}';
        }

        /**
         * Label printed between the two values. It is separate from b(), which opens the string.
         */
        public static String c() {
            // Twelve characters between the quoted network and the unit id; inside AdUnit it hides
            // RemoteConfig.c().
            return String.valueOf(new char[]{
                    (char) (218 - 174),
                    (char) (223 ^ 255),
                    (char) (255 - 158),
                    (char) (228 - 128),
                    (char) (302 - 217),
                    (char) (181 ^ 219),
                    (char) (141 ^ 228),
                    (char) (128 ^ 244),
                    (char) (222 ^ 159),
                    (char) (291 - 191),
                    (char) (12627 / 207),
                    (char) (6981 / 179)
            });
        }

        /**
         * Twenty-two characters that open the unit's text; inside AdUnit it hides
         * RemoteConfig.b().
         */
        public static String b() {
            return String.valueOf(new char[]{
                    (char) (250 ^ 169),
                    (char) (18079 / 179),
                    (char) (284 - 171),
                    (char) (23985 / 205),
                    (char) (25048 / 248),
                    (char) (142 ^ 224),
                    (char) (15048 / 152),
                    (char) (296 - 195),
                    (char) (14560 / 208),
                    (char) (136 ^ 228),
                    (char) (188 ^ 211),
                    (char) (181 ^ 194),
                    (char) (25092 / 204),
                    (char) (153 ^ 253),
                    (char) (237 ^ 158),
                    (char) (289 - 177),
                    (char) (269 - 191),
                    (char) (22698 / 234),
                    (char) (237 ^ 128),
                    (char) (161 ^ 196),
                    (char) (7869 / 129),
                    (char) (6201 / 159)
            });
        }
    }
}
