package app.di2;

import R5.UploadFragmentMarker;

/**
 * ActivityComponentImpl extends this and must implement every method these interfaces declare.
 */
public abstract class ActivityComponentBase implements app.root.RootActivityInjector,
    UploadFragmentMarker, ne.a_2.a_3, ne.d_2, oe.e_2.a_2,
    re.a_2 {
}
