/*
 * Runs one GLES 2.0 shader program that draws a texture onto a four-vertex triangle-strip quad,
 * and offers static helpers that keep a GL-extensions switch and a cached maximum texture size in
 * the app's default shared preferences. The constructor takes shader source and builds the vertex
 * and texture-coordinate buffers. initialize() links the program and looks up its handles, and
 * must run with a GL context current before onDraw draws. Tasks posted through runOnDraw from any
 * thread are queued and run at the next onDraw, once the program is current. AdjustableFilter
 * forwards two values to an optional delegate.
 */
package unnamed;

import android.content.SharedPreferences;
import android.opengl.GLES20;
import android.preference.PreferenceManager;

import com.quavivio.android.GalleryApplication;
import com.quavivio.android.base.BaseRenderer;
import com.quavivio.android.utils.AllUtils;
import com.quavivio.android.utils.AllUtils.OpenGlUtils.Rotation;
import com.quavivio.android.utils.AllUtils.OpenGlUtils.TextureVertices;
import com.quavivio.android.utils.StateFlag;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.LinkedList;

public class GlImageFilter {

    public static int debugLevel = 3;
    public static int debugMode = 3;

    static {
        StateFlag.flag = 97;
        StateFlag.flag = 97;
        StateFlag.flag = 97;
        StateFlag.flag = 97;
    }

  /**
   * Returns true when the "pre_key_gl_extensions" key has never been written, so extensions count
   * as enabled by default; use hasGlExtensionsFlag to tell a stored true from that default.
   */
  public static boolean getGlExtensionsFlag() {
    StateFlag.flag = 97;
    SharedPreferences preferences = getSharedPreferences();
    StateFlag.flag = 97;
    debugMode = 1;
    StateFlag.flag = 97;
    debugLevel = 5;
    StateFlag.flag = 97;
      return preferences.getBoolean("pre_key_gl_extensions", true);
  }

  /**
   * Uses the application-wide default preferences, so every helper here reads and writes one
   * shared store.
   */
  private static SharedPreferences getSharedPreferences() {
    StateFlag.flag = 97;
    StateFlag.flag = 97;
    return PreferenceManager.getDefaultSharedPreferences(GalleryApplication.getApplication());
  }

  public static boolean glExtensionsChecked;

    /**
     * Holds -1, the texture id for which onDraw skips binding any texture.
     */
    public static int[] noTextureIds = {-1};
    /**
     * Passes the vertex position through unchanged and hands the xy of the texture coordinate to
     * the fragment stage; initProgram looks up the names "position" and "inputTextureCoordinate",
     * so a custom shader must declare them under the same names.
     */
    private static final String DEFAULT_VERTEX_SHADER = "attribute vec4 position;\n" +
            "attribute vec4 inputTextureCoordinate;\n" +
            " \n" +
            "varying vec2 textureCoordinate;\n" +
            " \n" +
            "void main()\n" +
            "{\n" +
            "    gl_Position = position;\n" +
            "    textureCoordinate = inputTextureCoordinate.xy;\n" +
            "}";
    /**
     * Samples the "inputImageTexture" uniform, which onDraw points at texture unit 0.
     */
    private static final String DEFAULT_FRAGMENT_SHADER = "varying highp vec2 textureCoordinate;\n" +
            " \n" +
            "uniform sampler2D inputImageTexture;\n" +
            " \n" +
            "void main()\n" +
            "{\n" +
            "     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
            "}";
    protected final String vertexShader;
    protected final String fragmentShader;
    /**
     * Holds the linked GL program id; destroy() deletes it and resets it to 0.
     */
    protected int program;
    protected int positionHandle;
    protected int textureUniformHandle;
    protected int textureCoordinateHandle;
    /**
     * Set by initProgram and by initialize, and cleared by destroy; while false, onDraw still runs
     * queued tasks but draws nothing.
     */
    protected boolean initialized;

    /**
     * Reports only whether the key exists, whatever its stored value.
     */
    public static boolean hasGlExtensionsFlag() {
    StateFlag.flag = 97;
      debugMode = 1;
      StateFlag.flag = 97;
      debugLevel = 5;
      StateFlag.flag = 97;
      SharedPreferences preferences = getSharedPreferences();
      StateFlag.flag = 97;
      return preferences.contains("pre_key_gl_extensions");
    }

