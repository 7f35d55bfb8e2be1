package boards

/**
 * The per-fragment object injected into MainFragment's boardsTracker, which app/di2/AppInjector
 * builds new for each fragment. Nothing reads a member of it.
 */
class BoardsTracker
