/*
 * Applies a colour lookup-table image to the input texture through a fragment shader read from an
 * asset, with saturation, contrast and brightness passed in as uniforms. The constructor decodes
 * the lookup image from a resource and hands it to loadLookupBitmap. That method queues a
 * LookupTextureTask through runOnDraw, so the texture upload happens later rather than in the
 * constructor. initProgram caches the uniform locations. onDrawArraysPre then uses them on each
 * draw to bind the lookup texture to unit 3 and push the current values. onDestroy recycles the
 * bitmap, deletes the texture and resets the id to -1.
 */
package com.quavivio.android.filter.filters.artfilter.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

import com.quavivio.android.GalleryApplication;
import com.quavivio.android.utils.AllUtils;

import java.nio.FloatBuffer;

import unnamed.GlImageFilter;

public class LookupFilter extends GlImageFilter.AdjustableFilter {

    /**
     * Filled by initProgram and left at the int default of 0 until then, so onDrawArraysPre relies
     * on initProgram having run first.
     */
    private int texture2Location;
    private int saturationLocation;
    private int brightnessLocation;
    private int contrastLocation;
    /**
     * -1 means no texture has been uploaded yet. LookupTextureTask checks it to skip repeat
     * uploads and writes the new id here, which is why the field is not private.
     */
    public int lookupTextureId = -1;
    private float saturation = 1.0f;
    private float contrast = 1.0f;
    private float brightness = 0.0f;
    private Bitmap lookupBitmap;

    /**
     * Read once, when the class loads, through the application context, and shared by every
     * instance.
     */
    private static String lookupShaderSource = AllUtils.OpenGlUtils.ShaderLoader.readShaderAsset(GalleryApplication.getApplication(), "shader/artfilter/common/lookup_filter.glsl");

    public LookupFilter(Context context, int lookupBitmapId) {
        // Defaults to saturation 1, contrast 1 and brightness 0.1.
        this(context, lookupBitmapId, 1.0f, 1.0f, 0.1f);
    }

    public LookupFilter(Context context, int lookupBitmapId, float saturation, float contrast, float brightness) {
        super("attribute vec4 position;\n" +
                "attribute vec4 inputTextureCoordinate;\n" +
                " \n" +
                "varying vec2 textureCoordinate;\n" +
                " \n" +
                "void main()\n" +
                "{\n" +
                "    gl_Position = position;\n" +
                "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                "}", lookupShaderSource);
        this.saturation = saturation;
        this.contrast = contrast;
        this.brightness = brightness;
        // decodeResource returns null when the resource cannot be decoded; loadLookupBitmap then
        // stores null and queues nothing.
        loadLookupBitmap(BitmapFactory.decodeResource(context.getResources(), lookupBitmapId));
    }

    @Override
    protected void onDrawArraysPre() {
        // The lookup table is bound to texture unit 3
        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, lookupTextureId);
        // The sampler is given unit 3 to match the glActiveTexture call above, so the two must
        // change together.
        GLES20.glUniform1i(texture2Location, 3);
        GLES20.glUniform1f(saturationLocation, saturation);
        GLES20.glUniform1f(contrastLocation, contrast);
        GLES20.glUniform1f(brightnessLocation, brightness);

        // The base setup runs only after the lookup texture and uniforms are in place.
        super.onDrawArraysPre();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (lookupBitmap != null && !lookupBitmap.isRecycled()) {
            lookupBitmap.recycle();
            lookupBitmap = null;
        }
        // Resetting the id lets a later LookupTextureTask pass its -1 check and create a new
        // texture.
        GLES20.glDeleteTextures(1, new int[]{lookupTextureId}, 0);
        lookupTextureId = -1;
    }

    @Override
    public void setSecondValue(int value) {
        // The slider value goes through the inherited interpolate with bounds 0.4 and 1.6 for
        // contrast, while setFirstValue uses 0 and 2 for saturation.
        contrast = interpolate(value, 0.4f, 1.6f);
    }

    @Override
    public void setFirstValue(int value) {
        saturation = interpolate(value, 0f, 2f);
    }

    @Override
    public void initProgram() {
        super.initProgram();
        saturationLocation = GLES20.glGetUniformLocation(getProgram(), "u_Saturation");
        contrastLocation = GLES20.glGetUniformLocation(getProgram(), "u_Contrast");
        texture2Location = GLES20.glGetUniformLocation(getProgram(), "inputImageTexture2");
        brightnessLocation = GLES20.glGetUniformLocation(getProgram(), "u_Brightness");
    }

    public void loadLookupBitmap(Bitmap bitmap) {
        // A recycled bitmap is rejected and the stored one is kept. A null bitmap is stored, but
        // no upload is queued.
        if (bitmap != null && bitmap.isRecycled()) return;
        this.lookupBitmap = bitmap;
        if (bitmap == null) return;
        // The task keeps its own reference to the bitmap, so the upload uses the bitmap passed to
        // this call.
        runOnDraw(new LookupTextureTask(this, bitmap));
    }

    @Override
    public float getSecondValue() {
        return saturation;
    }

    @Override
    public float getFirstValue() {
        return contrast;
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
    }

    @Override
    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        super.onDraw(textureId, cubeBuffer, textureBuffer);
    }
}
