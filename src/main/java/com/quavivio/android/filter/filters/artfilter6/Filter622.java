/*
 * Single-pass filter that pairs a pass-through vertex shader with a fragment shader read from an
 * asset when the class loads. It adds no uniforms or textures, and its initProgram and
 * onInitialized only call the base versions, so drawing is the base GlImageFilter behaviour with
 * that shader.
 */
package com.quavivio.android.filter.filters.artfilter6;

import android.content.Context;

import com.quavivio.android.GalleryApplication;
import com.quavivio.android.utils.AllUtils;
import com.quavivio.android.utils.StateFlag;

import unnamed.GlImageFilter;

public class Filter622 extends GlImageFilter
{
    private static String fragmentShaderSource;

    static
    {
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
        // Loaded once per class, before any constructor passes it to super.
        fragmentShaderSource = AllUtils.OpenGlUtils.ShaderLoader.readShaderAsset(GalleryApplication.getApplication(), "shader/artfilter/filter1/filter4.glsl");
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
    }

    public Filter622(Context context)
    {
        super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}", fragmentShaderSource);
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
    }

    @Override
    public void initProgram()
    {
        super.initProgram();
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
    }

    @Override
    public void onInitialized()
    {
        super.onInitialized();
    }
}
