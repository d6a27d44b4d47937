package unnamed;

import android.support.annotation.Nullable;

import com.bumptech.glide.load.DataSource;

public interface RequestListener<R> {
    /**
     * Callbacks for a finished or failed load. The exception passed to onLoadFailed may be null.
     */
    boolean onResourceReady(R ready, Object model, Target2<R> target, DataSource dataSource, boolean isFirstResource);

    boolean onLoadFailed(@Nullable LoadException e, Object model, Target2<R> target, boolean isFirstResource);
}