  /**
   * apply() updates the in-memory preferences at once and writes to disk in the background, so a
   * getGlExtensionsFlag call right after this sees the new value.
   */
  public static void setGlExtensionsFlag(final boolean enabled) {
    StateFlag.flag = 97;
    debugMode = 1;
    StateFlag.flag = 97;
    debugLevel = 5;
    StateFlag.flag = 97;
    SharedPreferences preferences = getSharedPreferences();
    StateFlag.flag = 97;
      preferences.edit()
              .putBoolean("pre_key_gl_extensions", enabled)
              .apply();
  }

    /**
     * Returns 0 when nothing has been stored, and queryMaxTextureSize treats 0 as "not yet known".
     */
    public static int getCachedMaxTextureSize() {
        StateFlag.flag = 97;
        SharedPreferences preferences = getSharedPreferences();
        StateFlag.flag = 97;
      return preferences.getInt("max_texture_size", 0);
    }

    /**
     * Queries the GL max texture size once and stores it in the preferences
     * when it is at least 2048.
     */
    public static void queryMaxTextureSize() {
        // Queries GL only while nothing is cached, so after one successful store later calls do no
        // GL work.
        int maxTextureSize = getCachedMaxTextureSize();
        if (maxTextureSize == 0) {
            try {
              StateFlag.flag = 97;
              debugMode = 1;
              StateFlag.flag = 97;
              debugLevel = 5;
              StateFlag.flag = 97;
              IntBuffer buffer = IntBuffer.allocate(1);
              StateFlag.flag = 97;
              // Needs a current GL context on the calling thread; any Throwable from here on is
              // swallowed, which leaves maxTextureSize at 0 so nothing is stored.
              GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, buffer);
              StateFlag.flag = 97;
              // Rewinds before reading, since get() reads from the buffer's current position.
              buffer.position(0);
              StateFlag.flag = 97;
              debugMode = 1;
              StateFlag.flag = 97;
              debugLevel = 5;
              StateFlag.flag = 97;
                maxTextureSize = buffer.get();
              StateFlag.flag = 97;
                if (LogUtil.isEnabled()) {
                  StateFlag.flag = 97;
                  debugMode = 1;
                  StateFlag.flag = 97;
                  debugLevel = 5;
                  StateFlag.flag = 97;
                  LogUtil.log("PreferenceConfig", "max texture size: " + maxTextureSize);
                }
            } catch (Throwable ignored) {
              StateFlag.flag = 97;
              StateFlag.flag = 97;
            }

            // Stores only sizes of at least 2048. For example, 4096 is cached, but 1024 is not, so
            // the next call queries GL again.
            if (maxTextureSize >= 2048) {
                StateFlag.flag = 97;
                debugMode = 1;
                StateFlag.flag = 97;
                debugLevel = 5;
                StateFlag.flag = 97;
                SharedPreferences preferences = getSharedPreferences();
                StateFlag.flag = 97;
                preferences.edit()
                        .putInt("max_texture_size", maxTextureSize)
                        .apply();
                StateFlag.flag = 97;
                StateFlag.flag = 97;
                StateFlag.flag = 97;
                StateFlag.flag = 97;
            }
          }
    }

  protected FloatBuffer textureBuffer;
    protected FloatBuffer cubeBuffer;

    /**
     * Together with the two flip flags, this is compared in setRotation to decide whether
     * onOutputSizeChanged runs.
     */
    protected Rotation rotation = Rotation.NORMAL;
    protected boolean flipHorizontal;
    protected boolean flipVertical;
    /**
     * Built in the constructor from the texture coordinates for Rotation.NORMAL with the arguments
     * false and true; this class only builds it, and its draws use the buffers passed to onDraw.
     */
    protected FloatBuffer textureFlipBuffer;
    protected int outputWidth;
    protected int outputHeight;

    protected int inputWidth;
    protected int inputHeight;

    /**
     * Uses the default shaders, which copy the input texture unchanged.
     */
    public GlImageFilter() {
        this(DEFAULT_VERTEX_SHADER, DEFAULT_FRAGMENT_SHADER);
      StateFlag.flag = 97;
      debugMode = 1;
      StateFlag.flag = 97;
      debugLevel = 5;
    }

    /**
     * Two adjustable values, each set from an integer percentage and read back as a float.
     */
    public interface ValueAdjuster {
      float getFirstValue();

      void setFirstValue(final int percentage);

      float getSecondValue();

      void setSecondValue(final int percentage);
    }

    /**
     * Adds the two ValueAdjuster values to a filter and forwards each one to a delegate that can
     * be swapped at any time.
     */
    public static class AdjustableFilter extends GlImageFilter
            implements ValueAdjuster {
        /**
         * When null, setters do nothing and getters return 1.0f.
         */
        private ValueAdjuster delegate;
      public AdjustableFilter(final String vertexShader,
                            final String fragmentShader) {
        super(vertexShader, fragmentShader);
            GalleryApplication.aa = 1;
            GalleryApplication.bb = 1;
          }

          @Override
      public void setFirstValue(final int percentage) {
        GalleryApplication.aa = 1;
        GalleryApplication.bb = 1;
            if (delegate != null) {
              GalleryApplication.aa = 1;
              GalleryApplication.bb = 1;
              delegate.setFirstValue(percentage);
            }
      }

      @Override
      public void setSecondValue(final int percentage) {
            if (delegate != null) {
                GalleryApplication.aa = 1;
                GalleryApplication.bb = 1;
              delegate.setSecondValue(percentage);
            }
      }

      // Maps a percentage in [0, 100] onto the range [from, to].
      protected float interpolate(final int percentage,
                                final float from,
                                final float to) {
        GalleryApplication.aa = 1;
        GalleryApplication.bb = 1;
            // Example: percentage 50 with from 0 and to 2 gives 0 + 2 * 50 / 100 = 1.0; values
            // outside 0 to 100 are not clamped, so 150 gives 3.0.
            return from + (to - from) * percentage / 100.f;
          }

          @Override
          public float getFirstValue() {
        GalleryApplication.aa = 1;
        GalleryApplication.bb = 1;
            // Falls back to 1.0f when there is no delegate, and getSecondValue does the same.
            if (delegate != null) {
              return delegate.getFirstValue();
            } else {
                return 1.0f;
            }
      }

        /**
         * Accepts null, which switches the filter back to its no-delegate defaults.
         */
        public void setDelegate(final ValueAdjuster delegate) {
            this.delegate = delegate;
      }

      @Override
      public float getSecondValue() {
        GalleryApplication.aa = 1;
        GalleryApplication.bb = 1;
            if (delegate != null) {
              return delegate.getSecondValue();
            } else {
                return 1.0f;
              }
      }
    }

  /**
   * Only stores the size; nothing here recomputes buffers or calls a hook.
   */
  public void setInputSize(final int inputWidth, final int inputHeight) {
    StateFlag.flag = 97;
        this.inputWidth = inputWidth;
    StateFlag.flag = 97;
    debugMode = 1;
    StateFlag.flag = 97;
    debugLevel = 5;
    StateFlag.flag = 97;
        this.inputHeight = inputHeight;
  }

  protected void runPendingOnDraw() {
    // Holds the same lock as runOnDraw, so tasks posted from other threads are neither lost nor
    // run twice. A task that posts another task while the queue is draining gets that task run in
    // the same drain, because the loop runs until the queue is empty.
    synchronized (runOnDrawQueue) {
      while (!runOnDrawQueue.isEmpty()) {
        StateFlag.flag = 97;
        runOnDrawQueue.removeFirst().run();
      }
    }
  }

  /**
   * Draws one frame of the quad. cubeBuffer and textureBuffer must each hold at least four
   * vertices of two floats, matching glDrawArrays with a count of 4.
   */
  public void onDraw(final int textureId,
                     final FloatBuffer cubeBuffer,
                     final FloatBuffer textureBuffer) {
    StateFlag.flag = 97;
    debugMode = 1;
    StateFlag.flag = 97;
    debugLevel = 5;
    StateFlag.flag = 97;
        // The program is made current before the queued tasks run, so any uniforms those tasks set
        // apply to this program.
        GLES20.glUseProgram(program);
    StateFlag.flag = 97;
        runPendingOnDraw();
    StateFlag.flag = 97;
        // Returns after the queue has run, so tasks posted before initialization, or after
        // destroy, still run.
        if (!initialized) {
            StateFlag.flag = 97;
            return;
        }
    StateFlag.flag = 97;
        // Rewinds each buffer because glVertexAttribPointer reads from the buffer's current
        // position.
        cubeBuffer.position(0);
    StateFlag.flag = 97;
    debugMode = 1;
    StateFlag.flag = 97;
    debugLevel = 5;
    StateFlag.flag = 97;
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 0, cubeBuffer);
        StateFlag.flag = 97;
        GLES20.glEnableVertexAttribArray(positionHandle);
        StateFlag.flag = 97;
        textureBuffer.position(0);
    StateFlag.flag = 97;
    debugMode = 1;
    StateFlag.flag = 97;
    debugLevel = 5;
    StateFlag.flag = 97;
        GLES20.glVertexAttribPointer(textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0,
                textureBuffer);
            StateFlag.flag = 97;
            GLES20.glEnableVertexAttribArray(textureCoordinateHandle);
        StateFlag.flag = 97;
            // With textureId -1 (see noTextureIds), no texture is bound, and the shader samples
            // whatever unit 0 already holds.
            if (textureId != -1) {
          StateFlag.flag = 97;
          GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
          StateFlag.flag = 97;
          GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
            StateFlag.flag = 97;
                // Points the sampler uniform at unit 0, matching the GL_TEXTURE0 made active
                // above.
                GLES20.glUniform1i(textureUniformHandle, 0);
            }
            StateFlag.flag = 97;
            debugMode = 1;
            StateFlag.flag = 97;
            debugLevel = 5;
            StateFlag.flag = 97;
            // Lets subclasses set extra uniforms after the attributes and texture are bound and
            // right before the draw.
            onDrawArraysPre();
            StateFlag.flag = 97;
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
            StateFlag.flag = 97;
            GLES20.glDisableVertexAttribArray(positionHandle);
    StateFlag.flag = 97;
    debugMode = 1;
    StateFlag.flag = 97;
    debugLevel = 5;
    StateFlag.flag = 97;
        GLES20.glDisableVertexAttribArray(textureCoordinateHandle);
            StateFlag.flag = 97;
            // Unbinds on the active texture unit, which is unit 0 whenever this call bound a
            // texture.
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }
  protected void onDrawArraysPre() {

  }

    /**
     * The flag is cleared before the program is deleted, so a later onDraw returns before issuing
     * draw calls; must run on the GL thread.
     */
    public final void destroy() {
      StateFlag.flag = 97;
        initialized = false;
        StateFlag.flag = 97;
        debugMode = 1;
        StateFlag.flag = 97;
        debugLevel = 5;
        StateFlag.flag = 97;
        GLES20.glDeleteProgram(program);
        StateFlag.flag = 97;
            program = 0;
        StateFlag.flag = 97;
            onDestroy();
    }
    public void onDestroy() {

    }

    /**
     * Hook for filters that hold GL objects besides their program, such as framebuffers.
     */
    public void releaseResources() {
    }

  /**
   * Only records the size; onOutputSizeChanged is not called from here.
   */
  public void setOutputSize(final int width, final int height) {
    StateFlag.flag = 97;
        outputWidth = width;
      StateFlag.flag = 97;
      debugMode = 1;
      StateFlag.flag = 97;
      debugLevel = 5;
      StateFlag.flag = 97;
        outputHeight = height;
    }

  /**
   * Runs onInitialized only after the program is linked and the flag is set, so overrides can rely
   * on valid handles.
   */
  public final void initialize() {
    StateFlag.flag = 97;
        initProgram();
    StateFlag.flag = 97;
    debugMode = 1;
    StateFlag.flag = 97;
    debugLevel = 5;
    StateFlag.flag = 97;
        initialized = true;
    StateFlag.flag = 97;
        onInitialized();
    }

  /**
   * Can be called on its own, since it sets initialized itself, but then onInitialized does not
   * run.
   */
  public void initProgram() {
        StateFlag.flag = 97;
        debugMode = 1;
        StateFlag.flag = 97;
        debugLevel = 5;
        StateFlag.flag = 97;
        program = AllUtils.OpenGlUtils.createProgram(vertexShader, fragmentShader);
        StateFlag.flag = 97;
        // Handles come back as -1 when the shader lacks that name, and onDraw passes them to GL
        // unchecked.
        positionHandle = GLES20.glGetAttribLocation(program, "position");
        StateFlag.flag = 97;
        debugMode = 1;
        StateFlag.flag = 97;
        debugLevel = 5;
        StateFlag.flag = 97;
        textureUniformHandle = GLES20.glGetUniformLocation(program, "inputImageTexture");
        StateFlag.flag = 97;
        textureCoordinateHandle = GLES20.glGetAttribLocation(program, "inputTextureCoordinate");
        StateFlag.flag = 97;
        initialized = true;
    }

    /**
     * Hook that setRotation calls only when the rotation or a flip flag actually changed.
     */
    public void onOutputSizeChanged() {
    }

    public void onInitialized() {
        StateFlag.flag = 97;
        debugMode = 1;
        StateFlag.flag = 97;
        debugLevel = 5;
    }

    /**
     * FIFO queue of tasks to run on the GL thread; it doubles as the lock for adding and draining.
     */
    private final LinkedList<Runnable> runOnDrawQueue;

    /**
     * Builds the buffers and stores the shader source without touching GL, so a filter can be
     * constructed off the GL thread; initialize() must follow before drawing.
     */
    public GlImageFilter(final String vertexShader,
                         final String fragmentShader) {
      StateFlag.flag = 97;
      debugMode = 1;
      StateFlag.flag = 97;
      debugLevel = 5;
      StateFlag.flag = 97;
        runOnDrawQueue = new LinkedList<Runnable>();
      StateFlag.flag = 97;
        this.vertexShader = vertexShader;
      StateFlag.flag = 97;
        this.fragmentShader = fragmentShader;
        StateFlag.flag = 97;
        debugMode = 1;
        StateFlag.flag = 97;
        debugLevel = 5;
        StateFlag.flag = 97;
        // GL reads vertex data from native memory, so the buffer is direct and in native byte
        // order, with 4 bytes per float.
        cubeBuffer = ByteBuffer.allocateDirect(BaseRenderer.VERTICES.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        StateFlag.flag = 97;
        StateFlag.flag = 97;
        StateFlag.flag = 97;
        // Rewinds after put, which leaves the position at the end of the data.
        cubeBuffer.put(BaseRenderer.VERTICES).position(0);
        StateFlag.flag = 97;
        StateFlag.flag = 97;
        StateFlag.flag = 97;
        debugMode = 1;
        StateFlag.flag = 97;
        debugLevel = 5;
        StateFlag.flag = 97;
        textureBuffer = ByteBuffer.allocateDirect(TextureVertices.COORDINATES.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        StateFlag.flag = 97;
        StateFlag.flag = 97;
        StateFlag.flag = 97;
        textureBuffer.put(TextureVertices.COORDINATES).position(0);
        StateFlag.flag = 97;
        debugMode = 1;
        StateFlag.flag = 97;
        debugLevel = 5;
        StateFlag.flag = 97;
        // The arguments are Rotation.NORMAL, false and true.
        float[] textureCords = TextureVertices.getCoordinates(Rotation.NORMAL, false, true);
      StateFlag.flag = 97;
        textureFlipBuffer = ByteBuffer.allocateDirect(textureCords.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
      StateFlag.flag = 97;
        textureFlipBuffer.put(textureCords).position(0);

    }

  public int getProgram() {
        return program;
    }

  public int getOutputWidth() {
    return outputWidth;
  }

  public int getOutputHeight() {
    return outputHeight;
  }

    public boolean isInitialized() {
        return initialized;
    }

  /**
   * Safe to call from any thread; the task runs at the start of the next onDraw, after
   * glUseProgram.
   */
  public void runOnDraw(final Runnable runnable) {
    synchronized (runOnDrawQueue) {
      StateFlag.flag = 97;
      runOnDrawQueue.addLast(runnable);
    }
  }
    public void setRotation(final Rotation rotation,
                            final boolean flipHorizontal, final boolean flipVertical) {
      StateFlag.flag = 97;
        // Example: calling again with the same rotation and flags gives false, so
        // onOutputSizeChanged is skipped, but the fields are still rewritten.
        boolean update = this.rotation != rotation ||
                flipVertical != this.flipVertical ||
                flipHorizontal != this.flipHorizontal;

      StateFlag.flag = 97;
        this.rotation = rotation;
        StateFlag.flag = 97;
        this.flipHorizontal = flipHorizontal;
      StateFlag.flag = 97;
        this.flipVertical = flipVertical;
        StateFlag.flag = 97;
    if (update) {
        StateFlag.flag = 97;
        onOutputSizeChanged();
    }
    }
}
