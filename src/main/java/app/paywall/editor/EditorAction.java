/*
 * Defines immutable value objects that name editor actions, each a final nested class implementing
 * EditorAction. Variants without data expose a shared INSTANCE and treat every object of their
 * class as equal, hashing to a fixed constant. Checkout, Form and PaywallForm carry one boolean
 * each; they compare by class plus that flag and hash with Boolean.hashCode. PaywallCheckout has
 * neither a field nor an INSTANCE but still compares by class alone. Each toString gives the class
 * name, plus the flag in parentheses where there is one.
 */
package app.paywall.editor;

import org.jetbrains.annotations.NotNull;

/**
 * Declares no methods, so implementing it only marks a class as an action; code receiving one
 * tells variants apart by instanceof or equals.
 */
public interface EditorAction {

    /**
     * Stateless variant: every MainPager is interchangeable. The implicit constructor is public,
     * so other objects can still be created; they equal INSTANCE but are not identical to it, so
     * compare with equals rather than ==.
     */
    final class MainPager implements EditorAction {
        /**
         * Created once when the class is initialised and shared by every caller, since the object
         * holds no state that could differ.
         */
        @NotNull
        public static final MainPager INSTANCE = new MainPager();

        @Override
        public boolean equals(Object other) {
            // Identity shortcut answers the common case of comparing INSTANCE with itself without
            // the type test.
            if (this == other) {
                return true;
            }
            // instanceof is false for null, so equals(null) returns false; with no fields, a
            // matching class alone decides equality.
            return (other instanceof MainPager);
        }

        @Override
        public int hashCode() {
            // Fixed constant: all MainPager objects are equal, so they must share one hash code,
            // and a constant meets that for every instance.
            return 1557652343;
        }

        @NotNull
        @Override
        public String toString() {
            // Bare class name, because there is no state to show.
            return "MainPager";
        }
    }

    /**
     * Stateless like MainPager but a separate type, so
     * MainPager.INSTANCE.equals(MainPreview.INSTANCE) is false.
     */
    final class MainPreview implements EditorAction {
        @NotNull
        public static final MainPreview INSTANCE = new MainPreview();

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Same class-only equality as the other singleton variants; a subclass cannot exist
            // because the class is final, so instanceof here matches exactly one class.
            return (other instanceof MainPreview);
        }

        @Override
        public int hashCode() {
            // Differs from MainPager's constant. Equal constants would still be correct, because
            // equals separates the two classes.
            return -1554335108;
        }

