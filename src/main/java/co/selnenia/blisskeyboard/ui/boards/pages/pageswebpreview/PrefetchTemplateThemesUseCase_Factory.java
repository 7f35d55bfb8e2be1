/*
 * Provider that builds a PrefetchTemplateThemesUseCase from three other providers: a web pages
 * repository, a coroutine dispatcher and a coroutine scope. All three providers are stored at
 * construction. Each get call asks each of them for a value and passes the values to newInstance.
 */
package co.selnenia.blisskeyboard.ui.boards.pages.pageswebpreview;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import javax.inject.Provider;

public final class PrefetchTemplateThemesUseCase_Factory implements Provider<PrefetchTemplateThemesUseCase> {
  private final Provider<WebPagesRepository> webPagesRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  public PrefetchTemplateThemesUseCase_Factory(
      Provider<WebPagesRepository> webPagesRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    this.webPagesRepositoryProvider = webPagesRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  @Override
  public PrefetchTemplateThemesUseCase get() {
    // Nothing is cached here, so every call constructs a new use case, asking for the repository,
    // dispatcher and scope in that order.
    return newInstance(webPagesRepositoryProvider.get(), ioDispatcherProvider.get(), applicationScopeProvider.get());
  }

  public static PrefetchTemplateThemesUseCase_Factory create(
      Provider<WebPagesRepository> webPagesRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    return new PrefetchTemplateThemesUseCase_Factory(webPagesRepositoryProvider, ioDispatcherProvider, applicationScopeProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build the use case directly, without
   * going through any provider.
   */
  public static PrefetchTemplateThemesUseCase newInstance(WebPagesRepository webPagesRepository,
      CoroutineDispatcher ioDispatcher, CoroutineScope applicationScope) {
    return new PrefetchTemplateThemesUseCase(webPagesRepository, ioDispatcher, applicationScope);
  }
}
