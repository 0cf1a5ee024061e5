package fi.melranex.features.profile.main

/** Where a profile row opens its page: [externalWebView], the web page of the link's URL. */
enum class MelranexRoutes { externalWebView }
