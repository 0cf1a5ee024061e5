/*
 * Serves one of two roles, chosen by the constructor. It is either a Retrofit converter that reads
 * a response body with a Gson type adapter, or a map filler that delegates and then clears a
 * holder. Each role stores different types in the same two fields, so calling the other role's
 * method fails with a ClassCastException.
 */
package app.network.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import app.sheet.MapFiller;
import app.sheet.ResultHolder;

import retrofit2.Converter;

import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public final class JsonResponseBodyConverter implements Converter, MapFiller {
    public final Object primary;     // Gson for the response converter; delegate MapFiller otherwise
    public final Object secondary;   // Type adapter for the response converter; ResultHolder otherwise

    // Response converter: JsonResponseBodyConverter(gson, adapter)
    public JsonResponseBodyConverter(Gson gson, TypeAdapter typeAdapter) {
        this.primary = gson;
        this.secondary = typeAdapter;
    }

    // Map filler: JsonResponseBodyConverter(resultHolder, mapFiller)
    public JsonResponseBodyConverter(ResultHolder resultHolder, MapFiller mapFiller) {
        this.secondary = resultHolder;
        this.primary = mapFiller;
    }

    @Override
    public final Object convert(Object body) throws IOException {
        ResponseBody responseBody = (ResponseBody) body;
        // Builds the reader over the body's character stream with this Gson's reader settings.
        Gson gson = (Gson) this.primary;
        JsonReader jsonReader = gson.newJsonReader(responseBody.charStream());
        try {
            Object obj = ((TypeAdapter) this.secondary).read(jsonReader);
            // After one value is read, any remaining token counts as trailing content and is
            // rejected; for example, a body holding two objects back to back fails here.
            if (jsonReader.peek() == JsonToken.END_DOCUMENT) {
                return obj;
            }
            throw new JsonIOException("JSON document was not fully consumed.");
        } finally {
            // The body is closed on success and on every failure, including adapter read errors
            // and the unconsumed-document error.
            responseBody.close();
        }
    }

    // Delegates to the inner MapFiller, then clears the holder's value
    @Override
    public final void fill(HashMap map) {
        ((MapFiller) this.primary).fill(map);
        ((ResultHolder) this.secondary).value = null;
    }
}
