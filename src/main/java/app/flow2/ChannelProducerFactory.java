/*
 * Declares one method that yields a Yb.c_2 set up with a coroutine context, buffer capacity and
 * overflow policy.
 */
package app.flow2;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;

public interface ChannelProducerFactory extends Yb.c_2 {

    Yb.c_2 create(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow);
}
