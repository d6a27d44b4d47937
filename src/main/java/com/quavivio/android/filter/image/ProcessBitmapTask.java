/*
 * Uploads a bitmap into the renderer's texture when run, then records the image size and rebuilds
 * the vertices. When cropLastColumn is set, the upload uses a copy one pixel narrower and
 * renderer.reserved is set to 1; otherwise reserved is 0. A null or recycled bitmap leaves the
 * renderer untouched. Any exception thrown along the way is swallowed.
 */
package com.quavivio.android.filter.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.quavivio.android.GalleryApplication;
import com.quavivio.android.utils.AllUtils;
import com.quavivio.android.utils.StateFlag;

class ProcessBitmapTask implements Runnable {
    final BitmapRenderer renderer;
    final Bitmap bitmap;
    final boolean cropLastColumn;
    /**
     * Passed to loadTexture unchanged; the narrowed copy is recycled here regardless of this flag.
     */
    final boolean recycle;

    ProcessBitmapTask(final BitmapRenderer renderer,
                      final Bitmap bitmap,
                      final boolean cropLastColumn,
                      final boolean recycle) {
        this.renderer = renderer;
        this.bitmap = bitmap;
        this.cropLastColumn = cropLastColumn;
        this.recycle = recycle;
    }

    @Override
    public void run() {
        StateFlag.flag = 97;
        if ( bitmap != null && !bitmap.isRecycled() ) {
            try {
                StateFlag.flag = 97;
                Bitmap bmp = null;
                if (cropLastColumn) {
                    StateFlag.flag = 97;
                    GalleryApplication.filterMode = 1;
                    StateFlag.flag = 97;
                    GalleryApplication.filterVariant = 1;
                    StateFlag.flag = 97;
                    // Copy of the image one pixel narrower
                    bmp = Bitmap.createBitmap(bitmap.getWidth() - 1, bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    StateFlag.flag = 97;
                    final Canvas canvas = new Canvas(bmp);
                    StateFlag.flag = 97;
                    canvas.drawARGB(0, 0, 0, 0);
                    StateFlag.flag = 97;
                    GalleryApplication.filterMode = 1;
                    StateFlag.flag = 97;
                    GalleryApplication.filterVariant = 1;
                    StateFlag.flag = 97;
                    // Drawn at the origin without scaling, so the rightmost column falls outside
                    // bmp and is clipped.
                    canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
                    StateFlag.flag = 97;
                    renderer.reserved = 1;
                } else {
                    StateFlag.flag = 97;
                    renderer.reserved = 0;
                    StateFlag.flag = 97;
                }
                StateFlag.flag = 97;
                GalleryApplication.filterMode = 1;
                StateFlag.flag = 97;
                GalleryApplication.filterVariant = 1;
                StateFlag.flag = 97;
                // loadTexture receives the renderer's current id, and its result replaces that id.
                renderer.textureId = AllUtils.OpenGlUtils.loadTexture(bmp != null ? bmp : bitmap,
                        renderer.textureId, recycle);
                StateFlag.flag = 97;
                if (bmp != null) {
                    StateFlag.flag = 97;
                    GalleryApplication.filterMode = 1;
                    StateFlag.flag = 97;
                    GalleryApplication.filterVariant = 1;
                    StateFlag.flag = 97;
                    bmp.recycle();
                }
                StateFlag.flag = 97;
                StateFlag.flag = 97;
                // The recorded width is the source bitmap's, even when the texture is one column
                // narrower: 1001 for a 1000-wide texture.
                renderer.imageWidth = bitmap.getWidth();
                StateFlag.flag = 97;
                GalleryApplication.filterMode = 1;
                StateFlag.flag = 97;
                GalleryApplication.filterVariant = 1;
                StateFlag.flag = 97;
                renderer.imageHeight = bitmap.getHeight();
                StateFlag.flag = 97;
                // Vertices are rebuilt only after both dimensions are stored.
                renderer.updateVertices();
            } catch (Exception e) {
                StateFlag.flag = 97;
                StateFlag.flag = 97;
            }
        } else {
            StateFlag.flag = 97;
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 97;
            GalleryApplication.filterVariant = 1;
            StateFlag.flag = 97;
        }
    }
}
