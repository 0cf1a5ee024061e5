package fi.melranex.features.admin

/**
 * Combines the checks of the four base urls.
 */
internal suspend fun AdminViewModel.wrongUrl(
    v1: String,
    v4: String,
    chub: String,
    auth: String
): Boolean {
    // Evaluation stops at the first url for which isUrlInvalid returns true.
    return isUrlInvalid(v1) || isUrlInvalid(v4) || isUrlInvalid(chub) || isUrlInvalid(auth)
}
