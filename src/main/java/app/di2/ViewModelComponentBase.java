package app.di2;


import dagger.hilt.internal.GeneratedComponent;

/**
 * The only base here that implements ApplicationInjector, the type BoardsAppBase casts its
 * component to.
 */
public abstract class ViewModelComponentBase implements ApplicationInjector,
    app.config2.RepositoryProvider, entry.SingletonEntryPoint, ke.a_2.a_3,
    oe.c_2.a_2, oe.g_2.a_2, GeneratedComponent {
}
