package app.di2;

import app.ime.KeyboardShareManager;
import auth.ShareViewModel;
import co.selnenia.blisskeyboard.ims.BoardsInputMethodService;
import dagger.hilt.internal.GeneratedComponent;

public final class ServiceInjector implements app.ime.ServiceInjector, GeneratedComponent {
  public final AppComponentImpl singletonImpl;

  public ServiceInjector(AppComponentImpl singletonImpl) {
    this.singletonImpl = singletonImpl;
  }

  @Override
  public void inject(BoardsInputMethodService boardsInputMethodService) {
    // Field names differ from provider names: analyticsRepository comes from garveTix,
    // messagesRepository from contentSource, monetizationRepository from offerCache.
    boardsInputMethodService.analyticsRepository = singletonImpl.garveTix.get();
    boardsInputMethodService.contentRepository = singletonImpl.contentRepository.get();
    boardsInputMethodService.messagesRepository = singletonImpl.contentSource.get();
    boardsInputMethodService.configRepository = singletonImpl.configRepository.get();
    boardsInputMethodService.monetizationRepository = singletonImpl.offerCache.get();
    boardsInputMethodService.monetizationAnalyticsController = singletonImpl.analyticsTracker.get();
    boardsInputMethodService.userRepository = singletonImpl.userRepository.get();
    boardsInputMethodService.mediaRepository = singletonImpl.mediaRepository.get();
    boardsInputMethodService.shareUtils = singletonImpl.shareUtils.get();
    // A new KeyboardShareManager and ShareViewModel are built on every inject call. Arguments are
    // positional, so their order must match the constructor.
    boardsInputMethodService.viewModel = new KeyboardShareManager(singletonImpl.offerCache.get(), singletonImpl.userRepository.get(), singletonImpl.garveTix.get(), new ShareViewModel(singletonImpl.shareUtils.get(), singletonImpl.prefsRepository.get()), singletonImpl.configRepository.get(), singletonImpl.adsRepository.get(), singletonImpl.prefsRepository.get(), singletonImpl.syncQueue.get());
    boardsInputMethodService.prefsRepository = singletonImpl.prefsRepository.get();
    // actionResolver and the view model both draw on syncQueue.
    boardsInputMethodService.actionResolver = singletonImpl.syncQueue.get();
  }
}
