/*
 * Input method service base that builds a Hilt service component on first use. In onCreate, before
 * the framework's own onCreate runs, it injects the concrete BoardsInputMethodService at most once
 * per object.
 */
package app.ime;

import android.inputmethodservice.InputMethodService;

import co.selnenia.blisskeyboard.ims.BoardsInputMethodService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableInputMethodService extends InputMethodService implements GeneratedComponentManager {
    public volatile ServiceComponentManager component;
    public boolean injected = false;
    public final Object lock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check inside stops two threads from each creating a manager.
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = new ServiceComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override // android.inputmethodservice.InputMethodService, android.app.Service
    public void onCreate() {
        // The flag stops a second injection; the cast requires the running subclass to be a
        // BoardsInputMethodService, otherwise ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((ServiceInjector) generatedComponent()).inject((BoardsInputMethodService) this);
        }
        super.onCreate();
    }
}
