/*
 * Runs the shared pass-through vertex shader with a fragment shader read from an asset, and feeds
 * that shader an intensity, a threshold and a blur size. All three values are fixed in the
 * constructor, and no setters change them afterwards. initProgram looks up the three uniform
 * locations once. onDrawArraysPre uploads the values on every draw, after the base setup has run.
 */
package com.quavivio.android.filter.filters.artfilter.common;

import android.content.Context;
import android.opengl.GLES20;

import com.quavivio.android.GalleryApplication;
import com.quavivio.android.utils.AllUtils;

import java.nio.FloatBuffer;

import unnamed.GlImageFilter;

public class UnsharpMaskFilter extends GlImageFilter {

    private int intensityLocation;
    private int thresholdLocation;
    private int blurSizeLocation;

    private float intensity;
    private float threshold;
    private int blurSize;

    /**
     * Read once, when the class loads, through the application context, and shared by every
     * instance.
     */
    private static String unsharpMaskShaderSource = AllUtils.OpenGlUtils.ShaderLoader.readShaderAsset(GalleryApplication.getApplication(), "shader/artfilter/common/unsharpmask.glsl");

    public UnsharpMaskFilter(Context context, float intensity, float threshold, int blurSize) {
        super("attribute vec4 position;\n" +
                "attribute vec4 inputTextureCoordinate;\n" +
                " \n" +
                "varying vec2 textureCoordinate;\n" +
                " \n" +
                "void main()\n" +
                "{\n" +
                "    gl_Position = position;\n" +
                "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                "}", unsharpMaskShaderSource);
        this.intensity = intensity;
        this.threshold = threshold;
        this.blurSize = blurSize;
    }

    @Override
    protected void onDrawArraysPre() {
        // The base setup runs before the three uniforms are set, which is the opposite order to
        // LookupFilter.
        super.onDrawArraysPre();

        GLES20.glUniform1f(intensityLocation, intensity);
        GLES20.glUniform1f(thresholdLocation, threshold);
        // blurSize is sent with glUniform1i, so it matches an integer uniform named blur_size,
        // while the other two values are floats.
        GLES20.glUniform1i(blurSizeLocation, blurSize);
    }

    @Override
    public void initProgram() {
        super.initProgram();
        // Reads the inherited program field directly, where LookupFilter calls getProgram().
        intensityLocation = GLES20.glGetUniformLocation(program, "u_Intensity");
        thresholdLocation = GLES20.glGetUniformLocation(program, "u_Threshold");
        blurSizeLocation = GLES20.glGetUniformLocation(program, "blur_size");
    }

    @Override
    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        super.onDraw(textureId, cubeBuffer, textureBuffer);
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
    }
}
