package app.resourcestring

/** The keys of the web addresses among the backend's resource strings (POST /resource/strings). */
enum class ResourceStringKeys {
    UrlFeedbackPositive,
    UrlImpactLearnMore,
    UrlImprint,
    UrlPrivacyPolicy,
    UrlPrivateProInstalledHelp,
    UrlPrivateSetupLearnMore,
    UrlRegister,
    UrlTermsAndConditions,
    UrlV2gSetupLearnMore,
}
