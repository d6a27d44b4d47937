// Stand-in for the device's photo store (Android's "media" content provider) under Robolectric: the
// image files in the folder that the system property photostore.dir names and in its subfolders are
// the store's images, each in its own folder's bucket (album); the images the app saves land in that folder.
package standin;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PhotoStoreProvider extends ContentProvider {
    public static final String DIR_PROPERTY = "photostore.dir";
    private static final String[] COLUMNS = {"_id", "_data", "_display_name", "mime_type", "_size",
            "date_added", "date_modified", "datetaken", "width", "height", "orientation",
            "bucket_id", "bucket_display_name", "title"};

    private final Map<String, Long> ids = new HashMap<>();

    /** Registers the store under the media authority for the running Robolectric application. */
    public static PhotoStoreProvider install() {
        return Robolectric.setupContentProvider(PhotoStoreProvider.class, MediaStore.AUTHORITY);
    }

    public static File folder() {
        File dir = new File(System.getProperty(DIR_PROPERTY,
                new File(System.getProperty("java.io.tmpdir"), "photostore").getPath()));
        dir.mkdirs();
        return dir;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Selection, arguments and sort order are ignored: every image on disk is listed in path
        // order, where the media provider filters and sorts.
        String[] columns = projection != null ? projection : COLUMNS;
        MatrixCursor cursor = new MatrixCursor(columns);
        List<File> files = new ArrayList<>();
        images(folder(), files);
        for (File file : files) {
            Map<String, Object> row = row(file);
            // A collection URI such as images/media has no numeric last segment, so uriId gives -1
            // and every row is kept.
            if (uriId(uri) >= 0 && !row.get("_id").equals(uriId(uri))) {
                continue;
            }
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                values[i] = row.get(columns[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String name = values.getAsString("_display_name");
        String type = values.getAsString("mime_type");
        String suffix = "image/png".equals(type) ? ".png" : ".jpg";
        if (name == null) {
            name = "IMG_" + System.currentTimeMillis();
        }
        // Only an id is handed out; no file exists until the app writes through openFile, and
        // values besides name and type, such as a relative path, are ignored.
        File target = new File(folder(), mimeType(new File(name)) != null ? name : name + suffix);
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id(target));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        for (Map.Entry<String, Long> entry : ids.entrySet()) {
            // Only a file that query or insert has already given an id can be opened here.
            if (entry.getValue() == uriId(uri)) {
                return ParcelFileDescriptor.open(new File(entry.getKey()), ParcelFileDescriptor.parseMode(mode));
            }
        }
        throw new FileNotFoundException(uri.toString());
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        for (Map.Entry<String, Long> entry : ids.entrySet()) {
            if (entry.getValue() == uriId(uri)) {
                return new File(entry.getKey()).delete() ? 1 : 0;
            }
        }
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /** The images in the folder and, depth first, in its subfolders. */
    private static void images(File dir, List<File> files) {
        File[] all = dir.listFiles();
        if (all != null) {
            Arrays.sort(all);
            for (File file : all) {
                if (file.isDirectory()) {
                    images(file, files);
                } else if (mimeType(file) != null) {
                    files.add(file);
                }
            }
        }
    }

    private long id(File file) {
        String key = file.getAbsolutePath();
        if (!ids.containsKey(key)) {
            ids.put(key, (long) ids.size() + 1);
        }
        return ids.get(key);
    }

    private static long uriId(Uri uri) {
        try {
            return ContentUris.parseId(uri);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static String mimeType(File file) {
        String name = file.getName().toLowerCase(Locale.ROOT);
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (name.endsWith(".png")) {
            return "image/png";
        }
        if (name.endsWith(".webp")) {
            return "image/webp";
        }
        return null;
    }

    private Map<String, Object> row(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        Map<String, Object> row = new HashMap<>();
        row.put("_id", id(file));
        row.put("_data", file.getAbsolutePath());
        row.put("_display_name", file.getName());
        row.put("title", file.getName());
        row.put("mime_type", mimeType(file));
        row.put("_size", file.length());
        row.put("date_added", file.lastModified() / 1000);
        row.put("date_modified", file.lastModified() / 1000);
        row.put("datetaken", file.lastModified());
        row.put("width", options.outWidth);
        row.put("height", options.outHeight);
        // Always 0; the media provider takes orientation from the image's EXIF data.
        row.put("orientation", 0);
        row.put("bucket_id", file.getParentFile().getAbsolutePath().hashCode());
        row.put("bucket_display_name", file.getParentFile().getName());
        return row;
    }
}
