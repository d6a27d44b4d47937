/*
 * A base class that stores its model once, for subclasses to read.
 */
package unnamed;

/** A source that loads from its model. */
public class Source<T> {

  protected final T model;

  public Source(T model) {
    this.model = model;
  }
}
