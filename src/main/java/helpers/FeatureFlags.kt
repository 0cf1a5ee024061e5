package helpers

/** Whether the app's feature flags are on: the ui helpers module sets [enabled] from a resource. */
class FeatureFlags {
    var enabled = false
}
