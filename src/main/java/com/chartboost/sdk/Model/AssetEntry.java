/*
 * Turns JSON configuration into maps of AssetEntry values keyed by file name, and resolves an
 * entry to a File under a base directory. Each entry holds a directory, a file name and a
 * checksum-like string. parseAssets reads a flat array of objects. parseAssetsLimited walks an
 * object whose keys name directories; for one special key it reads a capped number of nested
 * groups, reshapes each with buildNestedJson and then flattenAssets, and merges the results. Every
 * JSON key and log message comes from a static accessor that rebuilds its string on each call, so
 * comparisons must use equals. Parse failures are reported to EventTracker instead of thrown, and
 * the map built so far is returned.
 */
package com.chartboost.sdk.Model;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import com.chartboost.sdk.Libraries.JsonUtils;
import com.chartboost.sdk.Tracking.EventTracker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Immutable value holder plus static parsing helpers; no instance or static state is shared
 * between calls.
 */
public class AssetEntry {

    /**
     * Relative subdirectory that resolveFile places between the base directory and fileName.
     */
    public final String directory;
    /**
     * Key under which the parsers store the entry; in entries made by flattenAssets it holds the
     * string read under urlKey().
     */
    public final String fileName;
    /**
     * In entries made by flattenAssets this holds the string read under versionKey().
     */
    public final String checksum;

    public AssetEntry(String directory, String fileName, String checksum) {
        this.directory = directory;
        this.fileName = fileName;
        this.checksum = checksum;
    }

    /**
     * Joins directory, separator() and fileName into one child path, so directory "a" and fileName
     * "b.png" resolve to the base directory joined with "a", the separator and "b.png"; nothing is
     * created or checked on disk.
     */
    public File resolveFile(File baseDirectory) {
        return new File(baseDirectory, directory + separator() + fileName);
    }

    /**
     * Every entry gets the same directory, the value of directoryKey(), rather than a per-item
     * one. Repeated file names overwrite earlier ones, so for items [x, y, x] the map holds two
     * entries and the last x wins.
     */
    public static Map<String, AssetEntry> parseAssets(JSONObject config) {
        Map<String, AssetEntry> entries = new HashMap<>();
        try {
            // A missing or non-array value throws here and jumps to the outer catch, so the method
            // returns an empty map.
            JSONArray assetsArray = config.getJSONArray(assetsArrayKey());
            int length = assetsArray.length();
            for (int i = 0; i < length; i++) {
                // Per-item try: one malformed element, for example one lacking the checksum field,
                // is logged and skipped while later elements are still read.
                try {
                    JSONObject assetJson = assetsArray.getJSONObject(i);
                    String fileName = assetJson.getString(fileNameKey());
                    String checksum = assetJson.getString(checksumKey());
                    entries.put(fileName, new AssetEntry(directoryKey(), fileName, checksum));
                } catch (JSONException e) {
                    EventTracker.trackException(AssetEntry.class, assetsParseErrorMessage(), e);
                }
            }
        } catch (JSONException e) {
            // Only the top-level array lookup can land here, because per-item failures are caught
            // inside the loop; the returned map is then empty.
            EventTracker.trackException(AssetEntry.class, parseErrorMessage(), e);
        }
        return entries;
    }

