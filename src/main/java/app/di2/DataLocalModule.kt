package app.di2

import android.telephony.TelephonyManager
import app.data.user.UserRepositoryImpl
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import prefs.PrefsRepository
import app.data.user.UserRepository

/** The app component's module for data kept on the device; BoardsAppBase creates it with the others. */
class DataLocalModule {
    fun provideUserRepository(telephonyManager: TelephonyManager, gson: Gson, prefsRepository: PrefsRepository): UserRepository =
        UserRepositoryImpl(telephonyManager, gson, prefsRepository, Dispatchers.IO)
}
