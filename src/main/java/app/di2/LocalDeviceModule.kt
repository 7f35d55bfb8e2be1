package app.di2

import android.content.Context
import android.telephony.TelephonyManager

/** The app component's module for the device's own services; BoardsAppBase creates it with the others. */
class LocalDeviceModule {
    fun provideTelephonyManager(context: Context): TelephonyManager =
        context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
}
