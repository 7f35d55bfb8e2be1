/*
 * Interface extending b0_2 with a non-null c() accessor returning y_2.
 */
package tg;

import eg.b0_2;

import kg.y_2;

import org.jetbrains.annotations.NotNull;

public interface a_2 extends b0_2 {
    @NotNull
    y_2 c();
}
