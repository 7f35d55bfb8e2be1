/*
 * Adds the bias and chainStyle fields that ChainConstraintApplier reads onto its first chained
 * item.
 */
package app.layout.constraint;

import o1.e_2;

public class LayoutParamsHolder extends o1.c_2 {
    public float bias;
    public e_2.a_2 chainStyle;
    public LayoutParamsHolder(e_2 layoutParams) {
        super(layoutParams);
    }
}
