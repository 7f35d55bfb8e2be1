package app.solnoro;

/**
 * InjectedFragment casts its generated component to this type before injecting.
 */
public interface ComponentInjector {
  /**
   * Injects the dependencies of the given fragment.
   */
  void inject2(SolnoRoFragment fragment);
}
