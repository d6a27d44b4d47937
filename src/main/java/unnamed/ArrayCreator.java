/*
 * Builds arrays of one element type, with a tag, count and lookup.
 */
package unnamed;

/* package */ interface ArrayCreator<T> {
  String getTag();

  T newArray(int length);

  int getCount();

  int indexOf(T value);
}
