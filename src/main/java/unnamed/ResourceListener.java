/*
 * Receives a finished resource with its key, optionally with load info.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;

interface ResourceListener
{
	void onResourceReady(Resource<?> resource, com.bumptech.glide.load.Key key);

	void onResourceReadyWithInfo(Resource<?> resource, com.bumptech.glide.load.Key key, LoadInfo<?> loadInfo);
}
