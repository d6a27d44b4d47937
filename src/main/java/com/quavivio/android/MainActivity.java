/*
 * Hosts the main screen: a tabbed ViewPager with a gallery page and an all-album page, plus the
 * adapters those pages use. onCreate inflates the layout, looks up the views, then checks the
 * storage write permission. The pages are built only once that permission is granted, or directly
 * on devices below API 23. A denial leads to either a rationale dialog or a settings dialog. The
 * back key goes first to the all-album page, then to an exit screen whose OK result finishes this
 * activity, and each resume loads a banner into the ad container.
 */
package com.quavivio.android;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cartoon.maker.pro.android.R;
import com.quavivio.android.base.BaseFragment;
import com.quavivio.android.base.SectionedRecyclerAdapter;
import com.quavivio.android.bean.AllBean;
import com.quavivio.android.bean.MediaFile;
import com.quavivio.android.bean.PhotoFolder;
import com.quavivio.android.photo.holder.GalleryFolderHolder;
import com.quavivio.android.utils.AllUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.GalleryFragment;
import seldabex.AdConfig;
import seldabex.AdUtils;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private MainPagerAdapter pagerAdapter;
    private TextView titleView;
    private AllAlbumFragment allAlbumFragment;
    private GalleryFragment myAlbumFragment;
    /**
     * The pager adapter keeps this same list reference, so index order here is page order: index 0
     * is the gallery page and index 1 is the all-album page, matching the indexes in titles.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Passed to ExitActivity when back is pressed and checked again in onActivityResult, where
     * only this code paired with RESULT_OK finishes the activity.
     */
    public static final int REQUEST_CODE = 55668;
    private List<String> titles;
    /**
     * Filled in initViews; onResume looks the same view id up again rather than reading this
     * field.
     */
    private FrameLayout adContainer = null;

    /**
     * Needs viewPager, tabLayout and titleView to be set already, so it may run only after
     * initViews. It is reached only from the permission paths: directly on old devices, on an
     * existing grant, or after a grant result.
     */
    private void initFragments() {

        // Fragments restored by the fragment manager after recreation are picked up here and
        // rebound to this activity; both are reused below, so the fields hold the pages shown.
        List<Fragment> fs = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fs) {
            if (fragment != null) {

                if (fragment instanceof GalleryFragment) {
                    myAlbumFragment = (GalleryFragment) fragment;
                    myAlbumFragment.setActivity(this);
                } else if (fragment instanceof AllAlbumFragment) {
                    allAlbumFragment = (AllAlbumFragment) fragment;
                    allAlbumFragment.setActivity(this);
                }
            }
        }


        // Each title is added just before its fragment, so titles.get(i) labels fragments.get(i)
        // and becomes that tab's text through getPageTitle.
        titles = new ArrayList<>();

        titles.add(GalleryApplication.getApplication().getText(R.string.my_album).toString());
        // Reuses the instance restored by the fragment manager when there is one, so recreation
        // does not add a second copy; either way the activity reference is set again.
        if (myAlbumFragment == null) {
            myAlbumFragment = new GalleryFragment();
        }
        myAlbumFragment.setActivity(this);
        fragments.add(myAlbumFragment);
        titles.add(GalleryApplication.getApplication().getText(R.string.all_album).toString());
        if (allAlbumFragment == null) {
            allAlbumFragment = new AllAlbumFragment();
        }
        allAlbumFragment.setActivity(this);
        fragments.add(allAlbumFragment);
        // The adapter gets the fragment manager plus the two list references, and it reads them on
        // every getCount, getItem and getPageTitle call.
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (viewPager.getCurrentItem() == 0) {
                    if (myAlbumFragment == null) {

                        titleView.setText(titles.get(0));

                    }
                } else {
                    if (allAlbumFragment == null) {
                        titleView.setText(titles.get(1));

                    }

                }
            }
        });
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    if (viewPager.getCurrentItem() == 0) {
                        if (myAlbumFragment == null) {
                            titleView.setText(titles.get(0));

                        }
                    } else {
                        if (allAlbumFragment == null) {
                            titleView.setText(titles.get(1));

                        }

                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

            // Builds the tabs from the adapter's page count and page titles and links tab
            // selection with page swipes, so the adapter must be set before this call.
            tabLayout.setupWithViewPager(viewPager);

        }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed here. On page 1 the all-album fragment takes it first (closing an open
            // folder); otherwise it opens the exit screen, and onActivityResult finishes this
            // activity only when that screen returns RESULT_OK with the same request code.
            if (viewPager.getCurrentItem() == 0 || allAlbumFragment == null || !allAlbumFragment.handleBackPress()) {
                ExitActivity.startExitActivity(this, MainActivity.REQUEST_CODE);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The home_icon_privacy view is the only view given this activity as its click listener, which
     * is why onClick checks only that id.
     */
    private void initViews() {
        tabLayout = findViewById(R.id.tab_gall);
        viewPager = findViewById(R.id.vp_gall);
        findViewById(R.id.home_icon_privacy).setOnClickListener(this);

        titleView = findViewById(R.id.tv_title);

        adContainer = findViewById(R.id.fl_ad_container);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MainActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: initViews needs the inflated layout, and checkStoragePermission may
        // call initFragments at once, which needs the views initViews finds.
        setContentView(R.layout.activity_main);
        initViews();

        checkStoragePermission();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Keeps page fragments alive by showing and hiding them instead of letting
     * FragmentPagerAdapter detach them. Each commit uses commitAllowingStateLoss, so a transaction
     * run after the activity state is saved does not throw.
     */
    public static class MainPagerAdapter extends FragmentPagerAdapter {
        private FragmentManager fragmentManager;
        private List<BaseFragment> fragments;
        private List<String> titles;

        public MainPagerAdapter(FragmentManager fm, List<BaseFragment> fragments,List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
            fragmentManager = fm;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            Fragment fragment = fragments.get(position);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.hide(fragment).commitAllowingStateLoss();
        }

        @Override
        public int getCount() {
            // A null list gives zero pages instead of throwing.
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass either finds the fragment already in the manager or adds the one from
            // getItem; the extra transaction then makes it visible in case destroyItem hid it
            // earlier.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.show(fragment).commitAllowingStateLoss();
            return fragment;
        }

        /**
         * Sectioned grid: each section is one PhotoFolder with a header, and the section's items
         * are that folder's photos. The context passed in must be a MainActivity, or the cast in
         * the constructor throws ClassCastException.
         */
        public static class AlbumAdapter extends SectionedRecyclerAdapter {
            private ArrayList<PhotoFolder> albums;
            MainActivity activity;

            public AlbumAdapter(ArrayList<PhotoFolder> albums, Context context) {
                activity = (MainActivity) context;
                this.albums = albums;
            }

            @Override
            public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent,
                                                                    int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bum_list_header_item, parent, false);
                return new GalleryFolderHolder.GroupHeaderHolder(view);
            }

            /**
             * Replaces the list reference and redraws every section; there is no per-item diff.
             */
            public void setAlbums(ArrayList<PhotoFolder> arr) {
                albums = arr;
                notifyDataSetChanged();
            }

            @Override
            public int getSectionCount() {
                // A null list shows nothing, because the section count drops to zero.
                return albums == null ? 0 : albums.size();
            }

            @Override
            public int getItemCountInSection(int section) {
                // A null folder entry yields an empty section; a non-null folder must return a
                // non-null photo list, since size() is called on it directly.
                return albums.get(section) == null ? 0 : albums.get(section).getPhotos().size();
            }

            @Override
            public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bum_list_content_item, parent, false);
                final ImageView imageView = view.findViewById(R.id.iv_gall);
                // Square cells a quarter of the screen width wide; with widthPx 1080 the side is
                // round(270.0) = 270 px.
                int size = Math.round(AllUtils.ScreenInfo.widthPx / 4f);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size, size);
                imageView.setLayoutParams(layoutParams);
                return new GalleryFolderHolder.GalleryImageHolder(view);
            }

            @Override
            public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int section) {
                // A null folder skips binding, so the header keeps the content from its inflated
                // layout or from an earlier bind.
                if (albums.get(section) != null) {
                    ((GalleryFolderHolder.GroupHeaderHolder) holder).bind(activity, section, albums.get(section));
                }
            }

            @Override
            public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int section, int position) {
                // Null entries are skipped without binding.
                final AllBean.GalleryPhotoBean photo = albums.get(section).getPhotos().get(position);
                if (photo != null) {
                    GalleryFolderHolder.GalleryImageHolder galleryImageHolder = (GalleryFolderHolder.GalleryImageHolder) holder;
                    galleryImageHolder.bind(activity, photo);
                    // A new listener is made on each bind, so a recycled view always carries the
                    // photo it currently shows.
                    galleryImageHolder.itemView.setOnClickListener(new ArtFilterClickListener(this, photo));
                }
            }
        }

        /**
         * Flat grid of MediaFile entries. setListener only stores the FolderSelectListener in a
         * package-visible field; each click listener gets this adapter and its folder.
         */
        public static class FolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
            private ArrayList<MediaFile> folders;
            AllAlbumFragment.FolderSelectListener listener;
            private Context context;

            public FolderAdapter(Context context, ArrayList<MediaFile> folders) {
                this.folders = folders;
                this.context = context;
            }

            @Override
            public int getItemCount() {
                return folders == null ? 0 : folders.size();
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
                final MediaFile folder = folders.get(i);
                GalleryFolderHolder holder = (GalleryFolderHolder) viewHolder;
                holder.bind(context, folder);
                // Only the image view is clickable, not the whole row.
                holder.itemView.findViewById(R.id.iv_gall).setOnClickListener(new GalleryItemClickListener(this, folder));
            }

            @Override
            @NonNull
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_list_item, parent, false);
                final ImageView imageView = view.findViewById(R.id.iv_gall);
                // Squares a third of the screen width wide; with widthPx 1080 the side is 360 px.
                int size = Math.round(AllUtils.ScreenInfo.widthPx / 3f);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size, size);
                imageView.setLayoutParams(layoutParams);
                return new GalleryFolderHolder(view);
            }

            public void setListener(AllAlbumFragment.FolderSelectListener listener) {
                this.listener = listener;
            }

            /**
             * Swaps the whole list and redraws it; passing null is allowed, because getItemCount
             * then returns 0.
             */
            public void setFolders(ArrayList<MediaFile> folders) {
                this.folders = folders;
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Holds a single entry. Index 0 is used for the self-check and the rationale check, while the
     * whole array goes to requestPermissions and to both dialogs.
     */
    String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private AlertDialog settingsDialog;
    /**
     * Set to true right after the settings dialog is shown; while it stays true,
     * showSettingsDialog does nothing more.
     */
    boolean settingsDialogShown;
    private android.app.AlertDialog rationaleDialog;

    /**
     * Returns early if the rationale dialog is already on screen or the activity is finishing, so
     * repeated denials do not stack dialogs.
     */
    public void showDialog(final List<String> fs) {

        if ((rationaleDialog != null && rationaleDialog.isShowing()) || isFinishing()) {
            return;
        }


        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);

        builder.setMessage(GalleryApplication.getApplication().getText(R.string.home_check_app_per));

        PermissionRequestListener listener = new PermissionRequestListener(this, fs);

        builder.setPositiveButton(GalleryApplication.getApplication().getText(R.string.home_open_per), listener);
        // Matches on the list's string form. With the current array that is
        // "[android.permission.WRITE_EXTERNAL_STORAGE]", so the negative button gets
        // CancelClickListener; any other list would get DialogClickListener.
        if(fs.toString().contains("WRITE_EXTERNAL_STORAGE")){
            builder.setNegativeButton(GalleryApplication.getApplication().getText(R.string.home_close_app), new CancelClickListener(this));
        } else {
            builder.setNegativeButton(GalleryApplication.getApplication().getText(R.string.back), new DialogClickListener(this));
        }
        rationaleDialog = builder.create();
        // Not cancelable, so back or an outside touch cannot dismiss it; one of the two buttons
        // must be pressed.
        rationaleDialog.setCancelable(false);
        rationaleDialog.show();
    }

    private void showSettingsDialog(final List<String> fs) {
        if ((settingsDialog != null && settingsDialog.isShowing()) || isFinishing()) {
            return;
        }
        // Built once and kept, so later calls reuse the same dialog and its listeners; the message
        // is set only when the list names the storage permission.
        if (settingsDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setPositiveButton(getResources().getString(R.string.open_permission), new ConfirmClickListener(this))
                    .setNegativeButton(getResources().getString(R.string.back), new DialogClickListener(this));
            builder.setOnDismissListener(new MainDismissListener(this));
            settingsDialog = builder.create();
        }
        if (!settingsDialogShown) {
            if(fs.toString().contains("WRITE_EXTERNAL_STORAGE")){
                settingsDialog.setMessage(getResources().getString(R.string.home_open_setting));
            }
            settingsDialog.setCancelable(false);
            settingsDialog.show();
            settingsDialogShown = true;
        }
    }

    /**
     * Below API 23 permissions are granted at install, so the pages are built at once. Request
     * code 1 here must match the check in onRequestPermissionsResult.
     */
    private void checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int storagePermission = ContextCompat.checkSelfPermission(this, permissions[0]);
            if (storagePermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissions, 1);
            } else {
                initFragments();
            }
        } else {
            initFragments();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // An empty grantResults (an interrupted request) skips this branch and builds the
                // pages. When a denial comes with shouldShowRequestPermissionRationale false, as
                // after "don't ask again", the settings dialog is shown in place of the rationale
                // dialog.
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    // permission not granted
                    if (shouldShowRequestPermissionRationale(this.permissions[0])) {
                        // show "Rationale"
                        showDialog(Arrays.asList(this.permissions));
                    } else {
                        showSettingsDialog(Arrays.asList(this.permissions));
                    }
                } else {
                    initFragments();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Opens the about screen; any other view id is ignored.
        if (id == R.id.home_icon_privacy) {
            AboutActivity.start(this);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // On page 1 the all-album fragment may still consume back (onKeyDown gave it the first
            // chance); on page 0 the default handling runs.
            if (viewPager.getCurrentItem() == 0) {
                super.onKeyUp(keyCode, event);
            } else {
                if (allAlbumFragment != null) {
                    if (allAlbumFragment.handleBackPress()) {
                        return true;
                    }
                    super.onKeyUp(keyCode, event);
                }
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen asks for a banner again in the same
        // container.
        AdUtils.loadBanner(this, findViewById(R.id.fl_ad_container), AdConfig.bannerSlotId);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only logs that a new intent arrived; the intent is not read or stored.
        Log.i("测试", "onNewIntent ======== ");
    }
}
