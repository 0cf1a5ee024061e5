/*
 * Holds shared constants: three separate NamedSymbol markers labelled NULL, UNINITIALIZED and
 * DONE, plus a zero-length Continuation array that can be reused instead of allocating empty
 * arrays.
 */
package app.flow2;

import app.tracing3.NamedSymbol;

import kotlin.coroutines.Continuation;

public abstract class FlowSymbols {

    public static final NamedSymbol NULL_TOKEN = new NamedSymbol("NULL");
    public static final NamedSymbol UNINITIALIZED_TOKEN = new NamedSymbol("UNINITIALIZED");
    public static final NamedSymbol DONE_TOKEN = new NamedSymbol("DONE");

    public static final Continuation[] EMPTY_CONTINUATIONS = new Continuation[0];
}
