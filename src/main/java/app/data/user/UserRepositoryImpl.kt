/*
 * Keeps the signed-in user's Firestore profile in a state flow and reads and writes related
 * documents and callable functions for that user. loadUser fetches the profile once per call,
 * stores it in userState, marks the first load in loadState and pushes analytics user properties
 * only for the parts that changed since the previous value. Most getters read userState or the
 * name and shortcut fields that loadUser fills, so they return null or empty values until a load
 * has emitted. Snapshot listeners for academy progress and shared-board permissions are held in
 * fields, and clearSession removes the members and academy ones. Many write methods fire callable
 * functions without awaiting them, so their callers get no outcome.
 */
package app.data.user

import analytics2.AnalyticsHelper
import analytics2.CrashLogger2
import android.telephony.TelephonyManager
import androidx.lifecycle.MutableLiveData
import app.galvonex.SharedMembers
import co.selnenia.blisskeyboard.data.models.content.BoardAccessPermission
import co.selnenia.blisskeyboard.data.models.content.SharedMemberInfo
import co.selnenia.blisskeyboard.data.repository.user.model.EmailValidationRules
import co.selnenia.blisskeyboard.data.repository.user.model.Preferences
import co.selnenia.blisskeyboard.data.repository.user.model.User
import com.google.firebase.Firebase
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.SetOptions
import com.google.firebase.functions.functions
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.tasks.await
import logging.Logger
import prefs.PrefsRepository
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.Calendar

/**
 * No method here cancels scope, so coroutines launched by loadUser keep running for the life of
 * this instance.
 */
