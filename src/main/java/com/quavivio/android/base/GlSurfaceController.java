/*
 * Connects a GLSurfaceView to a renderer that a subclass supplies, and passes filter, fill-mode
 * and rotation changes on to that renderer. The constructor checks for GL ES support, builds a
 * default filter and asks the subclass for its renderer. The renderer must exist before
 * initSurfaceView hands it to the view. Filter changes are stored in pendingFilter, then
 * applyFilter gives the renderer the current filter and asks for a redraw. requestRender and
 * queueDestroy do nothing until a view has been attached.
 */
package com.quavivio.android.base;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;

import com.quavivio.android.utils.AllUtils;

import unnamed.GlImageFilter;

/**
 * GlSurfaceController
 * <p/>
 * 管理 GLSurfaceView 与渲染器，负责设置滤镜并请求渲染。
 */

public abstract class GlSurfaceController<T extends BaseRenderer> {

    /**
     * ScaleType
     * <p/>
     * 图像缩放方式。
     */
    public enum ScaleType {
        CENTER_INSIDE,
        CENTER_CROP,
        FIT_CENTER,
    }

    protected ScaleType scaleType = ScaleType.CENTER_CROP;

    protected GlImageFilter filter;

    private GlImageFilter pendingFilter;

    protected GLSurfaceView surfaceView;

    protected T renderer;

    /**
     * Called from the base constructor, so subclass fields set in the subclass constructor are not
     * yet assigned when it runs.
     */
    public abstract T createRenderer(Context context);

    public GlSurfaceController(Context context, boolean useSoftwareRenderer) {

        // Throws before any filter or renderer is created.
        if (!checkGlEsSupport(context)) {
            throw new IllegalStateException("OpenGL ES 2.0 is not supported on this phone.");
        }

        // 创建默认滤镜
        filter = new GlImageFilter();
        renderer = createRenderer(context);
    }

    /**
     * 检测硬件是否支持GL ES 2.0
     */
    private boolean checkGlEsSupport(Context context) {
        final ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        final ConfigurationInfo configurationInfo =
                activityManager.getDeviceConfigurationInfo();
        return configurationInfo.reqGlEsVersion >= 0x20000;
    }

    /**
     * 设置surface view，使用按需渲染模式
     *
     * @param surfaceView
     */
    public void setSurfaceView(GLSurfaceView surfaceView) {
        initSurfaceView(surfaceView, false);
    }

    /**
     * 初始化 surfaceView
     *
     * @param surfaceView 要绑定的 GLSurfaceView
     * @param continuous  是否持续渲染
     */
    public void initSurfaceView(GLSurfaceView surfaceView, boolean continuous) {

        // The context version and config chooser must be set before setRenderer, because
        // GLSurfaceView throws IllegalStateException for them afterwards; setRenderer itself
        // throws if this view already has a renderer.
        this.surfaceView = surfaceView;
        // 设置 GLSurfaceView使用的context客户端版本
        this.surfaceView.setEGLContextClientVersion(2);
        // 设置 RGBA大小以及depth深度大小
        this.surfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        // 设置 surface 的像素格式
        this.surfaceView.getHolder().setFormat(PixelFormat.RGBA_8888);
        // 设置渲染器,并设置 渲染模式
        this.surfaceView.setRenderer(renderer);

        // setRenderMode only works after setRenderer, so this step has to come here.
        if (continuous) {
            // 连续触发器,持续渲染
            this.surfaceView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        } else {
            // 仅在请求时渲染
            this.surfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        }

        // 请求一次渲染
        this.surfaceView.requestRender();
    }

    /**
     * 启用/激活新渲染,用于切换滤镜/效果等
     */
    public void requestRender() {
        // Before a view is attached, render requests are silently dropped.
        if (surfaceView != null) {
            surfaceView.requestRender();
        }
    }

    public void setFilter(final GlImageFilter filter, boolean useDoubleBuffer) {
        pendingFilter = filter;
        applyFilter(true);
    }

    public void setScaleType(final ScaleType scaleType) {
        renderer.setFillMode(scaleType);
    }

    public void setRotation(final AllUtils.OpenGlUtils.Rotation rotation) {
        renderer.setRotation(rotation);
    }

    /**
     * 应用滤镜
     *
     * @param queueEvent 为 true 时不向渲染器传入待用滤镜
     */
    private void applyFilter(boolean queueEvent) {
        // A null pendingFilter keeps the previous filter, so setFilter(null, ...) just sends the
        // current filter again.
        if (pendingFilter != null) {
            filter = pendingFilter;
        }

        if (!queueEvent) {
            renderer.setFilters(filter, pendingFilter);
        } else {
            renderer.setFilters(filter, null);
        }

        // Needed in RENDERMODE_WHEN_DIRTY, or the new filter would not show until something else
        // triggers a frame.
        requestRender();
    }

    /**
     * 在 GL 线程中销毁渲染器的滤镜与纹理
     */
    public void queueDestroy() {
        // The task runs on the view's GL thread, where the renderer's GL objects must be released.
        if (surfaceView != null) {
            surfaceView.queueEvent(new DestroyRendererTask(this));
        }
    }

}
