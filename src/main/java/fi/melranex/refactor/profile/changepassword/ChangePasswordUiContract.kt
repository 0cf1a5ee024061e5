package fi.melranex.refactor.profile.changepassword

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

interface ChangePasswordUiContract {

    /**
     * The steps of the change-password flow in the order the progress indicator shows them.
     */
    enum class ChangePasswordStep { AddOldPassword, AddNewPassword, Complete }
}

/** The progress indicator's position for each step: its place in the flow. */
fun progressOf(steps: Flow<ChangePasswordUiContract.ChangePasswordStep>): Flow<Int> = steps.map { it.ordinal }
