/*
 * Defines a fixed set of analytics click actions as nested final subclasses. Each subclass holds
 * its event name in actionName and exposes one shared instance built with that name. Equality,
 * hashing and toString depend only on the subclass. So every object of one subclass compares
 * equal, hashes alike and prints the same short label, whatever name it was constructed with.
 */
package app.analytics3;

import org.jetbrains.annotations.NotNull;

public abstract class AnalyticsAction {
    @NotNull
    public final String actionName;

    /**
     * Stores the name as given; each subclass constructor only forwards its argument here.
     */
    public AnalyticsAction(String actionName) {
        this.actionName = actionName;
    }

    public static final class MessageReactionAction extends AnalyticsAction {

        /**
         * Shared instance carrying the message reaction click event name; read instance.actionName
         * to get the string to log.
         */
        @NotNull
        public static final MessageReactionAction instance = new MessageReactionAction("app_notification_message_reaction_click");

        public MessageReactionAction(String actionName) {
            super(actionName);
        }

        @Override
        @NotNull
        public final String toString() {
            return "MessageReaction";
        }

        @Override
        public final int hashCode() {
            // A fixed constant keeps hashCode consistent with equals, which treats all
            // MessageReactionAction objects as equal.
            return 1019828116;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Only the runtime class is tested and actionName is never compared, so new
            // MessageReactionAction("x") equals instance.
            if (!(other instanceof MessageReactionAction)) {
                return false;
            }
            return true;
        }
    }

    public static final class OffersAction extends AnalyticsAction {

        @NotNull
        public static final OffersAction instance = new OffersAction("app_email_offers_click");

        public OffersAction(String actionName) {
            super(actionName);
        }

        @Override
        @NotNull
        public final String toString() {
            // As in the other subclasses, the label is a constant and leaves out actionName.
            return "Offers";
        }

        @Override
        public final int hashCode() {
            return 200344787;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // As in MessageReactionAction, any OffersAction equals any other, whatever its name.
            if (!(other instanceof OffersAction)) {
                return false;
            }
            return true;
        }
    }

    public static final class ProductAction extends AnalyticsAction {

        @NotNull
        public static final ProductAction instance = new ProductAction("app_email_product_click");

        public ProductAction(String actionName) {
            super(actionName);
        }

        @Override
        @NotNull
        public final String toString() {
            return "Product";
        }

        @Override
        public final int hashCode() {
            // Constant hash, consistent with the class-only equality below.
            return -1139908301;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ProductAction)) {
                return false;
            }
            return true;
        }
    }

    public static final class RecommendationsAction extends AnalyticsAction {

        @NotNull
        public static final RecommendationsAction instance = new RecommendationsAction("app_email_recommendations_click");

        public RecommendationsAction(String actionName) {
            super(actionName);
        }

        @Override
        @NotNull
        public final String toString() {
            return "Recommendations";
        }

        @Override
        public final int hashCode() {
            return -734935010;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Class-only check, the same rule as the sibling actions.
            if (!(other instanceof RecommendationsAction)) {
                return false;
            }
            return true;
        }
    }
}
