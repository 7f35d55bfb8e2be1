package app.drarador;

/**
 * The fragment component type that BoardComposables casts its component to on attach before a
 * DraraDorFragment is used; the fragment has no injected fields, so it declares nothing.
 */
public interface FormPanel {
}
