package unnamed;

interface ResourceListener
{
	void onResourceReady(Resource<?> resource, com.bumptech.glide.load.u3d1 key);

	/**
	 * Variant of onResourceReady that also receives a LoadInfo.
	 */
	void onResourceReadyWithInfo(Resource<?> resource, com.bumptech.glide.load.u3d1 key, LoadInfo<?> loadInfo);
}
