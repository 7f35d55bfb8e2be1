package app.run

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
