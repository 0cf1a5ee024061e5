/*
 * Pairs a value with a mapper; this constructor leaves the error mapper null and uses the shared
 * null-returning function as fallback.
 */
package app.flow4;

import kotlin.jvm.functions.Function3;

public final class MappedValue {
    public final Function3 errorMapper;
    public final NullResultFunction fallback;
    public final Function3 mapper;
    public final Object value;

    public MappedValue(Object value, Function3 mapper) {
        this.value = value;
        this.mapper = mapper;
        this.errorMapper = null;
        this.fallback = NullResultFunction.instance;
    }
}
