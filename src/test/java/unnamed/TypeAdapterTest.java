package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import org.junit.Test;

import java.io.IOException;
import java.io.StringReader;

public class TypeAdapterTest {

    /** Writes a name as {"name": ...} and reads it back; a null name fails. */
    static class NameAdapter extends TypeAdapter<String> {
        @Override
        public void write(JsonWriter out, String value) throws IOException {
            out.beginObject().name("name").value(value.toString()).endObject();
        }

        @Override
        public String read(JsonReader in) throws IOException {
            in.beginObject();
            in.nextName();
            String name = in.nextString();
            in.endObject();
            return name;
        }
    }

    @Test
    public void writesATreeAndReadsNullSafely() throws IOException {
        TypeAdapter<String> adapter = new NameAdapter();
        assertEquals("{\"name\":\"Ann\"}", adapter.toJsonTree("Ann").toString());
        TypeAdapter<String> safe = adapter.nullSafe();
        assertTrue(safe.toJsonTree(null).isJsonNull());
        assertNull(safe.read(new JsonReader(new StringReader("null"))));
        assertEquals("Bo", safe.read(new JsonReader(new StringReader("{\"name\":\"Bo\"}"))));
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
