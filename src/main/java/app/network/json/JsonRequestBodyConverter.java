package app.network.json;

import okio.Buffer;

import O5.f_2;
import O5.n_2;

import cd.p_2;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.ByteString;

public final class JsonRequestBodyConverter implements p_2 {
    public static final MediaType jsonMediaType;
    public static final Charset utf8Charset;
    public final n_2 adapter;
    public final f_2 gson;

    static {
        // The header declares UTF-8, and the writer below encodes with that same charset, so
        // header and bytes agree.
        MediaType mediaType = MediaType.Companion.get("application/json; charset=UTF-8");
        jsonMediaType = mediaType;
        Charset forName = Charset.forName("UTF-8");
        utf8Charset = forName;
    }

    public JsonRequestBodyConverter(f_2 gson, n_2 adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final Object a(Object value) throws IOException {
        Buffer buffer = new Buffer();
        OutputStreamWriter newJsonWriter = new OutputStreamWriter(buffer.outputStream(), utf8Charset);
        W5.c_2 newJsonWriter2 = this.gson.g(newJsonWriter);
        this.adapter.c(newJsonWriter2, value);
        // Closing flushes any pending output into the buffer, so the read below sees the complete
        // JSON.
        newJsonWriter2.close();
        // Takes every buffered byte as the request content.
        ByteString readByteString = buffer.readByteString();
        RequestBody create = RequestBody.Companion.create(jsonMediaType, readByteString);
        return create;
    }
}
