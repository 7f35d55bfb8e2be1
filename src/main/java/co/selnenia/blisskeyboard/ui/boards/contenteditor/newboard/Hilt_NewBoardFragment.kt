/*
 * Gives the fragment a Hilt-aware context and its injection. The first attach wraps the host
 * context, then inject() builds the fragment component lazily and hands the fragment to it once.
 * getContext() and the layout inflater both go through that wrapper, so lookups and views made
 * from them reach the fragment's component.
 */
package co.selnenia.blisskeyboard.ui.boards.contenteditor.newboard

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.sheet.BaseRouterFragment
import app.sheet.Router
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import android.content.ContextWrapper
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions

/**
 * Hilt's base for NewBoardFragment, kept by hand like the other fragments' bases: wraps the
 * context, supplies the Hilt view-model factory and injects the fragment once on attach.
 */
abstract class Hilt_NewBoardFragment<ROUTER : Router> : BaseRouterFragment<ROUTER>(),
    GeneratedComponentManager<Any> {

    private var componentManager: ContextWrapper? = null
    private var disableGetContext = false

    @Volatile
    private var componentCache: FragmentComponentManager? = null
    private val componentLock = Any()
    /**
     * Fragment.onAttach(Context) also calls the deprecated onAttach(Activity), so both overloads
     * can run on one attach; this flag keeps the injection to one.
     */
    private var injected = false

    private fun initComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            // Read from the unwrapped context. When the fix is disabled, getContext() goes on
            // returning the wrapper even after the fragment has been detached.
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun generatedComponent(): Any {
        if (componentCache == null) {
            synchronized(componentLock) {
                if (componentCache == null) {
                    componentCache = FragmentComponentManager(this)
                }
            }
        }
        return componentCache!!.generatedComponent()
    }

    override fun getContext(): Context? {
        // A detached fragment reports no context, as the platform Fragment does, unless the fix is
        // disabled.
        if (super.getContext() == null && !disableGetContext) {
            return null
        }
        initComponentManager()
        return componentManager
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentManager()
        inject()
    }

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = componentManager
        // A fragment re-attached to a different activity would keep the old wrapper, so the check
        // fails at once when the wrapper's activity differs.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initComponentManager()
        inject()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated here get a context that wraps this fragment, so they can reach its
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    private fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as NewBoardFragment_GeneratedInjector)
                .injectNewBoardFragment(this as NewBoardFragment)
        }
    }
}
