/*
 * Turns view callbacks into flows and runs coroutine blocks tied to a lifecycle owner. The click
 * and text flows add their listener only when collected and remove it when collection ends.
 * throttleFirst can follow clicks so that at most one click passes per second. The lifecycle
 * helpers start work in lifecycleScope, either once or restarted each time a given state is
 * reached.
 */
@file:JvmName("ViewExtensionsKt")

package fi.melranex.refactor.utils

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Collecting sets this as the view's only click listener, replacing any other, and cancelling sets
 * the listener to null.
 */
fun View.clicks(): Flow<Unit> = callbackFlow {
    setOnClickListener { trySend(Unit) }
    awaitClose { setOnClickListener(null) }
}

fun EditText.textFlow(): Flow<String> = callbackFlow {
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // trySend never blocks the UI thread; if the default buffer is full the change is
            // dropped. Null text becomes an empty string.
            trySend(s?.toString().orEmpty())
        }

        override fun afterTextChanged(s: Editable?) = Unit
    }
    addTextChangedListener(watcher)
    // Only this watcher instance is removed, so other watchers on the field stay attached.
    awaitClose { removeTextChangedListener(watcher) }
}

fun LifecycleOwner.launchInLifecycleScope(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launchWhenCreated(block)

fun LifecycleOwner.repeatOnLifecycleCreated(block: suspend CoroutineScope.() -> Unit) {
    repeatOnLifecycleScope(Lifecycle.State.CREATED, block)
}

fun LifecycleOwner.repeatOnLifecycleScope(
    state: Lifecycle.State,
    block: suspend CoroutineScope.() -> Unit
): Job = lifecycleScope.launch {
    // Suspends until the owner is destroyed, starting block whenever state is reached and
    // cancelling it when the lifecycle falls below it.
    repeatOnLifecycle(state, block)
}

// Passes the first value on and drops the following ones within a one-second window
fun Flow<Unit>.throttleFirst(): Flow<Unit> = flow {
    val windowDuration = 1000L
    // Starting at zero lets the first value through. With values at t, t+400 and t+1000 ms, the
    // first and third pass.
    var lastEmissionTime = 0L
    collect { value ->
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastEmissionTime >= windowDuration) {
            lastEmissionTime = currentTime
            emit(value)
        }
    }
}
