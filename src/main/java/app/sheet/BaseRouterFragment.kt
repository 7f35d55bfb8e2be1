package app.sheet

/**
 * Each type of screen might have its own router.
 */
abstract class BaseRouterFragment<ROUTER: Router>: BaseFragment()
{
  // The parent fragment is the router if it is one, otherwise the hosting activity
  val router : ROUTER by lazy { router() }

  @Suppress("UNCHECKED_CAST")
  private fun router() : ROUTER
  {
    // Only the direct parent fragment is checked, not further ancestors.
    val parentRouter = parentFragment as? Router

    if (parentRouter == null)
    {
      // If the activity is not a Router, this throws ClassCastException on first access.
      return requireActivity() as ROUTER
    }

    return parentRouter as ROUTER
  }
}
