/*
 * Two-texture pass built on AllUtils.FilterBase rather than the decrypting base. Its fragment
 * shader is read as plain text from an asset once, when the class loads, and initProgram does the
 * whole setup itself instead of calling super. Before each draw it binds secondTextureId on
 * texture unit 3 and sends the output size and sigma. After each draw it reads the frame back into
 * a bitmap.
 */
package com.quavivio.android.filter.filters.artfilter.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.util.Log;

import com.quavivio.android.GalleryApplication;
import com.quavivio.android.utils.AllUtils;
import com.quavivio.android.utils.StateFlag;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

public class Filter9 extends AllUtils.FilterBase {

    private float sigma;
    private int sigmaLocation;
    private int sizeLocation;
    /**
     * Static so the source exists before the constructor's super() call, which cannot reference
     * instance state; the asset is read once per class load.
     */
    private static String shaderSource = AllUtils.OpenGlUtils.ShaderLoader.readShaderAsset(GalleryApplication.getApplication(), "shader/artfilter/common/filter9.glsl");


    public Filter9(Context context) {
        // Sigma defaults to 2.0 when none is given.
        this(context, 2.0f);
    }

    public Filter9(Context context, float sigma) {
        super("attribute vec4 position;\n" +
                "attribute vec4 inputTextureCoordinate;\n" +
                " \n" +
                "varying vec2 textureCoordinate;\n" +
                " \n" +
                "void main()\n" +
                "{\n" +
                "    gl_Position = position;\n" +
                "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                "}", shaderSource);
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
        this.sigma = sigma;
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
    }


    @Override
    protected void onDrawArraysPre() {
        StateFlag.flag = 'a';
        //激活纹理单元3并绑定第二张纹理
        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
        StateFlag.flag = 'a';
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, secondTextureId);
        // The sampler takes the unit index 3, not the GL_TEXTURE3 constant. The two must name the
        // same unit, or the shader samples whatever is bound elsewhere.
        StateFlag.flag = 'a';
        //第二张纹理的采样器使用纹理单元3
        GLES20.glUniform1i(secondTextureLocation,3);
        StateFlag.flag = 'a';

        // <正式渲染前>传递数据到GPU
        GLES20.glUniform2f(sizeLocation,this.getOutputWidth(), this.getOutputHeight());
        StateFlag.flag = 'a';
        GLES20.glUniform1f(sigmaLocation, sigma);
    }


    @Override
    public void initProgram() {
        // super.initProgram() is not called, so the program, the position, texture and coordinate
        // handles, and the initialized flag are all set here before the custom uniforms.
        StateFlag.flag = 'a';
        //创建并链接着色器程序
        program = AllUtils.OpenGlUtils.createProgram(vertexShader, fragmentShader);
        StateFlag.flag = 'a';

        //入口参数：【程序实例】; 【着色器变量名称】
        //出口参数：【变量】的【顶点属性值 ，即GL顶点属性索引(整数值)】
        positionHandle = GLES20.glGetAttribLocation(program, "position");
        StateFlag.flag = 'a';

        textureUniformHandle = GLES20.glGetUniformLocation(program, "inputImageTexture");
        StateFlag.flag = 'a';
        textureCoordinateHandle = GLES20.glGetAttribLocation(program, "inputTextureCoordinate");
        StateFlag.flag = 'a';
        initialized = true;
        StateFlag.flag = 'a';

        //自定义属性处理
        sizeLocation = GLES20.glGetUniformLocation(program, "u_Size");
        StateFlag.flag = 'a';
        sigmaLocation = GLES20.glGetUniformLocation(program, "u_Sigma");
        StateFlag.flag = 'a';
        secondTextureLocation = GLES20.glGetUniformLocation(getProgram(),"inputImageTexture2");
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';

        initBuffers();
    }


    @Override
    public void onDraw(int textureId, FloatBuffer cubeBuffer,
                       FloatBuffer textureBuffer) {
        super.onDraw(textureId, cubeBuffer, textureBuffer);
        StateFlag.flag = 'a';
        int mOutputWidth = this.getOutputWidth();
        StateFlag.flag = 'a';
        int mOutputHeight = this.getOutputHeight();
        StateFlag.flag = 'a';
        Bitmap mCaptureBitmap = Bitmap.createBitmap(mOutputWidth, mOutputHeight, Bitmap.Config.ARGB_8888);
        StateFlag.flag = 'a';
        IntBuffer mCaptureBuffer = IntBuffer.allocate(mOutputWidth * mOutputHeight);
        StateFlag.flag = 'a';
        // Same readback as the final art pass: after super.onDraw, width*height ints of RGBA
        // bytes, one per pixel, are copied into an ARGB_8888 bitmap of the output size.
        GLES20.glReadPixels(0, 0, mOutputWidth, mOutputHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE,
                mCaptureBuffer);
        StateFlag.flag = 'a';
        // Recreate the bitmap
        mCaptureBitmap.copyPixelsFromBuffer(mCaptureBuffer);
        StateFlag.flag = 'a';
        Log.d("adsf", "");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
    }

}
