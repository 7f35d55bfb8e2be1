/*
 * Offers small, medium and large sizing choices as marker classes under one interface. Each class
 * carries no state and exposes one shared static instance field for callers to reuse.
 */
package app.content.activation;

import org.jetbrains.annotations.NotNull;

public interface Sizing {

    public static final class SmallSize implements Sizing {
        @NotNull
        public static final SmallSize instance = new SmallSize();
    }

    public static final class MediumSize implements Sizing {
        @NotNull
        public static final MediumSize instance = new MediumSize();
    }

    public static final class LargeSize implements Sizing {
        @NotNull
        public static final LargeSize instance = new LargeSize();
    }
}
