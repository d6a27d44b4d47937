// The host's part of starting the app under Robolectric: the application from the manifest, the
// launcher activity, the activity stack and results between screens, the permission answers the
// system gives, and the user's steps from -Dsteps; after each step it prints the screen and writes a PNG.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import standin.AdConfigServer;
import standin.PhotoStoreProvider;

/**
 * Steps (comma-separated in -Dsteps): grant, deny (answer the permission prompt), tab:N, item:N
 * (tap the N-th photo or folder cell, from 0, of the list shown), filter:N, slider:ID:PERCENT,
 * hold:ID, release:ID, save, back, up (the toolbar's up arrow), about, click:ID (a view or dialog
 * button by its id name, e.g. click:yes or click:button1).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi", shadows = StartApp.DeviceBack.class)
public class StartApp {
    /** Back on a device: a screen that does not handle it closes through its own finish(). */
    @Implements(Activity.class)
    public static class DeviceBack extends ShadowActivity {
        /**
         * Unlike Android's Activity.onBackPressed, which first collapses an expanded action view
         * and pops the framework fragment back stack before finishing, this shadow always finishes
         * the screen with finishAfterTransition.
         */
        @Implementation
        protected void onBackPressed() {
            realActivity.finishAfterTransition();
        }
    }

    static class Screen {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;

        Screen(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
        }

        Activity activity() {
            return controller.get();
        }
    }

    private final Deque<Screen> stack = new ArrayDeque<>();
    private final Application app = RuntimeEnvironment.getApplication();
    private final File shots = new File(System.getProperty("shots", "target/start"));
    private Set<String> storeAtStart;
    private ShadowActivity.PermissionsRequest answered;
    private int denials;
    private Bitmap frame;

    @BeforeClass
    public static void servers() throws Exception {
        AdConfigServer.start();
    }

    @Test
    public void start() throws Exception {
        PhotoStoreProvider.install();
        storeAtStart = new HashSet<>(Arrays.asList(PhotoStoreProvider.folder().list()));
        shots.mkdirs();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("[0] start");
        open(launch, -1);
        settle();
        show(0, "start");
        String[] steps = System.getProperty("steps", "").split(",");
        for (int i = 0; i < steps.length && !stack.isEmpty(); i++) {
            if (!steps[i].trim().isEmpty()) {
                System.out.println("[" + (i + 1) + "] " + steps[i].trim());
                try {
                    step(steps[i].trim());
                } catch (IllegalArgumentException | IllegalStateException e) {
                    System.out.println("  cannot: " + e.getMessage());
                }
                show(i + 1, steps[i].trim());
            }
        }
    }

    private void step(String step) throws Exception {
        String[] arg = step.split(":");
        Activity top = stack.peek().activity();
        switch (arg[0]) {
            case "grant":
            case "deny":
                answerPermission(top, arg[0].equals("grant"));
                break;
            case "tab":
                TabLayout tabs = find(top.getWindow().getDecorView(), TabLayout.class);
                if (tabs == null) {
                    throw new IllegalStateException("no tabs on this screen");
                }
                ((ViewGroup) tabs.getChildAt(0)).getChildAt(Integer.parseInt(arg[1])).performClick();
                break;
            case "item":
                tapCell(shownList(top), Integer.parseInt(arg[1]));
                break;
            case "filter":
                tapCell((RecyclerView) view(top, "artfilter_recyclerview"), Integer.parseInt(arg[1]));
                break;
            case "slider":
                SeekBar bar = (SeekBar) view(top, arg[1]);
                float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight())
                        * Integer.parseInt(arg[2]) / 100f;
                touch(bar, MotionEvent.ACTION_DOWN, x);
                touch(bar, MotionEvent.ACTION_UP, x);
                break;
            case "hold":
                touch(view(top, arg[1]), MotionEvent.ACTION_DOWN, -1);
                break;
            case "release":
                touch(view(top, arg[1]), MotionEvent.ACTION_UP, -1);
                break;
            case "save":
            case "about":
                view(top, arg[0].equals("save") ? "save" : "home_icon_privacy").performClick();
                break;
            case "click":
                view(top, arg[1]).performClick();
                break;
            case "up":
                Toolbar toolbar = find(top.getWindow().getDecorView(), Toolbar.class);
                ImageButton arrow = toolbar == null || toolbar.getNavigationIcon() == null ? null : find(toolbar, ImageButton.class);
                if (arrow == null || !arrow.isShown()) {
                    throw new IllegalStateException("no up arrow on this screen");
                }
                arrow.performClick();
                break;
            case "back":
                Dialog dialog = dialog();
                for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                    KeyEvent key = new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action,
                            KeyEvent.KEYCODE_BACK, 0);
                    if (dialog != null) {
                        dialog.dispatchKeyEvent(key);
                    } else {
                        top.dispatchKeyEvent(key);
                    }
                }
                break;
            default:
                throw new IllegalArgumentException("unknown step " + step);
        }
        settle();
    }

    /** Answers the last permission prompt as the system does; a second denial stops the prompts. */
    private void answerPermission(Activity activity, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null || request == answered) {
            System.out.println("  (no permission prompt is open)");
            return;
        }
        answered = request;
        if (grant) {
            shadowOf(app).grantPermissions(request.requestedPermissions);
        } else {
            shadowOf(app).denyPermissions(request.requestedPermissions);
            denials++;
            for (String permission : request.requestedPermissions) {
                shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, denials == 1);
            }
        }
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        Intent data = new Intent()
                .putExtra((String) ReflectionHelpers.getStaticField(PackageManager.class, "EXTRA_REQUEST_PERMISSIONS_NAMES"),
                        request.requestedPermissions)
                .putExtra((String) ReflectionHelpers.getStaticField(PackageManager.class, "EXTRA_REQUEST_PERMISSIONS_RESULTS"),
                        results);
        shadowOf(activity).internalCallDispatchActivityResult(
                (String) ReflectionHelpers.getStaticField(Activity.class, "REQUEST_PERMISSIONS_WHO_PREFIX"),
                request.requestCode, Activity.RESULT_OK, data);
    }

    /**
     * Runs the main looper, draws the top window as the display does each frame (scrolls advance
     * when drawn) and lets background work finish, then moves between screens.
     */
    private void settle() throws InterruptedException {
        for (int round = 0; round < 400; round++) {
            boolean busy = !ShadowLooper.shadowMainLooper().isIdle();
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(50));
            if (!stack.isEmpty()) {
                render();
            }
            Thread.sleep(20);
            busy |= transitions();
            if (round > 40 && !busy && ShadowLooper.shadowMainLooper().isIdle()) {
                return;
            }
        }
    }

    /** Starts the screens the app asked for and closes the finished ones, handing back results. */
    private boolean transitions() {
        if (stack.isEmpty()) {
            return false;
        }
        Activity top = stack.peek().activity();
        ShadowActivity.IntentForResult started = shadowOf(top).getNextStartedActivityForResult();
        if (started != null) {
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(started.intent.getAction())) {
                System.out.println("  system: asks the user for "
                        + Arrays.toString(shadowOf(top).getLastRequestedPermission().requestedPermissions));
            } else if (started.intent.getComponent() == null
                    || !started.intent.getComponent().getPackageName().equals(app.getPackageName())) {
                System.out.println("  outside the app: " + started.intent);
            } else {
                open(started.intent, started.requestCode);
            }
            return true;
        }
        for (Screen screen : stack) {
            if (screen.activity().isFinishing()) {
                close(screen);
                return true;
            }
        }
        if (denials >= 2 && shadowOf(top).getLastRequestedPermission() != null
                && shadowOf(top).getLastRequestedPermission() != answered) {
            System.out.println("  system: the permission prompt is no longer shown; answered denied");
            answerPermission(top, false);
            return true;
        }
        return false;
    }

    /** A finished screen goes; the one below it gets its result and comes back to the front. */
    private void close(Screen done) {
        boolean wasTop = done == stack.peek();
        stack.remove(done);
        if (wasTop) {
            done.controller.pause();
            if (!stack.isEmpty()) {
                Screen back = stack.peek();
                if (done.requestCode >= 0) {
                    shadowOf(back.activity()).internalCallDispatchActivityResult(null, done.requestCode,
                            shadowOf(done.activity()).getResultCode(), shadowOf(done.activity()).getResultIntent());
                }
                back.controller.restart().resume().topActivityResumed(true);
            }
        }
        done.controller.stop().destroy();
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent, int requestCode) {
        if (!stack.isEmpty()) {
            stack.peek().controller.pause();
        }
        Class<? extends Activity> type;
        try {
            type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        Screen below = stack.peek();
        stack.push(new Screen(controller, intent, requestCode));
        controller.setup();
        if (below != null) {
            below.controller.stop();
        }
    }

    private void show(int index, String step) throws Exception {
        if (stack.isEmpty()) {
            System.out.println("  screen: none (the app has closed)");
            return;
        }
        Activity top = stack.peek().activity();
        View root = top.getWindow().getDecorView();
        System.out.println("  screen: " + top.getClass().getSimpleName());
        List<String> texts = new ArrayList<>();
        List<String> lists = new ArrayList<>();
        collect(root, texts, lists);
        System.out.println("  texts: " + texts);
        System.out.println("  lists: " + lists);
        Dialog dialog = dialog();
        if (dialog != null) {
            List<String> dialogTexts = new ArrayList<>();
            collect(dialog.getWindow().getDecorView(), dialogTexts, new ArrayList<String>());
            System.out.println("  dialog: " + dialogTexts);
        }
        List<String> saved = new ArrayList<>(Arrays.asList(PhotoStoreProvider.folder().list()));
        saved.removeAll(storeAtStart);
        System.out.println("  saved: " + saved);
        File png = new File(shots, String.format("%02d-%s.png", index, step.replaceAll("[^A-Za-z0-9]+", "-")));
        try (FileOutputStream out = new FileOutputStream(png)) {
            render().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  png: " + png);
    }

    /** Draws the top screen and its open dialog, dimmed behind it, as the display shows them. */
    private Bitmap render() {
        View root = stack.peek().activity().getWindow().getDecorView();
        if (frame == null || frame.getWidth() != root.getWidth() || frame.getHeight() != root.getHeight()) {
            frame = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(frame);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        Dialog dialog = dialog();
        if (dialog != null) {
            View window = dialog.getWindow().getDecorView();
            canvas.drawColor(0x99000000);
            canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        return frame;
    }

    private static void collect(View view, List<String> texts, List<String> lists) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            lists.add(name(view) + "=" + ((RecyclerView) view).getAdapter().getItemCount());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts, lists);
            }
        }
    }

    private static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static String name(View view) {
        return view.getId() == View.NO_ID ? view.getClass().getSimpleName()
                : view.getResources().getResourceEntryName(view.getId());
    }

    /** The view with this id name: in the open dialog first, then on the screen. */
    private View view(Activity activity, String idName) {
        Dialog dialog = dialog();
        for (String pkg : new String[]{app.getPackageName(), "android"}) {
            int id = app.getResources().getIdentifier(idName, "id", pkg);
            View found = id == 0 ? null : dialog != null ? dialog.findViewById(id) : activity.findViewById(id);
            if (found != null && found.isShown()) {
                return found;
            }
        }
        throw new IllegalArgumentException("no view " + idName + (dialog != null ? " in the open dialog" : " on the screen"));
    }

    private static RecyclerView shownList(Activity activity) {
        List<RecyclerView> shown = new ArrayList<>();
        findAll(activity.getWindow().getDecorView(), RecyclerView.class, shown);
        for (RecyclerView list : shown) {
            if (list.isShown() && list.getGlobalVisibleRect(new android.graphics.Rect())) {
                return list;
            }
        }
        throw new IllegalStateException("no list on the screen");
    }

    /** Taps the N-th cell (section headers skipped) as a finger would: on its clickable view. */
    private void tapCell(RecyclerView list, int index) throws InterruptedException {
        int position = -1;
        for (int seen = -1; seen < index; ) {
            if (++position >= list.getAdapter().getItemCount()) {
                throw new IllegalStateException("the list shows no item " + index);
            }
            if (list.getAdapter().getItemViewType(position) != 1) {
                seen++;
            }
        }
        list.scrollToPosition(position);
        settle();
        View cell = list.findViewHolderForAdapterPosition(position).itemView;
        View target = clickable(cell);
        target.performClick();
    }

    private static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x < 0 ? view.getWidth() / 2f : x,
                view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        findAll(view, type, found);
        return found.isEmpty() ? null : found.get(0);
    }

    private static <T extends View> void findAll(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                findAll(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }
}
