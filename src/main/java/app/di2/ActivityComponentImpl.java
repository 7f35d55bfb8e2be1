/*
 * Activity-level component that fills RootActivity's fields from the app component and hands out
 * builders for the view model and fragment components below it. Each instance keeps the app
 * component and the activity-retained component it was built from and passes them down. Fragment
 * builders also receive this activity component. getViewModelKeys lists the view model classes
 * Hilt's factory should build, and getHiltInternalFactoryFactory pairs that list with a fresh view
 * model component builder.
 */
package app.di2;

import com.google.common.collect.ImmutableMap;
import dagger.internal.LazyClassKeyMap;
import java.util.Map;

import co.selnenia.blisskeyboard.ui.RootActivity;
import co.selnenia.blisskeyboard.ui.boards.contenteditor.newboard.NewBoardViewModel_HiltModules;
import co.selnenia.blisskeyboard.ui.boards.contenteditor.newboard.NewBoardViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

public final class ActivityComponentImpl extends ActivityComponentBase {
  /**
   * Set to this in the constructor and handed to each ViewComponentHolder, so fragment components
   * can reach this activity component.
   */
  public final ActivityComponentImpl selfReference;

  /**
   * App-wide component whose providers supply every field set in inject; it is also passed on to
   * each child builder.
   */
  public final AppComponentImpl singletonImpl;

  /**
   * Activity-retained component passed on to the view model and fragment builders.
   */
  public final ActivityRetainedComponentImpl retainedImpl;

  public ActivityComponentImpl(AppComponentImpl singletonImpl, ActivityRetainedComponentImpl retainedImpl) {
    selfReference = this;
    this.singletonImpl = singletonImpl;
    this.retainedImpl = retainedImpl;
  }

  @Override
  public void inject(RootActivity rootActivity) {
    // Some field names differ from their providers: shareUtils takes boardUrlBuilder,
    // analyticsTracker takes analytics, and clientConfigurationRepository takes adsRepository.
    rootActivity.serverRepository = singletonImpl.serverRepositoryProvider.get();
    rootActivity.contentRepository = singletonImpl.contentRepositoryProvider.get();
    rootActivity.configRepository = singletonImpl.configRepositoryProvider.get();
    rootActivity.contentSource = singletonImpl.contentSourceProvider.get();
    rootActivity.shareUtils = singletonImpl.boardUrlBuilderProvider.get();
    rootActivity.offerCache = singletonImpl.offerCacheProvider.get();
    rootActivity.analyticsTracker = singletonImpl.analyticsProvider.get();
    rootActivity.voiceRepository = singletonImpl.voiceRepositoryProvider.get();
    rootActivity.userRepository = singletonImpl.userRepositoryProvider.get();
    rootActivity.clientConfigurationRepository = singletonImpl.adsRepositoryProvider.get();
    rootActivity.prefsRepository = singletonImpl.prefsRepositoryProvider.get();
    rootActivity.environmentRepository = singletonImpl.environmentRepositoryProvider.get();
  }

  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Every call makes a new key map and a new ViewModelComponentHolder; nothing is cached here.
    Map<Class<?>, Boolean> viewModelKeys = getViewModelKeys();
    ViewModelComponentHolder viewModelComponentHolder = new ViewModelComponentHolder(singletonImpl, retainedImpl);
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys, viewModelComponentHolder);
  }

  // Class names of the Hilt view models, each mapped to TRUE.
  @Override
  public final Map<Class<?>, Boolean> getViewModelKeys() {
    // 43 equals the number of entries added below. Keep it in step with the list when a view model
    // is added or removed.
    ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(43);
    // One TRUE shared by every entry below except the new board entry, which takes its value from
    // its key module.
    Boolean value = Boolean.TRUE;
    builder.put("academy.AcademyViewModel", value);
    builder.put("ui.account.AccountViewModel", value);
    builder.put("app.intro.WelcomeViewModel", value);
    builder.put("imagepreview.AddImageViewModel", value);
    builder.put("addtext.ContentEditorViewModel", value);
    builder.put("app.telrilix.ui.BoardAccessViewModel", value);
    builder.put("app.folder.actions.MediaEditorViewModel", value);
    builder.put("addlink.AddLinkViewModel", value);
    builder.put("app.ui.uploadvideo.UploadVideoViewModel", value);
    builder.put("app.contenteditor.MediaEditorViewModel", value);
    builder.put("addvoice.AddVoiceViewModel", value);
    builder.put("app.notifications.AllowNotificationViewModel", value);
    builder.put("app.garrinor.CalvoRiaViewModel", value);
    builder.put("app.boards.ui2.ShareViewModel", value);
    builder.put("app.chatbot.ChatBotViewModel", value);
    builder.put("app.form.ui.FormViewModel", value);
    builder.put("app.teltabex.FirstBoardViewModel", value);
    builder.put("checkout.CheckoutViewModel", value);
    builder.put("dorvotro.InsertContentViewModel", value);
    builder.put("app.panels.KeyGridViewModel", value);
    builder.put("app.boards.main.MainViewModel", value);
    builder.put("messages.preview.MessagePreviewViewModel", value);
    builder.put("app.messages.MessagesViewModel", value);
    builder.put("emojigrid.ExternalAppViewModel", value);
    // The key is the name held by NewBoardViewModel's LazyMapKey class, and the value comes from
    // KeyModule.provide() rather than the shared TRUE.
    builder.put(NewBoardViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
        NewBoardViewModel_HiltModules.KeyModule.provide());
    builder.put("app.boards.handlers.ShareVideoViewModel", value);
    builder.put("app.pagetemplates.PageTemplateViewModel", value);
    builder.put("app.pages.PagesViewModel", value);
    builder.put("app.paywall.PaywallViewModel", value);
    builder.put("app.auth.ui.PhoneVerificationViewModel", value);
    builder.put("app.postmessage.PostMessageViewModel", value);
    builder.put("app.profile.ProfileViewModel", value);
    builder.put("app.resetpassword.ResetPasswordViewModel", value);
    builder.put("app.alrolin.AlroLinViewModel", value);
    builder.put("co.selnenia.blisskeyboard.ui.BoardsViewModel", value);
    builder.put("app.hilt.SetupUserParamsViewModel", value);
    builder.put("app.selbetro.ShareBoardMethodViewModel", value);
    builder.put("app.board.sharing.MembersViewModel", value);
    builder.put("app.boards.destination.ShareFolderNativeViewModel", value);
    builder.put("app.onboarding.OnboardingVideoViewModel", value);
    builder.put("app.auth.AuthViewModel", value);
    builder.put("app.settings.notifications.SelbeTroViewModel", value);
    builder.put("app.sharing2.SharedMembersViewModel", value);
    // buildOrThrow throws IllegalArgumentException if two puts use the same key, so each name must
    // appear only once.
    ImmutableMap<String, Boolean> map = builder.buildOrThrow();
    // LazyClassKeyMap.of wraps the name-keyed map so that lookups by Class are matched on the
    // class name.
    return LazyClassKeyMap.of(map);
  }

  @Override
  public final ViewModelComponentHolder getViewModelComponentBuilder() {
    // Each call returns a fresh holder, so a SavedStateHandle set on one holder is not seen by
    // another.
    return new ViewModelComponentHolder(singletonImpl, retainedImpl);
  }

  @Override
  public final ViewComponentHolder fragmentComponentBuilder() {
    // Passes this activity component along with both parent components; each call returns a new
    // holder.
    return new ViewComponentHolder(singletonImpl, retainedImpl, selfReference);
  }
}
