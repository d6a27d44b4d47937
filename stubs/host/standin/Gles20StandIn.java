// Stand-in for the GPU behind android.opengl.GLES20 (a Robolectric shadow): hands out ids, answers every compile, link and framebuffer check with success, records what is bound, drawn, uploaded and deleted, and runs no shader.
package standin;

import android.opengl.GLES20;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.nio.Buffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Implements(GLES20.class)
public class Gles20StandIn {
    private static int nextId;
    private static final Map<String, Integer> locations = new HashMap<>();
    private static final Map<Integer, String> locationNames = new HashMap<>();
    private static float[] clearColor = {0f, 0f, 0f, 0f};

    public static int program;
    public static int framebuffer;
    public static int activeUnit;
    public static final Map<Integer, Integer> boundTextures = new HashMap<>();
    public static final Set<Integer> programs = new HashSet<>();
    public static final Set<Integer> textures = new HashSet<>();
    public static final Set<Integer> framebuffers = new HashSet<>();
    public static final Set<Integer> deletedFramebuffers = new HashSet<>();
    /** One entry a draw: "program/framebuffer/texture on unit 0/texture on unit 3" (units the filters sample). */
    public static final List<String> draws = new ArrayList<>();
    /** The texture each framebuffer draws into. */
    public static final Map<Integer, Integer> attachments = new HashMap<>();
    /** Each texture a bitmap was uploaded into (GlUtilsStandIn), with the number of draws before its first upload. */
    public static final Map<Integer, Integer> uploads = new HashMap<>();
    /** One entry an upload to a uniform: "program:name=value". */
    public static final List<String> uniforms = new ArrayList<>();
    public static final List<String> shaderSources = new ArrayList<>();

    @Resetter
    public static void reset() {
        nextId = 0;
        locations.clear();
        locationNames.clear();
        clearColor = new float[]{0f, 0f, 0f, 0f};
        program = framebuffer = activeUnit = 0;
        boundTextures.clear();
        programs.clear();
        textures.clear();
        framebuffers.clear();
        deletedFramebuffers.clear();
        attachments.clear();
        uploads.clear();
        draws.clear();
        uniforms.clear();
        shaderSources.clear();
    }

    @Implementation
    protected static void __staticInitializer__() {
    }

    /**
     * Textures, framebuffers, shaders, programs and locations all draw from this one counter, so
     * ids never repeat across kinds or after a delete, where GL may give a texture and a
     * framebuffer the same number.
     */
    private static void generate(int n, int[] ids, int offset, Set<Integer> into) {
        for (int i = 0; i < n; i++) {
            ids[offset + i] = ++nextId;
            into.add(nextId);
        }
    }

    private static void delete(int n, int[] ids, int offset, Set<Integer> from) {
        for (int i = 0; i < n; i++) {
            if (from.remove(ids[offset + i]) && from == framebuffers) {
                deletedFramebuffers.add(ids[offset + i]);
            }
        }
    }

    /**
     * Any name gets a location, even one no shader declares, where GLES20 returns -1; attribute
     * and uniform names share one table.
     */
    private static int location(int program, String name) {
        String key = program + ":" + name;
        if (!locations.containsKey(key)) {
            locations.put(key, ++nextId);
            locationNames.put(nextId, key);
        }
        return locations.get(key);
    }

    @Implementation
    protected static void glGenTextures(int n, int[] ids, int offset) {
        generate(n, ids, offset, textures);
    }

    @Implementation
    protected static void glGenFramebuffers(int n, int[] ids, int offset) {
        generate(n, ids, offset, framebuffers);
    }

    @Implementation
    protected static void glDeleteTextures(int n, int[] ids, int offset) {
        delete(n, ids, offset, textures);
    }

    @Implementation
    protected static void glDeleteFramebuffers(int n, int[] ids, int offset) {
        delete(n, ids, offset, framebuffers);
    }

    @Implementation
    protected static int glCreateShader(int type) {
        return ++nextId;
    }

    @Implementation
    protected static int glCreateProgram() {
        programs.add(++nextId);
        return nextId;
    }

    @Implementation
    protected static void glDeleteProgram(int id) {
        programs.remove(id);
    }

    @Implementation
    protected static void glGetShaderiv(int shader, int name, int[] params, int offset) {
        // Writes GL_TRUE for every parameter name, so an info-log length query also reads 1.
        params[offset] = GLES20.GL_TRUE;
    }

    @Implementation
    protected static void glGetProgramiv(int program, int name, int[] params, int offset) {
        params[offset] = GLES20.GL_TRUE;
    }

