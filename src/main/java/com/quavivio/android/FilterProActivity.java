/*
 * Shows a photo passed in through an intent under a selectable GPU art filter, with saturation and
 * contrast sliders and a press-and-hold compare button. onCreate reads the photo bean, builds the
 * views and the horizontal thumbnail list, then starts LoadBitmapTask; picking a thumbnail goes
 * through FilterSelectListener. Slider moves update both the live currentFilter and the stored
 * saturationValue and contrastValue. createCurrentFilter rebuilds a fresh filter from filterType
 * and those stored values, so a filter recreated after a compare keeps the user's settings. Saving
 * runs FilterSaveTask, and interstitial and banner ad loads are requested around navigation,
 * saving and startup.
 */
package com.quavivio.android;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cartoon.maker.pro.android.R;
import com.quavivio.android.base.BaseAll;
import com.quavivio.android.bean.AllBean;
import com.quavivio.android.filter.filters.artfilter.common.ArtFilterGroup;
import com.quavivio.android.filter.filters.artfilter.common.FallbackArtFilterGroup;
import com.quavivio.android.filter.filters.artfilter.common.MultiPassFilter;
import com.quavivio.android.filter.filters.artfilter.common.ScaledFilterGroup;
import com.quavivio.android.filter.filters.artfilter1.ArtFilter1;
import com.quavivio.android.filter.filters.artfilter10.ArtCoalFilter;
import com.quavivio.android.filter.filters.artfilter11.WaterFilterGroup;
import com.quavivio.android.filter.filters.artfilter12.ArtFilter12;
import com.quavivio.android.filter.filters.artfilter13.ArtFilter13;
import com.quavivio.android.filter.filters.artfilter2.ArtFilter2;
import com.quavivio.android.filter.filters.artfilter3.ArtFilter3;
import com.quavivio.android.filter.filters.artfilter4.ArtFilter4;
import com.quavivio.android.filter.filters.artfilter5.ArtFilter5;
import com.quavivio.android.filter.filters.artfilter6.ArtFilterChooser;
import com.quavivio.android.filter.filters.artfilter7.ArtFilter7;
import com.quavivio.android.filter.filters.artfilter8.ArtFilter8;
import com.quavivio.android.filter.filters.artfilter9.ArtFilter9;
import com.quavivio.android.filter.image.GPUImageView;
import com.quavivio.android.utils.AllUtils;

import unnamed.GlImageFilter;
import seldabex.AdConfig;
import seldabex.AdUtils;

public class FilterProActivity extends BaseAll.MyBaseActivity implements View.OnClickListener, View.OnTouchListener {
    /**
     * Intent extra key under which startArtFilterActivity stores the photo bean and onCreate reads
     * it back as a Parcelable.
     */
    public static final String EXTRA_PHOTO_BEAN = "res_bean";
    /**
     * Last saturation slider progress, kept apart from the filter so createCurrentFilter can
     * reapply it to a newly built filter; contrastValue plays the same role for contrast.
     */
    private int saturationValue;
    private ImageView saveButton;
    private FrameLayout adLayout;
    private int contrastValue;
    /**
     * Filter the sliders adjust; while it is null, slider changes are ignored and compare touches
     * are consumed without effect.
     */
    AllUtils.GlFilters.FilterGroup.AdjustableGroup currentFilter;
    private AppCompatSeekBar contrastSeekBar;
    private AppCompatSeekBar saturationSeekBar;
    GPUImageView imageView;
    private ArtFilterAdapter adapter;
    private RecyclerView filterList;
    LinearLayout loadingLayout;
    private GlImageFilter originalFilter;
    AllBean.GalleryPhotoBean photoBean;
    private View saturationLayout;
    private View contrastLayout;
    /**
     * Index of the chosen art filter, passed to ScaledFilterGroup whenever the current filter is
     * rebuilt; it starts at the first entry.
     */
    int filterType = 0;
    Bitmap currentBitmap;

    /**
     * The bean is put into the intent under EXTRA_PHOTO_BEAN, so its type must be Parcelable for
     * onCreate to read it back.
     */
    public static void startArtFilterActivity(Context context, AllBean.GalleryPhotoBean bean) {
        Intent intent = new Intent(context, FilterProActivity.class);
        intent.putExtra(EXTRA_PHOTO_BEAN, bean);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        showInterstitialAd();
    }

