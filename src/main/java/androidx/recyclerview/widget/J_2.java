package androidx.recyclerview.widget;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;

import app.databinding.ProfileSummaryBinding;

import kotlin.jvm.internal.Intrinsics;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;

/**
 * The app's small shared helpers under the short names that its files call: C = a navigation
 * argument bundle check, d = one step of a data class hash, n, p and q = message builders,
 * s = a Koin single definition's factory, v and D = a summary row's icon and title from resources.
 */
public final class J_2 {
    private J_2() {
    }

    /** Reads the bundle with the argument class's loader and tells whether it holds the key. */
    public static boolean C(Bundle bundle, String name, Class<?> argsClass, String key) {
        Intrinsics.checkNotNullParameter(bundle, name);
        bundle.setClassLoader(argsClass.getClassLoader());
        return bundle.containsKey(key);
    }

    public static int d(boolean value, int hash, int multiplier) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static String n(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static StringBuilder p(String first, int second, String third, int fourth, String fifth) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second).append(third).append(fourth).append(fifth);
        return builder;
    }

    public static StringBuilder q(String first, String second, String third) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second).append(third);
        return builder;
    }

    /** The factory of a single definition, indexed in its module under its primary type. */
    public static <T> SingleInstanceFactory<T> s(BeanDefinition<T> definition, Module module) {
        SingleInstanceFactory<T> factory = new SingleInstanceFactory<>(definition);
        module.indexPrimaryType(factory);
        return factory;
    }

    public static void v(View root, int drawableId, ProfileSummaryBinding row) {
        // The row's icon, beside its title (its left icon is the row's background).
        row.setTintDrawable(AppCompatResources.getDrawable(root.getContext(), drawableId));
    }

    public static void D(View root, int stringId, ProfileSummaryBinding row) {
        row.setTitle(root.getResources().getString(stringId));
    }
}
