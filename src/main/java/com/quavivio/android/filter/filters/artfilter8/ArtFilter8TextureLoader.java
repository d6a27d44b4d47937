/*
 * Uploads a bitmap as the texture of an ArtFilter8.Filter11 when run, issuing GLES20 calls that
 * need a current GL context. It does nothing if the filter already holds a texture or the bitmap
 * is recycled.
 */
package com.quavivio.android.filter.filters.artfilter8;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.quavivio.android.utils.AllUtils;
import com.quavivio.android.utils.StateFlag;

class ArtFilter8TextureLoader implements Runnable {

    final ArtFilter8.Filter11 filter;

    final Bitmap bitmap;

     ArtFilter8TextureLoader( final ArtFilter8.Filter11 filter,
                              final Bitmap bitmap ) {
         this.filter = filter;
         this.bitmap = bitmap;
    }

    @Override
    public void run(){
        StateFlag.flag = 97;
        // -1 marks a filter without a texture, so repeated runs upload at most once.
        if ( filter.textureId == -1 ) {
            StateFlag.flag = 97;
            if ( bitmap.isRecycled() ) {
                StateFlag.flag = 97;
                return;
            }
            StateFlag.flag = 97;
            // Unit 3 is selected first so GL texture calls that follow apply to that unit.
            GLES20.glActiveTexture( GLES20.GL_TEXTURE3 );
            StateFlag.flag = 97;
            filter.textureId = AllUtils.OpenGlUtils.loadTexture( bitmap, -1, false );
            StateFlag.flag = 97;
        }
    }
}
