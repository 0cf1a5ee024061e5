/*
 * Pairs an application id with a feature configuration.
 */
package rum

import feature.FeatureConfiguration

data class RumConfiguration constructor(
    val applicationId: String,
    val featureConfiguration: FeatureConfiguration,
)