        @NotNull
        @Override
        public String toString() {
            return "MainPreview";
        }
    }

    /**
     * Data-carrying variant with no shared INSTANCE: Checkout(true) and Checkout(false) are
     * distinct actions, and each use allocates a new object.
     */
    final class Checkout implements EditorAction {
        /**
         * Final and set only in the constructor, so equals and hashCode give the same answer for
         * the object's whole life, including while it is stored in a hash set or map.
         */
        public final boolean navigateToSettings;

        public Checkout(boolean navigateToSettings) {
            this.navigateToSettings = navigateToSettings;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Needs both the same class and the same flag. Checkout(true).equals(new Form(true))
            // is false despite the identical field, because the instanceof test fails first.
            return ((other instanceof Checkout) && this.navigateToSettings == ((Checkout) other).navigateToSettings);
        }

        @Override
        public int hashCode() {
            // Boolean.hashCode gives 1231 for true and 1237 for false, so only two hash values
            // occur. Equal objects share the flag and therefore the hash.
            return Boolean.hashCode(this.navigateToSettings);
        }

        @NotNull
        @Override
        public String toString() {
            // Example: new Checkout(true) prints Checkout(navigateToSettings=true); the field name
            // is written literally, so renaming the field does not change this text.
            return "Checkout(navigateToSettings=" + this.navigateToSettings + ")";
        }
    }

    /**
     * Same shape as Checkout, with one flag from which equality and hash are derived, but a
     * separate type, so a Form never equals a Checkout.
     */
    final class Form implements EditorAction {
        public final boolean navigateToSettings;

        public Form(boolean navigateToSettings) {
            this.navigateToSettings = navigateToSettings;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Cast is reached only after instanceof succeeds, so it cannot throw
            // ClassCastException.
            return ((other instanceof Form) && this.navigateToSettings == ((Form) other).navigateToSettings);
        }

        @Override
        public int hashCode() {
            // new Form(false).hashCode() is 1237, the same as new Checkout(false).hashCode(). The
            // collision does not affect correctness, because equals also checks the class.
            return Boolean.hashCode(this.navigateToSettings);
        }

        @NotNull
        @Override
        public String toString() {
            // Example: new Form(false) prints Form(navigateToSettings=false).
            return "Form(navigateToSettings=" + this.navigateToSettings + ")";
        }
    }

    /**
     * Stateless singleton variant; like every such variant below, it has exactly one logical
     * value.
     */
    final class InsertContent implements EditorAction {
        @NotNull
        public static final InsertContent INSTANCE = new InsertContent();

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return (other instanceof InsertContent);
        }

        @Override
        public int hashCode() {
            // Any int is valid here, negative included; the only requirement is that it never
            // varies between instances of this class.
            return -1970686227;
        }

        @NotNull
        @Override
        public String toString() {
            return "InsertContent";
        }
    }

    /**
     * Stateless singleton variant. Its equals, hashCode and toString follow the same pattern as
     * MainPager.
     */
    final class AddParagraph implements EditorAction {
        @NotNull
        public static final AddParagraph INSTANCE = new AddParagraph();

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return (other instanceof AddParagraph);
        }

        @Override
        public int hashCode() {
            // Kept constant because every AddParagraph equals every other.
            return -483134272;
        }

        @NotNull
        @Override
        public String toString() {
            return "AddParagraph";
        }
    }

    /**
     * Stateless singleton variant that is distinguished from the other actions only by its class.
     */
    final class AddOldText implements EditorAction {
        @NotNull
        public static final AddOldText INSTANCE = new AddOldText();

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return (other instanceof AddOldText);
        }

        @Override
        public int hashCode() {
            return 1210241990;
        }

        @NotNull
        @Override
        public String toString() {
            return "AddOldText";
        }
    }

    /**
     * Stateless singleton variant; holding no data, it cannot say which document it refers to.
     */
    final class AddPdf implements EditorAction {
        @NotNull
        public static final AddPdf INSTANCE = new AddPdf();

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return (other instanceof AddPdf);
        }

        @Override
        public int hashCode() {
            // Constant hash consistent with class-only equality.
            return 1662337476;
        }

        @NotNull
        @Override
        public String toString() {
            return "AddPdf";
        }
    }

    /**
     * Stateless singleton variant, separate from the individual AddButton variants further down,
     * so it never equals any of them.
     */
    final class AddButtons implements EditorAction {
        @NotNull
        public static final AddButtons INSTANCE = new AddButtons();

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return (other instanceof AddButtons);
        }

        @Override
        public int hashCode() {
            return -1463969965;
        }

        @NotNull
        @Override
        public String toString() {
            return "AddButtons";
        }
    }

    /**
     * Stateless singleton variant; its equality rule is the same as for the other singletons.
     */
    final class AddHeadline implements EditorAction {
        @NotNull
        public static final AddHeadline INSTANCE = new AddHeadline();

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return (other instanceof AddHeadline);
        }

        @Override
        public int hashCode() {
            return 1854517314;
        }

        @NotNull
        @Override
        public String toString() {
            return "AddHeadline";
        }
    }

    /**
     * Stateless singleton variant whose equality is decided by class alone.
     */
    final class AddProfile implements EditorAction {
        @NotNull
        public static final AddProfile INSTANCE = new AddProfile();

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return (other instanceof AddProfile);
        }

        @Override
        public int hashCode() {
            return -2014748293;
        }

        @NotNull
        @Override
        public String toString() {
            return "AddProfile";
        }
    }

    /**
     * Stateless singleton variant, kept apart from ShowAddVideoUpload and ShowVideoPreview by
     * class even though the names overlap.
     */
    final class AddVideo implements EditorAction {
        @NotNull
        public static final AddVideo INSTANCE = new AddVideo();

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return (other instanceof AddVideo);
        }

        @Override
        public int hashCode() {
            return -215828275;
        }

        @NotNull
        @Override
        public String toString() {
            return "AddVideo";
        }
    }

    /**
     * The Show variants from here on are stateless singletons as well; none carries the item it
     * refers to, so any such data must travel elsewhere.
     */
    final class ShowAddVideoUpload implements EditorAction {
        @NotNull
        public static final ShowAddVideoUpload INSTANCE = new ShowAddVideoUpload();

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return (other instanceof ShowAddVideoUpload);
        }

        @Override
        public int hashCode() {
            // Constant hash, the same for every ShowAddVideoUpload object.
            return -1426719733;
        }

        @NotNull
        @Override
        public String toString() {
            return "ShowAddVideoUpload";
        }
    }

    /**
     * Stateless singleton variant with class-only equality.
     */
    final class ShowVideoUploadPreview implements EditorAction {
        @NotNull
        public static final ShowVideoUploadPreview INSTANCE = new ShowVideoUploadPreview();

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return (other instanceof ShowVideoUploadPreview);
        }

        @Override
        public int hashCode() {
            return 2090898140;
        }

        @NotNull
        @Override
        public String toString() {
            return "ShowVideoUploadPreview";
        }
    }

    /**
     * Stateless singleton variant; all its instances are equal.
     */
    final class ShowImagePreview implements EditorAction {
        @NotNull
        public static final ShowImagePreview INSTANCE = new ShowImagePreview();

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return (other instanceof ShowImagePreview);
        }

        @Override
        public int hashCode() {
            return 1903619837;
        }

        @NotNull
        @Override
        public String toString() {
            return "ShowImagePreview";
        }
    }

    /**
     * Stateless singleton variant, not equal to AddVideo or ShowImagePreview.
     */
    final class ShowVideoPreview implements EditorAction {
        @NotNull
        public static final ShowVideoPreview INSTANCE = new ShowVideoPreview();

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return (other instanceof ShowVideoPreview);
        }

        @Override
        public int hashCode() {
            return 1158201309;
        }

        @NotNull
        @Override
        public String toString() {
            return "ShowVideoPreview";
        }
    }

    /**
     * First of the button variants below. Each is a stateless singleton told apart only by its
     * class, so a new button kind needs its own nested class with equals, a hashCode constant and
     * toString.
     */
    final class AddButtonPaypal implements EditorAction {
        @NotNull
        public static final AddButtonPaypal INSTANCE = new AddButtonPaypal();

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return (other instanceof AddButtonPaypal);
        }

        @Override
        public int hashCode() {
            // Constants need not be unique across variants, although distinct ones spread
            // singletons over more hash buckets.
            return 1218510899;
        }

        @NotNull
        @Override
        public String toString() {
            return "AddButtonPaypal";
        }
    }

    /**
     * Button variant; class-only equality as above.
     */
    final class AddButtonVenmo implements EditorAction {
        @NotNull
        public static final AddButtonVenmo INSTANCE = new AddButtonVenmo();

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return (other instanceof AddButtonVenmo);
        }

        @Override
        public int hashCode() {
            return 1430429761;
        }

        @NotNull
        @Override
        public String toString() {
            return "AddButtonVenmo";
        }
    }

    /**
     * Button variant; class-only equality as above.
     */
    final class AddButtonCashapp implements EditorAction {
        @NotNull
        public static final AddButtonCashapp INSTANCE = new AddButtonCashapp();

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return (other instanceof AddButtonCashapp);
        }

        @Override
        public int hashCode() {
            return 460707022;
        }

        @NotNull
        @Override
        public String toString() {
            return "AddButtonCashapp";
        }
    }

    /**
     * Button variant; class-only equality as above.
     */
    final class AddButtonPropay implements EditorAction {
        @NotNull
        public static final AddButtonPropay INSTANCE = new AddButtonPropay();

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return (other instanceof AddButtonPropay);
        }

        @Override
        public int hashCode() {
            return 1233912859;
        }

        @NotNull
        @Override
        public String toString() {
            return "AddButtonPropay";
        }
    }

    /**
     * Button variant; class-only equality as above.
     */
    final class AddButtonTelegram implements EditorAction {
        @NotNull
        public static final AddButtonTelegram INSTANCE = new AddButtonTelegram();

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return (other instanceof AddButtonTelegram);
        }

        @Override
        public int hashCode() {
            return 12073537;
        }

        @NotNull
        @Override
        public String toString() {
            return "AddButtonTelegram";
        }
    }

    /**
     * Button variant; class-only equality as above.
     */
    final class AddButtonLink implements EditorAction {
        @NotNull
        public static final AddButtonLink INSTANCE = new AddButtonLink();

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return (other instanceof AddButtonLink);
        }

        @Override
        public int hashCode() {
            return -2032361158;
        }

        @NotNull
        @Override
        public String toString() {
            return "AddButtonLink";
        }
    }

    /**
     * Button variant; class-only equality as above.
     */
    final class AddButtonEmail implements EditorAction {
        @NotNull
        public static final AddButtonEmail INSTANCE = new AddButtonEmail();

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return (other instanceof AddButtonEmail);
        }

        @Override
        public int hashCode() {
            return 1414955612;
        }

        @NotNull
        @Override
        public String toString() {
            return "AddButtonEmail";
        }
    }

    /**
     * Button variant; class-only equality as above.
     */
    final class AddButtonMessenger implements EditorAction {
        @NotNull
        public static final AddButtonMessenger INSTANCE = new AddButtonMessenger();

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return (other instanceof AddButtonMessenger);
        }

        @Override
        public int hashCode() {
            return -1837002285;
        }

        @NotNull
        @Override
        public String toString() {
            return "AddButtonMessenger";
        }
    }

    /**
     * Button variant; class-only equality as above.
     */
    final class AddButtonSms implements EditorAction {
        @NotNull
        public static final AddButtonSms INSTANCE = new AddButtonSms();

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return (other instanceof AddButtonSms);
        }

        @Override
        public int hashCode() {
            return 1874109465;
        }

        @NotNull
        @Override
        public String toString() {
            return "AddButtonSms";
        }
    }

    /**
     * Button variant; class-only equality as above.
     */
    final class AddButtonPhone implements EditorAction {
        @NotNull
        public static final AddButtonPhone INSTANCE = new AddButtonPhone();

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return (other instanceof AddButtonPhone);
        }

        @Override
        public int hashCode() {
            return 1424978990;
        }

        @NotNull
        @Override
        public String toString() {
            return "AddButtonPhone";
        }
    }

    /**
     * Button variant; class-only equality as above.
     */
    final class AddButtonCalendly implements EditorAction {
        @NotNull
        public static final AddButtonCalendly INSTANCE = new AddButtonCalendly();

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return (other instanceof AddButtonCalendly);
        }

        @Override
        public int hashCode() {
            return 1194216922;
        }

        @NotNull
        @Override
        public String toString() {
            return "AddButtonCalendly";
        }
    }

    /**
     * Button variant; class-only equality as above.
     */
    final class AddButtonZoom implements EditorAction {
        @NotNull
        public static final AddButtonZoom INSTANCE = new AddButtonZoom();

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return (other instanceof AddButtonZoom);
        }

        @Override
        public int hashCode() {
            return -2031938285;
        }

        @NotNull
        @Override
        public String toString() {
            return "AddButtonZoom";
        }
    }

    /**
     * Last of the button variants. Like the others, it returns its bare class name from toString.
     */
    final class AddButtonWhatsapp implements EditorAction {
        @NotNull
        public static final AddButtonWhatsapp INSTANCE = new AddButtonWhatsapp();

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return (other instanceof AddButtonWhatsapp);
        }

        @Override
        public int hashCode() {
            return -987645230;
        }

        @NotNull
        @Override
        public String toString() {
            return "AddButtonWhatsapp";
        }
    }

    /**
     * Stateless singleton variant for the banner preview page; it is a distinct type from
     * PageSource.Preview and never equals it.
     */
    final class PaywallPageBannerPreview implements EditorAction {
        @NotNull
        public static final PaywallPageBannerPreview INSTANCE = new PaywallPageBannerPreview();

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return (other instanceof PaywallPageBannerPreview);
        }

        @Override
        public int hashCode() {
            return -1608839474;
        }

        @NotNull
        @Override
        public String toString() {
            return "PaywallPageBannerPreview";
        }
    }

    /**
     * Stateless singleton variant, separate from PaywallPageBannerPreview.
     */
    final class PaywallPageBannerContent implements EditorAction {
        @NotNull
        public static final PaywallPageBannerContent INSTANCE = new PaywallPageBannerContent();

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return (other instanceof PaywallPageBannerContent);
        }

        @Override
        public int hashCode() {
            return -339124353;
        }

        @NotNull
        @Override
        public String toString() {
            return "PaywallPageBannerContent";
        }
    }

    /**
     * Stateless singleton variant; every instance equals INSTANCE.
     */
    final class PaywallPageActivation implements EditorAction {
        @NotNull
        public static final PaywallPageActivation INSTANCE = new PaywallPageActivation();

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return (other instanceof PaywallPageActivation);
        }

        @Override
        public int hashCode() {
            return 11937412;
        }

        @NotNull
        @Override
        public String toString() {
            return "PaywallPageActivation";
        }
    }

    /**
     * Flag-carrying variant keyed by edit. PaywallForm(true) and PaywallForm(false) are different
     * actions, and neither equals a PaywallCheckout.
     */
    final class PaywallForm implements EditorAction {
        public final boolean edit;

        public PaywallForm(boolean edit) {
            this.edit = edit;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Same class and same edit value are both required for equality.
            return ((other instanceof PaywallForm) && this.edit == ((PaywallForm) other).edit);
        }

        @Override
        public int hashCode() {
            // Hash is 1231 when edit is true and 1237 when it is false.
            return Boolean.hashCode(this.edit);
        }

        @NotNull
        @Override
        public String toString() {
            // Example: new PaywallForm(true) prints PaywallForm(edit=true).
            return "PaywallForm(edit=" + this.edit + ")";
        }
    }

    // The edit flag is always false here
    final class PaywallCheckout implements EditorAction {
        /**
         * All PaywallCheckout objects are equal, because there is no field to compare. With no
         * INSTANCE declared, callers create one with new.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return (other instanceof PaywallCheckout);
        }

        @Override
        public int hashCode() {
            // Boolean.hashCode(false) is 1237, the same hash that new PaywallForm(false) produces;
            // equals still tells them apart by class.
            return Boolean.hashCode(false);
        }

        @NotNull
        @Override
        public String toString() {
            // Text mirrors PaywallForm's format with the flag written as a literal.
            return "PaywallCheckout(edit=false)";
        }
    }

    /**
     * Stateless singleton variant whose equality is decided by class alone.
     */
    final class UpgradeBannerClick implements EditorAction {
        @NotNull
        public static final UpgradeBannerClick INSTANCE = new UpgradeBannerClick();

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return (other instanceof UpgradeBannerClick);
        }

        @Override
        public int hashCode() {
            // Constant hash, consistent with every UpgradeBannerClick being equal.
            return 2053960371;
        }

        @NotNull
        @Override
        public String toString() {
            // Bare class name, the same format as the other singleton variants.
            return "UpgradeBannerClick";
        }
    }
}
