package app.run

import app.boards.BoardData2
import app.config2.AuthModule
import app.content.repository.ContentRepositoryImpl
import app.di2.AppComponentImpl
import app.media.bundle.DateTimeFormatter2
import app.media.bundle.NumberFormatter
import app.messages.MessagesViewModel
import messages.MessagePresentationMapper
import messages.ReactionPresentationModelBuilder

/** The messages feed's view model, built the way the view-model component builds it (app/di2, id 23). */
fun messagesViewModel(c: AppComponentImpl) = MessagesViewModel(
    c.contentSourceProvider.get(), c.serverRepositoryProvider.get(), c.userRepositoryProvider.get(),
    MessagePresentationMapper(c.folderItemMapperProvider.get(), ReactionPresentationModelBuilder(NumberFormatter()), DateTimeFormatter2()),
    ReactionPresentationModelBuilder(NumberFormatter()), c.configRepositoryProvider.get(), c.syncQueueProvider.get(),
    c.contentRepositoryProvider.get() as ContentRepositoryImpl, AuthModule.provideFirebaseAuth(c.firebaseModule), c.voiceRepositoryProvider.get(),
    c.mediaRepositoryProvider.get(), c.prefsRepositoryProvider.get(),
)

/** Signs up a user with the board [name] whose plan lets them post three messages, and loads the user. */
fun signUpPoster(c: AppComponentImpl, email: String, name: String): BoardData2 {
    val board = signUpWithBoard(c, email, name)
    setUserRecord(c, board.boardOwnerId, mapOf("plan" to mapOf("limits" to mapOf("messages" to 3L)))) { it.plan?.limits?.messageLimit == 3 }
    return board
}
