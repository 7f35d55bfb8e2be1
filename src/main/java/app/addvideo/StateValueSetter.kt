package app.addvideo

import W.w0_2

/**
 * Every call replaces the state's value, with no comparison against the old one.
 */
class StateValueSetter (private val state : w0_2<String>) : Function1<String, Unit> {
    override fun invoke(value: String) {
        this.state.value = value
    }
}
