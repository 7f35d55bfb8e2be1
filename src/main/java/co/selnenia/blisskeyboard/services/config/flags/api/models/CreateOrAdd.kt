package co.selnenia.blisskeyboard.services.config.flags.api.models

/**
 * Which wording home's add-page button uses: "create" or "add" ([Variant.value] is the stored
 * and remote value).
 */
data object CreateOrAdd : StringConfigFlag {
    enum class Variant(val value: String) {
        Create("create"),
        Add("add"),
    }

    override val prettyName: String = "Home: add-page button wording (create or add)"

    override val preferencesKey: String
        get() = "create_or_add_prefs_key"

    override val remoteConfigKey: String
        get() = "create_or_add"

    override val defaultValue: String
        get() = Variant.Create.value
}
