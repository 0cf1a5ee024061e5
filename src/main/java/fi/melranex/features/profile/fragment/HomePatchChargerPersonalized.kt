/*
 * Writes name, street and city into the editable request and reports whether all three are
 * non-blank.
 */
package fi.melranex.features.profile.fragment

@JvmInline
internal value class HomePatchChargerPersonalized(
    private val value: HomeChargerLocationEditable
) {
    suspend operator fun invoke(name: String?, street: String?, city: String?): Boolean {
        value.request.apply {
            this.name = name
            // If location is null, street and city are dropped silently, yet the result still
            // reflects the arguments.
            location?.street = street
            location?.city = city
        }
        // true only when every field has been filled in
        return !sequenceOf(name, street, city).any { it.isNullOrBlank() }
    }
}
