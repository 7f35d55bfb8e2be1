/*
 * Maps a Form's currency string to a Currency by exact code match, defaulting to UsdCurrency.
 */
package app.ui.state

import co.selnenia.blisskeyboard.data.models.content.Form

fun Form.currencyFor(): Currency {
    // USD needs no branch because the default already returns it. For example, "usd" or "JPY" both
    // yield UsdCurrency.
    return when (currency) {
        Currency.ChfCurrency.code -> Currency.ChfCurrency
        Currency.EurCurrency.code -> Currency.EurCurrency
        Currency.CadCurrency.code -> Currency.CadCurrency
        Currency.MxnCurrency.code -> Currency.MxnCurrency
        Currency.GbpCurrency.code -> Currency.GbpCurrency
        Currency.AudCurrency.code -> Currency.AudCurrency
        Currency.ArsCurrency.code -> Currency.ArsCurrency
        Currency.MyrCurrency.code -> Currency.MyrCurrency
        else -> Currency.UsdCurrency
    }
}
