/*
 * A holder that cannot be instantiated, used only to group the request error callback interface.
 */
package unnamed;

/** Listeners for requests. */
final class Listeners {

  private Listeners() {}

  /** Told of an error while sending a request. */
  interface ErrorListener {
    void onError(Throwable error);
  }
}
