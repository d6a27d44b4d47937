package unnamed;

/** What a load carries along with its resource. */
interface LoadInfo<T> {
}
