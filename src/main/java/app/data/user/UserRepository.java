package app.data.user;


import app.galvonex.SharedMembers;

import co.selnenia.blisskeyboard.data.repository.user.model.EmailValidationRules;
import co.selnenia.blisskeyboard.data.repository.user.model.Preferences;
import co.selnenia.blisskeyboard.data.repository.user.model.User;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import flow.BoardFlow;
import flow.FormStateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import org.jetbrains.annotations.NotNull;
import androidx.lifecycle.MutableLiveData;

/**
 * Methods taking a ContinuationImpl are suspending and return, as Object, either their result or
 * the coroutine-suspended marker.
 */
public interface UserRepository {
    Object fetchEmailValidationRules(@NotNull ContinuationImpl continuationImpl);

    EmailValidationRules getEmailValidationRules();

    @NotNull
    MutableLiveData<SharedMembers> observeSharedBoard(@NotNull String boardId, @NotNull String userId);

    Object validateEmails(@NotNull List list, boolean z, @NotNull ContinuationImpl continuationImpl);

    @NotNull
    FormStateFlow getUserFlow();

    @NotNull
    BoardFlow getSharedBoardFlow(@NotNull String boardId);

    @NotNull
    FormStateFlow getSettingsFlow();

    @NotNull
    MutableStateFlow getPreferencesFlow();

    void setJoinBoardViaLink(String boardId, boolean z);

    Object getJoinBoardViaLinkEnabled(@NotNull String boardId, @NotNull String userId, @NotNull ContinuationImpl continuationImpl);

    void clearSession();

    Unit syncUser();

    /**
     * userId comes before boardId here, unlike observeSharedBoard and getJoinBoardViaLinkEnabled;
     * both are Strings, so swapping them still compiles.
     */
    Object getSharedBoardMembers(@NotNull String userId, @NotNull String boardId, boolean force, @NotNull ContinuationImpl continuationImpl);

    void dispose();

    String getDisplayName();

    Object phoneNumberAdded(@NotNull ContinuationImpl continuationImpl);

    String getUserId();

    User getUser();

    void onAuthUserChanged(@NotNull String uid);

    String getPhoneNumber();

    String getEmail();

    Object savePersonalLinksParams(@NotNull String key, @NotNull Map links, @NotNull ContinuationImpl continuationImpl);

    Unit updateProfile(@NotNull String displayName, @NotNull String email, boolean z);

    void startObservingUser();

    List getEmailAddresses();

    UserDocument getDocumentReference();

    void refreshUser();

    void logout();

    /**
     * Takes a LinkedHashMap, while getPersonalLinks is typed as a HashMap, so the read side does
     * not promise insertion order.
     */
    void setPersonalLinks(@NotNull LinkedHashMap linkedHashMap);

    @NotNull
    HashMap<String, String> getPersonalLinks();

    void setUserId(@NotNull String str);

    void startListening();

    Object getNotificationTopics(@NotNull ContinuationImpl continuationImpl);

    List getLinkedAccounts();

    Object setUserPreferences(@NotNull Preferences preferences, @NotNull ContinuationImpl continuationImpl);

    Map getProgressMap();
}
