package app.run

import analytics2.PrefsWrapper
import app.config2.AuthModule
import app.di2.AppComponentImpl
import app.pages.PagesViewModel
import forms.FormMapper
import profile.ProfileMapper

/** The page editor's view model, built as the DI builds it (app/di2, id 28). */
fun pagesViewModel(c: AppComponentImpl) = PagesViewModel(
    c.syncQueueProvider.get(), c.contentRepositoryProvider.get(), c.mediaRepositoryProvider.get(),
    c.userRepositoryProvider.get(), c.configRepositoryProvider.get(), c.docStoreProvider.get(),
    c.boardUrlBuilderProvider.get(), c.envResolverProvider.get(), c.garveTixProvider.get(),
    AuthModule.provideFirebaseAuth(c.firebaseModule), FormMapper(), ProfileMapper(),
    c.webPagesRepositoryProvider.get(), c.prefsRepositoryProvider.get(), c.voiceRepositoryProvider.get(),
    PrefsWrapper(c.prefsRepositoryProvider.get()),
)
