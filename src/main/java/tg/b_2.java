/*
 * Single-method interface mapping a non-null h_2 element to a k_2.a_2.
 */
package tg;

import jg.k_2;

import org.jetbrains.annotations.NotNull;

import ug.h_2;

public interface b_2 {
    @NotNull
    k_2.a_2 a(@NotNull h_2 element);
}
