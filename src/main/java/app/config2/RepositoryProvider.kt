/*
 * Exposes a single way to get a Repository from whatever implements this interface.
 */
package app.config2

import app.data.Repository

interface RepositoryProvider {
    fun getRepository(): Repository
}
