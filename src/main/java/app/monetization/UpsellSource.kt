/*
 * Defines a closed set of upsell origins that can be passed between Android components as
 * Parcelables. Each origin carries a sourceName string and three display flags, showTitle,
 * showSubtitle and showCloseButton, which stay false unless a subtype's constructor call sets one.
 * Fixed origins are data objects. Their writeToParcel puts a single int 1 into the parcel, and
 * their CREATOR reads that int back and returns the same singleton, so name and flags come from
 * the object itself and never from the parcel. Custom is the one open-ended case: it parcels its
 * name string and rebuilds a fresh instance with all flags false.
 */
package app.monetization

import android.os.Parcel
import android.os.Parcelable

/**
 * Base of every origin. sourceName is the first constructor argument and the only one every
 * subtype passes; the three flags default to false. No subtype here sets more than one flag, and
 * no flag is ever written to a parcel. Because the class is sealed, an exhaustive when expression
 * over UpsellSource needs no else branch. Adding a subtype makes such expressions fail to compile
 * until they handle the new case.
 */
sealed class UpsellSource(
    val sourceName: String,
    val showTitle: Boolean = false,
    val showSubtitle: Boolean = false,
    val showCloseButton: Boolean = false,
) : Parcelable {
    /**
     * Open-ended origin whose name is also its sourceName, with all three flags false. Its name
     * may match a fixed object's sourceName, yet the two never compare equal. For example,
     * Custom("keyboard") and Keyboard both report "keyboard", but equals below rejects any
     * non-Custom, and Keyboard has showTitle true while the Custom has it false.
     */
    class Custom(val name: String) : UpsellSource(name), Parcelable {
        override fun describeContents(): Int = 0
        /**
         * Writes only the name. The flags need no slot because createFromParcel rebuilds through
         * the same constructor, which forces them to false again.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        /**
         * Value equality on name alone, in place of the identity check a plain class inherits. An
         * instance built directly from "promo" and one rebuilt from a parcel holding "promo"
         * therefore compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Any other subtype fails here, including a data object whose sourceName equals this
            // name.
            if (other !is Custom) return false
            return name == other.name
        }

        /**
         * Derived from name only, matching equals: equal names give equal hashes, so a Custom
         * still finds its entry in a HashMap or HashSet after a parcel round trip.
         */
        override fun hashCode(): Int = name.hashCode()

        /**
         * Naming the companion CREATOR makes Kotlin emit a public static field CREATOR on Custom.
         * That is the field the Android Parcelable machinery looks up by reflection when it reads
         * a Custom back.
         */
        companion object CREATOR : Parcelable.Creator<Custom> {
            override fun createFromParcel(parcel: Parcel): Custom {
                // Reads the single string that writeToParcel wrote. The !! relies on that string
                // being non-null, which holds for anything writeToParcel produced because name is
                // a non-null String; a null at this position throws NullPointerException.
                return Custom(parcel.readString()!!)
            }

            // Required by Parcelable.Creator for typed arrays. Every slot starts as null, and a
            // size of 0 gives an empty array.
            override fun newArray(size: Int): Array<Custom?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Gives a readable form such as Custom(name=promo). The data objects below get a generated
         * toString that prints only the object name, for example Account.
         */
        override fun toString(): String {
            return "Custom(name=$name)"
        }
    }

    /**
     * Fixed origin with sourceName "account" and all flags false. Being a data object, it gets
     * equals, hashCode and toString from the compiler, and equals matches only this object.
     */
    data object Account : UpsellSource("account"), Parcelable {
        override fun describeContents(): Int = 0

        /**
         * The written 1 carries nothing the reader uses, since createFromParcel discards it and
         * returns the singleton. The rule to keep is that the reader consumes exactly what this
         * writes, one int, so values that follow in the same parcel stay aligned.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR = object : Parcelable.Creator<Account> {
            override fun createFromParcel(parcel: Parcel): Account {
                // Consumes the marker int and ignores its value. Skipping this read would leave
                // the int in place and shift every later read from the same parcel by one value.
                parcel.readInt()
                // Returning the singleton keeps identity: the unparceled value is === Account, so
                // equality checks, when branches and flag reads behave exactly as on the sending
                // side.
                return Account
            }

            override fun newArray(size: Int): Array<Account?> = arrayOfNulls(size)
        }
    }

    /**
     * sourceName "add_co_editors_button" keeps a _button suffix, while UpgradeCoeditorsButton
     * reports "upgrade_co_editors" without one. Code matching on sourceName must therefore use
     * each string exactly, not infer it from the object name.
     */
    data object AddCoeditorsButton : UpsellSource("add_co_editors_button"), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR = object : Parcelable.Creator<AddCoeditorsButton> {
            override fun createFromParcel(parcel: Parcel): AddCoeditorsButton {
                parcel.readInt()
                return AddCoeditorsButton
            }

            override fun newArray(size: Int): Array<AddCoeditorsButton?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * sourceName "app_launch". No flag is set, so a screen reading showTitle, showSubtitle and
     * showCloseButton gets false for all three.
     */
    data object AppLaunch : UpsellSource("app_launch"), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR = object : Parcelable.Creator<AppLaunch> {
            override fun createFromParcel(parcel: Parcel): AppLaunch {
                parcel.readInt()
                return AppLaunch
            }

            override fun newArray(size: Int): Array<AppLaunch?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Parcels like every fixed origin here: one int out in writeToParcel, one int in in
     * createFromParcel, then the singleton. Changing only one side, for example writing a second
     * value, would misalign readers that continue past this object in the same parcel.
     */
    data object BoardRestrictions : UpsellSource("board_restrictions"), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR = object : Parcelable.Creator<BoardRestrictions> {
            override fun createFromParcel(parcel: Parcel): BoardRestrictions {
                parcel.readInt()
                return BoardRestrictions
            }

            override fun newArray(size: Int): Array<BoardRestrictions?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Object name and sourceName differ: BoardScreen reports "activate_board_screen", so a search
     * for the string will not find it by the object name.
     */
    data object BoardScreen : UpsellSource("activate_board_screen"), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR = object : Parcelable.Creator<BoardScreen> {
            override fun createFromParcel(parcel: Parcel): BoardScreen {
                parcel.readInt()
                return BoardScreen
            }

            override fun newArray(size: Int): Array<BoardScreen?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * One of the origins with showSubtitle true. Its sourceName is "limit_reached_button", while
     * the similarly named BoardsLimitsPopup below reports "boards_limit_reached" with no flags.
     * The names and strings cross over, so the two must not be swapped.
     */
    data object BoardsLimitReached :
        UpsellSource("limit_reached_button", showSubtitle = true), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR = object : Parcelable.Creator<BoardsLimitReached> {
            override fun createFromParcel(parcel: Parcel): BoardsLimitReached {
                parcel.readInt()
                return BoardsLimitReached
            }

            override fun newArray(size: Int): Array<BoardsLimitReached?> {
                return arrayOfNulls(size)
            }
        }
    }

    data object BoardsLimitsPopup : UpsellSource("boards_limit_reached"), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        /**
         * This creator is typed to BoardsLimitsPopup, not UpsellSource, so it can only rebuild
         * this one object. A parcel that names BoardsLimitReached is read by that object's own
         * CREATOR.
         */
        @JvmField val CREATOR = object : Parcelable.Creator<BoardsLimitsPopup> {
            override fun createFromParcel(parcel: Parcel): BoardsLimitsPopup {
                parcel.readInt()
                return BoardsLimitsPopup
            }

            override fun newArray(size: Int): Array<BoardsLimitsPopup?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * First origin here with showCloseButton true. The flag is fixed in the singleton, so it
     * survives any parcel round trip even though writeToParcel never writes it.
     */
    data object CheckoutCreate :
        UpsellSource("checkout_create", showCloseButton = true), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR = object : Parcelable.Creator<CheckoutCreate> {
            override fun createFromParcel(parcel: Parcel): CheckoutCreate {
                parcel.readInt()
                return CheckoutCreate
            }

            override fun newArray(size: Int): Array<CheckoutCreate?> = arrayOfNulls(size)
        }
    }

    data object ContentBlockedPopup : UpsellSource("content_blocked_popup"), Parcelable {
        /**
         * Returns 0 as in every subtype here, meaning the parcel carries no file descriptors for
         * this object.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR = object : Parcelable.Creator<ContentBlockedPopup> {
            override fun createFromParcel(parcel: Parcel): ContentBlockedPopup {
                parcel.readInt()
                return ContentBlockedPopup
            }

            override fun newArray(size: Int): Array<ContentBlockedPopup?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * sourceName reverses the word order of the object name: ContentEdit reports "edit_content",
     * and PageActivateEdit below reports "edit_page".
     */
    data object ContentEdit : UpsellSource("edit_content"), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR = object : Parcelable.Creator<ContentEdit> {
            override fun createFromParcel(parcel: Parcel): ContentEdit {
                parcel.readInt()
                return ContentEdit
            }

            override fun newArray(size: Int): Array<ContentEdit?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * First of four copy origins whose sourceNames differ only after "copy_": "copy_content",
     * "copy_content_shared_folder", "copy_selection" and "copy_shared_folder". Exact string
     * equality keeps them apart, but a prefix test on "copy_content" would match the first two.
     */
    data object CopyContent : UpsellSource("copy_content"), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR = object : Parcelable.Creator<CopyContent> {
            override fun createFromParcel(parcel: Parcel): CopyContent {
                parcel.readInt()
                return CopyContent
            }

            override fun newArray(size: Int): Array<CopyContent?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * All flags false. No name string is read back, so a parcel from any sender yields this exact
     * instance, with sourceName "copy_content_shared_folder" taken from the object.
     */
    data object CopyContentSharedFolder : UpsellSource("copy_content_shared_folder"), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR = object : Parcelable.Creator<CopyContentSharedFolder> {
            override fun createFromParcel(parcel: Parcel): CopyContentSharedFolder {
                parcel.readInt()
                return CopyContentSharedFolder
            }

            override fun newArray(size: Int): Array<CopyContentSharedFolder?> = arrayOfNulls(size)
        }
    }

    data object CopySelection : UpsellSource("copy_selection"), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR = object : Parcelable.Creator<CopySelection> {
            override fun createFromParcel(parcel: Parcel): CopySelection {
                // The int is read but not compared with 1. A reader positioned here restores
                // CopySelection whatever value sits at this spot.
                parcel.readInt()
                return CopySelection
            }

            override fun newArray(size: Int): Array<CopySelection?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * "copy_shared_folder" and CopyContentSharedFolder's "copy_content_shared_folder" differ only
     * by the middle word content.
     */
    data object CopySharedFolder : UpsellSource("copy_shared_folder"), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR = object : Parcelable.Creator<CopySharedFolder> {
            override fun createFromParcel(parcel: Parcel): CopySharedFolder {
                parcel.readInt()
                return CopySharedFolder
            }

            override fun newArray(size: Int): Array<CopySharedFolder?> {
                return arrayOfNulls(size)
            }
        }
    }

    //region Create Board Homescreen

    data object CreateBoardHomescreen :
        UpsellSource("create_board_homescreen", showSubtitle = true), Parcelable {
        /**
         * showSubtitle is true here, as it is for CustomHomeBanner, CustomKeyboardBanner,
         * CustomPopup and BoardsLimitReached. The surrounding region markers only fold code in the
         * IDE and change nothing at runtime.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR = object : Parcelable.Creator<CreateBoardHomescreen> {
            override fun createFromParcel(parcel: Parcel): CreateBoardHomescreen {
                parcel.readInt()
                return CreateBoardHomescreen
            }

            override fun newArray(size: Int): Array<CreateBoardHomescreen?> {
                return arrayOfNulls(size)
            }
        }
    }

    //endregion

    //region Custom Home Banner

    data object CustomHomeBanner :
        UpsellSource("custom_home_banner", showSubtitle = true), Parcelable {
        /**
         * Like the other Custom-prefixed objects, this is a fixed singleton, not an instance of
         * the Custom class above. It is never equal to Custom("custom_home_banner"), even though
         * the two report the same sourceName.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR = object : Parcelable.Creator<CustomHomeBanner> {
            override fun createFromParcel(parcel: Parcel): CustomHomeBanner {
                parcel.readInt()
                return CustomHomeBanner
            }

            override fun newArray(size: Int): Array<CustomHomeBanner?> {
                return arrayOfNulls(size)
            }
        }
    }

    //endregion

    //region Custom Keyboard Banner

    data object CustomKeyboardBanner :
        UpsellSource("custom_keyboard_banner", showSubtitle = true), Parcelable {
        /**
         * Sets showSubtitle but not showTitle, whereas Keyboard and DiscountKeyboard set
         * showTitle. No keyboard-named origin here sets both.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR = object : Parcelable.Creator<CustomKeyboardBanner> {
            override fun createFromParcel(parcel: Parcel): CustomKeyboardBanner {
                parcel.readInt()
                return CustomKeyboardBanner
            }

            override fun newArray(size: Int): Array<CustomKeyboardBanner?> {
                return arrayOfNulls(size)
            }
        }
    }

    //endregion

    //region Custom Popup

    data object CustomPopup : UpsellSource("custom_popup", showSubtitle = true), Parcelable {
        /**
         * Last of the showSubtitle origins. Its singleton always reports showTitle and
         * showCloseButton as false.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR = object : Parcelable.Creator<CustomPopup> {
            override fun createFromParcel(parcel: Parcel): CustomPopup {
                parcel.readInt()
                return CustomPopup
            }

            override fun newArray(size: Int): Array<CustomPopup?> {
                return arrayOfNulls(size)
            }
        }
    }

    //endregion

    //region Daily Share Limit Reached

    data object DailyShareLimitReached : UpsellSource("daily_share_limit"), Parcelable {
        /**
         * sourceName "daily_share_limit" drops the word reached from the object name, so anything
         * keyed by the string will not contain "reached".
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR = object : Parcelable.Creator<DailyShareLimitReached> {
            override fun createFromParcel(parcel: Parcel): DailyShareLimitReached {
                parcel.readInt()
                return DailyShareLimitReached
            }

            override fun newArray(size: Int): Array<DailyShareLimitReached?> {
                return arrayOfNulls(size)
            }
        }
    }

    //endregion

    //region Deeplink

    data object Deeplink : UpsellSource("deeplink_open_paywall"), Parcelable {
        /**
         * sourceName is "deeplink_open_paywall", while the generated toString prints Deeplink. The
         * two strings must not be used interchangeably when matching.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR = object : Parcelable.Creator<Deeplink> {
            override fun createFromParcel(parcel: Parcel): Deeplink {
                parcel.readInt()
                return Deeplink
            }

            override fun newArray(size: Int): Array<Deeplink?> {
                return arrayOfNulls(size)
            }
        }
    }

    //endregion

    //region Delete Content

    data object DeleteContent : UpsellSource("delete_content"), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR = object : Parcelable.Creator<DeleteContent> {
            override fun createFromParcel(parcel: Parcel): DeleteContent {
                parcel.readInt()
                return DeleteContent
            }

            override fun newArray(size: Int): Array<DeleteContent?> {
                return arrayOfNulls(size)
            }
        }
    }

    //endregion

    //region Destination Picker

    data object DestinationPicker : UpsellSource("destination_picker"), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR = object : Parcelable.Creator<DestinationPicker> {
            override fun createFromParcel(parcel: Parcel): DestinationPicker {
                // The int is discarded. The returned value depends only on which CREATOR the
                // reader picked, never on the payload.
                parcel.readInt()
                return DestinationPicker
            }

            override fun newArray(size: Int): Array<DestinationPicker?> {
                return arrayOfNulls(size)
            }
        }
    }

    //endregion

    //region Discount Banner

    data object DiscountBanner : UpsellSource("discount_banner"), Parcelable {
        /**
         * First of four discount origins. Only DiscountKeyboard among them sets a flag, showTitle,
         * so DiscountBanner, DiscountNotification and DiscountPopup keep all three false.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR = object : Parcelable.Creator<DiscountBanner> {
            override fun createFromParcel(parcel: Parcel): DiscountBanner {
                parcel.readInt()
                return DiscountBanner
            }

            override fun newArray(size: Int): Array<DiscountBanner?> {
                return arrayOfNulls(size)
            }
        }
    }

    //endregion

    //region Discount Keyboard

    data object DiscountKeyboard : UpsellSource("discount_keyboard", showTitle = true), Parcelable {
        /**
         * showTitle true, one of only two origins here with that flag; the other is Keyboard.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR = object : Parcelable.Creator<DiscountKeyboard> {
            override fun createFromParcel(parcel: Parcel): DiscountKeyboard {
                parcel.readInt()
                return DiscountKeyboard
            }

            override fun newArray(size: Int): Array<DiscountKeyboard?> {
                return arrayOfNulls(size)
            }
        }
    }

    //endregion

    //region Discount Notification

    data object DiscountNotification : UpsellSource("discount_notification"), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes the same marker 1 as every other fixed origin. The value does not identify
            // DiscountNotification, so nothing in the payload tells it apart from another object.
            dest.writeInt(1)
        }

        @JvmField val CREATOR = object : Parcelable.Creator<DiscountNotification> {
            override fun createFromParcel(parcel: Parcel): DiscountNotification {
                parcel.readInt()
                return DiscountNotification
            }

            override fun newArray(size: Int): Array<DiscountNotification?> {
                return arrayOfNulls(size)
            }
        }
    }

    //endregion

    //region Discount Popup

    data object DiscountPopup : UpsellSource("discount_popup"), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR = object : Parcelable.Creator<DiscountPopup> {
            override fun createFromParcel(parcel: Parcel): DiscountPopup {
                parcel.readInt()
                // As a data object, its generated hashCode is based on the object and stays the
                // same across calls, so it can sit as a map key next to Custom values keyed by
                // name.
                return DiscountPopup
            }

            override fun newArray(size: Int): Array<DiscountPopup?> {
                return arrayOfNulls(size)
            }
        }
    }

    //endregion

    //region Editor Banner

    data object EditorBanner : UpsellSource("editor_banner"), Parcelable {
        override fun describeContents(): Int = 0

        /**
         * flags is ignored, as in every writeToParcel here. Whether PARCELABLE_WRITE_RETURN_VALUE
         * is set makes no difference to the one int written.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR = object : Parcelable.Creator<EditorBanner> {
            override fun createFromParcel(parcel: Parcel): EditorBanner {
                parcel.readInt()
                return EditorBanner
            }

            override fun newArray(size: Int): Array<EditorBanner?> {
                return arrayOfNulls(size)
            }
        }
    }

    //endregion

    //region Form Create

    data object FormCreate : UpsellSource("form_create", showCloseButton = true), Parcelable {
        /**
         * First of five form origins: "form_create", "form_edit", "form_google_sheets",
         * "form_paypal" and "form_post_submission". Every one of them sets showCloseButton true.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR = object : Parcelable.Creator<FormCreate> {
            override fun createFromParcel(parcel: Parcel): FormCreate {
                parcel.readInt()
                return FormCreate
            }

            override fun newArray(size: Int): Array<FormCreate?> {
                return arrayOfNulls(size)
            }
        }
    }

    //endregion

    //region Form Edit

    data object FormEdit : UpsellSource("form_edit", showCloseButton = true), Parcelable {
        /**
         * sourceName "form_edit" puts form first, unlike ContentEdit's "edit_content" and
         * PageActivateEdit's "edit_page". The edit origins share no common prefix.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR = object : Parcelable.Creator<FormEdit> {
            override fun createFromParcel(parcel: Parcel): FormEdit {
                parcel.readInt()
                return FormEdit
            }

            override fun newArray(size: Int): Array<FormEdit?> {
                return arrayOfNulls(size)
            }
        }
    }

    //endregion

    //region Form GoogleSheets

    data object FormGoogleSheets :
        UpsellSource("form_google_sheets", showCloseButton = true), Parcelable {
        /**
         * Nothing form-specific is parcelled. The close-button flag comes only from the
         * singleton's constructor call.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR = object : Parcelable.Creator<FormGoogleSheets> {
            override fun createFromParcel(parcel: Parcel): FormGoogleSheets {
                parcel.readInt()
                return FormGoogleSheets
            }

            override fun newArray(size: Int): Array<FormGoogleSheets?> {
                return arrayOfNulls(size)
            }
        }
    }

    //endregion

    //region Form Paypal

    data object FormPaypal : UpsellSource("form_paypal", showCloseButton = true), Parcelable {
        /**
         * sourceName "form_paypal" is all lower case while the object name keeps a capital P.
         * Kotlin string == is case-sensitive, so "form_Paypal" would not match.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR = object : Parcelable.Creator<FormPaypal> {
            override fun createFromParcel(parcel: Parcel): FormPaypal {
                parcel.readInt()
                return FormPaypal
            }

            override fun newArray(size: Int): Array<FormPaypal?> {
                return arrayOfNulls(size)
            }
        }
    }

    //endregion

    //region Form Post Submission

    data object FormPostSubmission :
        UpsellSource("form_post_submission", showCloseButton = true), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        /**
         * Kept as a static field on the object class, so a parcel carrying FormPostSubmission can
         * be read in a process that has not touched the object yet. Reading the field initialises
         * the class and, with it, the singleton.
         */
        @JvmField val CREATOR = object : Parcelable.Creator<FormPostSubmission> {
            override fun createFromParcel(parcel: Parcel): FormPostSubmission {
                parcel.readInt()
                return FormPostSubmission
            }

            override fun newArray(size: Int): Array<FormPostSubmission?> {
                return arrayOfNulls(size)
            }
        }
    }

    //endregion

    //region Freemium Popup

    data object FreemiumPopup : UpsellSource("freemium_popup"), Parcelable {
        /**
         * No flag set. Among the popup origins only CustomPopup shows a subtitle;
         * BoardsLimitsPopup, ContentBlockedPopup, DiscountPopup and this one set nothing.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR = object : Parcelable.Creator<FreemiumPopup> {
            override fun createFromParcel(parcel: Parcel): FreemiumPopup {
                parcel.readInt()
                return FreemiumPopup
            }

            override fun newArray(size: Int): Array<FreemiumPopup?> {
                return arrayOfNulls(size)
            }
        }
    }

    //endregion

    //region GeneralMultiTierPaywall

    data object GeneralMultiTierPaywall : UpsellSource("trial_start"), Parcelable {
        /**
         * sourceName "trial_start" shares nothing with the object name. It belongs with
         * "trial_reminder" and "trial_ended" on the BranoZo objects as a group of trial_ strings.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR = object : Parcelable.Creator<GeneralMultiTierPaywall> {
            override fun createFromParcel(parcel: Parcel): GeneralMultiTierPaywall {
                parcel.readInt()
                return GeneralMultiTierPaywall
            }

            override fun newArray(size: Int): Array<GeneralMultiTierPaywall?> {
                return arrayOfNulls(size)
            }
        }
    }

    //endregion

    //region Homescreen Tab

    data object HomescreenTab : UpsellSource("homescreen_tab"), Parcelable {
        /**
         * "homescreen_tab" is distinct from CreateBoardHomescreen's "create_board_homescreen".
         * This origin sets no flag, while CreateBoardHomescreen sets showSubtitle.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR = object : Parcelable.Creator<HomescreenTab> {
            override fun createFromParcel(parcel: Parcel): HomescreenTab {
                parcel.readInt()
                return HomescreenTab
            }

            override fun newArray(size: Int): Array<HomescreenTab?> {
                return arrayOfNulls(size)
            }
        }
    }

    //endregion

    //region Keyboard

    data object Keyboard : UpsellSource("keyboard", showTitle = true), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR = object : Parcelable.Creator<Keyboard> {
            override fun createFromParcel(parcel: Parcel): Keyboard {
                parcel.readInt()
                // Returns the one Keyboard instance, so both an is Keyboard check and an ==
                // Keyboard check match the unparceled value.
                return Keyboard
            }

            override fun newArray(size: Int): Array<Keyboard?> {
                return arrayOfNulls(size)
            }
        }
    }

    //endregion

    //region Move Content

    data object MoveContent : UpsellSource("move_content"), Parcelable {
        /**
         * "move_content" sits beside "copy_content" and "delete_content", and like them it sets no
         * flag.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR = object : Parcelable.Creator<MoveContent> {
            override fun createFromParcel(parcel: Parcel): MoveContent {
                parcel.readInt()
                return MoveContent
            }

            override fun newArray(size: Int): Array<MoveContent?> {
                return arrayOfNulls(size)
            }
        }
    }

    //endregion

    //region Page Activate Edit

    data object PageActivateEdit : UpsellSource("edit_page", showCloseButton = true), Parcelable {
        /**
         * showCloseButton true with sourceName "edit_page"; the word Activate in the object name
         * does not appear in the string.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR = object : Parcelable.Creator<PageActivateEdit> {
            override fun createFromParcel(parcel: Parcel): PageActivateEdit {
                parcel.readInt()
                return PageActivateEdit
            }

            override fun newArray(size: Int): Array<PageActivateEdit?> {
                return arrayOfNulls(size)
            }
        }
    }

    //endregion

    //region Page Banner Content

    data object PageBannerContent :
        UpsellSource("page_banner_content", showCloseButton = true), Parcelable {
        /**
         * PageActivateEdit, this object, PageBannerPreview and PageUnsubscribedBanner, together
         * with CheckoutCreate and the five form origins, are all the objects that set
         * showCloseButton. Every other origin leaves it false.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR = object : Parcelable.Creator<PageBannerContent> {
            override fun createFromParcel(parcel: Parcel): PageBannerContent {
                parcel.readInt()
                return PageBannerContent
            }

            override fun newArray(size: Int): Array<PageBannerContent?> {
                return arrayOfNulls(size)
            }
        }
    }

    //endregion

    //region Page Banner Preview

    data object PageBannerPreview :
        UpsellSource("page_banner_preview", showCloseButton = true), Parcelable {
        /**
         * "page_banner_preview" and "page_banner_content" share the prefix "page_banner_".
         * Grouping by that prefix picks up both but not "page_unsubscribed_banner".
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR = object : Parcelable.Creator<PageBannerPreview> {
            override fun createFromParcel(parcel: Parcel): PageBannerPreview {
                parcel.readInt()
                return PageBannerPreview
            }

            override fun newArray(size: Int): Array<PageBannerPreview?> {
                return arrayOfNulls(size)
            }
        }
    }

    //endregion

    //region Page Unsubscribed Banner

    data object PageUnsubscribedBanner :
        UpsellSource("page_unsubscribed_banner", showCloseButton = true), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        /**
         * As elsewhere, the creator's type parameter is the object itself, so newArray returns
         * Array<PageUnsubscribedBanner?>, not an array of UpsellSource.
         */
        @JvmField val CREATOR = object : Parcelable.Creator<PageUnsubscribedBanner> {
            override fun createFromParcel(parcel: Parcel): PageUnsubscribedBanner {
                parcel.readInt()
                return PageUnsubscribedBanner
            }

            override fun newArray(size: Int): Array<PageUnsubscribedBanner?> {
                return arrayOfNulls(size)
            }
        }
    }

    //endregion

    //region Post Announcement

    data object PostAnnouncement : UpsellSource("post_announcement"), Parcelable {
        /**
         * No flag set. A parcel round trip returns this singleton with sourceName
         * "post_announcement" unchanged, since the string is never written.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR = object : Parcelable.Creator<PostAnnouncement> {
            override fun createFromParcel(parcel: Parcel): PostAnnouncement {
                parcel.readInt()
                return PostAnnouncement
            }

            override fun newArray(size: Int): Array<PostAnnouncement?> {
                return arrayOfNulls(size)
            }
        }
    }

    //endregion

    // region BranoZo

    data object BranoZoBanner : UpsellSource("trial_reminder"), Parcelable {
        override fun describeContents(): Int = 0

        /**
         * sourceName "trial_reminder". This and BranoZoEndBanner share the prefix "trial_", but
         * BranoZoFreePlanBanner's "free_plan_indication" does not; the region marker is the only
         * thing grouping all three.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR = object : Parcelable.Creator<BranoZoBanner> {
            override fun createFromParcel(parcel: Parcel): BranoZoBanner {
                parcel.readInt()
                return BranoZoBanner
            }

            override fun newArray(size: Int): Array<BranoZoBanner?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * "trial_ended" is distinct from BranoZoBanner's "trial_reminder", so the two banners
     * stay apart wherever sourceName is compared.
     */
    data object BranoZoEndBanner : UpsellSource("trial_ended"), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR = object : Parcelable.Creator<BranoZoEndBanner> {
            override fun createFromParcel(parcel: Parcel): BranoZoEndBanner {
                // Ignores the int like its neighbours. Telling it apart from BranoZoBanner rests
                // on which CREATOR is chosen and on sourceName, never on parcel content.
                parcel.readInt()
                return BranoZoEndBanner
            }

            override fun newArray(size: Int): Array<BranoZoEndBanner?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * sourceName "free_plan_indication" breaks the pattern of the two banners above. A prefix
     * match on "trial_" catches BranoZoBanner, BranoZoEndBanner and GeneralMultiTierPaywall, but
     * not this object.
     */
    data object BranoZoFreePlanBanner : UpsellSource("free_plan_indication"), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR = object : Parcelable.Creator<BranoZoFreePlanBanner> {
            override fun createFromParcel(parcel: Parcel): BranoZoFreePlanBanner {
                parcel.readInt()
                return BranoZoFreePlanBanner
            }

            override fun newArray(size: Int): Array<BranoZoFreePlanBanner?> {
                return arrayOfNulls(size)
            }
        }
    }

    //endregion

    //region Save Board

    data object SaveBoard : UpsellSource("save_board"), Parcelable {
        /**
         * First of three save origins, "save_board", "save_image" and "save_video"; none of them
         * sets a flag.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR = object : Parcelable.Creator<SaveBoard> {
            override fun createFromParcel(parcel: Parcel): SaveBoard {
                parcel.readInt()
                return SaveBoard
            }

            override fun newArray(size: Int): Array<SaveBoard?> {
                return arrayOfNulls(size)
            }
        }
    }

    //endregion

    //region Save Image

    data object SaveImage : UpsellSource("save_image"), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR = object : Parcelable.Creator<SaveImage> {
            override fun createFromParcel(parcel: Parcel): SaveImage {
                parcel.readInt()
                return SaveImage
            }

            override fun newArray(size: Int): Array<SaveImage?> {
                return arrayOfNulls(size)
            }
        }
    }

    //endregion

    //region Save Video

    data object SaveVideo : UpsellSource("save_video"), Parcelable {
        /**
         * "save_video" and ShareVideo's "share_video" differ by a single word, and both are
         * flagless.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR = object : Parcelable.Creator<SaveVideo> {
            override fun createFromParcel(parcel: Parcel): SaveVideo {
                parcel.readInt()
                return SaveVideo
            }

            override fun newArray(size: Int): Array<SaveVideo?> {
                return arrayOfNulls(size)
            }
        }
    }

    //endregion

    //region Share Folder

    data object ShareFolder : UpsellSource("share_folder"), Parcelable {
        /**
         * "share_folder" uses share, while "copy_shared_folder" and "copy_content_shared_folder"
         * use shared. No substring test on "share_folder" matches those two.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR = object : Parcelable.Creator<ShareFolder> {
            override fun createFromParcel(parcel: Parcel): ShareFolder {
                parcel.readInt()
                return ShareFolder
            }

            override fun newArray(size: Int): Array<ShareFolder?> {
                return arrayOfNulls(size)
            }
        }
    }

    //endregion

    //region Share Video

    data object ShareVideo : UpsellSource("share_video"), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR = object : Parcelable.Creator<ShareVideo> {
            override fun createFromParcel(parcel: Parcel): ShareVideo {
                parcel.readInt()
                return ShareVideo
            }

            override fun newArray(size: Int): Array<ShareVideo?> {
                return arrayOfNulls(size)
            }
        }
    }

    //endregion

    //region Upgrade Coeditors Button

    data object UpgradeCoeditorsButton : UpsellSource("upgrade_co_editors"), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR = object : Parcelable.Creator<UpgradeCoeditorsButton> {
            override fun createFromParcel(parcel: Parcel): UpgradeCoeditorsButton {
                parcel.readInt()
                return UpgradeCoeditorsButton
            }

            override fun newArray(size: Int): Array<UpgradeCoeditorsButton?> {
                return arrayOfNulls(size)
            }
        }
    }

    //endregion
}
