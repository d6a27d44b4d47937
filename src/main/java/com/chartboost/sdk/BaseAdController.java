/*
 * Drives the on-screen lifecycle of one ad impression. A subclass supplies the view through
 * createView, and this base class checks the host activity, builds and measures the layout,
 * animates child views in and out, and passes errors, readiness and finish on to the AdSession.
 * Delayed visibility work is queued on the shared draw Handler and tracked per view in
 * pendingRunnables, so it can be replaced, or cancelled on destroy or detach. The nested
 * AdContainerLayout caches its measured size and the size and orientation it last laid out for, so
 * layoutContent runs again only when one of them changes. Only validateHost creates the layout, so
 * getAdLayout returns null until validateHost has run with a host activity present.
 */
package com.chartboost.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Libraries.CBUtility;
import com.chartboost.sdk.Libraries.JsonUtils;
import com.chartboost.sdk.Model.AdSession;
import com.chartboost.sdk.Model.CBError;
import com.chartboost.sdk.Tracking.EventTracker;

import java.util.IdentityHashMap;
import java.util.Map;

import org.json.JSONObject;

public abstract class BaseAdController {
   public boolean paused = false;
   /**
    * Orientations the ad accepts. When both flags are false, validateHost fails with
    * WRONG_ORIENTATION, and the layout only adopts a device orientation whose flag is true.
    */
   protected boolean portraitAllowed = true;
   protected boolean landscapeAllowed = true;

   /**
    * Sub-object taken from the payload by parseResponse. After a failed parse it holds an empty
    * object rather than null.
    */
   protected JSONObject response;
   /**
    * Starts as the device orientation, and updateLayoutIfChanged changes it only to allowed
    * orientations, so it can lag behind the device.
    */
   protected int orientation;

   public final AdSession session;
   public final ImpressionManager host;
   public final Handler handler;

   private AdContainerLayout adLayout;
   private boolean finished;
   /**
    * Keyed by identity, so each View instance maps to at most one pending runnable whatever its
    * equals does. Every access synchronizes on the map, because the finishing runnables remove
    * their own entries when they run on the handler.
    */
   public final Map<View, Runnable> pendingRunnables = new IdentityHashMap<View, Runnable>();

   public BaseAdController(AdSession session, Handler drawHandler, ImpressionManager host) {
      this.handler = drawHandler;
      this.host = host;
      this.session = session;
      this.adLayout = null;
      this.orientation = CBUtility.getOrientation();
      this.finished = false;
   }

   public int getOrientation() {
      return orientation;
   }

   /**
    * Replaces any runnable still queued for this view. The old one is removed from the handler
    * before the new one is recorded, so only the latest runnable per view fires. The post itself
    * happens outside the lock.
    */
   public void postDelayedForView(View view, Runnable r, long delay) {
      synchronized (pendingRunnables) {
         Runnable existingRunnable = pendingRunnables.get(view);

         if (existingRunnable != null)
            handler.removeCallbacks(existingRunnable);
         pendingRunnables.put(view, r);
      }

      handler.postDelayed(r, delay);
   }

   /**
    * Returns 0 for null or unparseable input instead of throwing. A string that does not start
    * with colorPrefix is first tried as-is. If that fails, colorFallbackPrefix is prepended and
    * parsing continues. A result of 4 or 5 characters is then treated as one prefix character plus
    * 3 or 4 digits: each digit is doubled behind expandedColorPrefix, so 4 characters become 7 and
    * 5 become 9.
    */
   public static int parseColor(String colorStr) {
      if (colorStr == null)
         return 0;
      if (!colorStr.startsWith(colorPrefix())) {
         try {
            return Color.parseColor(colorStr);
         }
         catch (IllegalArgumentException e) {
            colorStr = colorFallbackPrefix().concat(String.valueOf(colorStr));
         }
      }
      // Short forms get every digit doubled
      if (colorStr.length() == 4 || colorStr.length() == 5) {
         StringBuilder sb = new StringBuilder(1 + colorStr.length() * 2);
         sb.append(expandedColorPrefix());
         // Reading charAt(i + 1) skips the first character, so the original prefix is dropped and
         // expandedColorPrefix stands in its place.
         for (int i = 0; i < colorStr.length() - 1; ++i) {
            char c = colorStr.charAt(i + 1);
            sb.append(c);
            sb.append(c);
         }
         colorStr = sb.toString();
      }
      try {
         return Color.parseColor(colorStr);
      }
      catch (IllegalArgumentException e) {
         // The logged value is the final, possibly expanded string, not the caller's input.
         CBLogging.logWarning(colorLogTag(), colorErrorMessage().concat(String.valueOf(colorStr)), e);
      }
      return 0;
   }

