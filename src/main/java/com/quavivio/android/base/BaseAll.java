/*
 * Gives screens a base activity that is already a SeekBar listener, so a screen can pass itself to
 * its sliders and needs no separate listener object.
 */
package com.quavivio.android.base;

import android.support.v7.app.AppCompatActivity;
import android.widget.SeekBar;

public class BaseAll {
    /**
     * Empty SeekBar callbacks, so subclasses override only the ones they use.
     */
    public static class MyBaseActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
