package analytics2

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Display
import android.view.WindowManager
import androidx.core.app.NotificationManagerCompat
import app.analytics2.AnalyticsEvent
import com.appsflyer.AppsFlyerLib
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.firestore
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.mixpanel.android.sessionreplay.MPSessionReplay
import com.mixpanel.android.sessionreplay.models.MPSessionReplayConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import logging.Logger
import org.json.JSONObject
import tracking.AddLinkState
import tracking.identify
import util.random.RandomStringGenerator
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A helper object for logging analytics events and user properties to Firebase, Mixpanel,
 * AppsFlyer, Facebook and the analytics tracker.
 */
object AnalyticsHelper {

    /** The helper itself, for callers that reach it through its instance. */
    val instance: AnalyticsHelper get() = this

    /** The application context. */
    lateinit var appContext: Context

    /** Events are saved to the debug collection in [firestore] when [debugMode] is enabled. */
    var debugMode = false

    var userId: String? = null

    var apiToken: String = ""

    var appVersion: String = ""

    /** Will only be initialized once when used for first time. */
    private val firebaseAnalytics = lazy { Firebase.analytics }

    /** Will only be initialized once when used for first time. */
    private val appsFlyer = lazy { AppsFlyerLib.getInstance() }

    fun getAppsFlyer(): AppsFlyerLib = appsFlyer.value

    /** Will only be initialized once when used for first time. */
    private val facebookLogger = lazy(ContextHelperProvider())

    /** Will only be initialized once when used for first time. */
    private val mixpanel = lazy { MixpanelAPI.getInstance(appContext, apiToken, false) }

    /**
     * Instance is created on first call with the current apiToken; later changes to apiToken do
     * not affect it.
     */
    fun getMixpanel(): MixpanelAPI = mixpanel.value

    private val analyticsTracker = lazy { AddLinkState(appContext) }
    fun getAnalyticsTracker(): AddLinkState = analyticsTracker.value

    private val sentEvents = arrayListOf<AnalyticsEvent>()

    const val analyticsKey = "YOUR_ANALYTICS_KEY"

    /** The [firestore] used to save debug events. */
    private val firestore = Firebase.firestore

    /** The device property values added to all events: (OS: ANDROID, platform: android, OS version, OS language). */
    private val defaultProperties: MutableMap<String, String?> = mutableMapOf(
        "operating_system" to "ANDROID", //OS: Android
        "platform" to "android",
        "os_version" to Build.VERSION.RELEASE,
        "os_language" to Locale.getDefault().language
    )

    /** A function for logging an analytic [analyticsEvent] to [FirebaseAnalytics], [mixpanel] and [analyticsTracker],
     * optionally to [appsFlyer] and [facebookLogger], and to [saveEventForDebug] (if [debugMode] is enabled).
     */
    /** Logs [event] with logAnalyticsEvent, passing [firebase] on as its externalTracking flag. */
    @JvmStatic
    fun logEvent(event: AnalyticsEvent, firebase: Boolean = false) = logAnalyticsEvent(event, firebase)

    @JvmStatic
    fun logAnalyticsEvent(analyticsEvent: AnalyticsEvent, externalTracking: Boolean) {
        val name = analyticsEvent.eventName
        val properties = analyticsEvent.properties as Map<String, String>

        //log to Firebase
        val bundle = Bundle().apply {
            for ((key, value) in properties) {
                putString(key, value)
            }
        }

        // The same bundle is reused for Facebook below.
        firebaseAnalytics.value.logEvent(name, bundle)

        //log to mixpanel
        getMixpanel().track(name, JSONObject(properties))

        //log to analyticsTracker
        getAnalyticsTracker().trackEvent(name, properties.plus(defaultProperties))

        Logger.log("Analytic_event: name=$name, properties=$properties")

        if (externalTracking) {
            //log to appsFlyer
            getAppsFlyer().logEvent(appContext, name, properties)

            //log to Facebook
            try {
                // The name gets a suffix, e.g. "signup" is sent as "signup-sdk-android". A
                // Facebook failure is reported and does not stop the debug save below.
                facebookLogger.value.logEvent("$name-sdk-android", bundle)
            } catch (e: Exception) {
                CrashLogger2.logMessage("Logging to Facebook failed, reason: ${e.localizedMessage}")
            }
        }

        if (debugMode) {
            saveEventForDebug(name, properties)
        }
    }

