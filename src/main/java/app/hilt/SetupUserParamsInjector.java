package app.hilt;

/**
 * The fragment component type that HiltFragment checks on attach before a SetupUserParamsFragment
 * is used; its injection needs no members.
 */
public interface SetupUserParamsInjector {
}
