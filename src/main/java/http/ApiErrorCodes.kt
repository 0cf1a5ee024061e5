package http

import api.serialization.Validation

/** HTTP status codes that the data layer tells apart, and the error it reports when a reply says nothing. */
enum class ApiErrorCodes(val code: Int, val message: String = "") {
    GeneralError(900, "Something went wrong"),
    UNAUTHORIZED(401),
    NOT_FOUND(404),
    RFID_DELETE_FAILED(400),
    RFID_DELETE_REJECTED(409);

    val validation: Validation? get() = null
}
