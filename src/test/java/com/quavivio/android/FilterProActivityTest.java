/*
 * Drives FilterProActivity the way the album grid launches it, with a red 64 x 48 PNG in a
 * temporary folder as the photo. setUp points PhotoStoreProvider at a fresh "store" folder, so any
 * saved image is the only file there. It also makes the screen's AsyncTasks run on the test
 * thread, so one idle of the main looper finishes loading, picking and saving. The helpers open
 * the screen from a captured intent, bind and click filter items in the RecyclerView, and send
 * touch events to the compare button. tearDown clears the sticky events that a save posts, so
 * later tests don't see them.
 */
package com.quavivio.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cartoon.maker.pro.android.R;
import com.quavivio.android.bean.AllBean;
import com.quavivio.android.filter.filters.artfilter.common.ScaledFilterGroup;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;

import standin.PhotoStoreProvider;
import unnamed.Events;
import unnamed.GlImageFilter;

/** The filter screen's jobs as the album grid starts it: open, pick, adjust, compare, save, back. */
@RunWith(RobolectricTestRunner.class)
public class FilterProActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private File store;

    @Before
    public void setUp() throws Exception {
        // The store folder is separate from the folder root where the photo is written, so after a
        // save it holds only the new image.
        store = folder.newFolder("store");
        // The property must be set before install(), because the provider is installed to read its
        // folder from this property.
        System.setProperty(PhotoStoreProvider.DIR_PROPERTY, store.getPath());
        PhotoStoreProvider.install();
        // The screen's tasks run their background part at once on this thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        // A save posts a sticky PhotoSavedStickyEvent; removing it keeps one test's save from
        // showing up in the next.
        EventBus.getDefault().removeAllStickyEvents();
    }

    private FilterProActivity open(AllBean.GalleryPhotoBean bean) {
        // A plain activity plays the album grid, so the test uses the real startArtFilterActivity
        // call and the intent it builds.
        Activity grid = Robolectric.buildActivity(Activity.class).setup().get();
        FilterProActivity.startArtFilterActivity(grid, bean);
        Intent intent = shadowOf(grid).getNextStartedActivity();
        FilterProActivity activity = Robolectric.buildActivity(FilterProActivity.class, intent).setup().get();
        // Idling lets the loading work posted during setup finish before the test looks at the
        // bitmap or the views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** A 64 x 48 photo file in the test's folder, opened on the screen. */
    private FilterProActivity openPhoto() throws Exception {
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        File file = folder.newFile("photo.png");
        // The stream is closed before the screen opens the file, so the PNG is complete on disk
        // when it is read.
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AllBean.GalleryPhotoBean bean = new AllBean.GalleryPhotoBean();
        bean.setPath(file.getPath());
        return open(bean);
    }

    private static View item(FilterProActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.artfilter_recyclerview);
        // A RecyclerView only has a view holder for a bound position, so the item is scrolled into
        // view and laid out first; otherwise findViewHolderForAdapterPosition returns null.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void pick(FilterProActivity activity, int position) {
        item(activity, position).performClick();
        // The click's effects, such as building the filter and updating the sliders, may be
        // posted, so the looper is idled before any check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int pickOneWithSaturation(FilterProActivity activity) {
        // Picks types from 0 upward and returns the first one whose filter has a saturation value;
        // the tests using it rely on such a type existing among the list.
        for (int type = 0; ; type++) {
            pick(activity, type);
            if (activity.currentFilter.hasSaturation()) {
                return type;
            }
        }
    }

    private static boolean touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // Sends one event at (1, 1) with no meta state and returns whether the view consumed it.
        return view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
    }

    @Test
    public void opensThePhotoFittedToItsRatio() throws Exception {
        FilterProActivity activity = openPhoto();
        assertEquals(64, activity.currentBitmap.getWidth());
        assertEquals(48, activity.currentBitmap.getHeight());
        assertEquals(View.GONE, activity.loadingLayout.getVisibility());
        // 64 / 48 is about 1.333, and the view's shape must match within 0.05, whatever size the
        // layout gives it.
        assertEquals(64f / 48f, (float) activity.imageView.getWidth() / activity.imageView.getHeight(), 0.05f);
    }

    @Test
    public void eachOfTheFifteenFiltersCanBePicked() throws Exception {
        FilterProActivity activity = openPhoto();
        RecyclerView list = activity.findViewById(R.id.artfilter_recyclerview);
        assertEquals(15, list.getAdapter().getItemCount());
        // After each pick the view must show the same filter object as currentFilter, and each
        // slider row is shown only if that filter has the matching value.
        for (int type = 0; type < 15; type++) {
            pick(activity, type);
            assertEquals(type, activity.filterType);
            assertSame(activity.currentFilter, activity.imageView.getFilter());
            assertEquals(activity.currentFilter.hasSaturation() ? View.VISIBLE : View.GONE,
                    activity.findViewById(R.id.saturation_layout).getVisibility());
            assertEquals(activity.currentFilter.hasContrast() ? View.VISIBLE : View.GONE,
                    activity.findViewById(R.id.contrast_layout).getVisibility());
            View item = item(activity, type);
            // The picked item shows its select icon in place of its name.
            assertEquals(View.VISIBLE, item.findViewById(R.id.artfilter_select_icon).getVisibility());
            assertEquals(View.GONE, item.findViewById(R.id.artfilter_name).getVisibility());
        }
        // The last pick was type 14, so item 0 is now unselected and shows its name again,
        // numbered from 1: txt_cartoon plus "1".
        View first = item(activity, 0);
        assertEquals(View.GONE, first.findViewById(R.id.artfilter_select_icon).getVisibility());
        assertEquals(activity.getString(R.string.txt_cartoon) + "1",
                ((TextView) first.findViewById(R.id.artfilter_name)).getText().toString());
    }

    /** The saturation slider sets the filter; a pick shows the picked filter's own start values on the sliders. */
    @Test
    public void theSaturationSliderSetsTheFilterAndAPickShowsTheFiltersOwnValues() throws Exception {
        FilterProActivity activity = openPhoto();
        pickOneWithSaturation(activity);
        SeekBar slider = activity.findViewById(R.id.saturation_seekbar);
        slider.setProgress(10);
        float low = activity.currentFilter.getSecondValue();
        slider.setProgress(90);
        // Moving the slider from 10 to 90 must raise the filter's second value, so the slider
        // drives the filter directly.
        assertTrue(activity.currentFilter.getSecondValue() > low);
        pick(activity, 6);
        // After picking type 6 the sliders read 87 and 49, not the 90 left from before, so a pick
        // sets the sliders from the new filter.
        assertEquals(87, slider.getProgress());
        assertEquals(49, ((SeekBar) activity.findViewById(R.id.contrast_seekbar)).getProgress());
        // A new ScaledFilterGroup of type 6 gives exactly the same second value, with zero
        // tolerance, so the pick starts from the filter's own values.
        assertEquals(new ScaledFilterGroup(activity, 6).getSecondValue(), activity.currentFilter.getSecondValue(), 0f);
    }

    @Test
    public void holdingCompareShowsTheOriginalAndReleasingRebuildsTheFilter() throws Exception {
        FilterProActivity activity = openPhoto();
        pickOneWithSaturation(activity);
        ((SeekBar) activity.findViewById(R.id.saturation_seekbar)).setProgress(90);
        Object picked = activity.currentFilter;
        // The filter and its value are kept from before the press, to check what is rebuilt on
        // release.
        float value = activity.currentFilter.getSecondValue();
        View compare = activity.findViewById(R.id.compare);
        touch(compare, MotionEvent.ACTION_DOWN);
        assertNotSame(picked, activity.imageView.getFilter());
        // While the button is held the view shows a plain GlImageFilter, exactly that class, and
        // not the picked filter.
        assertEquals(GlImageFilter.class, activity.imageView.getFilter().getClass());
        touch(compare, MotionEvent.ACTION_UP);
        // Releasing builds a new filter object rather than putting the old one back, yet the
        // slider's value carries over unchanged.
        assertNotSame(picked, activity.currentFilter);
        assertSame(activity.currentFilter, activity.imageView.getFilter());
        assertEquals(value, activity.currentFilter.getSecondValue(), 0f);
    }

    @Test
    public void saveWritesANewImageOfThePhotoSizeAndHidesTheOverlay() throws Exception {
        FilterProActivity activity = openPhoto();
        pick(activity, 3);
        // The save runs its background part inline, and the idle delivers its result to the
        // screen.
        activity.findViewById(R.id.save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        File[] saved = store.listFiles();
        // Exactly one file, because the store started empty and the photo lives outside it.
        assertEquals(1, saved.length);
        BitmapFactory.Options size = new BitmapFactory.Options();
        // Reads only the header for the size, without decoding pixels.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved[0].getPath(), size);
        // The saved image keeps the photo's 64 x 48 size, not the size of the view on screen.
        assertEquals(64, size.outWidth);
        assertEquals(48, size.outHeight);
        assertEquals(View.GONE, activity.loadingLayout.getVisibility());
        assertNotNull(EventBus.getDefault().getStickyEvent(Events.PhotoSavedStickyEvent.class));
    }

    @Test
    public void backClosesTheScreenWithAnInterstitialRequest() throws Exception {
        FilterProActivity activity = openPhoto();
        // Log lines tagged "ADUtils" are counted before the click, so the check does not depend on
        // requests made while opening.
        int requests = ShadowLog.getLogsForTag("ADUtils").size();
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
        // Back adds exactly one such log line while the screen finishes.
        assertEquals(requests + 1, ShadowLog.getLogsForTag("ADUtils").size());
    }

    @Test
    public void withoutAPhotoTheScreenFinishesBeforeItHasViews() {
        // A null photo still makes an intent, but the screen finishes before it sets its layout,
        // so none of its views exist.
        FilterProActivity activity = open(null);
        assertTrue(activity.isFinishing());
        assertNull(activity.findViewById(R.id.artfilter_recyclerview));
    }

    /** Before any pick there is no filter: compare keeps the gesture but shows nothing else. */
    @Test
    public void withNoFilterPickedCompareChangesNothing() throws Exception {
        FilterProActivity activity = openPhoto();
        GlImageFilter shown = activity.imageView.getFilter();
        // Both touches return true: the button consumes the gesture even though there is no picked
        // filter to swap out.
        assertTrue(touch(activity.findViewById(R.id.compare), MotionEvent.ACTION_DOWN));
        assertSame(shown, activity.imageView.getFilter());
        assertTrue(touch(activity.findViewById(R.id.compare), MotionEvent.ACTION_UP));
        assertSame(shown, activity.imageView.getFilter());
    }
}
