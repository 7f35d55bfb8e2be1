/*
 * Singleton factory that hands every requested view model class, as a Java class, to
 * HashMapFactory.createViewModel.
 */
package app.strings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

object ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T = HashMapFactory.createViewModel(modelClass.java)
}
