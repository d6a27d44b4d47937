/*
 * Renders a bitmap through a GlImageFilter with OpenGL ES 2.0, and also provides an off-screen
 * pbuffer context for drawing without a view. Callers on other threads queue work with runOnDraw,
 * such as a bitmap upload, a texture deletion or a filter switch. onDrawFrame runs that queue on
 * the GL thread and then draws the texture named by textureId through the filter. onSurfaceCreated
 * must come before onSurfaceChanged, which fits the image into the output to get the filter's
 * input size and rebuilds the vertex and texture coordinate buffers under the same lock that
 * guards the skip flags in onDrawFrame. PixelBuffer makes an EGL context current on the thread
 * that builds it, hands it to a renderer and reads the drawn frame back as a bitmap.
 */
package com.quavivio.android.filter.image;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.opengl.EGL14;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.text.TextUtils;

import com.cartoon.maker.pro.android.R;
import com.quavivio.android.GalleryApplication;
import com.quavivio.android.base.BaseRenderer;
import com.quavivio.android.base.GlSurfaceController;
import com.quavivio.android.utils.AllUtils;

import java.nio.IntBuffer;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

import unnamed.GlImageFilter;
import unnamed.LogUtil;

public class BitmapRenderer extends BaseRenderer {

    /**
     * -1 means no texture is held. destroy resets it to this after deleting.
     */
    protected int textureId = -1;
    /**
     * Size of the bitmap last passed to setBitmap, with an odd width lowered by one. Both stay 0
     * until then, and updateVertices and calculateOutputSize treat 0 as having no image.
     */
    int imageWidth = 0;
    int imageHeight = 0;
    /**
     * Size handed to the filter as its input: the image fitted inside the output, as set by
     * calculateOutputSize.
     */
    int inputHeight;
    int inputWidth;
    int reserved;

    public BitmapRenderer(GlImageFilter filter) {
        super(filter, false);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Queued tasks run before the skip checks below, so uploads and filter switches still
        // happen on a frame that draws nothing.
        runAll(runOnDraw);
        // Each flag skips one frame and is cleared as it is read. needsUpdate is checked first, so
        // when both flags are set two frames are skipped. An early return also skips runOnDrawEnd.
        synchronized (lock) {
            if (needsUpdate) {
                needsUpdate = false;
                return;
            }
            if (ready) {
                ready = false;
                return;
            }
        }
        // When hasFrame is set nothing is cleared or drawn, and only the end tasks run.
        if (!hasFrame) {
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            filter.onDraw(textureId, cubeBuffer, textureBuffer);
        }
        runAll(runOnDrawEnd);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        outputWidth = width;
        outputHeight = height;
        GLES20.glViewport(0, 0, width, height);
        GLES20.glUseProgram(filter.getProgram());
        // Must run before setInputSize, because it computes inputWidth and inputHeight.
        calculateOutputSize(width, height);
        filter.setOutputSize(width, height);
        filter.setInputSize(inputWidth, inputHeight);
        synchronized (lock) {
            updateVertices();
            // With oesTexture set, the next onDrawFrame returns after running its queued tasks,
            // without drawing.
            ready = oesTexture;
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        super.onSurfaceCreated(gl, config);
        // The clear colour comes from a color resource, with each 0..255 channel scaled to 0..1
        // for GL, so 255 becomes 1.0. Alpha is fixed at 1.
        int color = GalleryApplication.getApplication().getResources().getColor(R.color.white);
        GLES20.glClearColor((Color.red(color) * 1.0f) / 255.0f, (Color.green(color) * 1.0f) / 255.0f, (Color.blue(color) * 1.0f) / 255.0f, 1.0f);
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        filter.initialize();
        GlImageFilter.queryMaxTextureSize();
    }

    public void queueDeleteTexture() {
        // The deletion task runs on the GL thread at the start of the next onDrawFrame.
        runOnDraw(new DeleteTextureTask(this));
    }

    @Override
    public void destroy() {
        super.destroy();
        // The texture is deleted only if one is held, and is then marked as absent so a second
        // destroy does nothing. This needs the GL context current on the calling thread because it
        // calls GLES20 directly.
        int textureId = this.textureId;
        if (textureId != -1) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
            this.textureId = -1;
        }
    }

