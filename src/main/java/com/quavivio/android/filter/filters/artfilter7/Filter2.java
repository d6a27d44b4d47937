/*
 * Single-pass filter with no uniforms of its own: it draws with the fragment shader read from the
 * filter2 asset, and each override only delegates to the base class. FilterGroup123 places it
 * between Filter1 and Filter3.
 */
package com.quavivio.android.filter.filters.artfilter7;

import android.content.Context;

import com.quavivio.android.GalleryApplication;
import com.quavivio.android.utils.AllUtils;
import com.quavivio.android.utils.StateFlag;

import java.nio.FloatBuffer;

import unnamed.GlImageFilter;

public class Filter2 extends GlImageFilter {
    /**
     * Loaded once when the class loads, through the application object, so the application must
     * exist before Filter2 is first referenced; all instances share it.
     */
    private static String shaderSource = AllUtils.OpenGlUtils.ShaderLoader.readShaderAsset(GalleryApplication.getApplication(), "shader/artfilter/filter2/filter2.glsl");

    public int location;

    public Filter2(Context context) {
        super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                shaderSource);
        location = -1;
    }

    @Override
    protected void onDrawArraysPre() {
        StateFlag.state = 'a';
        super.onDrawArraysPre();
        StateFlag.state = 'a';

    }

    @Override
    public void initProgram() {

        StateFlag.state = 'a';
        super.initProgram();
        StateFlag.state = 'a';
        StateFlag.state = 'a';
        StateFlag.state = 'a';

    }

    @Override
    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {

        StateFlag.state = 'a';
        super.onDraw(textureId, cubeBuffer, textureBuffer);
        StateFlag.state = 'a';

    }

    @Override
    public void onInitialized() {

        StateFlag.state = 'a';
        super.onInitialized();
        StateFlag.state = 'a';
    }
}
