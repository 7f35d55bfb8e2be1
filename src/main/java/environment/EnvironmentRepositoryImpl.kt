/*
 * Picks the third-party, backend and pages-preview environments from the static environment lists.
 * A failed lookup is written to the crash log, then thrown. Only the pages-preview lookup reads a
 * stored preference, which comes from localDataSource. Every message goes through EnvironmentLog.
 */
package environment

import app.config.environments.BackendEnvironment
import app.config.environments.BackendEnvironments
import app.config.environments.FrontendEnvironments
import app.config.environments.PagesPreviewEnvironment
import app.config.environments.ThirdPartiesEnvironment
import app.config.environments.ThirdPartyEnvironments
import logging.Logger
import app.prefs.LocalDataSource

class EnvironmentRepositoryImpl(
    private val localDataSource: LocalDataSource
) : EnvironmentRepository {

    /**
     * Sets the tag before each write, so all messages from this repository share one tag.
     */
    object EnvironmentLog {
        fun log(message: String) {
            Logger.Crashlytics.apply {
                tag("EnvironmentRepository")
                write(message)
            }
        }
    }

    override fun init() {
        logIsProd()
    }

    /**
     * Reports production whatever is stored.
     */
    override fun logIsProd() {
        EnvironmentLog.log("isProd: true")
    }

    override fun getThirdPartiesEnvironment(): ThirdPartiesEnvironment {
        // Takes the first listed entry. An empty list is logged, then fails with
        // IllegalStateException.
        return ThirdPartyEnvironments.all.firstOrNull()
            ?: run {
                val error = IllegalStateException("No third parties environment found")
                EnvironmentLog.log("getThirdPartiesEnvironment: $error")
                throw error
            }
    }

    override fun getCurrentBackendEnvironment(): BackendEnvironment {
        return BackendEnvironments.all.firstOrNull()
            ?: run {
                val error = IllegalStateException("No backend environment found")
                EnvironmentLog.log("getCurrentBackendEnvironment: $error")
                throw error
            }
    }

    override fun getCurrentPagesPreviewEnvironment(): PagesPreviewEnvironment {
        // The predicate ignores the candidate and only compares the resolved name with "Prod". A
        // stored "Prod", or no stored name, yields the first frontend environment. Any other
        // stored name matches nothing and throws.
        return FrontendEnvironments.all.firstOrNull {
            // A stored name wins; otherwise the default name is used.
            val environmentName = localDataSource.getPagesPreviewEnvironmentName() ?: run {
                if (FrontendEnvironments.all.firstOrNull() != null) {
                    "Prod"
                } else {
                    FrontendEnvironments.all.first()
                    EnvironmentLog.log("getCurrentPagesPreviewEnvironmentName: Prod")
                    "Prod"
                }
            }
            environmentName == "Prod"
        }
            ?: run {
                val error = IllegalStateException("No frontend environment found")
                EnvironmentLog.log("getCurrentPagesPreviewEnvironment: $error")
                throw error
            }
    }
}
