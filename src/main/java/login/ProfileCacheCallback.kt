/*
 * Handles a response for one access token by reporting the error's o field, or by caching the data
 * under that token before reporting success.
 */
package login

import com.facebook.f_2
import com.facebook.j_2

class ProfileCacheCallback(
    val accessToken: String,
    val callback: DailyShareOverLambda.Callback
) : f_2.b_2 {

    override fun a(response: j_2) {
        val error = response.c
        val data = response.d
        if (error != null) {
            callback.onError(error.o)
        } else {
            // Throws if the response holds neither error nor data.
            checkNotNull(data)
            ProfileCache.cache.put(accessToken, data)
            callback.onSuccess(data)
        }
    }

}
