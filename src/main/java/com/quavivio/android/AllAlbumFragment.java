/*
 * Sets up two RecyclerViews in initViews, a three-column folder list and a four-column photo grid,
 * and fills the folder list through FolderLoadTask. The task queries and groups the photos off the
 * UI thread. Back on the UI thread it writes albums and folders in the same order, and the tap
 * handler depends on that order to map a folder cell back to its PhotoFolder. A photo-saved event
 * reloads the folders, and handleBackPress swaps the grid back for the list.
 */
package com.quavivio.android;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cartoon.maker.pro.android.R;
import com.quavivio.android.base.BaseFragment;
import com.quavivio.android.bean.MediaFile;
import com.quavivio.android.bean.PhotoFolder;
import com.quavivio.android.photo.holder.AppsAddItemSpaceDec;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

import unnamed.Events;
import unnamed.PhotoLoadTask;

/**
 * The "all album" tab: a 3-column list of the device's photo folders, each cell showing the
 * folder's newest photo and "name(count)". A tap on a folder opens its photos in the "my album"
 * grid style, where a tap on a photo opens the filter screen; back returns to the folders.
 */
public class AllAlbumFragment extends BaseFragment {
    /**
     * Parallel to folders: entry i of albums is the folder whose cell is entry i of folders.
     */
    ArrayList<PhotoFolder> albums = new ArrayList<>();
    /**
     * One cell per album; each load replaces the whole list rather than editing it.
     */
    ArrayList<MediaFile> folders = new ArrayList<>();
    MainActivity.MainPagerAdapter.FolderAdapter folderAdapter;
    MainActivity.MainPagerAdapter.AlbumAdapter photoAdapter;
    private RecyclerView folderList;
    private RecyclerView photoGrid;

    /**
     * Handed to FolderAdapter through setListener, to be called with the tapped cell.
     */
    public interface FolderSelectListener {
        void onFolderSelected(MediaFile folder);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.all_album_fragment_layout;
    }

    @Override
    public void initViews(View view) {
        folderList = view.findViewById(R.id.all_album_rv);
        folderList.setLayoutManager(new GridLayoutManager(getHostActivity(), 3));
        folderList.addItemDecoration(new AppsAddItemSpaceDec(getHostActivity()));
        folderAdapter = new MainActivity.MainPagerAdapter.FolderAdapter(getHostActivity(), folders);
        folderAdapter.setListener(new FolderSelectListener() {
            @Override
            public void onFolderSelected(MediaFile folder) {
                ArrayList<PhotoFolder> shown = new ArrayList<>();
                // indexOf maps the tapped cell back to its album; a cell not in folders gives -1
                // and get throws. Only that one folder is given to photoAdapter.
                shown.add(albums.get(folders.indexOf(folder)));
                photoAdapter.setAlbums(shown);
                folderList.setVisibility(View.GONE);
                photoGrid.setVisibility(View.VISIBLE);
            }
        });
        folderList.setAdapter(folderAdapter);
        // The listener above reads photoGrid and photoAdapter only on a tap, after initViews has
        // assigned both.
        photoGrid = view.findViewById(R.id.album_photos_rv);
        photoGrid.setLayoutManager(new GridLayoutManager(getHostActivity(), 4));
        photoGrid.addItemDecoration(new AppsAddItemSpaceDec(getHostActivity()));
        photoAdapter = new MainActivity.MainPagerAdapter.AlbumAdapter(new ArrayList<PhotoFolder>(), getHostActivity());
        photoGrid.setAdapter(photoAdapter);
        // Started last, because onPostExecute calls folderAdapter, which must already exist by
        // then.
        new FolderLoadTask(this).execute();
    }

    /**
     * Answers the back key: with a folder's photos open it returns to the folder list and takes the
     * key; on the folder list it leaves the key to the activity.
     */
    public boolean handleBackPress() {
        if (photoGrid.getVisibility() != View.VISIBLE) {
            return false;
        }
        photoGrid.setVisibility(View.GONE);
        folderList.setVisibility(View.VISIBLE);
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhotoSaved(Events.PhotoSavedStickyEvent event) {
        // FolderLoadTask's constructor dereferences the host activity, so the reload is skipped
        // when the fragment has none.
        if (getHostActivity() != null) {
            new FolderLoadTask(this).execute();
        }
    }

    /** Loads the folders off the UI thread and shows them as cells. */
    static class FolderLoadTask extends AsyncTask<Void, Void, ArrayList<PhotoFolder>> {
        final AllAlbumFragment fragment;
        private final Context context;

        FolderLoadTask(AllAlbumFragment fragment) {
            this.fragment = fragment;
            // Only the application context is kept for the background query, not the activity.
            this.context = fragment.getHostActivity().getApplicationContext();
        }

        @Override
        protected ArrayList<PhotoFolder> doInBackground(Void... voids) {
            return PhotoLoadTask.groupByFolder(PhotoLoadTask.queryPhotos(context));
        }

        @Override
        protected void onPostExecute(ArrayList<PhotoFolder> result) {
            // Runs on the UI thread, so a tap is never handled between the two list assignments.
            fragment.albums = result;
            ArrayList<MediaFile> cells = new ArrayList<>();
            for (PhotoFolder album : result) {
                MediaFile cell = new MediaFile();
                cell.title = album.getName();
                cell.photoCount = album.getPhotos().size();
                // The cell's picture is the folder's newest photo.
                cell.coverPath = album.getPhotos().get(0).getPath();
                cells.add(cell);
            }
            fragment.folders = cells;
            // Only the folder list is refreshed; an open photo grid keeps the album it was given.
            fragment.folderAdapter.setFolders(cells);
        }
    }
}
