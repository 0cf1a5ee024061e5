/*
 * Handles the card added screen's clicks by launching closeNicely through FragmentCoroutines,
 * which ties the coroutine to the fragment itself rather than to a view model.
 */
package fi.melranex.features.payment.fragment;

import android.view.View;

import fi.melranex.refactor.utils.FragmentCoroutines;

public final class CardAddedClickListener implements View.OnClickListener {

    public final int action;

    public final CardAddedFragment fragment;

    public CardAddedClickListener(CardAddedFragment cardAddedFragment, int i) {
        this.action = i;
        this.fragment = cardAddedFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        CardAddedFragment cardAddedFragment = this.fragment;
        switch (i) {
            // Both branches launch the same block, so code 0 and any other code give the same
            // result.
            case 0:
                FragmentCoroutines.launch(cardAddedFragment, new CardAddedFragment$closeNicely$1(cardAddedFragment, null));
                return;
            default:
                FragmentCoroutines.launch(cardAddedFragment, new CardAddedFragment$closeNicely$1(cardAddedFragment, null));
                return;
        }
    }
}
