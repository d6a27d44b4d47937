// Stand-in for the bitmap uploads of android.opengl.GLUtils and the native set-up of the GL10 classes (Robolectric shadows): an upload is recorded in Gles20StandIn.uploads and goes nowhere else, as no shader here reads it.
package standin;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GLUtils.class)
public class GlUtilsStandIn {
    @Implementation
    protected static void texImage2D(int target, int level, Bitmap bitmap, int border) {
        texSubImage2D(target, level, 0, 0, bitmap);
    }

    @Implementation
    protected static void texSubImage2D(int target, int level, int xoffset, int yoffset, Bitmap bitmap) {
        // A recycled bitmap is accepted here, unlike GLUtils, which throws
        // IllegalArgumentException for one.
        Gles20StandIn.uploads.putIfAbsent(Gles20StandIn.boundTextures.get(Gles20StandIn.activeUnit), Gles20StandIn.draws.size());
    }

    @Implements(className = "com.google.android.gles_jni.GLImpl")
    public static class GlImplStandIn {
        @Implementation
        protected static void __staticInitializer__() {
        }
    }
}
