/*
 * Decrypted-shader pass driven by two uniforms: u_Size from the current output size and u_Sigma
 * from the value set at construction. Both are looked up in initProgram and sent again before
 * every draw.
 */
package com.quavivio.android.filter.filters.artfilter.common;

import android.content.Context;
import android.opengl.GLES20;

import com.quavivio.android.utils.StateFlag;

import java.nio.FloatBuffer;

public class Filter6 extends DecryptGpuImageFilter {

    private float sigma;
    private int sigmaLocation;
    private int sizeLocation;

    public Filter6(Context context) {
        // Without an explicit value, sigma defaults to 2.0; ArtFilterGroup passes its own value
        // through the two-argument constructor.
        this(context, 2.0f);
    }

    public Filter6(Context context, float sigma) {
        super("shader/artfilter/common/filter6.glsl");
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
        this.sigma = sigma;
        StateFlag.flag = 'a';
    }



    @Override
    protected void onDrawArraysPre() {
        super.onDrawArraysPre();
        StateFlag.flag = 'a';

        GLES20.glUniform2f(sizeLocation,this.getOutputWidth(), this.getOutputHeight());
        StateFlag.flag = 'a';

        // Sent on every draw, so the shader always sees the field's current value.
        GLES20.glUniform1f(sigmaLocation, sigma);
    }

    @Override
    public void initProgram(){
        super.initProgram();
        StateFlag.flag = 'a';
        //得到uniform句柄
        sizeLocation = GLES20.glGetUniformLocation(program, "u_Size");
        StateFlag.flag = 'a';

        sigmaLocation = GLES20.glGetUniformLocation(program, "u_Sigma");
        StateFlag.flag = 'a';
    }


    @Override
    public void onDraw(int textureId, FloatBuffer cubeBuffer,
                       FloatBuffer textureBuffer) {
        super.onDraw(textureId, cubeBuffer, textureBuffer);
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
    }



    @Override
    public void onInitialized() {
        super.onInitialized();
        StateFlag.flag = 'a';
    }

}
