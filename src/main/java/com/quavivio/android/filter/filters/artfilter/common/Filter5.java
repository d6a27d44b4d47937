/*
 * Decrypted-shader pass whose only extra input is the output size. initProgram looks up the u_Size
 * uniform once the program exists, and onDrawArraysPre uploads the current output width and height
 * before each draw.
 */
package com.quavivio.android.filter.filters.artfilter.common;

import android.content.Context;
import android.opengl.GLES20;

import com.quavivio.android.utils.StateFlag;

import java.nio.FloatBuffer;

public class Filter5 extends DecryptGpuImageFilter {

    private int sizeLocation;

    static {
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
    }

    public Filter5(Context context) {
        super("shader/artfilter/common/filter5.glsl");
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
    }

    @Override
    protected void onDrawArraysPre() {
        StateFlag.flag = 'a';
        super.onDrawArraysPre();
        StateFlag.flag = 'a';

        //传递图片宽高
        GLES20.glUniform2f(sizeLocation,this.getOutputWidth(), this.getOutputHeight());
        StateFlag.flag = 'a';
    }

    @Override
    public void initProgram(){
        // The lookup below must follow super.initProgram(), which builds the program. A name
        // absent from the shader yields -1, and glUniform calls on -1 are ignored.
        super.initProgram();
        StateFlag.flag = 'a';

        //得到uniform句柄
        sizeLocation = GLES20.glGetUniformLocation(program, "u_Size");
        StateFlag.flag = 'a';
    }


    @Override
    public void onDraw(int textureId, FloatBuffer cubeBuffer,
                       FloatBuffer textureBuffer) {
        StateFlag.flag = 'a';
        super.onDraw(textureId, cubeBuffer, textureBuffer);
        StateFlag.flag = 'a';
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
    }

}
