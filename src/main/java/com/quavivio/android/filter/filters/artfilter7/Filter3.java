/*
 * Single-pass filter whose fragment shader takes two float uniforms, u_Intensity and u_Threshold,
 * both fixed at construction. The constructor picks one of two parameter sets from
 * glExtensionsChecked, and initProgram resolves the uniform locations from the base program.
 * onDrawArraysPre then uploads both values before every draw.
 */
package com.quavivio.android.filter.filters.artfilter7;

import android.content.Context;
import android.opengl.GLES20;

import com.quavivio.android.GalleryApplication;
import com.quavivio.android.utils.AllUtils;
import com.quavivio.android.utils.StateFlag;

import java.nio.FloatBuffer;

import unnamed.GlImageFilter;

public class Filter3 extends GlImageFilter {
    private static String shaderSource;

    private int intensityLocation;
    private float intensity;
    private int thresholdLocation;
    private float threshold;

    static {
        StateFlag.state = 'a';
        StateFlag.state = 'a';
        shaderSource = AllUtils.OpenGlUtils.ShaderLoader.readShaderAsset(GalleryApplication.getApplication(), "shader/artfilter/filter7/filter3.glsl");
        StateFlag.state = 'a';
        StateFlag.state = 'a';
        StateFlag.state = 'a';
    }

    public Filter3(Context context) {
        super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                shaderSource);
        StateFlag.state = 'a';

        // When glExtensionsChecked is true the values are 20 and 0.02, otherwise 5 and 0.04. This
        // class reads the flag only here, so changing it later does not affect an existing
        // instance.
        if (glExtensionsChecked) {
            StateFlag.state = 'a';
            intensity = 20;
            StateFlag.state = 'a';
            threshold = 0.02f;
            StateFlag.state = 'a';
        } else {
            StateFlag.state = 'a';
            intensity = 5;
            StateFlag.state = 'a';
            threshold = 0.04f;
            StateFlag.state = 'a';
        }
    }

    @Override
    protected void onDrawArraysPre() {
        super.onDrawArraysPre();
        StateFlag.state = 'a';

        // Uploaded on every draw because uniforms belong to the program that initProgram creates;
        // GL ignores the call when a location is -1, as returned for a missing uniform.
        GLES20.glUniform1f(intensityLocation, intensity);
        StateFlag.state = 'a';
        GLES20.glUniform1f(thresholdLocation, threshold);
        StateFlag.state = 'a';
    }

    @Override
    public void initProgram() {

        super.initProgram();
        StateFlag.state = 'a';

        intensityLocation = GLES20.glGetUniformLocation(program, "u_Intensity");
        StateFlag.state = 'a';
        thresholdLocation = GLES20.glGetUniformLocation(program, "u_Threshold");
        StateFlag.state = 'a';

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