    public void setBitmap(Bitmap bitmap, boolean recycle) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        boolean reload = false;
        // The size fields change at once on the caller's thread, while the upload itself waits for
        // the next onDrawFrame.
        imageWidth = bitmap.getWidth();
        imageHeight = bitmap.getHeight();
        // For an odd width, imageWidth is lowered by one and reload is passed to the task. For
        // example, a width of 1081 gives imageWidth 1080 with reload true. The height is left
        // unchanged.
        if (bitmap.getWidth() % 2 == 1) {
            reload = true;
            imageWidth--;
        }
        runOnDraw(new ProcessBitmapTask(this, bitmap, reload, recycle));
    }

    @Override
    public void setFilters(GlImageFilter newFilter, GlImageFilter targetFilter) {
        // The switch runs on the GL thread at the start of the next onDrawFrame.
        runOnDraw(new FilterSwitchTask(this, newFilter, targetFilter));
    }

    /**
     * Off-screen EGL context on a fixed-size pbuffer surface. Drawing and reading are allowed only
     * on the thread that built it, which is checked by comparing thread names.
     */
    public static class PixelBuffer {
        EGLConfig[] configs;
        EGLContext eglContext;
        EGLDisplay eglDisplay;
        EGLConfig eglConfig;
        EGLSurface eglSurface;
        EGL10 egl;
        GL10 gl;
        String ownerThread;
        GLSurfaceView.Renderer renderer;
        Bitmap bitmap;
        int width;
        int height;

        /**
         * Sets up the display, config, ES 2 context and a width x height pbuffer in that order and
         * makes them current, so the GLES20 query in checkExtensions has a context. The
         * constructing thread's name is recorded as the owner.
         */
        public PixelBuffer(int width, int height) {
            this.width = width;
            this.height = height;
            int[] returnedVersion = new int[2];
            int[] surfaceAttribs = {EGL10.EGL_WIDTH, this.width, EGL10.EGL_HEIGHT, height, EGL10.EGL_NONE};
            this.egl = (EGL10) EGLContext.getEGL();
            eglDisplay = this.egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
            this.egl.eglInitialize(eglDisplay, returnedVersion);
            eglConfig = chooseConfig();
            eglContext = this.egl.eglCreateContext(eglDisplay, eglConfig, EGL10.EGL_NO_CONTEXT, new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE});
            eglSurface = this.egl.eglCreatePbufferSurface(eglDisplay, eglConfig, surfaceAttribs);
            this.egl.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext);
            checkExtensions();
            this.gl = (GL10) eglContext.getGL();
            this.ownerThread = Thread.currentThread().getName();
        }

        private void readPixels() {
            // Reads RGBA bytes into ints, then fills pixels with the rows in reverse order before
            // copying them into an ARGB_8888 bitmap.
            int[] pixels = new int[(this.width * this.height)];
            IntBuffer buffer = IntBuffer.allocate(this.width * this.height);
            this.gl.glReadPixels(0, 0, this.width, this.height, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, buffer);
            int[] array = buffer.array();
            // GL rows start at the bottom; flip them vertically for the bitmap
            for (int i = 0; i < this.height; i++) {
                for (int j = 0; j < this.width; j++) {
                    // With height 4, source row 0 lands in row 3 and row 3 in row 0, while columns
                    // keep their places.
                    pixels[(((this.height - i) - 1) * this.width) + j] = array[(i * this.width) + j];
                }
            }
            this.bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
            this.bitmap.copyPixelsFromBuffer(IntBuffer.wrap(pixels));
        }

        private EGLConfig chooseConfig() {
            int[] configSpec = {EGL10.EGL_DEPTH_SIZE, 0, EGL10.EGL_STENCIL_SIZE, 0, EGL10.EGL_RED_SIZE, 8, EGL10.EGL_GREEN_SIZE, 8,
                    EGL10.EGL_BLUE_SIZE, 8, EGL10.EGL_ALPHA_SIZE, 8, EGL10.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL10.EGL_NONE};
            int[] numConfig = new int[1];
            // The first call passes no array to learn how many configs match, and the second fills
            // an array of that size. The first match is used.
            egl.eglChooseConfig(eglDisplay, configSpec, (EGLConfig[]) null, 0, numConfig);
            configs = new EGLConfig[numConfig[0]];
            egl.eglChooseConfig(eglDisplay, configSpec, configs, numConfig[0], numConfig);
            return configs[0];
        }

        private void checkExtensions() {
            String extensions = GLES20.glGetString(GLES20.GL_EXTENSIONS);
            LogUtil.i("initOpenglExtentionConfig", extensions);
            // The flags are cleared only when a non-empty extension list lacks the half-float
            // colour buffer extension. A null or empty list sets them true. Both the static field
            // and the setter are written.
            if (!TextUtils.isEmpty(extensions) && !extensions.contains("GL_EXT_color_buffer_half_float")) {
                LogUtil.i("initOpenglExtentionConfig", "是否支持GL扩展机制 : false");
                GlImageFilter.glExtensionsChecked = false;
                GlImageFilter.setGlExtensionsFlag(false);
                return;
            }
            LogUtil.i("initOpenglExtentionConfig", "是否支持GL扩展机制 : true");
            GlImageFilter.glExtensionsChecked = true;
            GlImageFilter.setGlExtensionsFlag(true);
        }

        public Bitmap getBitmap() {
            // The renderer must be set and the caller must be the owner thread; otherwise null is
            // returned after logging.
            if (this.renderer == null) {
                LogUtil.e("PixelBuffer", "getBitmap: Renderer was not set.");
                return null;
            } else if (!Thread.currentThread().getName().equals(this.ownerThread)) {
                LogUtil.e("PixelBuffer", "getBitmap: This thread does not own the OpenGL context.");
                return null;
            } else {
                // The frame is drawn twice before reading because, for a BitmapRenderer, the first
                // call can be consumed by the needsUpdate or ready flag and return without
                // drawing.
                this.renderer.onDrawFrame(this.gl);
                this.renderer.onDrawFrame(this.gl);
                readPixels();
                return this.bitmap;
            }
        }

        public void setRenderer(GLSurfaceView.Renderer renderer) {
            // The renderer is stored even when called from another thread, but its surface
            // callbacks run only on the owner thread. onSurfaceCreated runs before
            // onSurfaceChanged so that setup comes before sizing.
            this.renderer = renderer;
            if (!Thread.currentThread().getName().equals(this.ownerThread)) {
                LogUtil.e("PixelBuffer", "setRenderer: This thread does not own the OpenGL context.");
                return;
            }
            renderer.onSurfaceCreated(this.gl, this.eglConfig);
            this.renderer.onSurfaceChanged(this.gl, this.width, this.height);
        }

        public void release() {
            releaseDrawing(true);
        }

        public void releaseDrawing(boolean drawing) {
            // With drawing true the renderer must already be set. Two frames are drawn for the
            // same reason as in getBitmap.
            if (drawing) {
                this.renderer.onDrawFrame(this.gl);
                this.renderer.onDrawFrame(this.gl);
            }
            // The context is unbound before its surface and context are destroyed, and the display
            // is terminated last. The PixelBuffer is unusable afterwards.
            this.egl.eglMakeCurrent(this.eglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
            this.egl.eglDestroySurface(this.eglDisplay, this.eglSurface);
            this.egl.eglDestroyContext(this.eglDisplay, this.eglContext);
            this.egl.eglTerminate(this.eglDisplay);
        }
    }

    @Override
    protected void updateVertices() {
        float frameWidth = (float) outputWidth;
        float frameHeight = (float) outputHeight;
        // For 90 and 270 degree rotation the output sides are swapped, so the image is compared
        // with the frame as it will appear.
        if (rotation == AllUtils.OpenGlUtils.Rotation.ROTATION_270 || rotation == AllUtils.OpenGlUtils.Rotation.ROTATION_90) {
            frameWidth = (float) outputHeight;
            frameHeight = (float) outputWidth;
        }
        float fillRatioW = 1.0f;
        float fillRatioH = 1.0f;
        // The cover scale is the larger of the two axis scales, so the scaled image fills both
        // sides. For a 1080x1920 frame and a 1000x1000 image, scale = max(1.08, 1.92) = 1.92,
        // giving a 1920x1920 image, fillRatioW 1.778 and fillRatioH 1.0. With no image both ratios
        // stay 1.
        if (this.imageWidth != 0) {
            float heightScale = frameHeight / ((float) imageHeight);
            float scale = Math.max(frameWidth / ((float) this.imageWidth), heightScale);
            int imageWidthNew = Math.round(((float) this.imageWidth) * scale);
            int imageHeightNew = Math.round(((float) imageHeight) * scale);
            fillRatioW = ((float) imageWidthNew) / frameWidth;
            fillRatioH = ((float) imageHeightNew) / frameHeight;
        }
        float[] vtmp = VERTICES;
        float[] textureCords = AllUtils.OpenGlUtils.TextureVertices.getCoordinates(rotation, flipHorizontal, flipVertical);
        // Vertices stay at VERTICES, and the texture coordinates are moved inwards by the share of
        // the covering image that falls outside the output on each axis, so the image is cropped.
        if (this.fillMode == GlSurfaceController.ScaleType.CENTER_CROP) {
            // In the example above, distHorizontal = (1 - 1/1.778) / 2 = 0.219 and distVertical =
            // 0, so only the horizontal coordinates move.
            float distHorizontal = (1.0f - 1.0f / fillRatioW) / 2.0f;
            float distVertical = (1.0f - 1.0f / fillRatioH) / 2.0f;
            textureCords = new float[]{insetCoordinate(textureCords[0], distHorizontal), insetCoordinate(textureCords[1], distVertical), insetCoordinate(textureCords[2], distHorizontal), insetCoordinate(textureCords[3], distVertical), insetCoordinate(textureCords[4], distHorizontal), insetCoordinate(textureCords[5], distVertical), insetCoordinate(textureCords[6], distHorizontal), insetCoordinate(textureCords[7], distVertical)};
        } else if (this.fillMode == GlSurfaceController.ScaleType.FIT_CENTER) {
            // Fits the image inside the output, centres it and turns the rectangle into vertices.
            // For a 1080x1920 output and a 1000x500 image, the aspect 2 >= 0.5625 gives width
            // 1080, height 540, dx 0 and dy 690, so the rect is (0, 690, 1080, 1230).
            RectF rectF = new RectF();
            float rotatedImageWidth = (float) this.imageWidth;
            float rotatedImageHeight = (float) imageHeight;
            if (rotation == AllUtils.OpenGlUtils.Rotation.ROTATION_270 || rotation == AllUtils.OpenGlUtils.Rotation.ROTATION_90) {
                rotatedImageWidth = (float) imageHeight;
                rotatedImageHeight = (float) this.imageWidth;
            }
            int widthNew = outputWidth;
            int heightNew = outputHeight;
            float widthFinal;
            float heightFinal;
            // Equal aspect ratios take the width-fit branch.
            if ((rotatedImageWidth * 1.0f) / rotatedImageHeight >= (((float) widthNew) * 1.0f) / ((float) heightNew)) {
                widthFinal = (float) widthNew;
                heightFinal = (((float) widthNew) * 1.0f * rotatedImageHeight) / rotatedImageWidth;
            } else {
                heightFinal = (float) heightNew;
                widthFinal = (((float) heightNew) * 1.0f * rotatedImageWidth) / rotatedImageHeight;
            }
            float dx = (((float) outputWidth) - widthFinal) / 2.0f;
            float dy = (((float) outputHeight) - heightFinal) / 2.0f;
            rectF.set(dx, dy, widthFinal + dx, heightFinal + dy);
            vtmp = AllUtils.Geometry.RectCoords.getCoords(rectF, outputWidth, outputHeight, AllUtils.Geometry.RectCoords.CoordOrder.ABDC);
        } else {
            // Other fill modes keep the full texture coordinates and scale the vertex positions by
            // the fill ratios instead.
            float[] scaledVertices = new float[8];
            scaledVertices[0] = VERTICES[0] / fillRatioH;
            scaledVertices[1] = VERTICES[1] / fillRatioW;
            scaledVertices[2] = VERTICES[2] / fillRatioH;
            scaledVertices[3] = VERTICES[3] / fillRatioW;
            scaledVertices[4] = VERTICES[4] / fillRatioH;
            scaledVertices[5] = VERTICES[5] / fillRatioW;
            scaledVertices[6] = VERTICES[6] / fillRatioH;
            scaledVertices[7] = VERTICES[7] / fillRatioW;
            vtmp = scaledVertices;
        }
        // Each buffer is cleared, refilled and rewound to position 0 so the draw reads from the
        // start.
        this.cubeBuffer.clear();
        this.cubeBuffer.put(vtmp).position(0);
        this.textureBuffer.clear();
        this.textureBuffer.put(textureCords).position(0);
    }

    public void calculateOutputSize(int outputWidth, int outputHeight) {
        // The parameters hide the outputWidth and outputHeight fields, so the values passed in are
        // the ones used. With no image the input size equals the output size.
        float imageWidthNew = (float) this.imageWidth;
        float imageHeightNew = (float) this.imageHeight;
        if (this.imageWidth == 0 || this.imageHeight == 0) {
            inputWidth = outputWidth;
            inputHeight = outputHeight;
            return;
        }
        // The derived side is rounded by adding 0.5 before truncating. For a 1000x500 image in a
        // 1080x1920 output, 2.0 >= 0.5625, so inputWidth is 1080 and inputHeight is
        // (1080/1000)*500 + 0.5 = 540.5, truncated to 540.
        if ((imageWidthNew * 1.0f) / imageHeightNew >= (((float) outputWidth) * 1.0f) / ((float) outputHeight)) {
            this.inputWidth = outputWidth;
            this.inputHeight = (int) ((((1.0f * ((float) inputWidth)) / imageWidthNew) * imageHeightNew) + 0.5f);
            return;
        }
        // A relatively taller image fits by height. For a 500x1000 image in a 1080x1080 output,
        // inputHeight is 1080 and inputWidth is 540.
        this.inputHeight = outputHeight;
        this.inputWidth = (int) ((((1.0f * ((float) inputHeight)) / imageHeightNew) * imageWidthNew) + 0.5f);
    }
}
