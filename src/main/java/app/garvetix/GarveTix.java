/*
 * Declares an asynchronous API over boards, pages, templates, accounts, PayPal and media in the
 * Kotlin coroutine style: each method but isOnline and clearSession takes its continuation last
 * and returns an Object that is either the result or the library's suspension marker. Most
 * continuations are ContinuationImpl or SuspendLambda, while a few are specific classes, so only
 * an instance of that class can be passed. The continuation classes in this package call
 * GarveTixImpl methods of the same names and parameter shapes, such as addPage, copyBoard and
 * recordSelection, passing nulls for the inputs and themselves as the continuation.
 */
package app.garvetix;

import checkout.PaypalAuthorizationStartedAction;

import kotlin.collections.EmptyList;

import co.selnenia.blisskeyboard.data.models.content.BoardAccessPermission;

import app.selbetro.DeactivateLinkCoroutine;
import app.selbetro.ToggleBlockCoroutine;
import app.pelletra.DeleteBoardContinuation;
import app.content.repository.ActivateBoardContinuation;
import app.alrolin.PackSelectionCallback;
import app.board.sharing.SubmitBoardSuspendLambda;
import dorvotro.MoveKeysContinuation;
import drarador.AlroLinPack;
import app.garrinor.MenuItemActionJob;
import app.garrinor.MenuItemSyncJob;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;

public interface GarveTix {

    Object createTemplate(String title, String description, String category, @NotNull String language, @NotNull List pages, @NotNull ContinuationImpl continuation);

    Object getAlroLinPacks(@NotNull ContinuationImpl continuation);

    /**
     * Takes a SuspendLambda rather than a ContinuationImpl, as do deleteBoard, updateAccount,
     * createBoard and updateBoard.
     */
    Object listBoards(String userId, String limit, @NotNull List boardIds, String query, String locale, @NotNull SuspendLambda continuation);

    Object joinBoardWithShortcut(@NotNull String shortcut, @NotNull ContinuationImpl continuation);

    Object deleteBoard(String settings, String userId, String settings2, @NotNull List pages, String title, String description, String locale, @NotNull String language, boolean enabled, @NotNull SuspendLambda continuation);

    Object saveBoardSettings(String boardId, String userId, String title, @NotNull String description, @NotNull Map language, @NotNull ContinuationImpl continuation);

    Object sendAnalytics(String userId, String boardId, @NotNull String eventName, @NotNull Map properties, @NotNull ContinuationImpl continuation);

    Object recordSelection(String userId, String boardId, String pages, @NotNull List title, @NotNull ContinuationImpl continuation);

    /**
     * Plain synchronous check with no continuation, so its answer is available at once.
     */
    boolean isOnline();

    Object shareBoard(String boardId, String userId, String iconUrl, @NotNull List backgroundColor, @NotNull ContinuationImpl continuation);

    Object updateAccount(String userId, String email, String displayName, @NotNull String firstName, @NotNull String lastName, @NotNull String language, @NotNull SuspendLambda continuation);

    Object getNodeMediaInfo(@NotNull String boardId, @NotNull String pageId, @NotNull String nodeId, @NotNull ContinuationImpl continuation);

    Object searchBoards(String query, String locale, @NotNull List categories, @NotNull ContinuationImpl continuation);

    /**
     * The continuation is the specific class MenuItemSyncJob; fetchPurchases, uploadImage,
     * sendFeedback, uploadBoardMedia, shareBoardAccess, updateSubscription, fetchUserSettings and
     * connectPaypal are likewise tied to one class each.
     */
    Object registerDevice(String userId, String deviceId, String pushToken, @NotNull MenuItemSyncJob continuation);

    Object getPagesTemplates(@NotNull ContinuationImpl continuation);

    Object setAwarenessBannerInfoDismissed(@NotNull String userId, @NotNull ContinuationImpl continuation);

    Object getFormIntegrationStatus(@NotNull String formId, String userId, String boardId, @NotNull ContinuationImpl continuation);

    Object getUserProfile(@NotNull String userId, @NotNull ContinuationImpl continuation);

