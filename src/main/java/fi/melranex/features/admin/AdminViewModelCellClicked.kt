/*
 * Maps each admin cell kind to one action: loading a fixed brand config url, overwriting stored
 * tokens, refreshing the account or auth repository, resetting colors, opening a url, or throwing.
 */
package fi.melranex.features.admin

/**
 * Handles a click on an admin cell.
 */
internal suspend fun AdminViewModel.cellClicked(cell: AdminCell) {
    when (cell.kind) {
        // The three switch kinds differ only in the config url passed to switchBrand.
        AdminCellKind.SWITCH_DYNAMIC_ONE -> switchBrand(
            "https://assets.example/seller_assets/test/DynamicSampleOne/config.json"
        )
        AdminCellKind.SWITCH_DYNAMIC_TWO -> switchBrand(
            "https://assets.example/seller_assets/test/DynamicSampleTwo/config.json"
        )
        AdminCellKind.SWITCH_DYNAMIC_THREE -> switchBrand(
            "https://assets.example/seller_assets/test/DynamicSampleThree/config.json"
        )
        // The three token branches only write through localStore and do not read the values back.
        AdminCellKind.INVALIDATE_TOKEN -> localStore.saveUserToken("invalid")
        AdminCellKind.INVALIDATE_REFRESH_TOKEN -> localStore.saveRefreshToken("invalid")
        AdminCellKind.EXPIRE_REFRESH_TOKEN -> localStore.saveRefreshToken("")
        AdminCellKind.REFRESH_ACCOUNT ->
            this.accountRepository.refresh()

        AdminCellKind.REFRESH_CONFIG ->
            this.authRepository.refresh()

        AdminCellKind.RESET_COLORS -> resetColors()
        AdminCellKind.FOLLOW_LINK_TO_404 -> attachable.openUrl("company.example/404")
        // Nothing here catches this, so it propagates to whoever called cellClicked.
        AdminCellKind.RUNTIME_EXCEPTION -> throw RuntimeException("Test Crash")
    }.let { /* Ensures exhaustiveness */ }
}
