/*
 * Declares a singleton boolean config flag with a display label, a fixed preferences key and a
 * default of true.
 */
package co.selnenia.blisskeyboard.services.config.flags.api.models

data object NotificationsBackendContract : BooleanConfigFlag {
    override val prettyName: String = "Notifications: use backend contract endpoints (restart to apply)"
    override val preferencesKey: String
        get() = "notifications_backend_contract_prefs_key"

    override val defaultValue: Boolean
        get() = true
}