    Object fetchPurchases(@NotNull PaypalAuthorizationStartedAction continuation);

    Object getOnboardingVideoUrl(String locale, @NotNull ContinuationImpl continuation);

    Object uploadImage(String userId, @NotNull DeactivateLinkCoroutine continuation);

    Object sendFeedback(String userId, @NotNull DeleteBoardContinuation continuation);

    /**
     * The only method whose continuation is generic: it accepts any Continuation that can take a
     * HashMap, so the value it resumes with is typed as a HashMap.
     */
    Object postEvent(@NotNull String eventName, @NotNull Map<String, ? extends Object> payload, @NotNull Continuation<? super HashMap<?, ?>> continuation);

    Object updateBoardPages(String boardId, String userId, @NotNull String pageId, @NotNull List page, @NotNull ContinuationImpl continuation);

    Object createBoard(@NotNull String userId, @NotNull String boardId, @NotNull String locale, @NotNull List layout, @NotNull String theme, @NotNull String pageId, @NotNull SuspendLambda continuation);

    Object getAwarenessBannerInfo(@NotNull ContinuationImpl continuation);

    /**
     * Synchronous and void: with no continuation it cannot suspend and reports nothing back.
     */
    void clearSession(@NotNull String boardId);

    /**
     * isActive is a boxed Boolean, so null is a valid third state beside true and false.
     */
    Object updateBoard(String boardId, @NotNull String title, @NotNull String locale, @NotNull String thumbnailUrl, Boolean isActive, @NotNull List isVisible, String category, @NotNull SuspendLambda continuation);

    Object uploadBoardMedia(String boardId, String userId, String mimeType, @NotNull ArrayList bytes, String fileName, @NotNull MoveKeysContinuation continuation);

    Object getBoardMembers(@NotNull String boardId, @NotNull List limit, @NotNull ContinuationImpl continuation);

    Object shareBoardAccess(String boardId, String userId, @NotNull ArrayList emails, @NotNull BoardAccessPermission permission, @NotNull SubmitBoardSuspendLambda continuation);

    Object syncBoards(@NotNull ArrayList boards, @NotNull ContinuationImpl continuation);

    Object updateSubscription(String userId, String planId, Boolean isActive, Boolean isTrial, @NotNull ToggleBlockCoroutine continuation);

    Object copyTemplate(String userId, String templateId, String title, String locale, boolean isPublic, @NotNull ContinuationImpl continuation);

    Object fetchUserSettings(@NotNull String userId, @NotNull ActivateBoardContinuation continuation);

    Object disablePaypalAuthorization(@NotNull ContinuationImpl continuation);

    Object connectPaypal(String accessToken, String refreshToken, String boardId, @NotNull MenuItemActionJob continuation);

    Object branoZoStarted(@NotNull ContinuationImpl continuation);

    Object submitAlroLinPack(@NotNull AlroLinPack pack, @NotNull PackSelectionCallback callback, @NotNull ContinuationImpl continuation);

    Object copyBoard(@NotNull String boardId, @NotNull String title, @NotNull ContinuationImpl continuation);

    /**
     * AddPageContinuation re-enters GarveTixImpl.addPage with this same seven-argument shape,
     * passing null or false for the six inputs.
     */
    Object addPage(String boardId, String userId, @NotNull String pageName, String templateId, List keys, boolean select, @NotNull ContinuationImpl continuation);

    Object removePage(String boardId, String userId, @NotNull List pageIds, @NotNull ContinuationImpl continuation);

    /**
     * Static holder for default-argument helpers, since the interface methods themselves declare
     * no defaults.
     */
    final class DefaultImpls {
        // Calls updateBoard with its default arguments: no flag, an empty list and no category.
        public static Object updateWithDefaults(GarveTix server, String boardId, String title, String description, String language, SuspendLambda continuation) {
            // Arguments go by position: description fills the locale parameter and language fills
            // thumbnailUrl; the empty list is Kotlin's shared EmptyList.INSTANCE.
            return server.updateBoard(boardId, title, description, language, null, EmptyList.INSTANCE, null, continuation);
        }
    }
}