   public static boolean isXLargeScreen(Context context) {
      // Masks out the size bits of screenLayout. The size constants rise with screen size, so >=
      // accepts XLARGE and any larger class.
      return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_XLARGE;
   }

   /*
    * The following strings are assembled at runtime from encoded characters.
    */

   public static String colorPrefix() {
      return String.valueOf(new char[]{(char) ((new char[]{(char) 175})[0] ^ 0x8c)});
   }

   public static String colorFallbackPrefix() {
      return String.valueOf(new char[]{(char) (-(new char[]{(char) 184})[0] + 219)});
   }

   public static String expandedColorPrefix() {
      return String.valueOf(new char[]{(char) (-(new char[]{(char) 165})[0] + 200)});
   }

   /**
    * Log tag used by parseColor when its final parse fails.
    */
   public static String colorLogTag() {
      char[] cs = new char[14];
      char firstChar = cs[0] = (char) 132;
      cs[1] = (char) 203;
      cs[2] = (char) 162;
      cs[3] = (char) 194;
      cs[4] = (char) 254;
      cs[5] = (char) 215;
      cs[6] = (char) 197;
      cs[7] = (char) 232;
      cs[8] = (char) 220;
      cs[9] = (char) 174;
      cs[10] = (char) 238;
      cs[11] = firstChar;
      cs[12] = (char) 228;
      cs[13] = (char) 253;
      return String.valueOf(new char[]{(char) (-cs[0] + 199), (char) (cs[1] ^ 0x89), (char) (-cs[2] + 248),
              (char) (cs[3] ^ 0xab), (char) (-cs[4] + 355), (char) (-cs[5] + 334), (char) (cs[6] ^ 0x95),
              (char) (26448 / cs[7]), (char) (24420 / cs[8]), (char) (cs[9] ^ 0xda), (char) (cs[10] ^ 0x81),
              (char) (cs[11] ^ 0xe7), (char) (cs[12] ^ 0x8b), (char) (27324 / cs[13])});
   }

   /**
    * Message prefix joined with the failing color string in parseColor's warning.
    */
   public static String colorErrorMessage() {
      char[] cs = new char[20];
      cs[0] = (char) 168;
      char secondChar = cs[1] = (char) 226;
      cs[2] = (char) 248;
      cs[3] = (char) 249;
      cs[4] = (char) 139;
      cs[5] = (char) 241;
      cs[6] = (char) 204;
      cs[7] = secondChar;
      cs[8] = (char) 245;
      cs[9] = (char) 192;
      char eleventhChar = cs[10] = (char) 246;
      char twelfthChar = cs[11] = (char) 179;
      cs[12] = (char) 158;
      cs[13] = (char) 159;
      cs[14] = eleventhChar;
      cs[15] = (char) 134;
      cs[16] = (char) 186;
      cs[17] = twelfthChar;
      cs[18] = (char) 154;
      cs[19] = (char) 255;
      return String.valueOf(new char[]{(char) (cs[0] ^ 0xcd), (char) (cs[1] ^ 0x90), (char) (cs[2] ^ 0x8a),
              (char) (27639 / cs[3]), (char) (-cs[4] + 253), (char) (7712 / cs[5]), (char) (cs[6] ^ 0xbc),
              (char) (-cs[7] + 323), (char) (27930 / cs[8]), (char) (cs[9] ^ 0xb3), (char) (-cs[10] + 351),
              (char) (-cs[11] + 289), (char) (16274 / cs[12]), (char) (-cs[13] + 191), (char) (-cs[14] + 345),
              (char) (14874 / cs[15]), (char) (cs[16] ^ 0xd6), (char) (cs[17] ^ 0xdc), (char) (17556 / cs[18]),
              (char) (cs[19] ^ 0xdf)});
   }

