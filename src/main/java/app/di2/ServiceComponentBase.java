package app.di2;


import dagger.hilt.internal.GeneratedComponent;

/**
 * ActivityRetainedComponentImpl extends this and must implement every method these interfaces
 * declare.
 */
public abstract class ServiceComponentBase implements je.a_2,
    oe.a_2.a_3, oe.c_2.c_3, GeneratedComponent {
}
