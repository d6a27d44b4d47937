// Stand-in for the EGL host behind EGLContext.getEGL() (replaces the framework class on the test class path, whose EGL needs native code): every EGL call succeeds, and a context's GL10 reads pixels through GLES20, i.e. standin.Gles20StandIn.
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;
import java.nio.Buffer;

import javax.microedition.khronos.opengles.GL;
import javax.microedition.khronos.opengles.GL10;

public abstract class EGLContext {
    private static final EGLConfig CONFIG = new EGLConfig() {
    };

    private static final EGL10 EGL = new EGL10() {
        public EGLDisplay eglGetDisplay(Object nativeDisplay) {
            // Always EGL_NO_DISPLAY, which Android's eglGetDisplay returns only on failure; every
            // call below accepts it anyway.
            return EGL_NO_DISPLAY;
        }

        public boolean eglInitialize(EGLDisplay display, int[] majorMinor) {
            return true;
        }

        public boolean eglChooseConfig(EGLDisplay display, int[] attribs, EGLConfig[] configs, int size, int[] numConfig) {
            if (configs != null) {
                configs[0] = CONFIG;
            }
            // The attributes are ignored and one config is always reported, where EGL reports only
            // matching configs; numConfig must not be null here.
            numConfig[0] = 1;
            return true;
        }

        public EGLContext eglCreateContext(EGLDisplay display, EGLConfig config, EGLContext shareContext, int[] attribs) {
            return new EGLContext() {
                @Override
                public GL getGL() {
                    return GL_10;
                }
            };
        }

        public EGLSurface eglCreatePbufferSurface(EGLDisplay display, EGLConfig config, int[] attribs) {
            return new EGLSurface() {
            };
        }

        public boolean eglMakeCurrent(EGLDisplay display, EGLSurface draw, EGLSurface read, EGLContext context) {
            return true;
        }

        public boolean eglDestroySurface(EGLDisplay display, EGLSurface surface) {
            return true;
        }

        public boolean eglDestroyContext(EGLDisplay display, EGLContext context) {
            return true;
        }

        public boolean eglTerminate(EGLDisplay display) {
            return true;
        }
    };

    /** The loader of the app code that asked for EGL: its GLES20 is the one the test runs on. */
    private static volatile ClassLoader appClassLoader;

    /** GL10 whose glReadPixels is the app's android.opengl.GLES20's; every other call does nothing. */
    private static final GL10 GL_10 = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class},
            (proxy, method, args) -> {
                if (method.getName().equals("glReadPixels")) {
                    Class.forName("android.opengl.GLES20", true, appClassLoader)
                            .getMethod("glReadPixels", int.class, int.class, int.class, int.class, int.class, int.class,
                                    Buffer.class).invoke(null, args);
                }
                return null;
            });

    public static EGL getEGL() {
        appClassLoader = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass().getClassLoader();
        return EGL;
    }

    public abstract GL getGL();
}
