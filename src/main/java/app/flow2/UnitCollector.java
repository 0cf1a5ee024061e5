/*
 * A stateless Yb.d_2 singleton whose c drops every value and returns Unit at once, never
 * suspending.
 */
package app.flow2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class UnitCollector implements Yb.d_2 {

    public static final UnitCollector INSTANCE = new UnitCollector();

    @Override
    public final Object c(Object value, Continuation continuation) {
        return Unit.INSTANCE;
    }

}
