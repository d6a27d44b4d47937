// Stand-in for the bitmap uploads of android.opengl.GLUtils and the native set-up of the GL10 classes (Robolectric shadows): an upload goes nowhere, as no shader here reads it.
package standin;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GLUtils.class)
public class GlUtilsStandIn {
    @Implementation
    protected static void texImage2D(int target, int level, Bitmap bitmap, int border) {
    }

    @Implementation
    protected static void texSubImage2D(int target, int level, int xoffset, int yoffset, Bitmap bitmap) {
    }

    @Implements(className = "com.google.android.gles_jni.GLImpl")
    public static class GlImplStandIn {
        @Implementation
        protected static void __staticInitializer__() {
        }
    }
}
