/*
 * Callback pair for a Glide load, called when the resource is ready or when loading fails.
 */
package unnamed;

import android.support.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;

public interface RequestListener<R> {
    /**
     * In Glide's contract, returning true means the listener handled the result itself.
     */
    boolean onResourceReady(R ready, Object model, Target<R> target, DataSource dataSource, boolean isFirstResource);

    boolean onLoadFailed(@Nullable GlideException e, Object model, Target<R> target, boolean isFirstResource);
}
