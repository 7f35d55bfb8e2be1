package validation

import app.telrilix.ui.EmailValidationResult

/**
 * Hands a validation result, once there is one, to its handler: a valid email to onSuccess, any
 * other result (no seat left for it) to onUnavailableSeat. A null result calls neither.
 */
fun EmailValidationResult?.applyWhenPresent(
    onUnavailableSeat: () -> Any?,
    onSuccess: (EmailValidationResult) -> Unit,
) {
    when (this) {
        null -> Unit
        is EmailValidationResult.ValidEmail -> onSuccess(this)
        else -> onUnavailableSeat()
    }
}
