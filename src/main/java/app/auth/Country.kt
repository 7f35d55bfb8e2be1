package app.auth

/**
 * SIM countries (ISO 3166 alpha-2, upper case) where marketing e-mails need the user's opt-in, so
 * the sign-up form offers the receive-emails toggle: the EU and EEA, the United Kingdom and
 * Switzerland.
 */
internal object Country {
    val displayMarketingCountries = setOf(
        "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT",
        "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE",
        "IS", "LI", "NO", "GB", "CH",
    )
}