class UserRepositoryImpl(
    private val telephonyManager : TelephonyManager,
    gson : Gson,
    private val prefsRepository: PrefsRepository,
    private val ioDispatcher: CoroutineDispatcher
) : UserRepository {

    /**
     * setPhoneOffset sets this before its call is made, so a failed call is not retried unless
     * forced. It lasts for the life of this instance.
     */
    private var userPropertiesSent: Boolean = false

    companion object {
        private val TAG = UserRepositoryImpl::class.simpleName.toString()
    }

    /**
     * Both instances are resolved on first use, not at construction.
     */
    private val firestoredb by lazy { FirebaseFirestore.getInstance() }
    private val firebaseAuth by lazy { FirebaseAuth.getInstance() }

    /**
     * getPhoneNumber returns userName and getDisplayName returns userShortcut. setPhoneOffset also
     * overwrites userName when it is given a name.
     */
    private var userName : String? = null
    private var userShortcut : String? = null

    /**
     * clearSession removes and nulls this. No method here assigns it.
     */
    internal var membersListener: ListenerRegistration? = null
    private var academyListener: ListenerRegistration? = null
    /**
     * Only one shared-board listener is held at a time. observeSharedBoard replaces it, and
     * clearSession does not touch it.
     */
    @JvmField var sharedBoardsListener: ListenerRegistration? = null

    /**
     * getPersonalLinks reads this, and clearSession sets it to null.
     */
    @JvmField internal var sharedMembers: HashMap<String, String>? = null

    /**
     * One LiveData serves whichever board observeSharedBoard targeted last. The listener objects
     * given this repository are the ones that update it.
     */
    internal val sharedBoardMembers = MutableLiveData<SharedMembers>()
    /**
     * Null until fetchEmailValidationRules first succeeds. A failed fetch keeps the previous
     * value.
     */
    private var emailValidationRules: EmailValidationRules? = null


    /**
     * Stays null until a load emits a user. setUserPreferences also writes it locally.
     */
    private val userState : MutableStateFlow<User?> = MutableStateFlow(null)

    override fun getUser(): User? = userState.value

    override fun getUserFlow(): StateFlow<User?> = userState.asStateFlow()

    /**
     * Starts as neither loading nor loaded. Only loadUser changes it.
     */
    private val loadState : MutableStateFlow<LoadState> =
        MutableStateFlow(LoadState(isLoading = false, isLoaded = false))
    private val settingsState: StateFlow<LoadState> = loadState.asStateFlow()
    override fun getSettingsFlow(): StateFlow<LoadState> = settingsState

    /**
     * getAcademyProgress returns this same instance every time, and clearSession resets it to an
     * empty map.
     */
    @JvmField
    internal val academyState : MutableStateFlow<Map<String, Any>> = MutableStateFlow(emptyMap())

    /**
     * With SupervisorJob, a failure in one launched coroutine does not cancel the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + ioDispatcher)

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun loadUser() {
        // Every call launches new collectors. Collectors from earlier calls are not cancelled
        // here.
        getCurrentUserId()?.let { userId ->
            scope.launch { callbackFlow<Unit?> { listenPersonalLinksParams(this@UserRepositoryImpl, userId) }.collect() }
        }
        scope.launch {
            // The id is read when collection starts. If no user is signed in, nothing is emitted
            // and the collection ends without touching any state. observeUser completes after one
            // fetch, so each call yields at most one result.
            val userFlow = flow {
                getCurrentUserId()?.let { emit(it) }
            }.flatMapLatest { observeUser(it) }
            userFlow.collect { res ->
                res.onSuccess { newUser ->
                    val oldUser = userState.value
                    // A missing user document makes toObject return null, so userState becomes
                    // null in that case too.
                    userState.value = newUser
                    if (newUser != null) {
                        // Kept from the last non-null user, set with it (so a load that began earlier
                        // but ends later leaves no older name). A later null emission does not clear
                        // them, so the getters that read them keep the old values.
                        userName = newUser.name
                        userShortcut = newUser.shortcut
                    }
                    // Only the first result since construction moves loadState. For example, a
                    // first non-null user gives isLoading=true and isLoaded=true. Every later
                    // result finds isLoading already true and leaves it alone, so isLoaded keeps
                    // the value from the first result.
                    if (!loadState.value.isLoading) {
                        loadState.value = LoadState(
                            isLoading = true,
                            isLoaded = newUser != null
                        )
                    }
                    // Each property block below compares against oldUser. On the first load
                    // oldUser is null, so every block sends its properties.
                    if (newUser != null) {
                        // Send user properties
                        if (oldUser == null || newUser.name != oldUser.name) {
                            newUser.name?.let { name ->
                                AnalyticsHelper.setUserProperty2(
                                    "user_name",
                                    name
                                )
                                // The first name is everything before the first space. For
                                // example, "Ada Lovelace" gives "Ada", and "Cher", which has no
                                // space, gives the whole "Cher".
                                val firstName = name.substring(
                                    0, if (name.indexOf(' ') == -1) name.length else name.indexOf(' ')
                                )
                                AnalyticsHelper.setUserProperty2(
                                    "first_name",
                                    firstName
                                )
                            }
                        }
                        if (
                            oldUser == null
                            || newUser.plan?.limits != oldUser.plan?.limits
                            || newUser.usage != oldUser.usage
                        ) {
                            // A missing plan or usage counts as 0. With no plan, 0 >= 0 gives
                            // "true". A limit of 5 with 3 used gives "false", and 5 used gives
                            // "true".
                            val sharesLimit = newUser.plan?.limits?.shareLimit ?: 0
                            val sharesUsed = newUser.usage?.shares ?: 0
                            val isBlocked = sharesUsed >= sharesLimit
                            AnalyticsHelper.setUserProperty2(
                                "shares_block",
                                isBlocked.toString()
                            )
                        }
                        if (
                            oldUser == null
                            || newUser.marketing != oldUser.marketing
                        ) {
                            // Only the five keys listed are mapped, and other keys are ignored. A
                            // null value is sent as null.
                            newUser.marketing?.let { marketing ->
                                for ((key, value) in marketing) {
                                    when (key) {
                                        "timeActive" -> {
                                            AnalyticsHelper.setUserProperty2(
                                                "business_active_time",
                                                value?.toString()
                                            )
                                        }
                                        "userIndustryV1" -> {
                                            AnalyticsHelper.setUserProperty2(
                                                "industry",
                                                value?.toString()
                                            )
                                        }
                                        "userTypeV1" -> {
                                            AnalyticsHelper.setUserProperty2(
                                                "type",
                                                value?.toString()
                                            )
                                        }
                                        "teamSizeV1" -> {
                                            AnalyticsHelper.setUserProperty2(
                                                "team_size",
                                                value?.toString()
                                            )
                                        }
                                        "brandNameV1" -> {
                                            AnalyticsHelper.setUserProperty2(
                                                "brand",
                                                value?.toString()
                                            )
                                        }
                                    }
                                }
                            }
                        }
                        // Missing or null flags are sent as "false". The mapping is product to
                        // topic_1, offers to topic_2 and tips to topic_3.
                        val emails = newUser.preferences?.emails
                        if (
                            oldUser == null
                            || emails != oldUser.preferences?.emails
                        ) {
                            val tips = emails?.tips == true
                            val product = emails?.product == true
                            val offers = emails?.offers == true
                            AnalyticsHelper.setUserProperty2(
                                "topic_1",
                                product.toString()
                            )
                            AnalyticsHelper.setUserProperty2(
                                "topic_2",
                                offers.toString()
                            )
                            AnalyticsHelper.setUserProperty2(
                                "topic_3",
                                tips.toString()
                            )
                        }
                    }
                }.onFailure {
                    // Failures wrapped by observeUser are only logged, and userState keeps its
                    // previous value.
                    Logger.Crashlytics.error(it, "observeUser failed")
                }
            }
        }
    }

    override fun observeUser(userId: String): Flow<Result<User?>> = flow {
        // This is a one-shot get, not a snapshot listener. runCatching wraps any exception into a
        // failed Result, and the flow emits once and then completes.
        emit(runCatching { getUserRef(userId).get().await().toObject(User::class.java) })
    }

    /**
     * These read the current userState value, so they give null or an empty list before the first
     * load or after a null result. getEmail returns the store's countryCode.
     */
    override fun getCountry(): String? = getUser()?.country
    override fun getEmail(): String? = getUser()?.store?.countryCode
    /**
     * Both values come from the fields loadUser copies from the last non-null user.
     */
    override fun getDisplayName(): String? = userShortcut
    override fun getPhoneNumber(): String? = userName
    override fun getLinkedAccounts(): List<String> = getUser()?.clients ?: emptyList()
    override fun getEmailAddresses(): List<String> = getUser()?.updatesBoards ?: emptyList()

    /**
     * When sharedMembers is null, each call returns a new empty map. Changes made to that map do
     * not reach the field.
     */
    override fun getPersonalLinks(): HashMap<String, String> = sharedMembers ?: HashMap()

    /**
     * Fetches the members of the shared board <code>boardId</code>
     * owned by <code>boardCreatorUserId</code>
     * @param boardCreatorUserId The ID of the user that created the board
     * @param boardId The board to fetch members for
     */
    override suspend fun getMembersForSharedBoard(
        boardCreatorUserId: String,
        boardId: String,
        isCreator: Boolean
    ): List<SharedMemberInfo> {

        // Members gathered before an exception are still returned, because the list is returned
        // after the catch.
        val members = mutableListOf<SharedMemberInfo>()
        try {
            var membersRef: Query = getContentFolderForUser(boardCreatorUserId)
                .document(boardId).collection("permissions")

            // If the user called is not the author, then we can filter by the
            // "sharer" field to only get the permission documents created by "me".
            if (!isCreator) {
                // Only non-creators get this filter. A creator sees every permission document on
                // the board.
                membersRef = membersRef.whereEqualTo("sharer", getCurrentUserId())
            }

            val snapshot = membersRef.get().await()
            for (memberDoc in snapshot.documents) {
                // Documents with no recipient are skipped. A non-string value throws a
                // ClassCastException, which the catch below turns into a partial result.
                val sharedMemberUserId = memberDoc.data?.get("recipient") as String?
                sharedMemberUserId?.also { sharedMemberUserId ->
                    val sharedAuthorUserId = memberDoc.data?.get("sharer") as String?
                    val permissionVal =
                        (memberDoc.data?.get("permission") as String?)
                            ?.let {
                                // When the permission field is absent, the member defaults to
                                // READ_AND_SHARE.
                                BoardAccessPermission.fromString(it)
                            } ?: BoardAccessPermission.READ_AND_SHARE

                    members.add(
                        SharedMemberInfo(
                            boardId,
                            boardCreatorUserId,
                            sharedMemberUserId,
                            permissionVal,
                            sharedAuthorUserId
                        )
                    )
                }
            }
        } catch (e: Exception) {
            // Only the message is logged. The caller receives the members collected so far, which
            // may be an empty list.
            CrashLogger2.log("* getMembersForSharedBoard crash, cause: ", e.localizedMessage)
        }
        return members
    }


    override fun getAcademyProgress(): MutableStateFlow<Map<String, Any>> {
            // The academy listener is registered lazily on first access
            if (academyListener == null) {
                // With no signed-in user nothing is registered, so the next call tries again.
                val userId = getCurrentUserId()
                if (userId != null) {
                    academyListener = getUserRef(userId)
                        .collection("settings")
                        .document("academy")
                        .addSnapshotListener(UserProgressListener(this))
                }
            }
            return academyState
        }

    override fun getMarketing(): Map<String, Any> = getUser()?.marketing ?: emptyMap()

    override suspend fun getNotificationTopics(): List<String> {
        val userId = getCurrentUserId()
        // Returns an empty list with no signed-in user, on a failed read, or when the document has
        // no topics field.
        if (userId == null) {
            return listOf()
        } else {
            val data = try {
                firestoredb.collection("users")
                    .document(userId)
                    .collection("notification-topics")
                    .document("android")
                    .get()
                    .await()
                    .data
            } catch (e: Exception) {
                CrashLogger2.log("* getNotificationTopics crash, user id: $userId, cause: ${e.localizedMessage}")
                return listOf()
            }
            // The cast is unchecked. A missing topics field gives an empty list.
            return data?.get("topics") as List<String>? ?: listOf()
        }
    }

    /**
     * Builds a PreferencesFlow over the live userState rather than over a copy of its current
     * value.
     */
    override fun getPreferencesFlow(): Flow<Preferences> = PreferencesFlow(userState)

    override fun getEmailValidationRules(): EmailValidationRules? = emailValidationRules

    override suspend fun getJoinBoardViaLinkEnabled(
        userId: String,
        boardId: String,
    ): Boolean {
        // Gives true only when the stored field is the boolean true. A missing document or field
        // gives false. Errors from get are not caught here and reach the caller.
        return getContentFolderForUser(userId)
            .document(boardId)
            .collection("api")
            .document("permissions")
            .get()
            .await()
            ?.getBoolean("enabled") == true
    }

    override fun setJoinBoardViaLink(userId: String, boardId: String, enabled: Boolean) {
        // The update task is not awaited, so the caller gets no success or failure.
        getContentFolderForUser(userId)
            .document(boardId)
            .collection("api")
            .document("permissions")
            .update("enabled", enabled)
    }

    /**
     * userState, userName, userShortcut and the shared-board listener are not reset here.
     */
    override fun clearSession() {
        // After this, personalLinks returns an empty map. The members and academy listeners are
        // removed here.
        sharedMembers = null
        membersListener?.remove()
        membersListener = null
        academyListener?.remove()
        academyListener = null
        academyState.value = emptyMap()
    }

    /**
     * Sends fixed version and client values. The task is not awaited, so failures go unreported to
     * the caller.
     */
    override fun agreeToTerms(userId: String) {
        Firebase.functions
            .getHttpsCallable("users-setTermsAccepted")
            .call(hashMapOf("version" to "1.0", "client" to "android-3.0.0"))
    }

    override fun sendLinkOnEmail() {
        // Not awaited, like agreeToTerms: the caller shows the link-sent notice at once.
        Firebase.functions
            .getHttpsCallable("users-sendLinkOnEmail")
            .call(hashMapOf<String, Any>())
    }

    /**
     * Clears a single UI flag through setUIState.
     */
    override fun dismissEndOfBranoZoScreen() {
        val payload = hashMapOf<String, Any>("showEndOfBranoZoScreen" to false)
        setUiState(payload)
    }

    /**
     * This helper is shared by the UI-flag setters below and never awaits the call.
     */
    private fun setUiState(payload: HashMap<String, Any>) {
        Firebase.functions
            .getHttpsCallable("setUIState")
            .call(payload)
    }

    override suspend fun fetchEmailValidationRules() {
        try {
            // The read is awaited, so the rules are set only after the document arrives.
            val emailValidationDoc =
                firestoredb.collection("client-configuration")
                    .document("email-address")
                    .get()
                    .await()
            // Replaces the whole rules object. The two lists fall back to empty when absent or not
            // lists, because of the safe cast. A non-string format throws, and the catch keeps the
            // previous rules.
            emailValidationRules = EmailValidationRules(
                emailValidationDoc.data?.get("format") as String?,
                emailValidationDoc.data?.get("frequentlyUsedDomains")
                    as? List<String> ?: listOf(),
                emailValidationDoc.data?.get("topLevelDomains")
                    as? List<String> ?: listOf()
            )
        } catch (e: Exception) {
            CrashLogger2.log("Failed to fetch email validation configs: ", e.localizedMessage)
        }
    }

    override suspend fun savePersonalLinks(
        userId: String,
        links: Map<String, Any>
    ): Boolean {
        return try {
            // Merging keeps fields of the parameters document that are not in links.
            getUserRef(userId)
                .collection("settings")
                .document("parameters")
                .set(links, SetOptions.merge())
                .await()
            true
        } catch (e: Exception) {
            // Any failure, including a missing document path or a permission error, gives false.
            false
        }
    }

    private fun getCurrentUserId(): String? {
        // Null when no user is signed in. Callers above treat that as "do nothing" or "empty".
        return firebaseAuth.currentUser?.uid
    }

    private fun getContentFolderForUser(userId: String): CollectionReference {
        return getUserRef(userId).collection("content")
    }

    /**
     * Gives other classes in this module the same user document reference used here.
     */
    internal fun userDocument(userId: String): DocumentReference = getUserRef(userId)

    private fun getUserRef(userId: String): DocumentReference {
        return firestoredb.collection("users").document(userId)
    }

    override fun setMarketingFormPresented(userId: String) {
        // The time comes from the device clock, not the server.
        val data = hashMapOf<String, Any>(
            "status" to "presented",
            "statusTime" to Timestamp(Date())
        )
        Firebase.functions
            .getHttpsCallable("setMarketingInfo")
            .call(data)
    }

    override fun setPersonalLinks(marketingForm: LinkedHashMap<String, Any>) {
        Firebase.functions
            .getHttpsCallable("setMarketingInfo")
            .call(marketingForm)
            // The answers (the brand among them) are part of the user, read once: read it again.
            .addOnSuccessListener { loadUser() }
    }

    /**
     * Sends only the webAppThemesPickerBannerShown flag through setUIState. Auth and local state
     * are left unchanged.
     */
    override fun logOut() {
        val payload = hashMapOf<String, Any>("webAppThemesPickerBannerShown" to true)
        setUiState(payload)
    }

    /**
     * Each of these setters sends a single true flag through setUIState.
     */
    override fun setBoardsLimitationsShortAnnouncementShown() {
        val payload = hashMapOf<String, Any>("boardsLimitationsShortAnnouncementShown" to true)
        setUiState(payload)
    }

    override fun setBoardsLimitationsAnnouncementShown() {
        val payload = hashMapOf<String, Any>("boardsLimitationsAnnouncementShown" to true)
        setUiState(payload)
    }

    /**
     * Skips when the loaded user already has an offset and its country matches the device locale's
     * country. Otherwise the unforced call below sends at most once per instance.
     */
    override fun syncUser() {
        val user = getUser()
        if (user?.timeZoneOffset != null && user.country == Locale.getDefault().country) {
            return
        }
        setPhoneOffset(null, false)
    }

    override fun setPhoneOffset(name: String?, force: Boolean) {
        // user properties are sent only once unless forced
        if (!force && userPropertiesSent) {
            return
        }
        // Set before the call, so a failing call still counts as sent.
        userPropertiesSent = true

        val locale = Locale.getDefault()
        val tz = TimeZone.getDefault()

        // The offset is in hours at the current moment, so daylight saving time is included. For
        // example, UTC+5:30 gives 19,800,000 ms / 3,600,000 = 5.5.
        val offset = tz.getOffset(Calendar.getInstance(tz).timeInMillis) / 3600000f

        // simCountryIso is empty when no SIM is present, and then the locale country is used.
        var country = telephonyManager.simCountryIso
        if (country.isNullOrEmpty()) {
            country = locale.country
        }
        val props = hashMapOf<String, Any>(
            "country" to country,
            "language" to locale.language,
            "timezoneOffset" to offset
        )

        // A given name is also stored locally, so getPhoneNumber returns it before the next load.
        if (name != null) {
            props["name"] = name
            userName = name
        }
        Firebase.functions
            .getHttpsCallable("setUserProperties")
            .call(props)
    }

    override fun observeSharedBoard(userId: String, boardId: String): MutableLiveData<SharedMembers> {
        // Removing the old listener first keeps only one board observed at a time.
        sharedBoardsListener?.remove()
        // Own board: listen to all permissions, otherwise only to those shared by the current user
        if (userId == getCurrentUserId()) {
            sharedBoardsListener = getContentFolderForUser(userId)
                .document(boardId)
                .collection("permissions")
                .addSnapshotListener(PermissionCountListener(this))
        }
        else {
            // For any other user, only permissions whose sharer is the current user are counted.
            sharedBoardsListener = getContentFolderForUser(userId)
                .document(boardId)
                .collection("permissions")
                .whereEqualTo("sharer", getCurrentUserId())
                .addSnapshotListener(PermissionCountListenerAlt(this))
        }
        // The same LiveData is returned for every board, and it is filled by whichever listener
        // was registered last.
        return sharedBoardMembers
    }

    override suspend fun phoneNumberAdded() {
        try {
            val payload = hashMapOf<String, Any>(
                "client" to "android-3.0.0",
                "propertyNames" to arrayOf<String>("phoneNumber")
            )
            // Unlike the other callables, this one is awaited, so failures reach the catch and are
            // logged.
            Firebase.functions
                .getHttpsCallable("users-authUserRecordChanged")
                .call(payload)
                .continueWith(UnitTaskContinuation())
                .await()
        } catch (e: Throwable) {
            CrashLogger2.log("Notify phone number added failed: ", e.localizedMessage)
        }
    }

    override suspend fun validateEmails(
        emailAddresses: List<String>,
        checkExisting: Boolean
    ): List<String> {
        val data = mapOf(
            "client" to "android-3.0.0",
            "emails" to emailAddresses,
            "checkExisting" to checkExisting
        )
        try {
            val callable = Firebase.functions
                .getHttpsCallable("helpers-validateEmails")

            // If the call failed, it.result throws, and the catch returns an empty list. A null
            // data value also gives an empty list.
            return callable.call(data)
                .continueWith { it.result.data }
                .await() as List<String>? ?: listOf()
        } catch (e: Throwable) {
            CrashLogger2.log("Validating emails failed: ", e.localizedMessage)
            return listOf()
        }
    }

    override suspend fun setUserPreferences(preferences: Preferences) {
        // The loaded user takes them at once, so the screen opened again shows them.
        userState.value = getUser()?.copy(preferences = preferences)
        try {
            // Null email and notification flags are sent as false.
            Firebase.functions
                .getHttpsCallable("users-setPreferences")
                .call(
                    mapOf(
                        "client" to "android-3.0.0",
                        "emails" to mapOf(
                            "offers" to (preferences.emails.offers == true),
                            "tips" to (preferences.emails.tips == true),
                            "product" to (preferences.emails.product == true),
                        ),
                        "notifications" to mapOf(
                            "messageReactions" to (preferences.notifications.messageReactions == true)
                        )
                    )
                )
                .continueWith(UnitTaskContinuation())
                .await()
        } catch (e: Throwable) {
            CrashLogger2.log("Notify set email preferences failed: ", e.localizedMessage)
        }
    }
}
