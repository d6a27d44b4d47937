/*
 * Base for fragments hosted by MainActivity. onCreateView inflates the layout from getLayoutId and
 * passes its root to initViews before returning it. onViewCreated registers the fragment on the
 * default EventBus, and onDestroy unregisters it. The host activity is not looked up from the
 * framework but injected through setActivity.
 */
package com.quavivio.android.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavivio.android.MainActivity;
import com.quavivio.android.utils.StateFlag;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment {
    /**
     * Set only by setActivity and null until then; getHostActivity returns this reference, not the
     * activity the fragment is attached to.
     */
    protected MainActivity activity;

    public abstract void initViews(View view);

    protected abstract int getLayoutId();

    protected BaseFragment() {
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        StateFlag.flag = 'a';
        Log.i("\u6d4b\u8bd5", "onCreateView");
        StateFlag.flag = 'a';
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        StateFlag.flag = 'a';
        // initViews runs on the fresh view before it is returned, so subclasses can look up and
        // set up child views here.
        initViews(view);
        StateFlag.flag = 'a';
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        StateFlag.flag = 'a';
        super.onViewCreated(view, savedInstanceState);
        StateFlag.flag = 'a';
        // EventBus rejects a subscriber without a @Subscribe method, so each subclass needs at
        // least one. This registration pairs with the unregister in onDestroy; a view recreated
        // before then (back from the back stack) finds the fragment still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
    }

    public Activity getHostActivity() {
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
        return this.activity;
    }

    public void setActivity(MainActivity activity) {
        StateFlag.flag = 'a';
        this.activity = activity;
        StateFlag.flag = 'a';
    }

    @Override
    public void onDestroy() {
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
        super.onDestroy();
        StateFlag.flag = 'a';
        // Unregistering in onDestroy rather than onDestroyView keeps the fragment subscribed while
        // only its view is gone.
        EventBus.getDefault().unregister(this);
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
    }
}
