package com.quavivio.android.base;

class RendererRunnable implements Runnable {
    final GlSurfaceController renderer;

    RendererRunnable(GlSurfaceController renderer) {
        this.renderer = renderer;
    }

    @Override
    public void run() {
        // Does nothing while the controller holds no renderer.
        BaseRenderer baseRenderer = this.renderer.renderer;
        if (baseRenderer != null) {
            baseRenderer.requestRender();
        }
    }
}
