/*
 * Builds a three-stage filter chain: Filter5, then Filter6 using the constructor's value as its
 * sigma, then Filter7, each registered with addFilter in that order.
 */
package com.quavivio.android.filter.filters.artfilter.common;

import android.content.Context;

import com.quavivio.android.utils.StateFlag;

//【滤镜组】
public class ArtFilterGroup extends MultiPassFilter {

    public ArtFilterGroup(Context context, float value) {

        StateFlag.flag = 'a';
        passthrough = true;
        StateFlag.flag = 'a';
        addFilter(new Filter5(context));
        StateFlag.flag = 'a';
        addFilter(new Filter6(context, value));
        StateFlag.flag = 'a';
        addFilter(new Filter7(context));
    }
}
