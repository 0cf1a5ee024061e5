/*
 * Immutable ReimbursementUiEvent holding one showLoadingOverlay flag; two instances are equal
 * exactly when their flags match, and the hash follows the flag.
 */
package app.fleet.ui;

public final class LoadingUiState extends ReimbursementUiEvent {
    public final boolean showLoadingOverlay;

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadingUiState)) {
            return false;
        }
        LoadingUiState loadingUiState = (LoadingUiState) other;
        return this.showLoadingOverlay == loadingUiState.showLoadingOverlay;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.showLoadingOverlay);
    }

    public final String toString() {
        // toString labels the value Loading rather than the class name, e.g.
        // Loading(showLoadingOverlay=true).
        return "Loading(showLoadingOverlay=" + this.showLoadingOverlay + ")";
    }

    public LoadingUiState(boolean z) {
        this.showLoadingOverlay = z;
    }
}
