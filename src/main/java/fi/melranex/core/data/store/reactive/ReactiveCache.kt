package fi.melranex.core.data.store.reactive

import app.state.ReactiveStore

/** A reactive store of any key and value, as the code that only clears it sees it. */
typealias ReactiveCache = ReactiveStore<*, *>
