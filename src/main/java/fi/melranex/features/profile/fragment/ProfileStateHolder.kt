package fi.melranex.features.profile.fragment

import session.LogoutListener

/** Registered in Koin, also as a LogoutListener, by AppConfigBlock 17; no member of it is called. */
class ProfileStateHolder : LogoutListener