    @Override
    public void onClick(View v) {
        // Back closes the screen and then requests an interstitial load; save starts the save task
        // and requests the same load.
        switch (v.getId()) {
            case R.id.back:
                finish();
                showInterstitialAd();
                break;
            case R.id.save:
                saveImage();
                AdUtils.loadInterstitial(this, AdConfig.nativeSlotId);
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        AdUtils.loadInterstitial(this, AdConfig.nativeSlotId);
        photoBean = intent.getParcelableExtra(EXTRA_PHOTO_BEAN);
        if (photoBean == null) {
            finish();
            return;
        }
        originalFilter = new GlImageFilter();
        setContentView(R.layout.activity_art_filter);
        initViews();
        initRecyclerView();
        loadFilters();
        AdUtils.loadBanner(this, findViewById(R.id.ad_layout), AdConfig.bannerSlotId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Each move updates the stored value and the live filter, then asks the GL view to redraw;
        // moves made before any filter exists are dropped.
        if (currentFilter != null) {
            if (seekBar == saturationSeekBar) {
                saturationValue = progress;
                currentFilter.setFirstValue(progress);
            } else if (seekBar == contrastSeekBar) {
                contrastValue = progress;
                currentFilter.setSecondValue(progress);
            }
            imageView.requestRender();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true for every event keeps the touch stream coming, so the UP or CANCEL that
        // restores the filter is delivered after the DOWN.
        if (currentFilter == null) {
            return true;
        }
        int action = event.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            // Pressing shows the unfiltered image; releasing or cancelling builds a new filter
            // from filterType and the stored slider values rather than reusing the old instance.
            case MotionEvent.ACTION_DOWN:
                imageView.setFilter(originalFilter);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                currentFilter = createCurrentFilter();
                imageView.setFilter(currentFilter);
                break;
        }
        return true;
    }

    private void saveImage() {
        new FilterSaveTask(this).execute();
    }

    private void loadFilters() {
        new LoadBitmapTask(this).execute();
    }

    private void showInterstitialAd() {
        AdUtils.loadInterstitial(this, AdConfig.nativeSlotId);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        filterList = findViewById(R.id.artfilter_recyclerview);
        imageView = findViewById(com.android.aries.R.id.imageView);
        loadingLayout = findViewById(R.id.loading_layout);

        saturationLayout = findViewById(R.id.saturation_layout);
        saturationSeekBar = findViewById(R.id.saturation_seekbar);
        contrastLayout = findViewById(R.id.contrast_layout);
        contrastSeekBar = findViewById(R.id.contrast_seekbar);
        saturationSeekBar.setOnSeekBarChangeListener(this);
        contrastSeekBar.setOnSeekBarChangeListener(this);

        findViewById(R.id.back).setOnClickListener(this);
        saveButton = findViewById(R.id.save);
        saveButton.setOnClickListener(this);
        loadingLayout.setOnTouchListener(new FilterTouchConsumer(this));
        findViewById(R.id.compare).setOnTouchListener(this);
        adLayout = findViewById(R.id.ad_layout);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        filterList.setLayoutManager(layoutManager);
        adapter = new ArtFilterAdapter(this, new FilterSelectListener(this));
        filterList.setAdapter(adapter);
        // Removing the item animator stops RecyclerView's default change animations from running
        // on top of the adapter's own translation animation.
        filterList.setItemAnimator(null);
    }

    /**
     * Null bitmaps are ignored; otherwise the fitting is posted to the list view's queue so it
     * runs on the UI thread.
     */
    void setPreviewBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        filterList.post(new FitImageRunnable(this, bitmap));
    }

    /**
     * Builds a new ScaledFilterGroup on every call and copies in only the values the chosen filter
     * supports, so a filter without contrast never receives one.
     */
    final AllUtils.GlFilters.FilterGroup.AdjustableGroup createCurrentFilter() {
        ScaledFilterGroup filter = new ScaledFilterGroup(this, filterType);
        if (filter.hasSaturation()) {
            filter.setFirstValue(saturationValue);
        }
        if (filter.hasContrast()) {
            filter.setSecondValue(contrastValue);
        }
        return filter;
    }

    /**
     * Shows only the slider rows the filter supports and moves each visible slider to the position
     * matching the filter's value via toProgress; a null filter leaves the controls unchanged.
     */
    void applyControls(AllUtils.GlFilters.FilterGroup.AdjustableGroup filter) {
        if (filter != null) {
            boolean hasSaturation = filter.hasSaturation();
            boolean hasContrast = filter.hasContrast();

            this.saturationLayout.setVisibility(hasSaturation ? View.VISIBLE : View.GONE);
            this.contrastLayout.setVisibility(hasContrast ? View.VISIBLE : View.GONE);
            if (hasSaturation) {
                float saturation = filter.getSecondValue();
                int progress = this.toProgress(saturation, true);
                this.saturationSeekBar.setProgress(progress);
            }

            if (hasContrast) {
                float contrast = filter.getFirstValue();
                int progress = this.toProgress(contrast, false);
                this.contrastSeekBar.setProgress(progress);
            }

        }
    }

    // Maps a filter value to seek bar progress: saturation spans 0..2, contrast spans 0.4..1.6
    private int toProgress(float value, boolean isSaturation) {
        // Contrast example: 1.0 gives (0.6 × 100) / 1.2 = 50, while 0.4 and 1.6 give 0 and 100;
        // the int cast truncates, so values between steps round down.
        if (!isSaturation) {
            return (int) ((value - 0.4) * 100.0 / 1.2000000000000002);
        }
        // Saturation example: 1.0 gives 50 and 2.0 gives 100.
        return (int) (value * 100.0F * 1.0F / 2.0F);
    }

    public static class FilterGroupFactory {
        /**
         * Returns ArtFilterGroup, the only branch that receives value, when
         * GlImageFilter.glExtensionsChecked is set, and FallbackArtFilterGroup otherwise; both
         * branches first set GalleryApplication.aa and bb to the same values.
         */
        public static MultiPassFilter createGroupFilter(Context context, float value) {
            if (GlImageFilter.glExtensionsChecked) {
                GalleryApplication.aa = 1;
                GalleryApplication.bb = 2;
                return new ArtFilterGroup(context, value);
            } else {
                GalleryApplication.aa = 1;
                GalleryApplication.bb = 2;
                return new FallbackArtFilterGroup(context);
            }
        }
    }

    public static class ArtFilterFactory {
        /**
         * Maps a type index from 0 to 14 to a new filter instance; types 7, 8 and 11 share
         * ArtFilterChooser, which receives the type to tell them apart. Any other index returns
         * null, which callers must handle.
         */
        public static AllUtils.GlFilters.FilterGroup.AdjustableGroup createArtFilter(Context context, int type) {
            AllUtils.GlFilters.FilterGroup.AdjustableGroup filter = null;
            switch (type) {
                case 0:
                    filter = new ArtFilter1(context);
                    break;
                case 1:
                    filter = new ArtFilter2(context);
                    break;
                case 2:
                    filter = new ArtFilter12(context);
                    break;
                case 3:
                    filter = new WaterFilterGroup(context);
                    break;
                case 4:
                    filter = new ArtFilter13(context);
                    break;
                case 5:
                    filter = new ArtFilter5(context);
                    break;
                case 6:
                    filter = new ArtFilter7(context);
                    break;
                case 7:
                    filter = new ArtFilterChooser(context, type);
                    break;
                case 8:
                    filter = new ArtFilterChooser(context, type);
                    break;
                case 9:
                    filter = new ArtFilter3(context);
                    break;
                case 10:
                    filter = new ArtFilter8(context);
                    break;
                case 11:
                    filter = new ArtFilterChooser(context, type);
                    break;
                case 12:
                    filter = new ArtCoalFilter(context);
                    break;
                case 13:
                    filter = new ArtFilter9(context);
                    break;
                case 14:
                    filter = new ArtFilter4(context);
            }

            return filter;
        }
    }

    public static class ArtFilterAdapter extends RecyclerView.Adapter {
        private String[] filterNames;
        /**
         * Its length sets the item count while filterNames is built with 15 entries, so both must
         * stay the same length or binding a position past the end of filterNames throws.
         */
        private int[] thumbnailIds = new int[]{R.drawable.artfilter_oil, R.drawable.artfilter_cartoon, R.drawable.artfilter_wave, R.drawable.artfilter_watercolor, R.drawable.artfilter_paint1, R.drawable.artfilter_paint2, R.drawable.artfilter_comics, R.drawable.artfilter_pop1, R.drawable.artfilter_pop2, R.drawable.artfilter_retro, R.drawable.artfilter_grain, R.drawable.artfilter_gold, R.drawable.artfilter_coal, R.drawable.artfilter_scribble, R.drawable.artfilter_sketch};
        private Context context;
        private String baseName;
        int selectedPosition = 0;
        int previousPosition = 0;
        /**
         * 17 dp converted to pixels: the distance the selected item's content is lifted.
         */
        final int translationOffset = AllUtils.Dimens.dpToPx(GalleryApplication.getApplication(), 17.0F);

        OnFilterSelectedListener listener;

        public interface OnFilterSelectedListener {
            void onFilterSelected(int position);
        }

        public ArtFilterAdapter(Context context, OnFilterSelectedListener listener) {
            this.context = context;
            this.listener = listener;
            this.filterNames = new String[15];
            this.baseName = this.context.getString(R.string.txt_cartoon);

            // Labels are the localized base string followed by a 1-based number, so position 0
            // gets suffix 1 and position 14 gets suffix 15.
            for (int i = 0; i < 15; ++i) {
                this.filterNames[i] = baseName + (i + 1);
            }

        }

        @Override
        public int getItemCount() {
            return this.thumbnailIds != null ? this.thumbnailIds.length : 0;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            // The cast relies on onCreateViewHolder being the only source of holders for this
            // adapter.
            final ThumbnailViewHolder viewHolder = (ThumbnailViewHolder) holder;
            int iconRes = this.thumbnailIds[position];
            String name = this.filterNames[position];
            viewHolder.nameText.setText(name);
            // setImageResource shows the thumbnail at once, then Glide replaces it with a copy
            // whose corners are rounded by 5 dp, showing the placeholder while it loads.
            viewHolder.thumbnail.setImageResource(iconRes);
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(AllUtils.Dimens.dpToPx(GalleryApplication.getApplication(), 5.0F))).placeholder(R.drawable.cornor_5dp_bg);
            Glide.with(context).load(iconRes).apply(requestOptions).into(viewHolder.thumbnail);
            // A new listener is made on every bind and captures this position and holder, so a
            // recycled holder reports the position it currently shows.
            viewHolder.itemRoot.setOnClickListener(new FilterPositionClickListener(this, position, viewHolder));
            // The selected item shows its select icon and hides its name; every other item shows
            // its name and hides the icon.
            viewHolder.selectIcon.setVisibility(position == this.selectedPosition ? View.VISIBLE : View.GONE);
            viewHolder.nameText.setVisibility(position == this.selectedPosition ? View.GONE : View.VISIBLE);
            // The selected item jumps up by translationOffset without animation, while every other
            // item animates back to 0 over 300 ms, so a deselected item slides down.
            if (this.selectedPosition == position) {
                viewHolder.contentLayout.setTranslationY(-translationOffset);
            } else {
                viewHolder.contentLayout.animate().translationY(0.0F).setDuration(300L).start();
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(this.context).inflate(R.layout.adapter_artfilter_list, parent, false);
            return new ThumbnailViewHolder(view);
        }

        class ThumbnailViewHolder extends RecyclerView.ViewHolder {
            private ImageView thumbnail;
            TextView nameText;
            ImageView selectIcon;
            private RelativeLayout itemRoot;
            LinearLayout contentLayout;

            public ThumbnailViewHolder(View view) {
                super(view);
                this.thumbnail = view.findViewById(R.id.artfilter_icon);
                this.nameText = view.findViewById(R.id.artfilter_name);
                this.selectIcon = view.findViewById(R.id.artfilter_select_icon);
                this.itemRoot = view.findViewById(R.id.artfilter_item_root_layout);
                this.contentLayout = view.findViewById(R.id.content_layout);
            }
        }
    }
}
