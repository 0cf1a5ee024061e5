package fi.melranex.logic

import fi.melranex.sharedlogic.feature.account.domain.AccountSettingsUseCase

/** Registered by SingleDefinitions 24; no member of it is called. */
class AccountLogic(val accountSettings: AccountSettingsUseCase)
