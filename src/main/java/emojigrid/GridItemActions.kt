package emojigrid

import actions.GridAction

/** The first grid item's click: reports GridAction.AddCard to the grid's click handler. */
class ForwardAction(private val states_actions: (GridAction) -> Unit) : () -> Unit {
    override fun invoke() = states_actions(GridAction.AddCard)
}

/** The second grid item's click: reports GridAction.ComingSoon. */
class ClickAction(private val states_actions: (GridAction) -> Unit) : () -> Unit {
    override fun invoke() = states_actions(GridAction.ComingSoon)
}

/** The third grid item's click: reports GridAction.Onboarding. */
class ShowAction(private val states_actions: (GridAction) -> Unit) : () -> Unit {
    override fun invoke() = states_actions(GridAction.Onboarding)
}
