/*
 * Static checks that throw IllegalArgumentException or NullPointerException without a message.
 * checkNotNull returns its argument so it can be used inline in an assignment.
 */
package unnamed;

/** Argument checks used by the unnamed pieces. */
final class Preconditions {

  private Preconditions() {}

  static void checkArgument(boolean expression) {
    if (!expression) {
      throw new IllegalArgumentException();
    }
  }

  static <T> T checkNotNull(T reference) {
    if (reference == null) {
      throw new NullPointerException();
    }
    return reference;
  }
}
