/*
 * Sets the legal document layout as its content once the base activity's onCreate has run.
 */
package fi.melranex.refactor.ralnonor

import android.os.Bundle
import fi.melranex.R
import fi.melranex.ui.base.BaseActivity

class LegalDocumentActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_legal_document)
    }
}
