/*
 * Declares an init call and a production-logging call beside getters for the current backend,
 * pages-preview and third-party environments.
 */
package environment

import app.config.environments.BackendEnvironment
import app.config.environments.PagesPreviewEnvironment
import app.config.environments.ThirdPartiesEnvironment

/** Which backend, pages-preview and third-party environments this build uses. */
interface EnvironmentRepository {
    fun init()
    fun logIsProd()
    fun getThirdPartiesEnvironment(): ThirdPartiesEnvironment
    fun getCurrentBackendEnvironment(): BackendEnvironment
    fun getCurrentPagesPreviewEnvironment(): PagesPreviewEnvironment
}
