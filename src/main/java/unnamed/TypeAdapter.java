package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Converts Java objects to and from JSON.
 */
public abstract class TypeAdapter<T> {
  /**
   * Writes one JSON value for {@code value}.
   */
  public abstract void write(JsonWriter out, T value) throws IOException;

  /**
   * Writes into an in-memory JSON tree instead of a stream. Any IOException from write is rethrown
   * unchecked as JsonIOException.
   */
  public final JsonElement toJsonTree(T value) {
    try {
      com.google.gson.internal.bind.JsonTreeWriter jsonWriter = new com.google.gson.internal.bind.JsonTreeWriter();
      this.write(jsonWriter, value);
      return jsonWriter.get();
    } catch (IOException e) {
      throw new JsonIOException(e);
    }
  }

  /**
   * Reads one JSON value and converts it to a Java object.
   */
  public abstract T read(JsonReader in) throws IOException;

  /**
   * Returns a wrapper around this adapter that tolerates null values.
   */
  public final TypeAdapter<T> nullSafe() {
    // Builds a new wrapper on every call, around this adapter.
    return new NullSafeTypeAdapter<>(this);
  }
}