    /**
     * Unlike parseAssets, one try wraps the whole walk, so the first JSONException stops parsing
     * and the returned map holds only the entries added before it. Every other root key is treated
     * as a directory name whose value must be an array of objects.
     */
    public static Map<String, AssetEntry> parseAssetsLimited(JSONObject json, int limit) {
        Map<String, AssetEntry> result = new HashMap<>();
        try {
            JSONObject assetsJson = json.getJSONObject(rootObjectKey());
            Iterator<String> directoryKeys = assetsJson.keys();
            while (directoryKeys.hasNext()) {
                String directoryName = directoryKeys.next();
                // One special key holds a nested list, read up to the given limit
                if (directoryName.equals(skipKey())) {
                    // The nested list is read from the root object under nestedArrayKey(), not
                    // from the value stored under the matched key. optJSONArray yields null when
                    // it is absent, and then this key contributes nothing.
                    JSONArray nestedEntries = assetsJson.optJSONArray(nestedArrayKey());
                    if (nestedEntries != null) {
                        // Caps the groups read: with limit 3 and five groups, indices 0 to 2 are
                        // processed; a limit of zero or less reads none.
                        int maxEntries = Math.min(limit, nestedEntries.length());
                        for (int i = 0; i < maxEntries; i++) {
                            JSONObject entry = nestedEntries.getJSONObject(i);
                            // Each group's item array is regrouped into a directory-to-files
                            // object and flattened. A missing item array, or a shape flattenAssets
                            // can't read, throws and ends the whole parse.
                            JSONObject nestedAssets = buildNestedJson(entry.getJSONArray(nestedItemsKey()));
                            Map<String, AssetEntry> flattened = flattenAssets(nestedAssets);
                            for (Map.Entry<String, AssetEntry> mapEntry : flattened.entrySet()) {
                                // Re-keys by the entry's fileName field instead of the key
                                // flattenAssets used; results from later groups overwrite earlier
                                // ones with the same value.
                                result.put(mapEntry.getValue().fileName, mapEntry.getValue());
                            }
                        }
                    }
                } else {
                    // getJSONArray throws if any ordinary key holds a non-array, which ends the
                    // walk for all remaining keys.
                    JSONArray directoryArray = assetsJson.getJSONArray(directoryName);
                    int dirLength = directoryArray.length();
                    for (int i = 0; i < dirLength; i++) {
                        JSONObject itemJson = directoryArray.getJSONObject(i);
                        String fileName = itemJson.getString(itemNameKey());
                        String checksum = itemJson.getString(itemChecksumKey());
                        // The root key itself becomes the entry's directory, so when the same file
                        // name appears under two directories only the one seen last is kept.
                        result.put(fileName, new AssetEntry(directoryName, fileName, checksum));
                    }
                }
            }
        } catch (JSONException e) {
            // Logs with flattenErrorMessage(); the partial map is still returned below.
            EventTracker.trackException(AssetEntry.class, flattenErrorMessage(), e);
        }
        return result;
    }