   /**
    * Key under which parseResponse looks up the ad's own object in the response.
    */
   public static String responseKey() {
      char[] cs = {(char) 138, (char) 181, (char) 129, (char) 198, (char) 191, (char) 169};
      return String.valueOf(new char[]{(char) (cs[0] ^ 0xeb), (char) (20815 / cs[1]), (char) (-cs[2] + 244),
              (char) (cs[3] ^ 0xa3), (char) (-cs[4] + 307), (char) (-cs[5] + 284)});
   }

   /**
    * Log tag for the message logged when responseKey is missing from the response.
    */
   public static String responseLogTag() {
      char[] cs = {(char) 207, (char) 135, (char) 162, (char) 252, (char) 175, (char) 151, (char) 188, (char) 130,
              (char) 181, (char) 132, (char) 250, (char) 239, (char) 128, (char) 139};
      return String.valueOf(new char[]{(char) (13869 / cs[0]), (char) (-cs[1] + 201), (char) (13932 / cs[2]),
              (char) (26460 / cs[3]), (char) (cs[4] ^ 0xca), (char) (-cs[5] + 270), (char) (cs[6] ^ 0xec),
              (char) (-cs[7] + 244), (char) (cs[8] ^ 0xda), (char) (cs[9] ^ 0xf0), (char) (27750 / cs[10]),
              (char) (-cs[11] + 338), (char) (14208 / cs[12]), (char) (15012 / cs[13])});
   }

   public static String responseErrorMessage() {
      char[] cs = new char[44];
      char firstChar = cs[0] = (char) 169;
      cs[1] = (char) 215;
      char repeatedChar = (char) 153;
      cs[2] = repeatedChar;
      cs[3] = (char) 251;
      cs[4] = (char) 139;
      cs[5] = (char) 188;
      cs[6] = (char) 176;
      cs[7] = repeatedChar;
      char ninthChar = cs[8] = (char) 178;
      cs[9] = (char) 214;
      cs[10] = (char) 207;
      cs[11] = (char) 144;
      cs[12] = (char) 190;
      cs[13] = (char) 224;
      cs[14] = (char) 168;
      cs[15] = (char) 174;
      cs[16] = (char) 177;
      cs[17] = (char) 149;
      cs[18] = (char) 232;
      cs[19] = (char) 252;
      cs[20] = (char) 250;
      cs[21] = (char) 170;
      cs[22] = (char) 132;
      cs[23] = (char) 226;
      cs[24] = (char) 217;
      cs[25] = (char) 193;
      cs[26] = ninthChar;
      cs[27] = (char) 253;
      cs[28] = (char) 162;
      cs[29] = (char) 238;
      cs[30] = (char) 242;
      cs[31] = (char) 249;
      cs[32] = (char) 225;
      cs[33] = repeatedChar;
      cs[34] = (char) 208;
      cs[35] = (char) 182;
      cs[36] = firstChar;
      cs[37] = (char) 163;
      cs[38] = (char) 234;
      cs[39] = (char) 127;
      cs[40] = (char) 181;
      cs[41] = (char) 233;
      cs[42] = (char) 191;
      cs[43] = (char) 220;
      return String.valueOf(new char[]{(char) (13013 / cs[0]), (char) (cs[1] ^ 0xb2), (char) (15300 / cs[2]),
              (char) (-cs[3] + 356), (char) (cs[4] ^ 0xea), (char) (-cs[5] + 220), (char) (18128 / cs[6]),
              (char) (16983 / cs[7]), (char) (-cs[8] + 294), (char) (cs[9] ^ 0xf6), (char) (cs[10] ^ 0xa9),
              (char) (16416 / cs[11]), (char) (21090 / cs[12]), (char) (24416 / cs[13]), (char) (-cs[14] + 200),
              (char) (-cs[15] + 290), (char) (18408 / cs[16]), (char) (15049 / cs[17]), (char) (7424 / cs[18]),
              (char) (cs[19] ^ 0x8e), (char) (25250 / cs[20]), (char) (-cs[21] + 285), (char) (cs[22] ^ 0xf4),
              (char) (25086 / cs[23]), (char) (-cs[24] + 327), (char) (22195 / cs[25]), (char) (cs[26] ^ 0xd7),
              (char) (-cs[27] + 285), (char) (cs[28] ^ 0xcb), (char) (27370 / cs[29]), (char) (7744 / cs[30]),
              (char) (cs[31] ^ 0x97), (char) (26325 / cs[32]), (char) (cs[33] ^ 0xf5), (char) (cs[34] ^ 0xbc),
              (char) (5824 / cs[35]), (char) (-cs[36] + 280), (char) (cs[37] ^ 0xd1), (char) (cs[38] ^ 0xca),
              (char) (12827 / cs[39]), (char) (-cs[40] + 290), (char) (cs[41] ^ 0x99), (char) (22156 / cs[42]),
              (char) (26620 / cs[43])});
   }

