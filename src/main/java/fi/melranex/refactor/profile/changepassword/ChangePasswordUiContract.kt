package fi.melranex.refactor.profile.changepassword

interface ChangePasswordUiContract {

    /**
     * The steps of the change-password flow in the order the progress indicator shows them.
     */
    enum class ChangePasswordStep { AddOldPassword, AddNewPassword, Complete }
}
