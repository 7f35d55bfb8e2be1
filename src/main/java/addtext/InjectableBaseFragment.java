/*
 * Base fragment that wires dependency injection through Hilt's fragment component manager. The
 * manager is created lazily under a lock, and the component context wraps the host context once.
 * Whichever onAttach overload runs first injects the fragment through ComponentInjector.
 * getContext, the layout inflater and the default ViewModel factory all go through the component,
 * so later lookups see the injected dependencies.
 */
package addtext;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.content.BaseContentItemFragment;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.sheet.Router;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class InjectableBaseFragment<ROUTER extends Router> extends BaseContentItemFragment<ROUTER> implements GeneratedComponentManagerHolder {
   /**
    * Monitor for the double-checked creation of componentManager.
    */
   public final Object componentLock = new Object();
   /**
    * Set on the first call to initializeComponentContext and not replaced afterwards.
    */
   public ContextWrapper componentContext;
   /**
    * Holds whether the getContext fix is disabled; when true, getContext keeps returning the
    * wrapper even after the base context is gone.
    */
   public boolean injected;
   // ensures injection runs only once, whichever onAttach is called first
   public boolean injectedFlag = false;
   /**
    * Volatile so that the unlocked null check in componentManager sees a fully built instance.
    */
   public volatile FragmentComponentManager componentManager;

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public final FragmentComponentManager componentManager() {
      // Double-checked locking: the second check inside the lock stops two threads from each
      // creating a manager.
      if (this.componentManager == null) {
         Object lock = this.componentLock;
         synchronized(lock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager;
   }

   @Override
   public final Context getContext() {
      // Returns null once the base context is null, unless the fix-disabled flag was recorded as
      // true.
      if (super.getContext() == null && !this.injected) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      if (!this.injectedFlag) {
         this.injectedFlag = true;
         ((ComponentInjector)this.generatedComponent()).inject((AddTextFragment)this);
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Clones the inflater onto a component-aware context wrapper, so inflated views can reach
      // the fragment's component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final void initializeComponentContext() {
      if (this.componentContext == null) {
         Context context = super.getContext();
         this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
         this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.componentContext;
      boolean attachedToSameActivity;
      // A first attach (no wrapper yet) or a re-attach to the same activity passes; a different
      // activity fails the state check below.
      if (wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity) {
         attachedToSameActivity = true;
      } else {
         attachedToSameActivity = false;
      }

      Preconditions.checkState(attachedToSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      if (!this.injectedFlag) {
         this.injectedFlag = true;
         ((ComponentInjector)this.generatedComponent()).inject((AddTextFragment)this);
      }
   }
}
