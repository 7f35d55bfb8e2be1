package app.urls

class UrlBuilder(private val commonEnvironmentsProvider: AddUploadVideoFragment) {

    // Environment-specific prefix placed in front of the base domain
    private val hostLazy = lazy {
        val env = commonEnvironmentsProvider.getBoardsEnvironment()

        val hostTemplate = when(env) {
            Environment.Development -> ""
            Environment.Production -> ""
            Environment.Staging -> "sandbox."
        }

        hostTemplate
    }

    val host: String
        get() = hostLazy.value

    val imageBaseUrl: String
        get() = "https://i.${host}boards.example/"

    val actionsBaseUrl: String
        get() = "https://actions.content.${host}boards.example"

    val shortBaseUrl: String
        get() = "https://s.${host}boards.example/"
}
