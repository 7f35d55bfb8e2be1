/*
 * Abstract type joining interface d_2 with GeneratedComponent; it adds no members of its own.
 */
package app.di2;


import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewComponentBase implements ne.b_2.d_2, GeneratedComponent {
}
