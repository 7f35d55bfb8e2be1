/*
 * Returns the ViewModel stored under a key, or creates one with the factory and stores it,
 * replacing that entry.
 */
package app.util.registry

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.ViewModelProvider.OnRequeryFactory
import androidx.lifecycle.ViewModelStore
import app.strings.ViewModelSingletons
import kotlin.reflect.KClass

class ViewModelProvider(
    val store: ViewModelStore,
    val factory: Factory,
    val extras:MapRegistry
) {

  fun <T : ViewModel> getViewModel(modelClass: KClass<T>, key: String): T {
    val viewModel = store[key]
    // A stored model of another class, or no model, falls through to creation.
    if ( modelClass.isInstance(viewModel) ) {
      (factory as? OnRequeryFactory)?.onRequery(viewModel!!)
      @Suppress("UNCHECKED_CAST")
      return viewModel as T
    }

    // Copies the extras so that adding the key leaves the passed registry unchanged.
    val extras = MutableExtras(extras).apply {
      set(ViewModelSingletons.StringSingleton, key)
    }
    // AbstractMethodError means the factory lacks that overload, so older ones are tried.
    val newViewModel = try {
      factory.create(modelClass, extras)
    }
    catch(e: AbstractMethodError) {
      try {
        factory.create(modelClass.java, extras)
      }
      catch(e: AbstractMethodError) {
        factory.create(modelClass.java)
      }
    }

    store.put(key, newViewModel)
    return newViewModel
  }
}