   /**
    * Errors are not handled here; they go straight to the session.
    */
   public void reportError(CBError.CBImpressionError error) {
      session.onError(error);
   }

   public void setVisible(boolean visible, View view) {
      animateVisibility(visible, view, true);
   }

   /**
    * Without animation, the visibility and clickability change at once. With animation, the
    * session's animator runs for 500 ms, and a runnable posted for the same 500 ms finishes the
    * change and drops the view's pendingRunnables entry.
    */
   public void animateVisibility(final boolean visible, final View view, boolean animated) {
      // A view already in the requested state is skipped, but only when no delayed change is
      // pending for it. A pending runnable means an earlier transition is still in flight and must
      // be overridden.
      if (visible && view.getVisibility() == View.VISIBLE || !visible
                && view.getVisibility() == View.GONE) {
         synchronized (pendingRunnables) {
            if (!pendingRunnables.containsKey(view)) {
               return;
            }
         }
      }

      if (!animated) {
         view.setVisibility(visible ? View.VISIBLE : View.GONE);
         view.setClickable(visible);
      } else {
         // When showing, this runnable only clears the pending entry. Only a hide sets the view
         // GONE and unclickable here.
         final Runnable finishVisibilityChange = new Runnable() {
            @Override
            public void run() {
               if (!visible) {
                  view.setVisibility(View.GONE);
                  view.setClickable(false);
               }

               synchronized (pendingRunnables) {
                  pendingRunnables.remove(view);
               }
            }
         };

         session.display.animator.animate(visible, view,
                 500L);
         // Posting through postDelayedForView cancels any earlier finisher for this view, so a
         // quick show after a hide cannot later set the view GONE.
         postDelayedForView(view, finishVisibilityChange, 500L);
      }
   }

   /**
    * On a missing key it stores an empty object, so later reads find an object rather than null.
    * It then logs, reports INVALID_RESPONSE to the session and returns false.
    */
   public boolean parseResponse(JSONObject response) {
      this.response = JsonUtils.getObject(response, responseKey());
      if (this.response == null) {
         this.response = new JSONObject();

         CBLogging.logInfo(responseLogTag(), responseErrorMessage());

         reportError(CBError.CBImpressionError.INVALID_RESPONSE);
         return false;
      }
      return true;
   }

   protected abstract AdContainerLayout createView(Context activity);

   /**
    * The base show only signals readiness to the session.
    */
   public void show() {
      notifySessionReady();
   }

   public boolean handleResponse(JSONObject response) {
      return session.onResponse(response);
   }

