/*
 * A GlImageFilter with fixed tone values: the constructor stores exposure and gamma, initProgram
 * finds their uniforms once the program is linked, and every draw uploads both before the arrays
 * are drawn.
 */
package com.quavivio.android.filter.filters.artfilter.common;

import android.content.Context;
import android.opengl.GLES20;

import unnamed.GlImageFilter;

/**
 * One pass that changes the tone of the input: it scales the colour by 2^exposure, then applies
 * the gamma. (0, 1) leaves the image as it is; (-4, 1) darkens it to a sixteenth.
 */
public class ToneFilter extends GlImageFilter {
    /**
     * Alpha passes through; rgb is clamped to 0..1 before the gamma, so exposure 1 and gamma 2
     * turn 0.3 into 0.6 and then into 0.6^(1/2), about 0.775.
     */
    private static final String TONE_SHADER = "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform highp float u_Exposure;\n" +
            "uniform highp float u_Gamma;\n" +
            "void main()\n" +
            "{\n" +
            "    highp vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    highp vec3 toned = clamp(color.rgb * exp2(u_Exposure), 0.0, 1.0);\n" +
            "    gl_FragColor = vec4(pow(toned, vec3(1.0 / u_Gamma)), color.a);\n" +
            "}";

    private final float exposure;
    private final float gamma;
    private int exposureLocation;
    private int gammaLocation;

    public ToneFilter(Context context, float exposure, float gamma) {
        // The vertex shader passes positions through unchanged and hands the texture coordinate's
        // xy to the fragment shader.
        super("attribute vec4 position;\n" +
                "attribute vec4 inputTextureCoordinate;\n" +
                " \n" +
                "varying vec2 textureCoordinate;\n" +
                " \n" +
                "void main()\n" +
                "{\n" +
                "    gl_Position = position;\n" +
                "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                "}", TONE_SHADER);
        this.exposure = exposure;
        this.gamma = gamma;
    }

    @Override
    public void initProgram() {
        super.initProgram();
        // Read after super.initProgram has made program; a name missing from the shader gives -1,
        // and glUniform1f ignores location -1.
        exposureLocation = GLES20.glGetUniformLocation(program, "u_Exposure");
        gammaLocation = GLES20.glGetUniformLocation(program, "u_Gamma");
    }

    @Override
    protected void onDrawArraysPre() {
        super.onDrawArraysPre();
        // glUniform1f writes to the program in use, so this hook needs this filter's program to be
        // current.
        GLES20.glUniform1f(exposureLocation, exposure);
        GLES20.glUniform1f(gammaLocation, gamma);
    }
}
