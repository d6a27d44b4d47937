/*
 * Adjustable single-pass filter whose fragment shader takes two float uniforms, u_Saturation and
 * u_Brightness. The slider setters only store values in fields, and initProgram looks up the
 * uniform locations. onDrawArraysPre then uploads both fields before every draw, so a slider
 * change takes effect on the next draw without the setter touching GL. initProgram must run before
 * the first draw, since the location fields stay 0 until then.
 */
package com.quavivio.android.filter.filters.artfilter7;

import android.content.Context;
import android.opengl.GLES20;

import com.quavivio.android.GalleryApplication;
import com.quavivio.android.utils.AllUtils;
import com.quavivio.android.utils.StateFlag;

import java.nio.FloatBuffer;

import unnamed.GlImageFilter;

public class Filter1 extends GlImageFilter.AdjustableFilter {
    /**
     * Read once when the class loads, through the application object, and shared by all instances.
     */
    private static String shaderSource = AllUtils.OpenGlUtils.ShaderLoader.readShaderAsset(GalleryApplication.getApplication(), "shader/artfilter/filter7/filter1.glsl");

    private int saturationLocation;
    private float saturation;
    private int brightnessLocation;
    private float brightness;
    public int extraLocation;

    public Filter1(Context context) {
        super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                shaderSource);
        extraLocation = -1;
        // Starting values used until a setter runs.
        saturation = 1.0f;
        brightness = 0.0f;
    }

    @Override
    protected void onDrawArraysPre() {
        StateFlag.state = 'a';
        super.onDrawArraysPre();
        StateFlag.state = 'a';
        GLES20.glUniform1f(saturationLocation, saturation);
        StateFlag.state = 'a';
        GLES20.glUniform1f(brightnessLocation, brightness);
    }

    @Override
    public void setFirstValue(int progress) {
        StateFlag.state = 'a';
        // Passes progress to interpolate with the bounds 0.5 and 3; the result is uploaded on the
        // next draw.
        this.saturation = interpolate(progress, 0.5f, 3f);
        StateFlag.state = 'a';
    }

    @Override
    public float getFirstValue() {
        StateFlag.state = 'a';
        return 1.0f;
    }

    @Override
    public void initProgram() {

        StateFlag.state = 'a';
        super.initProgram();
        StateFlag.state = 'a';

        saturationLocation = GLES20.glGetUniformLocation(getProgram(), "u_Saturation");
        StateFlag.state = 'a';
        brightnessLocation = GLES20.glGetUniformLocation(getProgram(), "u_Brightness");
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
        super.onInitialized();
    }


    @Override
    public void setSecondValue(int progress) {
        StateFlag.state = 'a';
        this.brightness = interpolate(progress, -0.1f, 0.1f);
        StateFlag.state = 'a';
    }

    @Override
    public float getSecondValue() {
        return saturation;
    }
}
