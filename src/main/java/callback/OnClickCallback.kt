package callback

/** A bound view's action callback that hands its id to the binding, under the name the receipt cell's binding gives it. */
typealias OnClickCallback = ActionListenerImpl
