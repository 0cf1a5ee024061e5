package links

/**
 * The station link builder that ServiceDefinitions registers; its holders read no member of it.
 */
class StationUriBuilder
