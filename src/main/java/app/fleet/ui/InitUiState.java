/*
 * Immutable ReimbursementAction carrying one UserUiFlow value; equals, hashCode and toString all
 * derive from that single field.
 */
package app.fleet.ui;

import common.ReimbursementAction;

import fi.melranex.features.ixretra.fleetaccount.HomeSetupFleetReimbursementUiContract;

public final class InitUiState extends ReimbursementAction {
    public final HomeSetupFleetReimbursementUiContract.UserUiFlow uiFlow;

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InitUiState)) {
            return false;
        }
        InitUiState initUiState = (InitUiState) other;
        // uiFlow is compared with ==, by identity; a null uiFlow passes equals but makes hashCode
        // throw NullPointerException.
        return this.uiFlow == initUiState.uiFlow;
    }

    public final int hashCode() {
        return this.uiFlow.hashCode();
    }

    public final String toString() {
        return "InitUiState(uiFlow=" + this.uiFlow + ")";
    }

    public InitUiState(HomeSetupFleetReimbursementUiContract.UserUiFlow userUiFlow) {
        this.uiFlow = userUiFlow;
    }
}
