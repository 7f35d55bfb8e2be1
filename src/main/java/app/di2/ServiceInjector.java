/*
 * Service-level component that fills BoardsInputMethodService's fields from the app component's
 * providers. Each field takes the value of one provider, except viewModel. viewModel is a new
 * KeyboardShareManager, built on every inject call from seven provider values plus a new
 * ShareViewModel.
 */
package app.di2;

import app.ime.KeyboardShareManager;
import auth.ShareViewModel;
import co.selnenia.blisskeyboard.ims.BoardsInputMethodService;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public final class ServiceInjector implements app.ime.ServiceInjector, ServiceComponent, GeneratedComponent {
  /**
   * App-wide component; every value set in inject comes from its providers.
   */
  public final AppComponentImpl singletonImpl;

  public ServiceInjector(AppComponentImpl singletonImpl) {
    this.singletonImpl = singletonImpl;
  }

  @Override
  public void inject(BoardsInputMethodService boardsInputMethodService) {
    // Field names differ from provider names: analyticsRepository comes from garveTix,
    // messagesRepository from contentSource, monetizationRepository from offerCache.
    boardsInputMethodService.analyticsRepository = singletonImpl.garveTixProvider.get();
    boardsInputMethodService.contentRepository = singletonImpl.contentRepositoryProvider.get();
    boardsInputMethodService.messagesRepository = singletonImpl.contentSourceProvider.get();
    boardsInputMethodService.configRepository = singletonImpl.configRepositoryProvider.get();
    boardsInputMethodService.monetizationRepository = singletonImpl.offerCacheProvider.get();
    // monetizationAnalyticsController is fed by analyticsTracker, which is a different provider
    // from the garveTix one behind analyticsRepository.
    boardsInputMethodService.monetizationAnalyticsController = singletonImpl.analyticsTrackerProvider.get();
    boardsInputMethodService.userRepository = singletonImpl.userRepositoryProvider.get();
    boardsInputMethodService.mediaRepository = singletonImpl.mediaRepositoryProvider.get();
    // shareUtils takes the boardUrlBuilder value, from the same provider used for the
    // ShareViewModel below.
    boardsInputMethodService.shareUtils = singletonImpl.boardUrlBuilderProvider.get();
    boardsInputMethodService.viewModel = new KeyboardShareManager(singletonImpl.offerCacheProvider.get(), singletonImpl.userRepositoryProvider.get(), singletonImpl.garveTixProvider.get(), new ShareViewModel(singletonImpl.boardUrlBuilderProvider.get(), singletonImpl.prefsRepositoryProvider.get()), singletonImpl.configRepositoryProvider.get(), singletonImpl.adsRepositoryProvider.get(), singletonImpl.prefsRepositoryProvider.get(), singletonImpl.syncQueueProvider.get());
    boardsInputMethodService.prefsRepository = singletonImpl.prefsRepositoryProvider.get();
    // actionResolver takes syncQueue, the same provider whose value is also the last
    // KeyboardShareManager argument.
    boardsInputMethodService.actionResolver = singletonImpl.syncQueueProvider.get();
  }
}