    /**
     * Groups a flat item array into an object keyed by each item's file field; each of those maps
     * an inner key to a small object holding the item's directory and type strings. optString
     * returns an empty string for absent fields, so incomplete items are not rejected here.
     */
    private static JSONObject buildNestedJson(JSONArray items) throws JSONException {
        JSONObject nested = JsonUtils.newObject();
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            String directory = item.optString(itemDirectoryKey());
            String file = item.optString(itemFileKey());
            String type = item.optString(itemTypeKey());
            String size = item.optString(itemSizeKey());
            // Drops items whose file field equals emptyKey() and items whose size field is
            // non-empty; only items with no size value go on.
            if (file.equals(emptyKey()) || !size.isEmpty()) continue;

            // The first item with a given file value creates its inner object; later items with
            // that value add to it.
            JSONObject directoryObject = nested.optJSONObject(file);
            if (directoryObject == null) {
                directoryObject = JsonUtils.newObject();
                nested.put(file, directoryObject);
            }
            // Items whose file equals defaultKey() are stored under defaultReplacementKey()
            // instead of their directory. Two items with the same inner key replace each other,
            // and the last one is kept.
            String key = file.equals(defaultKey()) ? defaultReplacementKey() : directory;
            JSONObject value = JsonUtils.newObject(
                JsonUtils.pair(nameFieldKey(), directory),
                JsonUtils.pair(valueFieldKey(), type)
            );
            directoryObject.put(key, value);
        }
        return nested;
    }

    /**
     * Produces the one-character separator used by resolveFile from a single integer division
     * narrowed to char, building a new string on every call.
     */
    public static String separator() {
        char[] chars = {
            (char) (8742 / (new char[]{(char) 186})[0])
        };
        return String.valueOf(chars);
    }

    /**
     * Expects a two-level object: outer keys become directories, and each inner key maps to an
     * object that must carry strings under urlKey() and versionKey(). getJSONObject and getString
     * throw on any other shape, and the exception reaches the caller. Entries take the url string
     * as fileName and the version string as checksum, keyed by the inner key.
     */
    private static Map<String, AssetEntry> flattenAssets(JSONObject json) throws JSONException {
        Map<String, AssetEntry> flattened = new HashMap<>();
        Iterator<String> directoryKeys = json.keys();
        while (directoryKeys.hasNext()) {
            String directoryName = directoryKeys.next();
            JSONObject directoryObj = json.getJSONObject(directoryName);
            Iterator<String> fileKeys = directoryObj.keys();
            while (fileKeys.hasNext()) {
                String fileName = fileKeys.next();
                JSONObject fileObj = directoryObj.getJSONObject(fileName);
                String url = fileObj.getString(urlKey());
                String version = fileObj.getString(versionKey());
                // An inner key repeated under different outer keys is overwritten, so only the
                // last directory's entry for it survives.
                flattened.put(fileName, new AssetEntry(directoryName, url, version));
            }
        }
        return flattened;
    }

    // Lookup keys and log messages are stored encoded and decoded on demand.
    public static String assetsArrayKey() {
        // Each element is int arithmetic on char operands (a difference, a quotient or an XOR)
        // cast back to char; the accessors below all work this way and return a fresh String per
        // call.
        char[] chars = {
            (char) (-(char) 173 + 291), (char) (14490 / (char) 138), (char) (-(char) 206 + 306), (char) (((char) 170) ^ 207), (char) (-(char) 251 + 362), (char) (-(char) 233 + 348),
        };
        return String.valueOf(chars);
    }

    public static String fileNameKey() {
        // Read per item by parseAssets; if absent, getString throws and only that item is skipped.
        char[] chars = {
            (char) ((char) 151 ^ 254), (char) (14600 / (char) 146),
        };
        return String.valueOf(chars);
    }

    public static String checksumKey() {
        // Read per item by parseAssets and stored as the entry's checksum.
        char[] chars = {
            (char) (28910 / (char) 245), (char) ((char) 176 ^ 217), (char) (24800 / (char) 248), (char) (((char) 198) ^ 163), (char) ((char) 226 ^ 141),
        };
        return String.valueOf(chars);
    }

    public static String directoryKey() {
        // Assigned as the directory of every entry parseAssets builds.
        char[] chars = {
            (char) (23010 / (char) 195), (char) (20685 / (char) 197), (char) (14300 / (char) 143), (char) (18281 / (char) 181), (char) (15984 / (char) 144), (char) (-(char) 156 + 271)
        };
        return String.valueOf(chars);
    }

    public static String assetsParseErrorMessage() {
        // Passed to EventTracker when a single array item fails in parseAssets.
        char[] chars = {
            (char) (-(char) 154 + 254), (char) (-(char) 251 + 352), (char) (-(char) 140 + 255), (char) (19897 / (char) 197), (char) (-(char) 213 + 327), (char) (19740 / (char) 188), (char) (((char) 208) ^ 177),
            (char) (((char) 166) ^ 202), (char) (18795 / (char) 179), (char) (((char) 190) ^ 196), (char) (13029 / (char) 129), (char) (-(char) 187 + 265), (char) (-(char) 171 + 268), (char) (((char) 221) ^ 169),
            (char) (-(char) 195 + 300), (char) (22656 / (char) 192), (char) (((char) 252) ^ 153), (char) (((char) 248) ^ 174), (char) (22470 / (char) 214), (char) (((char) 253) ^ 153), (char) (17776 / (char) 176),
            (char) (((char) 178) ^ 221), (char) (-(char) 200 + 315), (char) (((char) 154) ^ 186), (char) (((char) 245) ^ 221), (char) (17136 / (char) 168), (char) (-(char) 198 + 303), (char) (((char) 242) ^ 158),
            (char) (((char) 177) ^ 212), (char) (-(char) 188 + 229)
        };
        return String.valueOf(chars);
    }

    public static String parseErrorMessage() {
        // Passed to EventTracker when parseAssets can't read the top-level array.
        char[] chars = {
            (char) (22700 / (char) 227), (char) (((char) 196) ^ 161), (char) (((char) 170) ^ 217), (char) (((char) 162) ^ 199), (char) (27816 / (char) 244), (char) (-(char) 134 + 239), (char) (((char) 189) ^ 220),
            (char) (((char) 205) ^ 161), (char) (-(char) 241 + 346), (char) (-(char) 255 + 377), (char) (((char) 181) ^ 208), (char) (13962 / (char) 179), (char) (14938 / (char) 154), (char) (18444 / (char) 159),
            (char) (-(char) 254 + 359), (char) (((char) 218) ^ 172), (char) (-(char) 216 + 317), (char) (-(char) 202 + 288), (char) (-(char) 225 + 330), (char) (19300 / (char) 193), (char) (-(char) 147 + 248),
            (char) (-(char) 167 + 278), (char) (25185 / (char) 219), (char) (((char) 155) ^ 187), (char) (9880 / (char) 247), (char) (-(char) 164 + 282), (char) (((char) 163) ^ 202), (char) (-(char) 231 + 331),
            (char) (-(char) 229 + 330), (char) (19869 / (char) 179), (char) (((char) 179) ^ 192), (char) (-(char) 150 + 182), (char) (-(char) 219 + 316), (char) (-(char) 194 + 308), (char) (((char) 213) ^ 167),
            (char) (-(char) 158 + 255), (char) (-(char) 153 + 274), (char) (((char) 159) ^ 182)
        };
        return String.valueOf(chars);
    }

    public static String rootObjectKey() {
        // Key of the object parseAssetsLimited walks; if it is absent, nothing is parsed and an
        // empty map is returned.
        char[] chars = {
            (char) (-((char) 175) + 274), (char) (19109 / (char) 197), (char) (-((char) 181) + 280), (char) (20696 / (char) 199), (char) (-((char) 160) + 261), (char) (((char) 247) ^ 168),
            (char) (22213 / (char) 229), (char) (22770 / (char) 198), (char) (-((char) 156) + 271), (char) (-((char) 165) + 266), (char) (((char) 249) ^ 141), (char) (-((char) 136) + 251)
        };
        return String.valueOf(chars);
    }

    public static String skipKey() {
        // Compared with equals against each root key to choose the nested branch.
        char[] chars = {
            (char) (((char) 193) ^ 181), (char) (((char) 197) ^ 160), (char) (-((char) 138) + 247), (char) (16688 / (char) 149), (char) (22248 / (char) 206), (char) (((char) 180) ^ 213),
            (char) (16936 / (char) 146), (char) (((char) 249) ^ 156), (char) (((char) 242) ^ 129)
        };
        return String.valueOf(chars);
    }

    public static String nestedArrayKey() {
        // Key of the nested group list, looked up on the root object itself.
        char[] chars = {
            (char) (((char) 249) ^ 141), (char) (((char) 243) ^ 150), (char) (((char) 153) ^ 244), (char) (-((char) 188) + 300), (char) (((char) 203) ^ 167), (char) (14647 / (char) 151), (char) (27840 / (char) 240),
            (char) (-((char) 252) + 353), (char) (((char) 250) ^ 137)
        };
        return String.valueOf(chars);
    }

    public static String nestedItemsKey() {
        // Key of the item array inside each nested group.
        char[] chars = {
            (char) (((char) 155) ^ 254), (char) (26136 / (char) 242), (char) (-((char) 184) + 285), (char) (((char) 230) ^ 139), (char) (-((char) 161) + 262), (char) (-((char) 175) + 285), (char) (((char) 169) ^ 221),
            (char) (-((char) 204) + 319)
        };
        return String.valueOf(chars);
    }

    public static String flattenErrorMessage() {
        char[] chars = {
            (char) (16638 / (char) 141), (char) (((char) 137) ^ 187), (char) (20400 / (char) 255), (char) (-((char) 136) + 250), (char) (((char) 249) ^ 156), (char) (19482 / (char) 191), (char) (14140 / (char) 140),
            (char) (((char) 175) ^ 219), (char) (((char) 202) ^ 169), (char) (((char) 208) ^ 184), (char) (13608 / (char) 162), (char) (-((char) 221) + 332), (char) (-((char) 194) + 259), (char) (-((char) 149) + 264),
            (char) (24150 / (char) 210), (char) (25553 / (char) 253), (char) (((char) 178) ^ 198), (char) (((char) 129) ^ 242)
        };
        return String.valueOf(chars);
    }

    public static String itemNameKey() {
        // Read with getString for each item in an ordinary directory array; becomes fileName and
        // the map key.
        char[] chars = {
            (char) (((char) 189) ^ 211), (char) (23086 / (char) 238), (char) (((char) 132) ^ 233), (char) (-((char) 168) + 269)
        };
        return String.valueOf(chars);
    }

    public static String itemChecksumKey() {
        // Read with getString alongside the name field and stored as checksum.
        char[] chars = {
            (char) (-((char) 211) + 329), (char) (-((char) 249) + 346), (char) (-((char) 212) + 320), (char) (-((char) 163) + 280), (char) (((char) 216) ^ 189)
        };
        return String.valueOf(chars);
    }

    public static String itemDirectoryKey() {
        // Item field that becomes the inner key and the stored directory string in
        // buildNestedJson.
        char[] chars = {
            (char) (19470 / (char) 177), (char) (((char) 137) ^ 232), (char) (-((char) 251) + 360), (char) (((char) 140) ^ 233)
        };
        return String.valueOf(chars);
    }

    public static String itemFileKey() {
        // Item field that selects which outer object of the regrouped JSON receives the item.
        char[] chars = {
            (char) (-((char) 175) + 291), (char) (18755 / (char) 155), (char) (((char) 177) ^ 193), (char) (16968 / (char) 168)
        };
        return String.valueOf(chars);
    }

    public static String itemTypeKey() {
        // Item field copied into each value object under valueFieldKey().
        char[] chars = {
            (char) (((char) 238) ^ 152), (char) (((char) 202) ^ 171), (char) (((char) 255) ^ 147), (char) (((char) 223) ^ 170), (char) (((char) 223) ^ 186)
        };
        return String.valueOf(chars);
    }

    public static String itemSizeKey() {
        // Item field whose presence with any non-empty value excludes the item.
        char[] chars = {
            (char) (-((char) 255) + 367), (char) (((char) 128) ^ 225), (char) (-((char) 218) + 332), (char) (-((char) 226) + 323), (char) (-((char) 153) + 262)
        };
        return String.valueOf(chars);
    }

    public static String emptyKey() {
        // Sentinel compared with an item's file field; matching items are discarded.
        char[] chars = {
            (char) (((char) 219) ^ 171), (char) (-((char) 173) + 270), (char) (26676 / (char) 234), (char) (-((char) 229) + 326), (char) (14170 / (char) 130)
        };
        return String.valueOf(chars);
    }

    public static String defaultKey() {
        // Sentinel file value that triggers the inner-key substitution.
        char[] chars = {
            (char) (25376 / (char) 244), (char) (((char) 247) ^ 131), (char) (-((char) 198) + 307), (char) (19440 / (char) 180)
        };
        return String.valueOf(chars);
    }

    public static String defaultReplacementKey() {
        // Inner key used instead of the directory for items matching defaultKey().
        char[] chars = {
            (char) (((char) 182) ^ 212), (char) (((char) 250) ^ 149), (char) (16900 / (char) 169), (char) (17908 / (char) 148)
        };
        return String.valueOf(chars);
    }

    public static String nameFieldKey() {
        // Field name under which buildNestedJson stores the directory string.
        char[] chars = {
            (char) (-((char) 175) + 277), (char) (26565 / (char) 253), (char) (17604 / (char) 163), (char) (22624 / (char) 224), (char) (((char) 214) ^ 184), (char) (24250 / (char) 250), (char) (18530 / (char) 170),
            (char) (-((char) 150) + 251)
        };
        return String.valueOf(chars);
    }

    public static String valueFieldKey() {
        // Field name under which buildNestedJson stores the type string.
        char[] chars = {
            (char) (18486 / (char) 158), (char) (22800 / (char) 200), (char) (((char) 134) ^ 234)
        };
        return String.valueOf(chars);
    }

    public static String urlKey() {
        // Field that flattenAssets reads with getString and stores as fileName.
        char[] chars = {
            (char) (22542 / (char) 221), (char) (((char) 215) ^ 190), (char) (((char) 149) ^ 249), (char) (((char) 170) ^ 207), (char) (-((char) 154) + 264), (char) (154 ^ ((char) 251)),
            (char) (-((char) 198) + 307), (char) (((char) 131) ^ 230)
        };
        return String.valueOf(chars);
    }

    public static String versionKey() {
        // Field that flattenAssets reads with getString and stores as checksum.
        char[] chars = {
            (char) (((char) 207) ^ 186), (char) (((char) 166) ^ 212), (char) (-((char) 249) + 357)
        };
        return String.valueOf(chars);
    }
}
