/*
 * Wraps another Gson TypeAdapter so that nulls never reach it. A null value is written as a JSON
 * null, and a JSON null token is consumed and read back as null. Everything else goes to the
 * delegate unchanged.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/** The adapter nullSafe returns: writes and reads a JSON null as null, else hands on. */
final class NullSafeTypeAdapter<T> extends TypeAdapter<T> {

  private final TypeAdapter<T> delegate;

  NullSafeTypeAdapter(TypeAdapter<T> delegate) {
    this.delegate = delegate;
  }

  @Override
  public void write(JsonWriter out, T value) throws IOException {
    if (value == null) {
      out.nullValue();
    } else {
      delegate.write(out, value);
    }
  }

  @Override
  public T read(JsonReader in) throws IOException {
    // The NULL token is consumed with nextNull before returning, so the reader moves past it and
    // the next value can be read.
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }
    return delegate.read(in);
  }
}
