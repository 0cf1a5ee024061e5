package receipts

import app.domain.models.Receipt
import app.state.ReactiveStore

/** The receipts kept in memory (the "receipts" store), by id. */
class ReceiptLocalStore(val store: ReactiveStore<String, Receipt>)
