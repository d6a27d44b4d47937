package unnamed;

/** An error handler which throws an exception if there was an error while sending a request. */
class ThrowingErrorListener implements Listeners.ErrorListener {

  @Override
  public void onError(final Throwable error) {
    // A null error is ignored. Any other error is rethrown, wrapped, on the caller's thread.
    if (error != null) {
      throw new RuntimeException("Request threw uncaught throwable", error);
    }
  }
}
