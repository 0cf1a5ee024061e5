package app.network.json;

import O5.f_2;
import O5.n_2;

import app.sheet.MapFiller;
import app.sheet.ResultHolder;

import cd.p_2;

import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * This class has two roles, chosen by the constructor. a() works only after the Gson constructor
 * and fill() only after the holder constructor; calling the other one throws ClassCastException.
 */
public final class JsonResponseBodyConverter implements p_2, MapFiller {
    public final Object primary;     // Gson for the response converter; delegate MapFiller otherwise
    public final Object secondary;   // Type adapter for the response converter; ResultHolder otherwise

    // Response converter: JsonResponseBodyConverter(gson, adapter)
    public JsonResponseBodyConverter(f_2 gson, n_2 typeAdapter) {
        this.primary = gson;
        this.secondary = typeAdapter;
    }

    // Map filler: JsonResponseBodyConverter(resultHolder, mapFiller)
    public JsonResponseBodyConverter(ResultHolder resultHolder, MapFiller mapFiller) {
        this.secondary = resultHolder;
        this.primary = mapFiller;
    }

    @Override
    public final Object a(Object body) throws IOException {
        ResponseBody responseBody = (ResponseBody) body;
        f_2 gson = (f_2) this.primary;
        W5.b_2 jsonReader = new W5.b_2(responseBody.charStream());
        jsonReader.o = gson.j;
        try {
            Object obj = ((n_2) this.secondary).b(jsonReader);
            // Anything left after the first value fails the whole parse instead of being ignored.
            if (jsonReader.o1() == JsonToken.END_DOCUMENT) {
                return obj;
            }
            throw new JsonIOException("JSON document was not fully consumed.");
        } finally {
            // The body is closed both on success and when parsing throws.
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
