/*
 * Carries a failure message together with an error code; cancellation is the only code.
 */
package errors

enum class ErrorCode { CANCELLED }

class StoreException(message: String, val code: ErrorCode) : Exception(message)
