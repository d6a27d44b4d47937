/*
 * One object is both the save's callback and the Runnable it posts: onResult stores saved, which
 * run then reads on the UI thread, the thread views must be changed on.
 */
package com.quavivio.android;

import android.view.View;

import com.quavivio.android.utils.AllUtils;

import org.greenrobot.eventbus.EventBus;

import unnamed.Events;

/**
 * Told by the save whether the photo was stored; on the UI thread it hides the loading overlay and,
 * after a save, tells the album tab through EventBus.
 */
class PhotoSaveCallback implements AllUtils.MediaStoreHelper.Callback, Runnable {
    final FilterSaveTask task;
    boolean saved;

    PhotoSaveCallback(FilterSaveTask task) {
        this.task = task;
    }

    @Override
    public void onResult(boolean saved) {
        this.saved = saved;
        this.task.activity.runOnUiThread(this);
    }

    @Override
    public void run() {
        this.task.activity.loadingLayout.setVisibility(View.GONE);
        if (this.saved) {
            // A sticky event stays in EventBus after posting, so the album tab gets it even if it
            // registers later; a failed save posts nothing.
            EventBus.getDefault().postSticky(new Events.PhotoSavedStickyEvent());
        }
    }
}
