package fi.melranex.sharedlogic.feature.account.domain

/** The account settings that [fi.melranex.logic.AccountLogic] takes; no member of it is called. */
interface AccountSettingsUseCase