    @Implementation
    protected static int glCheckFramebufferStatus(int target) {
        return GLES20.GL_FRAMEBUFFER_COMPLETE;
    }

    @Implementation
    protected static int glGetUniformLocation(int program, String name) {
        return location(program, name);
    }

    @Implementation
    protected static int glGetAttribLocation(int program, String name) {
        return location(program, name);
    }

    @Implementation
    protected static void glUniform1f(int location, float x) {
        uniforms.add(locationNames.get(location) + "=" + x);
    }

    @Implementation
    protected static void glUniform1i(int location, int x) {
        uniforms.add(locationNames.get(location) + "=" + x);
    }

    @Implementation
    protected static void glUniform2f(int location, float x, float y) {
        uniforms.add(locationNames.get(location) + "=" + x + "," + y);
    }

    @Implementation
    protected static void glUseProgram(int id) {
        program = id;
    }

    @Implementation
    protected static void glBindFramebuffer(int target, int id) {
        framebuffer = id;
    }

    @Implementation
    protected static void glActiveTexture(int unit) {
        activeUnit = unit - GLES20.GL_TEXTURE0;
    }

    @Implementation
    protected static void glBindTexture(int target, int id) {
        // The target is ignored, so a cube map and a 2D texture share one slot per unit.
        boundTextures.put(activeUnit, id);
    }

    @Implementation
    protected static void glClearColor(float red, float green, float blue, float alpha) {
        clearColor = new float[]{red, green, blue, alpha};
    }

    @Implementation
    protected static void glDrawArrays(int mode, int first, int count) {
        draws.add(program + "/" + framebuffer + "/" + boundTextures.get(0) + "/" + boundTextures.get(3));
    }

    @Implementation
    protected static void glGetIntegerv(int name, int[] params, int offset) {
        // Any other query, such as GL_MAX_TEXTURE_SIZE, reads 4096; the IntBuffer form below
        // answers 4096 even for the framebuffer binding.
        params[offset] = name == GLES20.GL_FRAMEBUFFER_BINDING ? framebuffer : 4096;
    }

    @Implementation
    protected static void glGetIntegerv(int name, IntBuffer params) {
        params.put(params.position(), 4096);
    }

    @Implementation
    protected static String glGetString(int name) {
        return name == GLES20.GL_EXTENSIONS ? "GL_EXT_color_buffer_half_float" : "stand-in";
    }

    /** Every pixel read back has the clear colour, as RGBA bytes. */
    @Implementation
    protected static void glReadPixels(int x, int y, int width, int height, int format, int type, Buffer pixels) {
        // Origin, format, type and anything drawn are ignored, and the buffer must be an
        // IntBuffer, where GLES20 takes any Buffer; e.g. clear colour (1, 0, 0, 1) packs to
        // 0xFF0000FF, stored little-endian as bytes R, G, B, A.
        int rgba = Math.round(clearColor[0] * 255) | Math.round(clearColor[1] * 255) << 8
                | Math.round(clearColor[2] * 255) << 16 | Math.round(clearColor[3] * 255) << 24;
        IntBuffer out = (IntBuffer) pixels;
        for (int i = 0; i < width * height; i++) {
            out.put(i, rgba);
        }
    }

    @Implementation
    protected static void glShaderSource(int shader, String source) {
        shaderSources.add(source);
    }

    /** The calls below only set state that no shader here reads. */
    @Implementation
    protected static void glCompileShader(int shader) {
    }

    @Implementation
    protected static void glAttachShader(int program, int shader) {
    }

    @Implementation
    protected static void glLinkProgram(int program) {
    }

    @Implementation
    protected static void glDeleteShader(int shader) {
    }

    @Implementation
    protected static void glClear(int mask) {
    }

    @Implementation
    protected static void glDisable(int capability) {
    }

    @Implementation
    protected static void glViewport(int x, int y, int width, int height) {
    }

    @Implementation
    protected static void glEnableVertexAttribArray(int index) {
    }

    @Implementation
    protected static void glDisableVertexAttribArray(int index) {
    }

    @Implementation
    protected static void glVertexAttribPointer(int index, int size, int type, boolean normalized, int stride, Buffer data) {
    }

    @Implementation
    protected static void glTexParameterf(int target, int name, float value) {
    }

    @Implementation
    protected static void glTexImage2D(int target, int level, int internalFormat, int width, int height, int border,
                                       int format, int type, Buffer pixels) {
    }

    @Implementation
    protected static void glFramebufferTexture2D(int target, int attachment, int textarget, int texture, int level) {
        attachments.put(framebuffer, texture);
    }
}
