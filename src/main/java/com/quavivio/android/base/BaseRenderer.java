/*
 * Holds common state for the app's OpenGL surface renderers: the current filter, flip flags,
 * rotation, fill mode, direct vertex buffers and two task queues. Setting a rotation, or flips
 * through setScaleTypeWithFlips, calls the subclass's updateVertices right away. runOnDraw queues
 * work from any thread, and runAll later executes it while holding that queue's lock.
 */
package com.quavivio.android.base;

import android.opengl.GLSurfaceView;

import com.quavivio.android.utils.AllUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.LinkedList;
import java.util.Queue;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import unnamed.GlImageFilter;

public abstract class BaseRenderer implements GLSurfaceView.Renderer {
    /**
     * Four x,y corners spanning clip space from -1 to 1, in the order bottom-left, bottom-right,
     * top-left, top-right.
     */
    public static final float[] VERTICES = new float[]{-1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f};
    public GlImageFilter filter;
    protected boolean flipHorizontal;
    protected boolean flipVertical;
    protected GlSurfaceController.ScaleType fillMode = GlSurfaceController.ScaleType.CENTER_CROP;
    public boolean hasFrame = false;
    protected final Object lock = new Object();
    protected boolean needsUpdate = false;
    public boolean oesTexture;
    public int outputHeight;
    public int outputWidth;
    protected boolean ready = false;
    protected AllUtils.OpenGlUtils.Rotation rotation;
    protected final FloatBuffer textureBuffer;
    protected final FloatBuffer textureFlipBuffer;
    protected final Queue<Runnable> runOnDraw;
    protected final Queue<Runnable> runOnDrawEnd;
    protected final FloatBuffer cubeBuffer;

    protected abstract void updateVertices();

    public abstract void setFilters(GlImageFilter newFilter, GlImageFilter targetFilter);

    public BaseRenderer(GlImageFilter filter, boolean oesTexture) {
        this.filter = filter;
        this.oesTexture = oesTexture;
        this.runOnDraw = new LinkedList<>();
        this.runOnDrawEnd = new LinkedList<>();
        // These are direct buffers in native byte order at 4 bytes per float, so the 8 vertex
        // values take 32 bytes. After the put, the buffer is rewound to 0 so readers start at the
        // first vertex. The Buffer cast makes position bind to the method every Java runtime has.
        this.cubeBuffer = ByteBuffer.allocateDirect(VERTICES.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        ((Buffer) this.cubeBuffer.put(VERTICES)).position(0);
        this.textureBuffer = ByteBuffer.allocateDirect(AllUtils.OpenGlUtils.TextureVertices.COORDINATES.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        this.textureFlipBuffer = ByteBuffer.allocateDirect(AllUtils.OpenGlUtils.TextureVertices.COORDINATES.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        // This reaches the abstract updateVertices during construction, before a subclass's own
        // field initializers have run.
        setScaleTypeWithFlips(AllUtils.OpenGlUtils.Rotation.NORMAL, false, false);
    }

    public boolean isFlipHorizontal() {
        return this.flipHorizontal;
    }

    /**
     * Runs and removes tasks in the order they were added, holding the queue's monitor throughout.
     * A runOnDraw call from another thread therefore waits until the drain ends, and a task that
     * queues more work on the same queue gets it run in this same drain.
     */
    protected void runAll(Queue<Runnable> queue) {
        synchronized (queue) {
            while (!queue.isEmpty()) {
                queue.poll().run();
            }
        }
    }

    public void destroy() {
        this.filter.destroy();
    }

    public boolean isFlipVertical() {
        return this.flipVertical;
    }

    public void setFillMode(GlSurfaceController.ScaleType mode) {
        this.fillMode = mode;
    }

    public void setRotation(AllUtils.OpenGlUtils.Rotation rotation) {
        this.rotation = rotation;
        updateVertices();
    }

    /**
     * The flips are stored before setRotation so they are already in place when updateVertices
     * runs.
     */
    public void setScaleTypeWithFlips(AllUtils.OpenGlUtils.Rotation rotation, boolean flipHorizontal, boolean flipVertical) {
        this.flipHorizontal = flipHorizontal;
        this.flipVertical = flipVertical;
        setRotation(rotation);
    }

    // Moves a texture coordinate inwards: 0 gives distance, any other value 1 - distance.
    protected float insetCoordinate(float coordinate, float distance) {
        // Any non-zero coordinate counts as 1; for example, a distance of 0.25 then gives 0.75.
        if (coordinate != 0.0f) {
            return 1.0f - distance;
        }
        return distance;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    public void runOnDraw(Runnable runnable) {
        synchronized (this.runOnDraw) {
            this.runOnDraw.add(runnable);
        }
    }
}
