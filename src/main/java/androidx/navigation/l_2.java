/*
 * Wraps one NavOptionsBuilder and replays the caller's lambdas onto it: each call makes a new
 * holder, lets the caller's function fill it, then copies the holder's fields into the androidx
 * sub-builder before returning Unit.
 */
package androidx.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import r0.N_2;
import r0.d_2;

/** NavOptionsBuilder under its short names: a = anim, b = popUpTo. */
public final class l_2 {
    public final NavOptionsBuilder builder;

    public l_2(NavOptionsBuilder builder) {
        this.builder = builder;
    }

    public void a(Function1<? super d_2, ?> animBuilder) {
        builder.anim(anim -> {
            d_2 values = new d_2();
            animBuilder.invoke(values);
            anim.setEnter(values.a);
            anim.setExit(values.b);
            anim.setPopEnter(values.c);
            anim.setPopExit(values.d);
            return Unit.INSTANCE;
        });
    }

    /**
     * Only the holder's a field reaches popUpTo, as its inclusive flag.
     */
    public void b(int id, Function1<? super N_2, ?> popUpToBuilder) {
        builder.popUpTo(id, popUpTo -> {
            N_2 values = new N_2();
            popUpToBuilder.invoke(values);
            popUpTo.setInclusive(values.a);
            return Unit.INSTANCE;
        });
    }
}
