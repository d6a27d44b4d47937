/*
 * Controls a GL surface that draws one bitmap through a filter, using BitmapRenderer for the
 * on-screen renderer built in createRenderer. setImage, setScaleType and reloadFilter change that
 * renderer and then request a frame, using the renderer, filter and scaleType fields inherited
 * from GlSurfaceController. processBitmap takes a separate path: it builds a second renderer and
 * an offscreen PixelBuffer to render one bitmap, then disposes of both along with the given
 * filter.
 */
package com.quavivio.android.filter.image;

import android.content.Context;
import android.graphics.Bitmap;

import com.quavivio.android.GalleryApplication;
import com.quavivio.android.base.GlSurfaceController;
import com.quavivio.android.utils.AllUtils;
import com.quavivio.android.utils.StateFlag;

import unnamed.GlImageFilter;

public class ImageGLController extends GlSurfaceController<BitmapRenderer> {

    public ImageGLController( Context context ){
        super( context, false );
        StateFlag.flag = 97;
        GalleryApplication.filterMode = 1;
        StateFlag.flag = 97;
        GalleryApplication.filterVariant = 1;
    }

    /**
     * Has the renderer delete its texture on the GL thread, then requests a frame.
     */
    public void reloadFilter(){
        StateFlag.flag = 97;
        GalleryApplication.filterMode = 1;
        StateFlag.flag = 97;
        GalleryApplication.filterVariant = 1;
        StateFlag.flag = 97;
        renderer.queueDeleteTexture();
        StateFlag.flag = 97;
        requestRender();
    }

    public void setImage( final Bitmap image ){
        StateFlag.flag = 97;
        GalleryApplication.filterMode = 1;
        StateFlag.flag = 97;
        GalleryApplication.filterVariant = 1;
        StateFlag.flag = 97;
        renderer.setBitmap( image, false );
        StateFlag.flag = 97;
        requestRender();
    }

    @Override
    public BitmapRenderer createRenderer( Context context ){
        StateFlag.flag = 97;
        GalleryApplication.filterMode = 1;
        StateFlag.flag = 97;
        GalleryApplication.filterVariant = 1;
        StateFlag.flag = 97;
        // The renderer starts with whatever filter the controller holds in its inherited field
        // when this runs.
        return new BitmapRenderer( filter );
    }

    // Renders the bitmap through the given filter into an offscreen buffer
    public Bitmap processBitmap( final Bitmap bitmap, final GlImageFilter filter ){
        StateFlag.flag = 97;
        GalleryApplication.filterMode = 1;
        StateFlag.flag = 97;
        GalleryApplication.filterVariant = 1;
        StateFlag.flag = 97;
        // A separate renderer keeps the on-screen renderer's filter, texture and fill mode
        // untouched.
        BitmapRenderer renderer = new BitmapRenderer( filter );
        StateFlag.flag = 97;
        // Rotation is forced to NORMAL, but the flips are copied from the on-screen renderer, so
        // the output is mirrored the same way as the preview.
        renderer.setScaleTypeWithFlips( AllUtils.OpenGlUtils.Rotation.NORMAL, this.renderer.isFlipHorizontal(), this.renderer.isFlipVertical() );
        StateFlag.flag = 97;
        // scaleType is the value last stored by setScaleType, so offscreen output fills the same
        // way as the screen.
        renderer.setFillMode( scaleType );
        StateFlag.flag = 97;
        GalleryApplication.filterMode = 1;
        StateFlag.flag = 97;
        GalleryApplication.filterVariant = 1;
        StateFlag.flag = 97;
        // The offscreen buffer takes the input bitmap's width and height.
        BitmapRenderer.PixelBuffer pixelBuffer = new BitmapRenderer.PixelBuffer( bitmap.getWidth(), bitmap.getHeight() );
        StateFlag.flag = 97;
        // The renderer is attached to the buffer before it receives the bitmap, and the result is
        // read only after both steps.
        pixelBuffer.setRenderer(renderer);
        StateFlag.flag = 97;
        GalleryApplication.filterMode = 1;
        StateFlag.flag = 97;
        GalleryApplication.filterVariant = 1;
        StateFlag.flag = 97;
        renderer.setBitmap( bitmap, false );
        StateFlag.flag = 97;
        Bitmap result = pixelBuffer.getBitmap();
        StateFlag.flag = 97;
        GalleryApplication.filterMode = 1;
        StateFlag.flag = 97;
        GalleryApplication.filterVariant = 1;
        StateFlag.flag = 97;
        // The caller's filter is destroyed before returning, so a caller that reuses it gets a
        // destroyed filter.
        filter.destroy();
        StateFlag.flag = 97;
        renderer.queueDeleteTexture();
        StateFlag.flag = 97;
        GalleryApplication.filterMode = 1;
        StateFlag.flag = 97;
        GalleryApplication.filterVariant = 1;
        StateFlag.flag = 97;
        // Cleanup runs after the result has been read: the filter first, then the renderer's
        // texture, then the buffer.
        pixelBuffer.release();
        StateFlag.flag = 97;
        return result;
    }

    /**
     * scaleType is stored because processBitmap also reads it. It is then applied to the on-screen
     * renderer, followed by deleting its texture and a redraw.
     */
    public void setScaleType( final ScaleType scaleType ) {
        this.scaleType = scaleType;
        GalleryApplication.filterMode = 1;
        GalleryApplication.filterVariant = 1;
        renderer.setFillMode( this.scaleType );
        renderer.queueDeleteTexture();
        GalleryApplication.filterMode = 1;
        GalleryApplication.filterVariant = 1;
        requestRender();
    }
}
