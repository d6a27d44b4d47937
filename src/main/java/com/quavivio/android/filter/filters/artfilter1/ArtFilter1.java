/*
 * Chains two passes, an oil pass and a lookup, and hands the two slider values to the lookup;
 * onDraw can change where the chain's last pass draws.
 */
package com.quavivio.android.filter.filters.artfilter1;

import android.content.Context;
import android.opengl.GLES20;

import com.cartoon.maker.pro.android.R;
import com.quavivio.android.filter.filters.artfilter.common.LookupFilter;
import com.quavivio.android.filter.filters.artfilter5.ArtFilter5;
import com.quavivio.android.utils.AllUtils;

import java.nio.FloatBuffer;

import unnamed.GlImageFilter;

/**
 * The oil filter: the oil pass (shader/artfilter/filter1/filter1.glsl), then a lookup whose
 * saturation and contrast the two sliders set. Like the other art filters, its last pass draws into
 * the framebuffer in GlImageFilter.noTextureIds[0] when one is set there.
 */
public class ArtFilter1 extends AllUtils.GlFilters.FilterGroup.AdjustableGroup {

    public ArtFilter1(Context context) {
        LookupFilter lookupFilter = new LookupFilter(context, R.drawable.artfilter_vamvaki);
        addFilter(new ArtFilter5.Filter1(context));
        addFilter(lookupFilter);
        // The adjuster must be set before the two values below, since AdjustableGroup drops values
        // while it has none; this way both sliders start at 50 on the lookup.
        setValueAdjuster(lookupFilter);
        setFirstValue(50);
        setSecondValue(50);
    }

    @Override
    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        // FilterGroup.onDraw takes the framebuffer bound on entry as its last pass's target, so
        // binding it here sends the result there; -1 means none is stored.
        if (GlImageFilter.noTextureIds[0] != -1) {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, GlImageFilter.noTextureIds[0]);
        }
        super.onDraw(textureId, cubeBuffer, textureBuffer);
    }

    @Override
    public boolean hasSaturation() {
        return true;
    }

    @Override
    public boolean hasContrast() {
        return true;
    }
}
