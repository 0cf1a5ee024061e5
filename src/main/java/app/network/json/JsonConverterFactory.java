package app.network.json;

import O5.f_2;
import O5.n_2;

import cd.V_2;
import cd.o_2;
import cd.p_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class JsonConverterFactory extends o_2 {
    public final f_2 gson;

    public JsonConverterFactory(f_2 gson) {
        this.gson = gson;
    }

    @Override
    public final p_2 a(Type type) {
        // The adapter is resolved once per converter, and that converter reuses it for every body.
        n_2 adapter = this.gson.e(V5.a_2.get(type));
        f_2 gson = this.gson;
        return new JsonRequestBodyConverter(gson, adapter);
    }

    /**
     * The annotations and retrofit are ignored; only the type selects the adapter.
     */
    @Override
    public final p_2 b(Type type, Annotation[] annotationArr, V_2 retrofit) {
        n_2 adapter = this.gson.e(V5.a_2.get(type));
        f_2 gson = this.gson;
        return new JsonResponseBodyConverter(gson, adapter);
    }
}
