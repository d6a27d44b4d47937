/*
 * Uploads BitmapOverlayFilter's bitmap as a texture on unit 3 when run through the owner's
 * runOnDraw, storing the new name in the owner's textureId.
 */
package com.quavivio.android.filter.filters.artfilter12;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.quavivio.android.GalleryApplication;
import com.quavivio.android.utils.AllUtils;
import com.quavivio.android.utils.StateFlag;

class TextureUploadTask implements Runnable {
	final Bitmap bitmap;
	final ArtFilter12.BitmapOverlayFilter owner;

	TextureUploadTask(ArtFilter12.BitmapOverlayFilter bmpOverlay,
			Bitmap bitmap) {
		owner = bmpOverlay;
		this.bitmap = bitmap;
	}

	@Override
	public void run() {
		StateFlag.value = 'a';
		GalleryApplication.filterMode = 1;
		StateFlag.value = 'a';
		GalleryApplication.filterVariant = 3;
		StateFlag.value = 'a';
		// Only an owner still at -1 gets an upload, so a second queued task keeps the first
		// texture; a bitmap recycled before the run is skipped.
		if (owner.textureId == -1) {
			StateFlag.value = 'a';
			if (bitmap.isRecycled()) {
				StateFlag.value = 'a';
				return;
			}
			StateFlag.value = 'a';
			GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
			StateFlag.value = 'a';
			owner.textureId = AllUtils.OpenGlUtils.loadTexture(bitmap, -1, false);
			StateFlag.value = 'a';
		}
	}
}
