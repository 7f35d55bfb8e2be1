package app.di2;

import F0.n0_2;

import Ic.O_2;

import Ob.B1_2;
import Ob.E1_2;
import Ob.H1_2;

import android.app.Application;

import co.selnenia.blisskeyboard.BoardsApp;

import config.NetworkModule;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BoardsAppBase extends Application implements GeneratedComponentManager {
  /**
   * Stops a second onCreate on the same instance from injecting again.
   */
  public boolean injected = false;

  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      new Object() {
        // Every module is created anew each time this runs. The context module wraps this
        // application instance.
        public final AppComponentImpl createComponent(){
          ApplicationContextModule applicationContextModule = new ApplicationContextModule(BoardsAppBase.this);
          B1_2 localDeviceModule = new B1_2();
          O_2 environmentModule = new O_2();
          E1_2 preferenceModule = new E1_2();
          H1_2 dataLocalModule = new H1_2();
          n0_2 boardsModule = new n0_2();
          NetworkModule networkModule = new NetworkModule();
          return new AppComponentImpl(applicationContextModule, localDeviceModule, environmentModule, preferenceModule, dataLocalModule, boardsModule, networkModule);
        }
      });

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate. The casts throw ClassCastException unless the
    // component is an ApplicationInjector and this is a BoardsApp.
    if (!injected) {
      injected = true;
      ((ApplicationInjector) componentManager.generatedComponent()).inject(((BoardsApp) BoardsAppBase.this));
    }
    super.onCreate();
  }
}
