package helpers

/** The formatter that ServiceDefinitions' uiHelpers hands out, each with a cache of its own. */
class PriceFormatter {
    lateinit var cache: MutableMap<String, String>
}