   /**
    * Returns null when the host is usable. The order of checks matters. A missing activity also
    * drops any cached layout. If both orientations are disallowed, it fails before any view is
    * built. Otherwise the layout is created once and then reused. For modality 0 the layout must
    * measure and lay out successfully, or it is discarded and ERROR_CREATING_VIEW is returned.
    * Other modality values skip that check.
    */
   public CBError.CBImpressionError validateHost() {
      CBError.CBImpressionError error = null;

      Activity activity = host.getImpressionActivity();

      if (activity == null) {
         adLayout = null;
         error = CBError.CBImpressionError.NO_HOST_ACTIVITY;
      } else if (!landscapeAllowed && !portraitAllowed) {
         return CBError.CBImpressionError.WRONG_ORIENTATION;
      } else {
         if (adLayout == null) {
            adLayout = createView(activity);
         }

         if (session.adUnit.modality == 0 && !adLayout.measureAndUpdate(activity)) {
            adLayout = null;
            return CBError.CBImpressionError.ERROR_CREATING_VIEW;
         }
      }
      return error;
   }

   /**
    * Releases the layout first, then cancels every queued visibility runnable so none of them runs
    * after teardown.
    */
   public void destroy() {
      releaseAdLayout();

      synchronized (pendingRunnables) {
         for (Runnable r : pendingRunnables.values()) {
            handler.removeCallbacks(r);
         }

         pendingRunnables.clear();
      }
   }

   public AdContainerLayout getAdLayout() {
      return adLayout;
   }

   /**
    * Calls the layout's onLayoutReady hook, then clears the reference, so the next validateHost
    * builds a fresh layout.
    */
   public void releaseAdLayout() {
      AdContainerLayout layout = adLayout;
      if (layout != null) {
         layout.onLayoutReady();
      }
      adLayout = null;
   }

   public JSONObject getResponse() {
      return response;
   }

   /**
    * An inner class, so it reads the controller's session, orientation flags and pendingRunnables.
    * width and height cache the measured size. lastWidth, lastHeight and lastOrientation record
    * what layoutContent last succeeded with, and -1 or null means it never has.
    */
   public abstract class AdContainerLayout extends RelativeLayout {
      /**
       * Set while a layout pass runs, so a nested call returns false instead of laying out twice.
       */
      private boolean busy = false;

      private int lastWidth = -1;
      private int lastHeight = -1;
      private int width = -1;
      private int height = -1;
      Integer lastOrientation = null;

      public AdContainerLayout(Context context) {
         super(context);
         setFocusableInTouchMode(true);
         requestFocus();
      }

      /**
       * For modality 1 it returns true without laying out. Otherwise it skips work when size and
       * orientation match the last successful pass. For example, two calls with 1080x1920 in the
       * same orientation run layoutContent only once.
       */
      private boolean updateLayoutIfChanged(int width, int height) {
         if (session != null && session.adUnit.modality == 1) {
            return true;
         }

         if (busy) {
            return false;
         }

         int currentOrientation = CBUtility.getOrientation();
         if (lastWidth == width && lastHeight == height && (lastOrientation != null
                 && lastOrientation == currentOrientation)) {
            return true;
         }
         busy = true;
         try {
            // orientation only follows the device into an allowed orientation. A disallowed one
            // keeps the previous value, but layoutContent still runs.
            if (portraitAllowed && CBUtility.isPortrait(currentOrientation)) {
               orientation = currentOrientation;
            } else if (landscapeAllowed && CBUtility.isLandscape(currentOrientation)) {
               orientation = currentOrientation;
            }

            layoutContent(width, height);

            // requestLayout is posted rather than called, so it runs after the current pass has
            // returned.
            post(new Runnable() {
               @Override
               public void run() {
                  requestLayout();
               }
            });

            // Only set the dimensions at the end so that if
            // an exception is thrown, it will be attempted again
            lastWidth = width;
            lastHeight = height;
            lastOrientation = currentOrientation;
         } catch (Exception e) {
            CBLogging.logError(SdkStrings.layoutLogTag(), SdkStrings.layoutErrorMessage(), e);
            EventTracker.trackException(getClass(), SdkStrings.layoutErrorEvent(), e);
            busy = false;
            return false;
         }

         busy = false;
         return true;
      }

