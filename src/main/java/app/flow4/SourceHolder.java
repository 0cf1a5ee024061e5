/*
 * Bundles a source state object with a mapper, an error mapper and a fallback function. Unlike
 * MappedValue, every field comes from the caller and none is given a default.
 */
package app.flow4;

import app.search.SearchBaseBinding;
import app.setup.StoreUpdate;

import kotlin.jvm.functions.Function3;

public final class SourceHolder {
    public final Function3 errorMapper;
    public final Function3 fallback;
    public final Function3 mapper;
    public final Object source;

    public SourceHolder(StoreUpdate stateFlow, Function3 function3, Function3 function32, SearchBaseBinding function) {
        this.source = stateFlow;
        this.mapper = function3;
        this.errorMapper = function32;
        this.fallback = function;
    }
}
