/*
 * Gives a bottom-sheet fragment a lazily created FragmentComponentManager, wraps its context and
 * layout inflater with that manager, and injects the fragment as an InsertContentFragment on first
 * attach. Both onAttach overloads build the context wrapper first and then call attachHost once,
 * guarded by injectInjected.
 */
package dorvotro;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.sheet.BottomSheetFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltFragmentBase extends BottomSheetFragment implements GeneratedComponentManagerHolder {
   public ContextWrapper componentContext;
   public boolean contextInjected;
   /**
    * Written under componentLock but read without it, so volatile lets the unlocked null check see
    * a fully published reference.
    */
   public volatile FragmentComponentManager component;
   public final Object componentLock = new Object();
   public boolean injectInjected = false;

   @Override
   public final Object generatedComponent() {
      // The locked recheck stops two threads from each building a manager; the outer check avoids
      // locking once it exists.
      if (this.component == null) {
         synchronized (this.componentLock) {
            if (this.component == null) {
               this.component = new FragmentComponentManager(this);
            }
         }
      }
      return this.component.generatedComponent();
   }

   @Override
   public final FragmentComponentManager componentManager() {
      // Called only to ensure the manager exists before the field is returned.
      this.generatedComponent();
      return this.component;
   }

   @Override
   public final Context getContext() {
      // Null is returned only while super.getContext() is null and contextInjected is false;
      // otherwise the wrapper is built if needed and returned.
      if (super.getContext() == null && !this.contextInjected) {
         return null;
      }
      this.initializeComponentContext();
      return this.componentContext;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void initializeComponentContext() {
      // The wrapper is made once and kept, even if super.getContext() later changes.
      if (this.componentContext == null) {
         Context context = super.getContext();
         this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
         this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      // attachHost receives this cast to InsertContentFragment, so a subclass of another type
      // fails here; the flag limits injection to one per instance.
      if (!this.injectInjected) {
         this.injectInjected = true;
         ((HostInjector) this.generatedComponent()).attachHost((InsertContentFragment) this);
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // The cloned inflater uses a ContextWrapper around the original inflater and this
      // fragment.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.componentContext;
      // A second attach to a different activity fails this check, since the existing wrapper
      // belongs to the first activity.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      if (!this.injectInjected) {
         this.injectInjected = true;
         ((HostInjector) this.generatedComponent()).attachHost((InsertContentFragment) this);
      }
   }
}
