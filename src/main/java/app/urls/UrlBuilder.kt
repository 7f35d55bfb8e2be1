package app.urls

import environment.EnvironmentRepository

class UrlBuilder(private val commonEnvironmentsProvider: EnvironmentRepository) {

    // Environment-specific prefix placed in front of the base domain
    private val hostLazy = lazy {
        val env = commonEnvironmentsProvider.getCurrentBackendEnvironment()

        // Development and production share the plain domain; staging is served from sandbox.
        val hostTemplate = when(env.name) {
            "Staging" -> "sandbox."
            else -> ""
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
