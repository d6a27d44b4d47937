/*
 * Checks that AssetEntry turns a JSON config into a map of asset entries keyed by name, and that
 * each entry can place its file under a base directory. One test covers the flat asset array. The
 * other covers the root object's named arrays and the nested list that parseAssetsLimited cuts to
 * a given count. Every JSON key comes from AssetEntry's own key methods, so the tests follow
 * whatever key strings the class uses.
 */
package com.chartboost.sdk.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.Arrays;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AssetEntryTest {

    /**
     * Builds one well-formed asset object with both the name and the checksum key set.
     */
    private static JSONObject asset(String name, String checksum) throws Exception {
        return new JSONObject().put(AssetEntry.fileNameKey(), name).put(AssetEntry.checksumKey(), checksum);
    }

    @Test
    public void parsesAnAssetListSkippingBrokenEntriesAndResolvesFiles() throws Exception {
        // The second entry has a name but no checksum key, so it is the broken one that parsing
        // must drop.
        JSONObject config = new JSONObject().put(AssetEntry.assetsArrayKey(), new JSONArray()
                .put(asset("a.png", "c1"))
                .put(new JSONObject().put(AssetEntry.fileNameKey(), "b.png")));
        Map<String, AssetEntry> assets = AssetEntry.parseAssets(config);

        // Only "a.png" remains as a key, so the entry without a checksum was skipped and did not
        // fail the whole parse.
        assertEquals(Collections.singleton("a.png"), assets.keySet());
        assertEquals("c1", assets.get("a.png").checksum);
        // A relative base is enough here, because only the path is checked and nothing is written
        // to disk.
        File base = new File("cache");
        File file = assets.get("a.png").resolveFile(base);
        assertTrue(file.getPath().startsWith(base.getPath()));
        assertTrue(file.getPath().endsWith("a.png"));
        // A config with no asset array gives an empty map, not null and not an exception.
        assertEquals(Collections.emptyMap(), AssetEntry.parseAssets(new JSONObject()));
    }

    @Test
    public void parsesDirectoriesAndTheNestedListUpToTheLimit() throws Exception {
        // Each nested object holds two items: one with a directory, a file and a type, and one
        // named "sized" that has a size instead of a type.
        JSONArray nested = new JSONArray();
        for (String directory : new String[]{"d1", "d2"}) {
            nested.put(new JSONObject().put(AssetEntry.nestedItemsKey(), new JSONArray()
                    .put(new JSONObject()
                            .put(AssetEntry.itemDirectoryKey(), directory)
                            .put(AssetEntry.itemFileKey(), "f")
                            .put(AssetEntry.itemTypeKey(), "t"))
                    .put(new JSONObject()
                            .put(AssetEntry.itemDirectoryKey(), "sized")
                            .put(AssetEntry.itemFileKey(), "f")
                            .put(AssetEntry.itemSizeKey(), "9"))));
        }
        // The root object maps an array name, here "images", to items that carry a name and a
        // checksum.
        JSONObject json = new JSONObject().put(AssetEntry.rootObjectKey(), new JSONObject()
                .put("images", new JSONArray().put(new JSONObject()
                        .put(AssetEntry.itemNameKey(), "a.png")
                        .put(AssetEntry.itemChecksumKey(), "c1")))
                .put(AssetEntry.skipKey(), nested));
        // With a limit of 1, the only nested entry that appears is d1; d2 and both "sized" items
        // are left out, while the "images" entry stays.
        Map<String, AssetEntry> assets = AssetEntry.parseAssetsLimited(json, 1);

        assertEquals(new HashSet<>(Arrays.asList("a.png", "d1")), assets.keySet());
        // An item from a root array takes the array's name as its directory.
        assertEquals("images", assets.get("a.png").directory);
        // For a nested item the map key is the directory value, directory holds the file value and
        // checksum holds the type value: d1, f and t end up as key, "f" and "t".
        assertEquals("f", assets.get("d1").directory);
        assertEquals("t", assets.get("d1").checksum);
    }
}
