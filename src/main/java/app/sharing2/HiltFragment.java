/*
 * Hilt-style base fragment that wraps the host context in a component context, builds a fragment
 * component lazily and injects once on first attach. Both onAttach overloads create the wrapper
 * and then mark injection as done. getContext and onGetLayoutInflater hand out wrapped contexts,
 * so lookups and inflated views reach the component. The default view model factory goes through
 * the Hilt factories.
 */
package app.sharing2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.sheet.BaseRouterFragment;
import app.sheet.Router;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltFragment<ROUTER extends Router> extends BaseRouterFragment<ROUTER> implements GeneratedComponentManager {
   public FragmentContextWrapper componentManager;
   /**
    * Set when the wrapper is created. While this is true, getContext still returns the wrapper
    * after the base context has become null.
    */
   public boolean contextAvailable;
   /**
    * Volatile, so the double-checked locking in generatedComponent publishes a fully built manager
    * to other threads.
    */
   public volatile FragmentComponentManager generatedComponentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   public final void initComponentContext() {
      if(this.componentManager == null) {
         this.componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final Object generatedComponent() {
      if(this.generatedComponentManager == null) {
         synchronized(this.componentLock) {
            if(this.generatedComponentManager == null) {
               this.generatedComponentManager = new FragmentComponentManager(this);
            }
         }
      }
      return this.generatedComponentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // With no base context and the flag unset, this returns null instead of building a wrapper
      // around a null context.
      if(super.getContext() == null && !this.contextAvailable) {
         return null;
      } else {
         this.initComponentContext();
         return this.componentManager;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initComponentContext();
      // The injected flag keeps injection to at most once, even when both onAttach overloads fire
      // for the same attach.
      if(!this.injected) {
         this.injected = true;
         PersonalBoardsProvider component = (PersonalBoardsProvider)this.generatedComponent();
         SharedMembersFragment fragment = (SharedMembersFragment)this;
         component.getClass();
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Cloning the inflater with a wrapped context lets views inflated here reach the fragment
      // component.
      return inflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      FragmentContextWrapper context = this.componentManager;
      boolean sameActivity;
      // A wrapper left from an earlier attach must belong to the same activity. A null wrapper, as
      // on the first attach, counts as the same activity.
      if(context != null && FragmentComponentManager.findActivity(context) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initComponentContext();
      if(!this.injected) {
         this.injected = true;
         PersonalBoardsProvider component = (PersonalBoardsProvider)this.generatedComponent();
         SharedMembersFragment fragment = (SharedMembersFragment)this;
         component.getClass();
      }

   }
}
