package app.di2;

import Ic.S_2;
import Ic.z_2;

import co.selnenia.blisskeyboard.ui.RootActivity;
import co.selnenia.blisskeyboard.ui.boards.contenteditor.newboard.NewBoardViewModel_HiltModules;
import co.selnenia.blisskeyboard.ui.boards.contenteditor.newboard.NewBoardViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Activity-level component. It keeps the app and retained components it was built from and passes
 * both to each view-model and view holder it creates.
 */
public final class ActivityComponentImpl extends ActivityComponentBase {
  public final ActivityComponentImpl selfReference;

  public final AppComponentImpl singletonImpl;

  public final ActivityRetainedComponentImpl retainedImpl;

  public ActivityComponentImpl(AppComponentImpl singletonImpl, ActivityRetainedComponentImpl retainedImpl) {
    selfReference = this;
    this.singletonImpl = singletonImpl;
    this.retainedImpl = retainedImpl;
  }

  @Override
  public void inject(RootActivity rootActivity) {
    rootActivity.serverRepository = singletonImpl.serverRepository.get();
    rootActivity.contentRepository = singletonImpl.contentRepository.get();
    rootActivity.configRepository = singletonImpl.configRepository.get();
    rootActivity.contentSource = singletonImpl.contentSource.get();
    rootActivity.shareUtils = singletonImpl.shareUtils.get();
    rootActivity.offerCache = singletonImpl.offerCache.get();
    rootActivity.analyticsTracker = singletonImpl.analyticsTracker.get();
    rootActivity.voiceRepository = singletonImpl.voiceRepository.get();
    rootActivity.userRepository = singletonImpl.userRepository.get();
    rootActivity.adsRepository = singletonImpl.adsRepository.get();
    rootActivity.prefsRepository = singletonImpl.prefsRepository.get();
    rootActivity.fileRepository = singletonImpl.fileRepository.get();
    rootActivity.environmentRepository = singletonImpl.environmentRepository.get();
    rootActivity.templateService = singletonImpl.templateService.get();
  }

  @Override
  public final DefaultViewModelFactories.c_2 a() {
    se.b_2 viewModelKeys = b();
    ViewModelComponentHolder viewModelComponentHolder = new ViewModelComponentHolder(singletonImpl, retainedImpl);
    return new DefaultViewModelFactories.c_2(viewModelKeys, viewModelComponentHolder);
  }

  // Class names of the Hilt view models, each mapped to TRUE.
  @Override
  public final se.b_2 b() {
    // 44 equals the number of entries added below. Keep both 44s in step with the list when a view
    // model is added or removed.
    Ic.i_2.b(44, "expectedSize");
    z_2.a_2 builder = new z_2.a_2<>(44);
    Boolean value = Boolean.TRUE;
    builder.b("m5.k", value);
    builder.b("n5.V", value);
    builder.b("G6.f", value);
    builder.b("N5.s", value);
    builder.b("O5.I", value);
    builder.b("Z5.A", value);
    builder.b("P5.u", value);
    builder.b("Q5.x", value);
    builder.b("R5.H", value);
    builder.b("S5.r", value);
    builder.b("T5.V", value);
    builder.b("q5.b", value);
    builder.b("t5.m0", value);
    builder.b("p5.l", value);
    builder.b("i7.a0", value);
    builder.b("C6.W0", value);
    builder.b("L5.q", value);
    builder.b("m6.U", value);
    builder.b("L6.i2", value);
    builder.b("j6.H0", value);
    builder.b("p7.U", value);
    builder.b("t6.p0", value);
    builder.b("E7.I", value);
    builder.b("A7.J", value);
    builder.b("k7.l", value);
    // The only entry whose key and value come from the generated NewBoardViewModel classes instead
    // of a literal name and TRUE.
    builder.b(NewBoardViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
        NewBoardViewModel_HiltModules.KeyModule.provide());
    builder.b("J4.q", value);
    builder.b("a7.o", value);
    builder.b("x6.x1", value);
    builder.b("d5.c0", value);
    builder.b("c7.z", value);
    builder.b("c6.C", value);
    builder.b("T6.H", value);
    builder.b("H7.m", value);
    builder.b("I7.w", value);
    builder.b("co.selnenia.blisskeyboard.ui.b", value);
    builder.b("d7.o", value);
    builder.b("f6.q", value);
    builder.b("e6.k", value);
    builder.b("e7.F", value);
    builder.b("h6.z", value);
    builder.b("g6.m", value);
    builder.b("h7.E", value);
    builder.b("t7.q", value);
    S_2 map = builder.a();
    return new se.b_2<>(map);
  }

  @Override
  public final ViewModelComponentHolder d() {
    return new ViewModelComponentHolder(singletonImpl, retainedImpl);
  }

  @Override
  public final ViewComponentHolder e() {
    return new ViewComponentHolder(singletonImpl, retainedImpl, selfReference);
  }
}
