// Stand-in for the GL thread of android.opengl.GLSurfaceView (a Robolectric shadow): no thread; once the view has a size, requestRender calls the renderer's onSurfaceCreated, onSurfaceChanged and onDrawFrame on the caller's thread, and queueEvent runs the event at once.
package standin;

import android.opengl.GLSurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowGLSurfaceView;

@Implements(GLSurfaceView.class)
public class GlSurfaceViewStandIn extends ShadowGLSurfaceView {
    @RealObject
    private GLSurfaceView view;
    private GLSurfaceView.Renderer renderer;
    private boolean created;
    private int width;
    private int height;

    @Implementation
    protected void setRenderer(GLSurfaceView.Renderer renderer) {
        this.renderer = renderer;
    }

    /**
     * Ignored; the real view hands these to its GL thread and EGL set-up.
     */
    @Implementation
    protected void setEGLContextClientVersion(int version) {
    }

    @Implementation
    protected void setEGLConfigChooser(int red, int green, int blue, int alpha, int depth, int stencil) {
    }

    @Implementation
    protected void setRenderMode(int renderMode) {
    }

    @Implementation
    protected void queueEvent(Runnable event) {
        event.run();
    }

    @Implementation
    protected void requestRender() {
        if (renderer == null || view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        if (!created) {
            created = true;
            // GL10 and EGLConfig are null here, where the real GL thread passes live objects.
            renderer.onSurfaceCreated(null, null);
        }
        if (width != view.getWidth() || height != view.getHeight()) {
            width = view.getWidth();
            height = view.getHeight();
            renderer.onSurfaceChanged(null, width, height);
        }
        renderer.onDrawFrame(null);
    }
}
