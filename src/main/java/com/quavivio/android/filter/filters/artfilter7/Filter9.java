/*
 * Single-pass filter with no uniforms of its own, drawing with the fragment shader read from the
 * filter7 filter9 asset; each override only delegates to the base class. CompoFilter uses it as
 * its last stage to draw the composite texture to the final target, and it forwards initProgram,
 * onInitialized, setOutputSize and destroy to it.
 */
package com.quavivio.android.filter.filters.artfilter7;

import android.content.Context;

import com.quavivio.android.GalleryApplication;
import com.quavivio.android.utils.AllUtils;
import com.quavivio.android.utils.StateFlag;

import java.nio.FloatBuffer;

import unnamed.GlImageFilter;

public class Filter9 extends GlImageFilter {
    private static String shaderSource;

    static {
        StateFlag.state = 'a';
        StateFlag.state = 'a';
        shaderSource = AllUtils.OpenGlUtils.ShaderLoader.readShaderAsset(GalleryApplication.getApplication(), "shader/artfilter/filter7/filter9.glsl");
        StateFlag.state = 'a';
        StateFlag.state = 'a';
    }

    public Filter9(Context context) {
        super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                shaderSource);
        StateFlag.state = 'a';
        StateFlag.state = 'a';
        StateFlag.state = 'a';

    }

    @Override
    public void initProgram() {

        StateFlag.state = 'a';
        super.initProgram();
        StateFlag.state = 'a';
        StateFlag.state = 'a';

    }

    @Override
    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {

        StateFlag.state = 'a';
        StateFlag.state = 'a';
        StateFlag.state = 'a';
        super.onDraw(textureId, cubeBuffer, textureBuffer);
        StateFlag.state = 'a';
        StateFlag.state = 'a';
        StateFlag.state = 'a';

    }

    @Override
    public void onInitialized() {

        StateFlag.state = 'a';
        super.onInitialized();
        StateFlag.state = 'a';
        StateFlag.state = 'a';
        StateFlag.state = 'a';
    }
}
