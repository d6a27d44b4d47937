/*
 * Runs a media-store image query on a background thread, then on the UI thread replaces the
 * fragment's photo and album lists and refreshes its adapter and empty-state layout. queryPhotos
 * builds one bean per cursor row and sorts them by the beans' own compareTo. groupByFolder buckets
 * that list by parent directory path in first-seen order, then sorts the folders by PhotoFolder's
 * compareTo. Both are public statics that need no fragment.
 */
package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.quavivio.android.bean.AllBean;
import com.quavivio.android.bean.PhotoFolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the device's images from the media store off the UI thread, then hands them to the "my
 * album" fragment: all photos newest first, and one PhotoFolder per folder, the folder with the
 * newest photo first.
 */
public class PhotoLoadTask extends AsyncTask<Void, Void, ArrayList<AllBean.GalleryPhotoBean>> {
    /**
     * The column order fixes the cursor indexes used in queryPhotos: 0 id, 1 path, 2 mime type, 3
     * date taken, 4 width, 5 height, 6 orientation.
     */
    private static final String[] PROJECTION = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.DATE_TAKEN, MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT, MediaStore.Images.Media.ORIENTATION};
    final GalleryFragment fragment;
    private final Context context;

    PhotoLoadTask(GalleryFragment fragment) {
        this.fragment = fragment;
        // The application context is taken here, on the constructing thread, so doInBackground
        // reads only this field; getHostActivity must not be null at this point.
        this.context = fragment.getHostActivity().getApplicationContext();
    }

    @Override
    protected ArrayList<AllBean.GalleryPhotoBean> doInBackground(Void... voids) {
        return queryPhotos(context);
    }

    @Override
    protected void onPostExecute(ArrayList<AllBean.GalleryPhotoBean> result) {
        // Clearing and refilling keeps the fragment's list objects the same, so anything holding
        // them sees the new contents.
        fragment.photos.clear();
        fragment.photos.addAll(result);
        fragment.albums.clear();
        // Albums are built from the already sorted result, so each folder's photo list keeps that
        // order.
        fragment.albums.addAll(groupByFolder(result));
        fragment.adapter.setAlbums(fragment.albums);
        fragment.restateNoPhotoLayout();
    }

    /** The store's images, newest first. */
    public static ArrayList<AllBean.GalleryPhotoBean> queryPhotos(Context context) {
        ArrayList<AllBean.GalleryPhotoBean> photos = new ArrayList<>();
        // No selection and no sort order are passed; all rows come back and ordering is done in
        // memory afterwards.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                PROJECTION, null, null, null);
        // A null cursor gives the caller an empty list, not an exception.
        if (cursor == null) {
            return photos;
        }
        try {
            while (cursor.moveToNext()) {
                AllBean.GalleryPhotoBean photo = new AllBean.GalleryPhotoBean();
                // The content URI is the base URI with the row id appended; for example, id 42
                // gives EXTERNAL_CONTENT_URI followed by /42.
                photo.setUri(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)));
                photo.setPath(cursor.getString(1));
                photo.setType(AllBean.GalleryPhotoBean.MediaKind.resolveMediaType(cursor.getString(2)));
                photo.setDate(cursor.getLong(3));
                photo.setWidth(cursor.getInt(4));
                photo.setHeight(cursor.getInt(5));
                photo.setDegree(cursor.getInt(6));
                photos.add(photo);
            }
        } finally {
            // Closing in finally releases the cursor even if a getter throws midway.
            cursor.close();
        }
        Collections.sort(photos);
        return photos;
    }

    /** One folder per parent directory, named after it and dated by its newest photo. */
    public static ArrayList<PhotoFolder> groupByFolder(List<AllBean.GalleryPhotoBean> photos) {
        Map<String, PhotoFolder> folders = new LinkedHashMap<>();
        for (AllBean.GalleryPhotoBean photo : photos) {
            // Folders are keyed by the full parent path, so two directories with the same name
            // stay separate albums that share a display name.
            File dir = new File(photo.getPath()).getParentFile();
            PhotoFolder folder = folders.get(dir.getPath());
            if (folder == null) {
                folder = new PhotoFolder();
                folder.setName(dir.getName());
                folder.setPhotos(new ArrayList<AllBean.GalleryPhotoBean>());
                folders.put(dir.getPath(), folder);
            }
            folder.getPhotos().add(photo);
            // A folder's date is the largest date among its photos; photos dated 100 and 300 give
            // 300 in either order.
            folder.setDate(Math.max(folder.getDate(), photo.getDate()));
        }
        ArrayList<PhotoFolder> albums = new ArrayList<>(folders.values());
        Collections.sort(albums);
        return albums;
    }
}