      public final void refresh() {
         resetAndRefresh(false);
      }

      protected abstract void layoutContent(int width, int height);

      /**
       * Counts up from 200, starting at 201 when this container itself has id 200, until
       * findViewById finds nothing. For example, if 200 and 201 are taken, the child gets 202. The
       * child is also set not to save its instance state.
       */
      public final void assignUniqueId(View view) {
         int id = 200;
         if (getId() == id)
            id = 201;

         while (findViewById(id) != null)
            id++;

         view.setId(id);
         view.setSaveEnabled(false);
      }

      /**
       * Passing true clears lastOrientation, so the cache cannot match and layoutContent runs
       * again. With false, only a changed size or orientation triggers a pass.
       */
      public final void resetAndRefresh(boolean forcePortrait) {
         if (forcePortrait) {
            lastOrientation = null;
         }

         // Casts the context, so the container must have been created with an Activity.
         measureAndUpdate((Activity) getContext());
      }

      /**
       * Measures only while no size is cached. It tries the view's own size, then the window
       * content view (or the decor view), then the display metrics, and keeps the first pair with
       * both values non-zero. After that, new sizes arrive through onSizeChanged.
       */
      public boolean measureAndUpdate(Activity activity) {
         if (width == -1 || height == -1) {
            int width = 0;
            int height = 0;
            try{
                width = getWidth();
                height = getHeight();

                // If our layout has no size yet, use the window content view as our best metric
                if (width == 0 || height == 0) {
                    Window window = activity.getWindow();
                    View v = window.findViewById(Window.ID_ANDROID_CONTENT);

                    if (v == null) {
                        v = activity.getWindow().getDecorView();
                    }
                    width = v.getWidth();
                    height = v.getHeight();
                }
            }catch(Exception e){
                height = 0;
            }

            if (width == 0 || height == 0) {
                DisplayMetrics metrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

                width = metrics.widthPixels;
                height = metrics.heightPixels;
            }
            this.width = width;
            this.height = height;

         }
         return this.updateLayoutIfChanged(this.width, this.height);
      }

      public void onLayoutReady() {
      }

      @Override
      public void onDetachedFromWindow() {
         super.onDetachedFromWindow();
         // Same cancellation as destroy, so no queued visibility change runs once the container
         // has left the window.
         synchronized (pendingRunnables) {
            for (Runnable r : pendingRunnables.values()) {
               handler.removeCallbacks(r);
            }

            pendingRunnables.clear();
         }
      }

      @Override
      protected void onSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight) {
         super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight);
         // Caches the new size every time. A refresh follows only once a layout pass has completed
         // and only for modality 0.
         this.width = newWidth;
         this.height = newHeight;

         if (lastWidth == -1 || lastHeight == -1) {
            return;
         }

         if (session != null && session.adUnit.modality == 0) {
            refresh();
         }
      }
   }

   protected void notifySessionReady() {
      session.onReady();
   }

   /*
    * Controlled finish
    */

   public void finish() {
      // finish is idempotent: onFinish reaches the session at most once per controller.
      if (finished == true) {
         return;
      }

      finished = true;
      session.onFinish();
   }

   /**
    * Base default of 0.0 for both preferred ratios.
    */
   public float getPreferredWidthRatio() {
      return 0.0f;
   }

   public float getPreferredHeightRatio() {
      return 0.0f;
   }

   public boolean isOrientationLocked() {
      return false;
   }

   public void resume() {
      // Clears paused, then lays out again through resetAndRefresh when the layout has never
      // completed a pass (lastOrientation is null) or when the device orientation differs from the
      // one it last laid out for.
      if (paused) {
         paused = false;
      }

      AdContainerLayout layout = getAdLayout();
      if (layout != null) {
         if (layout.lastOrientation == null || CBUtility.getOrientation() != layout.lastOrientation.intValue()) {
            layout.resetAndRefresh(false);
         }
      }
   }

   public void pause() {
      // Only records the flag; no views or runnables are touched.
      paused = true;
   }
}
