/*
 * Base fragment that builds its Hilt component lazily, wraps its context and layout inflater with
 * that component, and injects itself as a FolderEditFragment on the first attach. Both onAttach
 * overloads call super, then ensureContext, then a one-time injection guarded by the injected
 * flag. The subclass must be a FolderEditFragment for the injection cast to succeed.
 */
package app.folder.actions;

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

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class RouterFragmentDelegate<ROUTER extends Router> extends BaseContentItemFragment<ROUTER> implements GeneratedComponentManager<Object> {
   public ContextWrapper hiltContext;
   public boolean contextReady;
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   @Override
   public final Object generatedComponent() {
      // This is double-checked locking. The volatile field is read without the lock, and the
      // second check under componentLock keeps two racing threads from each creating a manager.
      if (this.componentManager == null) {
         Object lock = this.componentLock;
         synchronized (lock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // Returns null only when the base context is gone and contextReady is false. Otherwise it
      // returns the cached wrapper, which after detach may still wrap the earlier context.
      if (super.getContext() == null && !this.contextReady) {
         return null;
      }
      this.ensureContext();
      return this.hiltContext;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContext();
      // Inject only once, on the first attach
      if (!this.injected) {
         this.injected = true;
         ((HostInjector)this.generatedComponent()).injectFolderEditFragment((FolderEditFragment)this);
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Cloning with a component-aware wrapper lets views inflated by this fragment reach the same
      // component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final void ensureContext() {
      // The wrapper is built once, and later calls keep it even when the base context has changed.
      if (this.hiltContext == null) {
         Context context = super.getContext();
         this.hiltContext = FragmentComponentManager.createContextWrapper(context, this);
         this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.hiltContext;
      // A repeat attach must come from the activity the stored wrapper was made for. A different
      // activity fails this state check.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
              "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContext();
      if (!this.injected) {
         this.injected = true;
         ((HostInjector)this.generatedComponent()).injectFolderEditFragment((FolderEditFragment)this);
      }
   }
}
