/*
 * Contract for the signed-in user's data: the user document and its flows, profile fields,
 * shared-board membership, academy progress, marketing and preference settings, email checks and
 * session actions. The ContinuationImpl classes in this package hold the state of these suspending
 * calls between suspensions.
 */
package app.data.user;

import androidx.lifecycle.MutableLiveData;

import app.galvonex.SharedMembers;

import co.selnenia.blisskeyboard.data.models.content.SharedMemberInfo;
import co.selnenia.blisskeyboard.data.repository.user.model.EmailValidationRules;
import co.selnenia.blisskeyboard.data.repository.user.model.Preferences;
import co.selnenia.blisskeyboard.data.repository.user.model.User;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;



import org.jetbrains.annotations.NotNull;

/**
 * The signed-in user's document and settings. Methods taking a continuation are suspending and
 * return, as Object, either their result or the coroutine-suspended marker.
 */
public interface UserRepository {
    User getUser();

    @NotNull
    StateFlow<User> getUserFlow();

    @NotNull
    StateFlow<LoadState> getSettingsFlow();

    /** Starts following the signed-in user's document into getUser and getUserFlow. */
    void loadUser();

    @NotNull
    Flow<Result<User>> observeUser(@NotNull String userId);

    String getCountry();

    String getEmail();

    String getDisplayName();

    String getPhoneNumber();

    @NotNull
    List<String> getLinkedAccounts();

    @NotNull
    List<String> getEmailAddresses();

    @NotNull
    HashMap<String, String> getPersonalLinks();

    /**
     * Suspends and resolves to the board's SharedMemberInfo list, given the creator's user id, the
     * board id and whether the caller created the board.
     */
    Object getMembersForSharedBoard(@NotNull String boardCreatorUserId, @NotNull String boardId, boolean isCreator, @NotNull Continuation<? super List<SharedMemberInfo>> continuation);

    /**
     * Returned as a MutableStateFlow, so callers can both observe the progress map and write it
     * directly.
     */
    @NotNull
    MutableStateFlow<Map<String, Object>> getAcademyProgress();

    @NotNull
    Map<String, Object> getMarketing();

    Object getNotificationTopics(@NotNull Continuation<? super List<String>> continuation);

    /** The user's preferences, defaults when none are stored. */
    @NotNull
    Flow<Preferences> getPreferencesFlow();

    EmailValidationRules getEmailValidationRules();

    /**
     * Read counterpart of setJoinBoardViaLink for the same user and board ids. The setter returns
     * immediately, while this one suspends.
     */
    Object getJoinBoardViaLinkEnabled(@NotNull String userId, @NotNull String boardId, @NotNull Continuation<? super Boolean> continuation);

    void setJoinBoardViaLink(@NotNull String userId, @NotNull String boardId, boolean enabled);

    void clearSession();

    void agreeToTerms(@NotNull String userId);

    void dismissEndOfBranoZoScreen();

    Object fetchEmailValidationRules(@NotNull Continuation<? super Unit> continuation);

    /**
     * Resolves to a Boolean through the continuation. setPersonalLinks below takes a LinkedHashMap
     * and does not suspend.
     */
    Object savePersonalLinks(@NotNull String userId, @NotNull Map<String, Object> links, @NotNull Continuation<? super Boolean> continuation);

    void setMarketingFormPresented(@NotNull String userId);

    void setPersonalLinks(@NotNull LinkedHashMap<String, Object> marketingForm);

    void logOut();

    void setBoardsLimitationsShortAnnouncementShown();

    void setBoardsLimitationsAnnouncementShown();

    void syncUser();

    void setPhoneOffset(String name, boolean force);

    /**
     * Returns LiveData of SharedMembers, unlike the coroutine flows used elsewhere in this
     * interface.
     */
    @NotNull
    MutableLiveData<SharedMembers> observeSharedBoard(@NotNull String userId, @NotNull String boardId);

    Object phoneNumberAdded(@NotNull Continuation<? super Unit> continuation);

    /**
     * checkExisting is a flag passed with the addresses, and the result is a list of strings
     * delivered through the continuation.
     */
    Object validateEmails(@NotNull List<String> emailAddresses, boolean checkExisting, @NotNull Continuation<? super List<String>> continuation);

    Object setUserPreferences(@NotNull Preferences preferences, @NotNull Continuation<? super Unit> continuation);

    void sendLinkOnEmail();
}
