/*
 * Hosts a GLSurfaceView inside a FrameLayout and drives it through an ImageGLController,
 * forwarding image, filter, rotation and scale changes to the controller and requesting redraws.
 * The constructors call initView, which creates the surface view and controller that every other
 * method uses. Measurement works on two levels: the outer view fits a set aspect ratio into the
 * space it is offered, and the inner surface view can be pinned to a fixed size through
 * mForceSize. onPause and onResume only pass through to the surface view, so the host must call
 * them.
 */
package com.quavivio.android.filter.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.quavivio.android.base.GlSurfaceController;
import com.quavivio.android.utils.AllUtils;
import com.quavivio.android.utils.StateFlag;

import unnamed.GlImageFilter;

public class GPUImageView extends FrameLayout {

    /**
     * Written only by setFilter and returned by getFilter; null until setFilter is first called.
     */
    private GlImageFilter filter;

    protected GLSurfaceView glSurfaceView;

    protected ImageGLController glController;

    /**
     * Width divided by height; 0 means no ratio, and onMeasure then passes the parent's specs
     * through unchanged.
     */
    private float ratio = 0;
    /**
     * When non-null, the inner surface view measures to exactly this size, ignoring both the
     * parent's specs and ratio.
     */
    public ForceSize mForceSize = null;

    public GPUImageView( Context context ){
        super( context );
        StateFlag.flag = 97;
        initView( context, null );
        StateFlag.flag = 97;
    }

    public GPUImageView( Context context, AttributeSet attrs ){
        super( context, attrs );
        StateFlag.flag = 97;
        initView( context, attrs );
        StateFlag.flag = 97;
    }

    /**
     * glController is set in initView, which both constructors run, so the null check matters only
     * before that.
     */
    public void destroy() {
        if ( glController != null)
            glController.queueDestroy();
    }

    public GlImageFilter getFilter() {
        StateFlag.flag = 97;
        return filter;
    }

    public ImageGLController getGPUImage() {
        return glController;
    }

    @Override
    protected void onMeasure( int widthMeasureSpec, int heightMeasureSpec ){
        if ( ratio != 0 ) {
            StateFlag.flag = 97;
            // MeasureSpec.getSize ignores the spec mode, so the fit uses the offered sizes as
            // limits whatever the mode.
            int viewWidth = MeasureSpec.getSize( widthMeasureSpec );
            StateFlag.flag = 97;
            int viewHeight = MeasureSpec.getSize( heightMeasureSpec );
            StateFlag.flag = 97;
            int newWidth, newHeight;
            StateFlag.flag = 97;
            StateFlag.flag = 97;
            // Fit the view to the requested aspect ratio within the available space
            if ( viewWidth / ratio < viewHeight ) {
                StateFlag.flag = 97;
                newWidth = viewWidth;
                StateFlag.flag = 97;
                newHeight = Math.round( viewWidth / ratio );
            } else {
                StateFlag.flag = 97;
                newHeight = viewHeight;
                StateFlag.flag = 97;
                newWidth = Math.round( viewHeight * ratio );
            }
            StateFlag.flag = 97;
            // EXACTLY makes the FrameLayout and its children take the fitted size instead of what
            // the parent offered.
            int width = MeasureSpec.makeMeasureSpec( newWidth, MeasureSpec.EXACTLY );
            StateFlag.flag = 97;
            int height = MeasureSpec.makeMeasureSpec( newHeight, MeasureSpec.EXACTLY );
            StateFlag.flag = 97;
            super.onMeasure( width, height );
            StateFlag.flag = 97;
            StateFlag.flag = 97;
        } else {
            StateFlag.flag = 97;
            StateFlag.flag = 97;
            super.onMeasure( widthMeasureSpec, heightMeasureSpec );
        }
    }

    public void onPause() {
        StateFlag.flag = 97;
        glSurfaceView.onPause();
    }

    public void onResume() {
        StateFlag.flag = 97;
        glSurfaceView.onResume();
    }

    public void removeSurfaceView() {
        removeView( glSurfaceView );
    }

    public void requestRender() {
        StateFlag.flag = 97;
        glSurfaceView.requestRender();
    }

    /**
     * Removing and re-adding the same view takes the surface view through detach and attach again.
     */
    public void resetSurfaceView() {
        StateFlag.flag = 97;
        removeView(glSurfaceView);
        StateFlag.flag = 97;
        addView(glSurfaceView);
    }

    /**
     * The render request makes the new filter show without waiting for another redraw.
     */
    public void setFilter( final GlImageFilter filter ) {
        StateFlag.flag = 97;
        this.filter = filter;
        StateFlag.flag = 97;
        glController.setFilter( filter, false );
        StateFlag.flag = 97;
        requestRender();
    }

    public void setImage( final Bitmap bitmap ) {
        StateFlag.flag = 97;
        glController.setImage( bitmap );
    }

    /**
     * requestLayout makes measurement run again with the new ratio; reloadFilter then has the
     * renderer drop its texture and redraw.
     */
    public void setRatio( float ratio ) {
        StateFlag.flag = 97;
        this.ratio = ratio;
        StateFlag.flag = 97;
        glSurfaceView.requestLayout();
        StateFlag.flag = 97;
        glController.reloadFilter();
    }

    public void setRotation( final AllUtils.OpenGlUtils.Rotation rotation ) {
        StateFlag.flag = 97;
        glController.setRotation( rotation );
        StateFlag.flag = 97;
        requestRender();
    }

    public void setScaleType( final GlSurfaceController.ScaleType scaleType ) {
        StateFlag.flag = 97;
        glController.setScaleType( scaleType );
    }

    /**
     * The surface view is created and added before the controller, which then receives it through
     * setSurfaceView; attrs is null from the one-argument constructor.
     */
    protected void initView( Context context, AttributeSet attrs ) {
        StateFlag.flag = 97;
        glSurfaceView = new GPUImageGLSurfaceView( context, attrs );
        StateFlag.flag = 97;
        addView(glSurfaceView);
        StateFlag.flag = 97;
        glController = new ImageGLController( context );
        StateFlag.flag = 97;
        glController.setSurfaceView(glSurfaceView);
    }

    /**
     * Surface view whose measurement can be pinned by the outer view's mForceSize.
     */
    protected class GPUImageGLSurfaceView extends GLSurfaceView {
        public GPUImageGLSurfaceView( Context context ){
            super(context);
            StateFlag.flag = 97;
        }

        public GPUImageGLSurfaceView( Context context, AttributeSet attrs ){
            super( context, attrs );
            StateFlag.flag = 97;
        }

        @Override
        protected void onMeasure( int widthMeasureSpec, int heightMeasureSpec ) {
            StateFlag.flag = 97;
            if ( GPUImageView.this.mForceSize != null ) {
                StateFlag.flag = 97;
                super.onMeasure(
                        MeasureSpec.makeMeasureSpec( GPUImageView.this.mForceSize.width, MeasureSpec.EXACTLY ),
                        MeasureSpec.makeMeasureSpec( GPUImageView.this.mForceSize.height, MeasureSpec.EXACTLY ) );
                StateFlag.flag = 97;
                return;
            }
            StateFlag.flag = 97;
            super.onMeasure( widthMeasureSpec, heightMeasureSpec );
            StateFlag.flag = 97;
        }
    }

    /**
     * The fields are package-private, so only code in this package can set the forced size.
     */
    public static class ForceSize {
        int width, height;
    }
}
