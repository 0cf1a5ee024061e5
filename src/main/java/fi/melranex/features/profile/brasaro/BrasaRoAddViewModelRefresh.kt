package fi.melranex.features.profile.brasaro

import app.brasaro.BrasaRoAddState
import kotlinx.coroutines.flow.first

internal fun BrasaRoAddState.refresh() = launchJob {
    try {
        errorFlow.value = false
        // The loading state is only shown while no account is available yet
        if (accountFlow.first() == null) {
            loadingFlow.value = true
        }

        accountDomain.refresh()
        validFlow.value = true
    } catch (throwable: Throwable) {
        validFlow.value = false
        errorFlow.value = true
    } finally {
        // Runs on success and failure alike, so loading never stays set after refresh returns.
        loadingFlow.value = false
    }
}
