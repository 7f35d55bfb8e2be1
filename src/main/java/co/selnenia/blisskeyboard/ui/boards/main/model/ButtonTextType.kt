/*
 * Closed set of validation kinds for button text; only SpecificUrl carries data, a domain.
 */
package co.selnenia.blisskeyboard.ui.boards.main.model

sealed interface ButtonTextType {
        object NoValidation: ButtonTextType
        object Phone: ButtonTextType
        object Email: ButtonTextType
        object AnyUrl: ButtonTextType
        class SpecificUrl(val domain: String): ButtonTextType
    }