    /** A method for logging events without sending them to the external analytics providers: AppsFlyer and Facebook. */
    fun logEventLocal(analyticsEvent: AnalyticsEvent) {
        logAnalyticsEvent(analyticsEvent, false)
    }

    /**
     * A method for logging an [analyticsEvent] only if an event with the same name and properties
     * wasn't logged since the last [updateUserDetails].
     */
    fun logEventOnce(analyticsEvent: AnalyticsEvent) {
        // Matches on name and property equality; the list is cleared only in updateUserDetails, so
        // the same event can fire again once per user update.
        val sentTheEventAlready = sentEvents.any { it.eventName == analyticsEvent.eventName && it.properties == analyticsEvent.properties }
        if (sentTheEventAlready) return
        // Recorded before logging, so a second call for the same event returns at the check above.
        sentEvents.add(analyticsEvent)
        logAnalyticsEvent(analyticsEvent, false)
    }

    @JvmStatic
    fun setGoogleSheetsIntegrated(value: Boolean) {
        setUserProperty2("google_sheets_integrated", value.toString())
        setUserProperty2("connected_to_google_sheet", value.toString())
    }

    fun setBranoZoProperties(isInTrial: Boolean, days: Int?, daysLeft: Int) {

        setUserProperty2("reverse_trial", isInTrial.toString())
        // Not in trial passes null, which Firebase treats as removing the user property.
        setUserProperty2("reverse_trial_days", if (isInTrial) days.toString() else null)
        setUserProperty2("reverse_trial_days_left", if (isInTrial) daysLeft.toString() else null)

        val properties: MutableMap<String, String?> = mutableMapOf(
            "reverse_trial" to isInTrial.toString()
        )
        // Days left is only added while in trial; total days are never a super property.
        if (isInTrial) {
            properties["reverse_trial_days_left"] = daysLeft.toString()
        }

        setSuperProperties(properties)
    }

    /** Sets [props] as default event parameters and super properties. */
    fun setSuperProperties(props: Map<String, String?>) {

        //firebase
        firebaseAnalytics.value.setDefaultEventParameters(Bundle().apply {
            for ((key, value) in props) {
                putString(key, value)
                //todo verify that array of strings is logged correctly
            }
        })

        //Mixpanel
        getMixpanel().registerSuperProperties(JSONObject(props))

        //analyticsTracker
        userId?.let {
            // Skipped until updateUserDetails has set a userId.
            getAnalyticsTracker().setProperties(it, props)
        }
    }

    fun setUserProperty2(key: String, property: String?) {
        firebaseAnalytics.value.setUserProperty(key, property)
        getMixpanel().people.set(key, property)
        val id = userId
        // A null value still goes to Firebase and Mixpanel, but the tracker only receives non-null
        // values for a known user.
        if (id != null && property != null) {
            getAnalyticsTracker().setProperties(id, mapOf(key to property))
        }
    }

