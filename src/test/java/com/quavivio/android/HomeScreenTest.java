/*
 * Drives the app from its start: the application class and GL check, the storage permission flow
 * on MainActivity, the two album tabs filled from a photo folder on disk, and the about and exit
 * screens. The test's temporary root is the photo store, and each subfolder such as "Camera"
 * becomes a folder of photos. photo() writes a small PNG with a chosen modified time, and the
 * tests use those times to set the order of photos and folders. AsyncTasks run on the test thread,
 * so idling the main looper after an action finishes any loading it started.
 */
package com.quavivio.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.cartoon.maker.pro.android.R;
import com.quavivio.android.bean.AllBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import standin.PhotoStoreProvider;
import unnamed.Events;
import unnamed.GlImageFilter;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * The one permission the home screen asks for; the tests grant it, deny it and set its
     * rationale flag.
     */
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /** A 1x1 PNG. */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private File camera;

    @Before
    public void store() throws Exception {
        camera = temp.newFolder("Camera");
        // The whole temporary root is the store, so both Camera and any other folder photo()
        // creates are found.
        System.setProperty(PhotoStoreProvider.DIR_PROPERTY, temp.getRoot().getPath());
        PhotoStoreProvider.install();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private void photo(String name, long modified) throws Exception {
        File file = new File(temp.getRoot(), name);
        // Makes subfolders such as Screenshots that setUp did not create.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), Base64.getDecoder().decode(PNG));
        // The modified time decides the order: a larger value is newer and is listed first.
        file.setLastModified(modified);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MainActivity home(boolean granted) {
        if (granted) {
            // Granted before the activity is built, so its first permission check already passes
            // and no request is made.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void deny(MainActivity activity, boolean rationale) {
        // The rationale flag picks which dialog follows: true gives the ask-again dialog, false
        // the settings dialog.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, rationale);
        // Request code 1 is the code the home screen uses, as the denial test checks.
        activity.onRequestPermissionsResult(1, new String[]{STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static void back(Activity activity) {
        // Both key halves are sent because an activity handles back when the tracked key is
        // released, not when it is pressed.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    @Test
    public void startsTheManifestsApplicationWhichChecksTheGlExtensionsOnce() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof GalleryApplication);
        assertEquals(RuntimeEnvironment.getApplication(), GalleryApplication.getApplication());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // The GL check runs off the main thread, so the test waits up to 500 x 10 ms, five
        // seconds, for the flag to be set.
        for (int wait = 0; !GlImageFilter.hasGlExtensionsFlag(); wait++) {
            assertTrue("no GL check", wait < 500);
            Thread.sleep(10);
        }
        assertEquals(GlImageFilter.getGlExtensionsFlag(), GlImageFilter.glExtensionsChecked);

        // Flips the flag and runs the init runnable again; it must set the flag back to
        // glExtensionsChecked.
        GlImageFilter.setGlExtensionsFlag(!GlImageFilter.glExtensionsChecked);
        new GpuInitRunnable((GalleryApplication) RuntimeEnvironment.getApplication()).run();
        assertEquals(GlImageFilter.getGlExtensionsFlag(), GlImageFilter.glExtensionsChecked);
    }

    @Test
    public void grantedStorageBuildsTheTwoAlbumTabs() {
        MainActivity activity = home(true);
        TabLayout tabs = activity.findViewById(R.id.tab_gall);
        // With storage granted the tab layout gets exactly two tabs, in this order.
        assertEquals(2, tabs.getTabCount());
        assertEquals("My album", tabs.getTabAt(0).getText().toString());
        assertEquals("All albums", tabs.getTabAt(1).getText().toString());
    }

    @Test
    public void deniedStorageAsksWithARationaleThenClosesOnRequest() {
        MainActivity activity = home(false);
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        // No tabs are built until storage is granted.
        assertEquals(0, ((TabLayout) activity.findViewById(R.id.tab_gall)).getTabCount());

        deny(activity, true);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.home_check_app_per), text(dialog, android.R.id.message));
        // Kept so the check can tell that the positive button made a new request instead of
        // leaving the old one.
        Object firstRequest = shadowOf(activity).getLastRequestedPermission();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(firstRequest != shadowOf(activity).getLastRequestedPermission());

        // A second denial, still with a rationale, gives a dialog whose negative button closes the
        // app.
        deny(activity, true);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.home_close_app), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void whenTheSystemNoLongerAsksTheSettingsDialogShowsOnceAndOpensTheAppsSettings() {
        MainActivity activity = home(false);
        // With no rationale the system will not ask again, so the home screen offers the app's
        // settings instead.
        deny(activity, false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.home_open_setting), text(dialog, android.R.id.message));
        dialog.findViewById(android.R.id.button1).performClick();
        idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The data is a URI whose scheme-specific part is the package name, which opens this app's
        // own details page.
        assertEquals(activity.getPackageName(), settings.getData().getSchemeSpecificPart());
        assertTrue(activity.isFinishing());

        // Denying again after that adds no dialog: the settings dialog is only ever shown once.
        deny(activity, false);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void myAlbumListsTheStoreByFolderAndOpensAPhotoInTheFilterScreen() throws Exception {
        photo("Camera/old.png", 1_000_000L);
        photo("Camera/new.png", 3_000_000L);
        MainActivity activity = home(true);
        RecyclerView grid = activity.findViewById(R.id.mygallery_rv);
        // Three items: a "Camera" header at position 0, then the two photos.
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.no_photos_layout).getVisibility());
        assertEquals("Camera", ((TextView) grid.findViewHolderForAdapterPosition(0).itemView).getText().toString());

        // Position 1 is new.png, the photo with the later time, 3,000,000 against 1,000,000.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent filter = shadowOf(activity).getNextStartedActivity();
        assertEquals(FilterProActivity.class.getName(), filter.getComponent().getClassName());
        AllBean.GalleryPhotoBean bean = filter.getParcelableExtra(FilterProActivity.EXTRA_PHOTO_BEAN);
        // The photo is handed to the filter screen in the intent extra, with its absolute path.
        assertEquals(new File(camera, "new.png").getAbsolutePath(), bean.getPath());

        photo("Camera/saved.png", 5_000_000L);
        // A new file alone changes nothing; the sticky saved event makes the page reload, so the
        // count goes from 3 to 4.
        EventBus.getDefault().postSticky(new Events.PhotoSavedStickyEvent());
        idle();
        assertEquals(4, grid.getAdapter().getItemCount());
    }

    @Test
    public void anEmptyStoreShowsTheNoPhotosLayout() {
        MainActivity activity = home(true);
        // No photos in the store, so the empty layout is shown.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_photos_layout).getVisibility());
    }

    @Test
    public void allAlbumShowsFolderCellsOpensOneAndBackReturnsToTheFolders() throws Exception {
        photo("Camera/a.png", 1_000_000L);
        photo("Camera/b.png", 2_000_000L);
        photo("Screenshots/s.png", 3_000_000L);
        MainActivity activity = home(true);
        ((TabLayout) activity.findViewById(R.id.tab_gall)).getTabAt(1).select();
        idle();
        RecyclerView folders = activity.findViewById(R.id.all_album_rv);
        // One cell per folder: Camera and Screenshots.
        assertEquals(2, folders.getAdapter().getItemCount());
        // Screenshots comes first although Camera holds more photos; its only photo has the latest
        // time, 3,000,000.
        assertEquals("Screenshots(1)", ((TextView) folders.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_gall_name)).getText().toString());
        View cell = folders.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Camera(2)", ((TextView) cell.findViewById(R.id.tv_gall_name)).getText().toString());

        // The click goes to the cell's image view, not to the whole cell.
        cell.findViewById(R.id.iv_gall).performClick();
        RecyclerView photos = activity.findViewById(R.id.album_photos_rv);
        assertEquals(View.VISIBLE, photos.getVisibility());
        assertEquals(View.GONE, folders.getVisibility());
        // Three items: a header and Camera's two photos.
        assertEquals(3, photos.getAdapter().getItemCount());

        back(activity);
        assertEquals(View.VISIBLE, folders.getVisibility());
        assertEquals(View.GONE, photos.getVisibility());
        // Back only closed the folder; nothing was started, so the exit prompt did not open.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void afterRecreationBackClosesAFolderOfTheRestoredAllAlbumPage() throws Exception {
        photo("Camera/a.png", 1_000_000L);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // Storage is granted above, before setup, so the page is built with folders.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((TabLayout) controller.get().findViewById(R.id.tab_gall)).getTabAt(1).select();
        // Recreating puts the same tab back, and the test then works on the new activity's views.
        MainActivity activity = controller.recreate().get();
        idle();
        RecyclerView folders = activity.findViewById(R.id.all_album_rv);
        // The restored page still opens a folder, and back closes it instead of leaving home.
        folders.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_gall).performClick();
        back(activity);
        assertEquals(View.VISIBLE, folders.getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aPageWhoseViewIsRecreatedStaysOnTheEventBus() {
        FragmentManager manager = home(true).getSupportFragmentManager();
        Fragment page = manager.getFragments().get(0);
        // Detaching and attaching destroys and builds the fragment's view again, with each commit
        // run at once.
        manager.beginTransaction().detach(page).commitNow();
        manager.beginTransaction().attach(page).commitNow();
        // Across that cycle the page must stay registered so it still gets saved-photo events.
        assertTrue(EventBus.getDefault().isRegistered(page));
    }

    @Test
    public void aboutShowsTheVersionOpensThePrivacyPageAndGoesBack() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The version label is built from the app's version name, here "1.0".
        assertEquals("Version:1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        about.findViewById(R.id.privacy).performClick();
        Intent page = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https", page.getData().getScheme());
        // Opening the privacy page leaves the about screen open.
        assertFalse(about.isFinishing());
        about.findViewById(R.id.back).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void backOnHomeAsksToExitAndOnlyYesClosesTheApp() {
        MainActivity home = home(true);
        back(home);
        // Back on home starts ExitActivity for a result and does not finish home.
        Intent exit = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(ExitActivity.class.getName(), exit.getComponent().getClassName());
        assertFalse(home.isFinishing());

        // Each case uses a new ExitActivity from the same intent, because a finished activity
        // can't be used again.
        ExitActivity no = Robolectric.buildActivity(ExitActivity.class, exit).setup().get();
        no.findViewById(R.id.no).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(no).getResultCode());
        ExitActivity up = Robolectric.buildActivity(ExitActivity.class, exit).setup().get();
        // The up button only finishes the screen; the test does not check a result code for it.
        shadowOf(up).clickMenuItem(android.R.id.home);
        assertTrue(up.isFinishing());
        ExitActivity backed = Robolectric.buildActivity(ExitActivity.class, exit).setup().get();
        back(backed);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(backed).getResultCode());
        // A cancelled result leaves home open.
        shadowOf(home).receiveResult(exit, Activity.RESULT_CANCELED, null);
        assertFalse(home.isFinishing());

        ExitActivity yes = Robolectric.buildActivity(ExitActivity.class, exit).setup().get();
        yes.findViewById(R.id.yes).performClick();
        assertTrue(yes.isFinishing());
        // Yes finishes the exit screen, and home finishes once it gets that screen's result.
        shadowOf(home).receiveResult(exit, shadowOf(yes).getResultCode(), null);
        assertTrue(home.isFinishing());
    }
}
