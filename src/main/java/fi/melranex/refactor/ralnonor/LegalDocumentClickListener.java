/*
 * Click handler for the legal document container: position 0 asks the fragment's view model to
 * show the close warning, and any other position sends an AcceptAllDocuments event built from the
 * fragment's documents.
 */
package fi.melranex.refactor.ralnonor;

import app.ralnonor.AcceptAllDocuments;

import android.view.View;

public final class LegalDocumentClickListener implements View.OnClickListener {

    public final int position;
    public final LegalDocumentContainerFragment fragment;

    public LegalDocumentClickListener(LegalDocumentContainerFragment legalDocumentContainerFragment, int position) {
        this.position = position;
        this.fragment = legalDocumentContainerFragment;
    }

    @Override
    public final void onClick(View view) {
        int position = this.position;
        LegalDocumentContainerFragment fragment = this.fragment;
        switch (position) {
            case 0: // 0
                int i7 = LegalDocumentContainerFragment.defaultPosition;
                fragment.getViewModel().showCloseWarning();
                return;
            default: // 1
                int i8 = LegalDocumentContainerFragment.defaultPosition;
                // The documents are read from the fragment at click time, so the event carries
                // whatever list the fragment holds at that moment.
                fragment.getViewModel().handleEvent(new AcceptAllDocuments(fragment.getDocuments()));
                return;
        }


    }
}
