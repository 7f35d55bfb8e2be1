/*
 * A function object that always returns the fragment it was built with.
 */
package app.chatbot

internal class FragmentProvider(
    private val fragment: SimulatorFragment,
) : () -> SimulatorFragment {
    override fun invoke(): SimulatorFragment = fragment
}
