/*
 * Pairs an expected-type value with a non-null response object, and compares and hashes both
 * fields.
 */
package fb

class d_2(
    val expectedType: sb.a_2,
    val response: Any,
) {
    override fun toString(): String = "HttpResponseContainer(expectedType=$expectedType, response=$response)"

    /**
     * Multiplies the first hash by 31 and adds the second, consistent with equals.
     */
    override fun hashCode(): Int = 31 * expectedType.hashCode() + response.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is d_2) return false

        if (expectedType != other.expectedType) return false
        if (response != other.response) return false

        return true
    }
}
