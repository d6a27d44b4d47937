/*
 * Reads the controller's renderer when it runs, not when it is made, so the renderer in place at
 * that moment is the one destroyed.
 */
package com.quavivio.android.base;

class DestroyRendererTask implements Runnable {
    final GlSurfaceController controller;

    DestroyRendererTask(GlSurfaceController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        // Does nothing while the controller holds no renderer.
        BaseRenderer baseRenderer = this.controller.renderer;
        if (baseRenderer != null) {
            baseRenderer.destroy();
        }
    }
}
