/*
 * Turns an object into a JSON request body. The type adapter writes it through Gson's JSON writer
 * into an in-memory buffer as UTF-8, and the collected bytes become a body tagged application/json
 * with a UTF-8 charset.
 */
package app.network.json;

import okio.Buffer;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import retrofit2.Converter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.ByteString;

public final class JsonRequestBodyConverter implements Converter {
    public static final MediaType jsonMediaType;
    public static final Charset utf8Charset;
    public final TypeAdapter adapter;
    public final Gson gson;

    static {
        MediaType mediaType = MediaType.Companion.get("application/json; charset=UTF-8");
        jsonMediaType = mediaType;
        Charset forName = Charset.forName("UTF-8");
        utf8Charset = forName;
    }

    public JsonRequestBodyConverter(Gson gson, TypeAdapter adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final Object convert(Object value) throws IOException {
        Buffer buffer = new Buffer();
        // The writer wraps the buffer's stream with an explicit UTF-8 charset, so the output does
        // not depend on the platform default.
        OutputStreamWriter newJsonWriter = new OutputStreamWriter(buffer.outputStream(), utf8Charset);
        JsonWriter newJsonWriter2 = this.gson.newJsonWriter(newJsonWriter);
        this.adapter.write(newJsonWriter2, value);
        // Closing flushes the writers into the buffer; reading the bytes before this would lose
        // any output still pending in them.
        newJsonWriter2.close();
        ByteString readByteString = buffer.readByteString();
        RequestBody create = RequestBody.Companion.create(jsonMediaType, readByteString);
        return create;
    }
}
