package app.config.environments

/** A backend the app can talk to; the first of [BackendEnvironments.all] is the current one. */
data class BackendEnvironment(val name: String)

object BackendEnvironments {
    val all: List<BackendEnvironment> = listOf(BackendEnvironment("Prod"))
}

/** Where page previews are served from. */
data class PagesPreviewEnvironment(val name: String)

object FrontendEnvironments {
    val all: List<PagesPreviewEnvironment> = listOf(PagesPreviewEnvironment("Prod"))
}

/** Settings for the outside services (analytics, push); the first entry is used. */
data class ThirdPartiesEnvironment(val name: String)

object ThirdPartyEnvironments {
    val all: List<ThirdPartiesEnvironment> = listOf(ThirdPartiesEnvironment("Prod"))
}
