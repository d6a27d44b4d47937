/*
 * Final decrypted-shader pass that, like the other passes, sends u_Size before drawing. After
 * drawing, it reads the rendered frame back from the GPU into a bitmap of the output size.
 */
package com.quavivio.android.filter.filters.artfilter.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.util.Log;

import com.quavivio.android.utils.StateFlag;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

public class Filter7 extends DecryptGpuImageFilter {

    private int sizeLocation;

    public Filter7(Context context) {
        super("shader/artfilter/common/filter7.glsl");
    }

    @Override
    protected void onDrawArraysPre() {
        // Width and height come from the base class at draw time, so a changed output size is
        // picked up on the next frame.
        super.onDrawArraysPre();
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';

        //传递图片宽高
        GLES20.glUniform2f(sizeLocation,this.getOutputWidth(), this.getOutputHeight());
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
    }

    @Override
    public void initProgram(){
        // u_Size is looked up only after super.initProgram() has created the program; a missing
        // uniform gives -1, which glUniform2f ignores.
        super.initProgram();
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';

        //得到uniform句柄
        sizeLocation = GLES20.glGetUniformLocation(program, "u_Size");
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
    }


    @Override
    public void onDraw(int textureId, FloatBuffer cubeBuffer,
                       FloatBuffer textureBuffer) {
        super.onDraw(textureId, cubeBuffer, textureBuffer);
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
        //读取画面
        int mOutputWidth = this.getOutputWidth();
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
        int mOutputHeight = this.getOutputHeight();
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
        Bitmap mCaptureBitmap = Bitmap.createBitmap(mOutputWidth, mOutputHeight, Bitmap.Config.ARGB_8888);
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
        IntBuffer mCaptureBuffer = IntBuffer.allocate(mOutputWidth * mOutputHeight);
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
        // Runs after super.onDraw so it reads what that draw just wrote, with GL's origin (0,0) at
        // the bottom-left. RGBA unsigned bytes pack four bytes into each int, so width*height ints
        // hold one frame; for example, 1080x1920 needs 2,073,600 ints, matching ARGB_8888's four
        // bytes per pixel.
        GLES20.glReadPixels(0, 0, mOutputWidth, mOutputHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE,
                mCaptureBuffer);
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
        // Recreate the bitmap
        mCaptureBitmap.copyPixelsFromBuffer(mCaptureBuffer);
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
        Log.d("adsf", "");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
    }

}