    /** A method for setting the user in all the analytics providers. */
    fun updateUserDetails(uid: String?, email: String?, phone: String?) {

        Logger.log("### Updating user details: userId: $uid, userEmail: $email")
        // Set before the calls below so setUserProperty2 reaches the tracker; a null uid clears it
        // and skips all identification.
        userId = uid
        uid?.let {
            getMixpanel().identify(it)
            getAnalyticsTracker().identify(it)
            getAppsFlyer().setCustomerUserId(it)

            // Empty string when AppsFlyer has no id yet.
            val appsFlyerUid = getAppsFlyer().getAppsFlyerUID(appContext) ?: ""
            saveUserAppsflyerUid(it, appsFlyerUid)

            val wm = appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display: Display = wm.defaultDisplay
            val size = Point()
            // Real size includes areas taken by system decorations.
            display.getRealSize(size)
            // Only updated for a non-null uid; these values are then merged into every tracker
            // event.
            defaultProperties.apply {
                set("app_version", appVersion)
                set("screen_height", size.y.toString())
                set("screen_width", size.x.toString())
                set("user_id", it)
                set("email", email) //needed for email marketing
            }
            setSuperProperties(defaultProperties)

            MPSessionReplayConfig(
                autoMaskedViews = emptySet(),
                enableLogging = debugMode
            ).let { config ->
                val context = appContext
                val apiToken = apiToken
                // Read after identify above, so the replay uses the identified id.
                val distinctId: String = getMixpanel().distinctId
                MPSessionReplay.initialize(context, apiToken, distinctId, config)
            }
        }

        Logger.log("### Updating user default event params: $defaultProperties")

        setUserProperty2("platform", "android")
        // Email is preferred; the uid is used when there is no email.
        setUserProperty2("account_id", if (email != null) email else uid)
        if (phone != null && phone.isNotEmpty()) {
            setUserProperty2("phone_number", phone)
        }
        setUserProperty2("email", email)
        // Escaped so Kotlin keeps the literal key "$email" instead of templating.
        setUserProperty2("\$email", email)
        setUserProperty2("os_language", Locale.getDefault().language)
        setUserProperty2("country_code", Locale.getDefault().country)
        setUserProperty2("font_scale", appContext.resources.configuration.fontScale.toString()) //App font size
        setUserProperty2("notifications_enabled", NotificationManagerCompat.from(appContext).areNotificationsEnabled().toString())

        // Lets logEventOnce events be sent again after a user change.
        sentEvents.clear()
    }

    /** Saves the AppsFlyer id of the user in [firestore] if the user document has none yet. */
    private fun saveUserAppsflyerUid(userId: String, appsFlyerUid: String) {
        // Fire-and-forget on IO; the caller never waits, and failures only reach Crashlytics.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val res = firestore.collection("users").document(userId).get().await()
                val savedUid = res.getString("appsflyerUid")
                if (savedUid.isNullOrEmpty() && appsFlyerUid.isNotEmpty()) {
                    // Merge keeps the document's other fields.
                    firestore.collection("users").document(userId).set(mapOf("appsflyerUid" to appsFlyerUid), SetOptions.merge())
                        .addOnSuccessListener { }
                        .addOnFailureListener { }
                }
            } catch (e: Exception) {
                CrashLogger2.logMessage("* saveUserAppsflyerUid crash, user id: $userId, appsflyerUid: $appsFlyerUid, cause: ${e.localizedMessage}")
            }
        }
    }

    /** A method for saving a debug event to [firestore]. */
    private fun saveEventForDebug(eventName: String, parameters: Map<String, Any>) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Combined with a random suffix below, so events in the same instant get separate
                // documents.
                val timestamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSS").format(Date())
                val data = mapOf("eventName" to eventName, "parameters" to parameters)

                val key = try {
                    // Throws when no name is set; the catch supplies a fallback.
                    Settings.Secure.getString(appContext.contentResolver, "bluetooth_name")!!
                } catch (e: Exception) {
                    "Device name is not available"
                }
                // Firestore rejects an empty document id, so an empty name is replaced.
                val deviceName = if (key.isEmpty()) "please configure your device name in bluetooth settings" else key

                firestore.collection("events-debug-view")
                    .document(deviceName)
                    .collection("debug-events")
                    .document("$timestamp-${RandomStringGenerator.generate()}")
                    .set(data)
            } catch (e: Exception) {
                Logger.log("### Error from debug event: ${e.localizedMessage}")
            }
        }
    }


}
