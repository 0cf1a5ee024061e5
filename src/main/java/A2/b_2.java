package A2;

import androidx.fragment.app.Fragment;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonKt;

import org.koin.androidx.scope.FragmentExtKt;
import org.koin.core.scope.Scope;

/**
 * Functions of several libraries under their short names: a = Json { }, F = the serializer of a
 * class, f = the Koin scope of a fragment.
 */
public final class b_2 {
    private b_2() {
    }

    public static Json a(Function1<? super JsonBuilder, Unit> builderAction) {
        return JsonKt.Json(Json.Default, builderAction);
    }

    public static <T> KSerializer<T> F(KClass<T> kClass) {
        return SerializersKt.serializer(kClass);
    }

    public static Lazy<Scope> f(Fragment fragment) {
        return FragmentExtKt.fragmentScope(fragment, true);
    }
}
