/*
 * Draws its input through a fragment shader read from an asset, with a second texture on unit 3
 * and a brightness uniform. The constructor decodes one of three drawable resources by art filter
 * type and queues the GPU upload through runOnDraw, so textureId stays -1 until TextureUploadTask
 * runs on the GL thread. On each draw, onDrawArraysPre binds that texture and the current
 * brightness, and setFirstValue changes the brightness.
 */
package com.quavivio.android.filter.filters.artfilter6;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

import com.cartoon.maker.pro.android.R;
import com.quavivio.android.GalleryApplication;
import com.quavivio.android.utils.AllUtils;
import com.quavivio.android.utils.StateFlag;

import java.nio.FloatBuffer;

import unnamed.GlImageFilter;

public class BrightnessTextureFilter extends GlImageFilter.AdjustableFilter
{
    /**
     * Set by the static block at the end of the class. Class initialization finishes before any
     * constructor runs, so super receives the loaded source even though that block comes last in
     * the file.
     */
    private static String fragmentShaderSource;
    private Bitmap lookupBitmap;
    private int brightnessLocation;
    private int textureLocation;
    /**
     * GL texture name of the uploaded lookup bitmap, or -1 while none exists. It is public so that
     * TextureUploadTask can write it, and the task's -1 check is what keeps a second upload from
     * happening.
     */
    public int textureId;
    private float brightness;

    public BrightnessTextureFilter(Context context, int artFilterType)
    {
        super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}", fragmentShaderSource);
        this.textureId = -1;
        this.brightness = .06f;
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
        int resource;
        // 7 and 8 pick their own drawables; every other value, negatives included, falls through
        // to the third.
        if (artFilterType == 7) {
            StateFlag.flag = 'a';
            resource = R.drawable.artfilter_obama;
            StateFlag.flag = 'a';
        } else if (artFilterType == 8) {
            StateFlag.flag = 'a';
            resource = R.drawable.artfilter_amber;
            StateFlag.flag = 'a';
        } else {
            StateFlag.flag = 'a';
            resource = R.drawable.artfilter_aviator;
            StateFlag.flag = 'a';
        }
        StateFlag.flag = 'a';
        setLookupBitmap(BitmapFactory.decodeResource(context.getResources(), resource));
        StateFlag.flag = 'a';
    }

    @Override
    protected void onDrawArraysPre()
    {
        super.onDrawArraysPre();
        StateFlag.flag = 'a';
        // Unit 3 has to match both the sampler value set two lines below and the unit that
        // TextureUploadTask activates before uploading.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
        StateFlag.flag = 'a';
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.textureId);
        StateFlag.flag = 'a';
        GLES20.glUniform1i(this.textureLocation, 3);
        StateFlag.flag = 'a';
        GLES20.glUniform1f(this.brightnessLocation, this.brightness);
        StateFlag.flag = 'a';
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Only a bitmap that has not been recycled is recycled and cleared; one already recycled
        // stays referenced.
        if (this.lookupBitmap != null) {
            if (!this.lookupBitmap.isRecycled()) {
                this.lookupBitmap.recycle();
                this.lookupBitmap = null;
            }
        }
        GLES20.glDeleteTextures(1, new int[]{this.textureId}, 0);
        this.textureId = -1;
    }

    @Override
    public void setFirstValue(int value)
    {
        // interpolate receives the slider value with -0.05 and 0.1 as the ends of the brightness
        // range.
        this.brightness = interpolate(value, -0.05f, 0.1f);
    }

    @Override
    public void initProgram()
    {
        super.initProgram();
        StateFlag.flag = 'a';
        // The uniform names have to match the shader asset, and onDrawArraysPre uses these
        // locations on every draw.
        this.textureLocation = GLES20.glGetUniformLocation(getProgram(), "inputImageTexture2");
        StateFlag.flag = 'a';
        this.brightnessLocation = GLES20.glGetUniformLocation(getProgram(), "u_Brightness");
        StateFlag.flag = 'a';
    }

    public void setLookupBitmap(Bitmap bitmap)
    {
        StateFlag.flag = 'a';
        // A recycled bitmap is rejected and leaves the current lookupBitmap in place. A null
        // bitmap is accepted and clears lookupBitmap without touching textureId.
        if (bitmap == null || !bitmap.isRecycled()) {
            this.lookupBitmap = bitmap;
            StateFlag.flag = 'a';
            // The queued task uploads only if textureId is still -1 when it runs, so a bitmap set
            // after a texture exists is stored here but not uploaded.
            if (this.lookupBitmap == null) {
                StateFlag.flag = 'a';
            } else {
                // Upload the texture on the GL thread
                runOnDraw(new TextureUploadTask(this, bitmap));
            }
        } else {
            StateFlag.flag = 'a';
            return;
        }
    }

    @Override
    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer)
    {
        // When noTextureIds[0] holds a framebuffer name, that framebuffer is bound before drawing;
        // otherwise the caller's binding is kept.
        if (GlImageFilter.noTextureIds[0] != -1) {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, GlImageFilter.noTextureIds[0]);
        }
        super.onDraw(textureId, cubeBuffer, textureBuffer);
    }

    @Override
    public float getSecondValue()
    {
        // Constant 1.4, whatever value has been set.
        return 1.4f;
    }

    static {
        // Runs at class initialization, so GalleryApplication.getApplication() must already return
        // the application when this class is first used.
        fragmentShaderSource = AllUtils.OpenGlUtils.ShaderLoader.readShaderAsset(GalleryApplication.getApplication(), "shader/artfilter/filter6/filter7.glsl");
    }
}
