/*
 * Collects helpers in nested classes. The static helpers keep no state between calls, apart from
 * ScreenInfo's width, which is read when that class loads. The GL helpers build the pieces the
 * filter chain runs on: createProgram compiles and links a shader pair, loadTexture and
 * createFramebufferTextures make the input textures and the off-screen targets FilterGroup draws
 * through, and TextureVertices gives the sampling coordinates. FilterBase adds a second input on
 * unit 3, and AdjustableGroup passes slider values to one chosen filter. The rest covers the
 * signing digest, dp rounding, MIME checks and saving to the media store.
 */
package com.quavivio.android.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.FloatBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import unnamed.GlImageFilter;

/**
 * Shared helpers. The art-filter engine's part: the GL helpers, the texture-coordinate table, the
 * two-input filter and the filter groups, the signature check and the shader decoding hook.
 */
public class AllUtils {

    /**
     * SHA-1 of the app's first signing certificate as upper-case hex pairs joined by ':', or null
     * when the package manager gives no signature.
     */
    public static String getSignatureSha1(Context context) {
        try {
            // GET_SIGNATURES gives the signing certificates, and only the first is hashed.
            android.content.pm.Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatures == null || signatures.length == 0) {
                return null;
            }
            // A SHA-1 digest is 20 bytes, so the result is 40 hex digits and 19 colons, 59
            // characters in all.
            byte[] digest = MessageDigest.getInstance("SHA1").digest(signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // The colon goes before every pair but the first: bytes 0x0A then 0xFF give
                // "0A:FF".
                if (hex.length() > 0) {
                    hex.append(':');
                }
                // b & 0xff turns the signed byte into 0..255, so -1 prints as FF.
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Holds no decoder: the stored shader is returned as it is. The key that would unlock it comes
     * only from the native library filterdecrypt.
     */
    public static String decrypt(String source, String key) {
        return source;
    }

    /** The GL helpers of the filters. Every call needs the GL context current on this thread. */
    public static class OpenGlUtils {

        /** Turns of the image, clockwise in steps of 90 degrees. */
        public enum Rotation {
            /**
             * getCoordinates applies as many quarter turns as the ordinal: none for NORMAL, three
             * for ROTATION_270.
             */
            NORMAL, ROTATION_90, ROTATION_180, ROTATION_270
        }

        /**
         * Texture coordinates for BaseRenderer.VERTICES (bottom-left, bottom-right, top-left,
         * top-right): bitmap row 0 is at t = 0, so the bottom corners take t = 1.
         */
        public static class TextureVertices {
            /**
             * Read as (s, t) pairs, one per vertex, in the vertex order above.
             */
            public static final float[] COORDINATES = {0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f};

            /** COORDINATES turned by the rotation, then mirrored in x and/or y. */
            public static float[] getCoordinates(Rotation rotation, boolean flipHorizontal, boolean flipVertical) {
                // Cloned, so rotating or flipping never changes the shared COORDINATES array.
                float[] coordinates = COORDINATES.clone();
                for (int turn = 0; turn < rotation.ordinal(); turn++) {
                    for (int i = 0; i < coordinates.length; i += 2) {
                        float s = coordinates[i];
                        // Each quarter turn maps (s, t) to (t, 1 - s): bottom-left (0, 1) becomes
                        // (1, 1) after one turn and (1, 0) after two.
                        coordinates[i] = coordinates[i + 1];
                        coordinates[i + 1] = 1.0f - s;
                    }
                }
                // Flips apply after the turns: with ROTATION_90 and flipHorizontal, that (1, 1)
                // becomes (0, 1).
                for (int i = 0; i < coordinates.length; i += 2) {
                    if (flipHorizontal) {
                        coordinates[i] = 1.0f - coordinates[i];
                    }
                    if (flipVertical) {
                        coordinates[i + 1] = 1.0f - coordinates[i + 1];
                    }
                }
                return coordinates;
            }
        }

        public static class ShaderLoader {
            /** The text of a shader file under the app's assets, or null when it cannot be read. */
            public static String readShaderAsset(Context context, String path) {
                // try-with-resources closes the stream on both paths; a missing asset also ends in
                // the catch, as AssetManager.open throws FileNotFoundException, which is an
                // IOException.
                try (InputStream in = context.getAssets().open(path)) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    // read returns -1 at the end of the asset, and only the n bytes it filled are
                    // copied.
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                    // Decoding only after all bytes are gathered keeps a multi-byte UTF-8
                    // character whole even when it spans two 4096-byte reads.
                    return out.toString("UTF-8");
                } catch (IOException e) {
                    return null;
                }
            }
        }

        /** Links a program from the two sources; 0 when a shader does not compile or link fails. */
        public static int createProgram(String vertexSource, String fragmentSource) {
            // Both shaders are compiled before either is checked.
            int vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource);
            int fragmentShader = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
            if (vertexShader == 0 || fragmentShader == 0) {
                return 0;
            }
            int program = GLES20.glCreateProgram();
            GLES20.glAttachShader(program, vertexShader);
            GLES20.glAttachShader(program, fragmentShader);
            GLES20.glLinkProgram(program);
            int[] status = new int[1];
            GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
            // glDeleteShader only flags attached shaders, and GL frees them with the program, so
            // after this the program id is the one object to keep.
            GLES20.glDeleteShader(vertexShader);
            GLES20.glDeleteShader(fragmentShader);
            if (status[0] == 0) {
                // A failed link deletes the program, so a 0 return leaves no program to clean up.
                GLES20.glDeleteProgram(program);
                return 0;
            }
            return program;
        }

        private static int loadShader(int type, String source) {
            // Returns 0 on a failed compile after deleting the shader, so callers test only for 0;
            // the info log is not read.
            int shader = GLES20.glCreateShader(type);
            GLES20.glShaderSource(shader, source);
            GLES20.glCompileShader(shader);
            int[] status = new int[1];
            GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
            if (status[0] == 0) {
                GLES20.glDeleteShader(shader);
                return 0;
            }
            return shader;
        }

        /**
         * Uploads the bitmap into a new texture when usedTextureId is -1, else into that texture;
         * returns the texture id. With recycle set the bitmap is recycled afterwards.
         */
        public static int loadTexture(Bitmap bitmap, int usedTextureId, boolean recycle) {
            // The one-element array lets glGenTextures write the new name and gives both paths one
            // value to return.
            int[] textures = {usedTextureId};
            if (usedTextureId == -1) {
                GLES20.glGenTextures(1, textures, 0);
                bindTexture(textures[0]);
                // texImage2D allocates storage at the bitmap's size and copies its pixels into it.
                GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
            } else {
                // An existing texture keeps the filtering and wrapping set when it was made;
                // texSubImage2D writes from (0, 0) into its current storage, so the bitmap must
                // fit within that texture.
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, usedTextureId);
                GLUtils.texSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, bitmap);
            }
            // GL has copied the pixels by this point, so recycling the bitmap does not touch the
            // texture.
            if (recycle) {
                bitmap.recycle();
            }
            return textures[0];
        }

        /**
         * Linear filtering without mipmaps and clamping at the edges is also what GLES 2.0
         * requires of textures whose sides are not powers of two, as photos' sides often are.
         */
        private static void bindTexture(int texture) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        }

        /**
         * The short form makes byte textures.
         */
        public static void createFramebufferTextures(int width, int height, int[] framebuffers, int[] textures) {
            createFramebufferTextures(width, height, framebuffers, textures, false);
        }

        /**
         * Fills every entry of the two arrays with a new framebuffer and the width x height texture
         * attached to it. With extensions (GL_EXT_color_buffer_half_float) the texture holds half
         * floats, else bytes. The names the arrays held before are not deleted.
         */
        public static void createFramebufferTextures(int width, int height, int[] framebuffers, int[] textures,
                                                     boolean extensions) {
            // Both arrays must be the same length: names come from each array's own length, and
            // the loop indexes textures by the framebuffer index. A group of three filters passes
            // two-element arrays.
            GLES20.glGenFramebuffers(framebuffers.length, framebuffers, 0);
            GLES20.glGenTextures(textures.length, textures, 0);
            for (int i = 0; i < framebuffers.length; i++) {
                bindTexture(textures[i]);
                // The null data pointer allocates width x height storage without filling it.
                GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA,
                        extensions ? GL_HALF_FLOAT_OES : GLES20.GL_UNSIGNED_BYTE, null);
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffers[i]);
                GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                        GLES20.GL_TEXTURE_2D, textures[i], 0);
                // Unbinding after each pair leaves framebuffer 0 and no texture bound on return,
                // so the caller's next draw does not land in a new target; a framebuffer bound
                // before the call is not restored.
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            }
        }

        /**
         * GLES20 declares no constant for the OES half-float type, so it is written out here.
         */
        private static final int GL_HALF_FLOAT_OES = 0x8D61;
    }

    public static class Geometry {
        /** Clip-space vertices of a rectangle given in pixels of a width x height output. */
        public static class RectCoords {
            /** A, B, C, D are the corners (left, top), (right, top), (right, bottom), (left, bottom). */
            public enum CoordOrder {
                ABDC
            }

            public static float[] getCoords(RectF rect, int width, int height, CoordOrder order) {
                // Pixels map to -1..1 as 2 * px / size - 1: for a 1080-wide output, left 270 gives
                // -0.5 and right 810 gives 0.5.
                float left = rect.left * 2.0f / width - 1.0f;
                float right = rect.right * 2.0f / width - 1.0f;
                // y is mapped the same way, with no flip, so pixel row 0 lands on clip y = -1.
                float top = rect.top * 2.0f / height - 1.0f;
                float bottom = rect.bottom * 2.0f / height - 1.0f;
                // The array is always in A, B, D, C order, the zigzag a four-vertex triangle strip
                // needs.
                return new float[]{left, top, right, top, left, bottom, right, bottom};
            }
        }
    }

    /**
     * A filter that samples a second texture, bound on texture unit 3 as inputImageTexture2. Its
     * shaders sample both inputs at the same texture coordinates, so it keeps no second set.
     */
    public static class FilterBase extends GlImageFilter {
        /**
         * Stays -1 until one of the setSecondInput calls gives a texture.
         */
        protected int secondTextureId = -1;
        protected int secondTextureLocation;

        public FilterBase(String vertexShader, String fragmentShader) {
            super(vertexShader, fragmentShader);
        }

        @Override
        public void initProgram() {
            super.initProgram();
            // Read after super.initProgram has linked program; a shader without inputImageTexture2
            // gives -1.
            secondTextureLocation = GLES20.glGetUniformLocation(program, "inputImageTexture2");
        }

        /** Nothing to set up: the second input has no coordinates of its own. */
        protected void initBuffers() {
        }

        /** The second input; the rotation and flips are not used (see the class comment). */
        public void setSecondInput(int textureId, OpenGlUtils.Rotation rotation, boolean flipVertical,
                                   boolean flipHorizontal) {
            this.secondTextureId = textureId;
        }

        /** The second input; the buffers are not used (see the class comment). */
        public void setSecondInput(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer,
                                   FloatBuffer secondTextureBuffer) {
            this.secondTextureId = textureId;
        }

        @Override
        protected void onDrawArraysPre() {
            // The active unit stays 3 after this hook, and the sampler uniform takes the unit
            // index 3, not the GL_TEXTURE3 enum.
            GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, secondTextureId);
            GLES20.glUniform1i(secondTextureLocation, 3);
        }
    }

    public static class GlFilters {
        /**
         * A group of filters drawn in order: each but the last into its own framebuffer, whose
         * texture the next one reads; the last into the framebuffer that was bound when the group was
         * called, so a group inside another draws its output where the outer group bound.
         */
        public static class FilterGroup extends GlImageFilter {
            /**
             * Filters must be added before setOutputSize, which sizes the framebuffer arrays from
             * the count at that moment.
             */
            protected List<GlImageFilter> filters;
            /**
             * One entry fewer than the filters, since the last pass draws into the caller's
             * framebuffer: three filters need two.
             */
            protected int[] frameBuffers;
            protected int[] frameTextures;
            /** A filter that outlives this group (the one replacing it), so destroy leaves it alone. */
            protected GlImageFilter targetFilter;
            protected boolean passthrough;
            protected int groupMode;
            protected int groupLevel;

            public FilterGroup() {
                this(null);
            }

            public FilterGroup(List<GlImageFilter> filters) {
                this.filters = filters != null ? filters : new ArrayList<GlImageFilter>();
            }

            public void addFilter(GlImageFilter filter) {
                // A null filter is skipped, so the loops below never meet one.
                if (filter != null) {
                    filters.add(filter);
                }
            }

            public void setTargetFilter(GlImageFilter targetFilter) {
                this.targetFilter = targetFilter;
            }

            @Override
            public void initProgram() {
                super.initProgram();
                // The group's own program comes first, then each child's in list order.
                for (GlImageFilter filter : filters) {
                    filter.initProgram();
                }
            }

            @Override
            public void onInitialized() {
                super.onInitialized();
                for (GlImageFilter filter : filters) {
                    filter.onInitialized();
                }
            }

            @Override
            public void setOutputSize(int width, int height) {
                super.setOutputSize(width, height);
                // The old framebuffers and textures are deleted before new ones are made at the
                // new size.
                if (frameBuffers != null) {
                    releaseResources();
                }
                for (GlImageFilter filter : filters) {
                    filter.setOutputSize(width, height);
                }
                // An empty group makes no arrays, so onDraw returns at once; a single filter gets
                // zero-length arrays and draws straight into the caller's framebuffer.
                if (!filters.isEmpty()) {
                    frameBuffers = new int[filters.size() - 1];
                    frameTextures = new int[filters.size() - 1];
                    OpenGlUtils.createFramebufferTextures(width, height, frameBuffers, frameTextures);
                }
            }

            @Override
            public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
                // Pending tasks run first, even when the group then returns without drawing.
                runPendingOnDraw();
                if (!isInitialized() || frameBuffers == null || frameTextures == null) {
                    return;
                }
                int size = filters.size();
                int previousTexture = textureId;
                int[] target = new int[1];
                // The framebuffer bound on entry is read back: each intermediate pass returns to
                // it, and the last pass draws into it.
                GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, target, 0);
                // With three filters, pass 0 reads textureId into frameBuffers[0], pass 1 reads
                // frameTextures[0] into frameBuffers[1], and pass 2 reads frameTextures[1] into
                // the entry framebuffer.
                for (int i = 0; i < size; i++) {
                    boolean notLast = i < size - 1;
                    if (notLast) {
                        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffers[i]);
                        // Sets only the colour a later glClear would use; this loop calls no
                        // glClear.
                        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
                    }
                    if (i == 0) {
                        // Only the first pass gets the caller's buffers; later passes read whole
                        // framebuffer textures through the group's own cubeBuffer and
                        // textureBuffer.
                        filters.get(i).onDraw(previousTexture, cubeBuffer, textureBuffer);
                    } else {
                        filters.get(i).onDraw(previousTexture, this.cubeBuffer, this.textureBuffer);
                    }
                    if (notLast) {
                        // Rebinding the entry framebuffer after every intermediate pass is what
                        // leaves it bound for the last pass, which binds nothing itself.
                        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, target[0]);
                        previousTexture = frameTextures[i];
                    }
                }
            }

            /** Deletes the group's framebuffers and their textures. */
            @Override
            public void releaseResources() {
                if (frameTextures != null) {
                    // Nulling the arrays marks the group as released: a second call deletes
                    // nothing, and onDraw returns until setOutputSize builds them again.
                    GLES20.glDeleteTextures(frameTextures.length, frameTextures, 0);
                    frameTextures = null;
                }
                if (frameBuffers != null) {
                    GLES20.glDeleteFramebuffers(frameBuffers.length, frameBuffers, 0);
                    frameBuffers = null;
                }
            }

            @Override
            public void onDestroy() {
                // The group's own framebuffers go first, then every child through destroy, except
                // targetFilter.
                releaseResources();
                for (GlImageFilter filter : filters) {
                    if (filter != targetFilter) {
                        filter.destroy();
                    }
                }
            }

            /**
             * A group with one value target: the two slider values go to it. hasSaturation and
             * hasContrast say which sliders the group shows; a subclass that has them says so.
             */
            public static class AdjustableGroup extends FilterGroup implements GlImageFilter.ValueAdjuster {
                /**
                 * ArtFilter1 sets its own lookup pass here.
                 */
                private GlImageFilter.ValueAdjuster valueAdjuster;

                public void setValueAdjuster(GlImageFilter.ValueAdjuster valueAdjuster) {
                    this.valueAdjuster = valueAdjuster;
                }

                @Override
                public void setFirstValue(int percentage) {
                    // While no adjuster is set the value is dropped.
                    if (valueAdjuster != null) {
                        valueAdjuster.setFirstValue(percentage);
                    }
                }

                @Override
                public void setSecondValue(int percentage) {
                    if (valueAdjuster != null) {
                        valueAdjuster.setSecondValue(percentage);
                    }
                }

                @Override
                public float getFirstValue() {
                    // 1.0 stands for both values while no adjuster is set.
                    return valueAdjuster != null ? valueAdjuster.getFirstValue() : 1.0f;
                }

                @Override
                public float getSecondValue() {
                    return valueAdjuster != null ? valueAdjuster.getSecondValue() : 1.0f;
                }

                public boolean hasSaturation() {
                    return false;
                }

                public boolean hasContrast() {
                    return false;
                }
            }
        }
    }

    public static class Dimens {
        public static int dpToPx(Context context, float dp) {
            // Adding 0.5 before the int cast rounds to the nearest pixel for positive values: at
            // density 2.625, 6 dp is 15.75, giving 16, and 10 dp is 26.25, giving 26.
            return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
        }
    }

    /**
     * The display's width in pixels, read once when the class loads; the album grids size their
     * square cells from it.
     */
    public static class ScreenInfo {
        /**
         * Resources.getSystem needs no Context, which lets this static field be set when the class
         * loads.
         */
        public static int widthPx = Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * Tells media kinds apart by the top-level part of a MIME type; a null type is none of them.
     */
    public static class MediaTypes {
        public static boolean isImage(String mimeType) {
            // startsWith is case-sensitive, so "IMAGE/PNG" is not an image here.
            return mimeType != null && mimeType.startsWith("image/");
        }

        public static boolean isVideo(String mimeType) {
            return mimeType != null && mimeType.startsWith("video/");
        }

        public static boolean isAudio(String mimeType) {
            return mimeType != null && mimeType.startsWith("audio/");
        }
    }

    /**
     * Writes bitmaps into the device's photo store: a JPEG file plus its media store row.
     */
    public static class MediaStoreHelper {
        /**
         * Called once per save with whether the row was stored.
         */
        public interface Callback {
            void onResult(boolean saved);
        }

        public static boolean saveToGallery(Context context, Bitmap bitmap, Callback callback) {
            // insertImage returns the new row's content URI as a string, or null when the insert
            // fails; the title is "IMG_" followed by the current time in milliseconds.
            String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                    "IMG_" + System.currentTimeMillis(), null);
            boolean saved = uri != null;
            // The callback runs on the calling thread before this method returns, so a callback
            // that touches views must post to the UI thread itself, as PhotoSaveCallback does;
            // callback must not be null.
            callback.onResult(saved);
            return saved;
        }
    }
}
