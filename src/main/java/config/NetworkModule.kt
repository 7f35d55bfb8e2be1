package config

import com.google.gson.Gson

/** The app component's module for network access; BoardsAppBase creates it with the others. */
class NetworkModule {
    fun provideGson(): Gson = Gson()
}
