/*
 * Checks a type adapter's tree conversion with a one-field adapter: a name written to a JSON tree
 * comes out as a single-property object. An IOException thrown by write comes out of toJsonTree as
 * a JsonIOException that carries it as its cause.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import org.junit.Test;

import java.io.IOException;

public class TypeAdapterTest {

    /** Writes a name as {"name": ...} and reads it back; a null name fails. */
    static class NameAdapter extends TypeAdapter<String> {
        @Override
        public void write(JsonWriter out, String value) throws IOException {
            // value.toString() is evaluated after beginObject and name have already run, so a null
            // name throws NullPointerException with the writer left mid-object.
            out.beginObject().name("name").value(value.toString()).endObject();
        }

        @Override
        public String read(JsonReader in) throws IOException {
            in.beginObject();
            // The field name is read and discarded, so any single key is accepted.
            in.nextName();
            String name = in.nextString();
            in.endObject();
            return name;
        }
    }

    @Test
    public void writesATree() throws IOException {
        TypeAdapter<String> adapter = new NameAdapter();
        assertEquals("{\"name\":\"Ann\"}", adapter.toJsonTree("Ann").toString());
    }

    @Test
    public void writeFailureComesOutAsJsonIOException() {
        TypeAdapter<String> failing = new NameAdapter() {
            @Override
            public void write(JsonWriter out, String value) throws IOException {
                throw new IOException("disk");
            }
        };
        JsonIOException e = assertThrows(JsonIOException.class, () -> failing.toJsonTree("x"));
        assertEquals("disk", e.getCause().getMessage());
    }
}
