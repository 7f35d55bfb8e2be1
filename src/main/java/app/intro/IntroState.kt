/*
 * Defines each step of the welcome intro as a singleton IntroState and wires the order between
 * them. The main sequence runs through four slides, each made of a DelayedState, a TimedState and
 * a PageState, in the order First, Third, Fourth, Second: DelayedFirstState leads to
 * TimedFirstState, then PageNextState, then DelayedThirdState, and so on until TimedSecondState
 * hands off to ScrollState and then FinishedState. previousState walks back from a slide step to a
 * DelayedState. Each state is Parcelable by writing a single int and reading it back, and each
 * Creator returns the same object, so identity checks still hold after a restore.
 */
package app.intro

import android.os.Parcel
import android.os.Parcelable

/**
 * Sealed, so its direct subtypes are all declared here; every concrete state shown is a Kotlin
 * object, so comparing states with == or in a when compares against the singleton.
 */
sealed class IntroState : Parcelable {
    /**
     * Returns the state that follows this one; FinishedState and ExitState return themselves and
     * BackPressedState throws, so callers cannot count on getting a new state from each call.
     */
    abstract fun nextState(): IntroState

    /**
     * First step of each slide; carries a title resource id and a delay in milliseconds, e.g. 0
     * for DelayedFirstState and 400 for DelayedSecondState.
     */
    abstract class DelayedState(
        val titleResId: Int,
        val delayMillis: Long,
    ) : IntroState() {
        /**
         * Zero tells Parcel consumers that no file descriptors are packed in; the same holds for
         * every state below.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes one int and nothing else, since the object carries no data; each Creator's
         * createFromParcel reads exactly that int back, so the parcel position stays aligned for
         * any values written after the state.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        /**
         * Points back to the DelayedState of the slide shown before this one in the sequence;
         * DelayedFirstState points to itself.
         */
        abstract fun previousState(): DelayedState

        /**
         * Each DelayedState moves to the TimedState of the same slide. The when matches only three
         * objects, so DelayedSecondState, and any other DelayedState subclass, lands in else and
         * gets TimedSecondState; a new slide needs its own branch here.
         */
        override fun nextState(): IntroState {
            return when (this) {
                is DelayedFirstState -> {
                    TimedState.TimedFirstState
                }
                is DelayedThirdState -> {
                    TimedState.TimedThirdState
                }
                is DelayedFourthState -> {
                    TimedState.TimedFourthState
                }
                else -> {
                    // Second state
                    TimedState.TimedSecondState
                }
            }
        }

        /**
         * The entry point of the sequence. SwipeState, LaterState, SkipState, ClosedState, IdleState
         * and the null fallback in CompletionListener all lead here.
         */
        object DelayedFirstState : DelayedState(2131886141, 0L) {
            override fun previousState(): DelayedState {
                // The first state is its own previous state.
                return this
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<DelayedFirstState> {
                // Consumes the int written by writeToParcel and returns the existing singleton
                // rather than a new instance, so a restored state still matches DelayedFirstState
                // in when checks.
                override fun createFromParcel(parcel: Parcel): DelayedFirstState {
                    parcel.readInt()
                    return DelayedFirstState
                }

                // Sizes an empty array for Parcel's typed-array reading; entries start null and
                // are filled by createFromParcel.
                override fun newArray(parcelSize: Int): Array<DelayedFirstState?> {
                    return arrayOfNulls(parcelSize)
                }
            }
        }

        /**
         * Last slide of the sequence, reached from PageSkipState; its 400 ms delay is the longest
         * of the four DelayedState delays (0, 0, 50 and 400).
         */
        object DelayedSecondState : DelayedState(2131886144, 400L) {
            /**
             * Steps back to DelayedFourthState, the slide shown just before this one.
             */
            override fun previousState(): DelayedState {
                return DelayedFourthState
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<DelayedSecondState> {
                override fun createFromParcel(parcel: Parcel): DelayedSecondState {
                    parcel.readInt()
                    return DelayedSecondState
                }

                override fun newArray(parcelSize: Int): Array<DelayedSecondState?> {
                    return arrayOfNulls(parcelSize)
                }
            }
        }

        /**
         * Second slide in sequence order, reached from PageNextState, with no delay.
         */
        object DelayedThirdState : DelayedState(2131886142, 0L) {
            override fun previousState(): DelayedState {
                return DelayedFirstState
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<DelayedThirdState> {
                override fun createFromParcel(parcel: Parcel): DelayedThirdState {
                    parcel.readInt()
                    return DelayedThirdState
                }

                override fun newArray(parcelSize: Int): Array<DelayedThirdState?> {
                    return arrayOfNulls(parcelSize)
                }
            }
        }

        /**
         * Third slide in sequence order, reached from PageBackState, with a 50 ms delay.
         */
        object DelayedFourthState : DelayedState(2131886143, 50L) {
            override fun previousState(): DelayedState {
                return DelayedThirdState
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<DelayedFourthState> {
                override fun createFromParcel(parcel: Parcel): DelayedFourthState {
                    parcel.readInt()
                    return DelayedFourthState
                }

                override fun newArray(parcelSize: Int): Array<DelayedFourthState?> {
                    return arrayOfNulls(parcelSize)
                }
            }
        }
    }

    /**
     * Middle step of each slide, reached from the DelayedState of the same slide; it has the same
     * shape as DelayedState, a title resource id and a delay, but its own values, such as 3000 ms
     * for TimedFirstState.
     */
    abstract class TimedState(
        val titleResId: Int,
        val delayMillis: Long,
    ) : IntroState() {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Same one-int layout as DelayedState, read back by each TimedState Creator.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        /**
         * Returns a DelayedState rather than a TimedState, so going back lands on a slide's first
         * step: the previous slide's, or DelayedFirstState from slide one.
         */
        abstract fun previousState(): DelayedState

        /**
         * Leads to the PageState of the same slide, e.g. TimedThirdState to PageBackState. The
         * else branch sends TimedSecondState, the last slide, to ScrollState instead of a
         * PageState, which ends the slide chain.
         */
        override fun nextState(): IntroState {
            return when (this) {
                is TimedFirstState -> {
                    PageState.PageNextState
                }
                is TimedThirdState -> {
                    PageState.PageBackState
                }
                is TimedFourthState -> {
                    PageState.PageSkipState
                }
                else -> {
                    // Second state
                    ScrollState
                }
            }
        }

        /**
         * Slide one timing is 3000 ms; back goes to DelayedFirstState, the start of this same
         * slide, since there is no earlier one.
         */
        object TimedFirstState : TimedState(2131952273, 3000L) {
            override fun previousState(): DelayedState {
                return DelayedState.DelayedFirstState
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<TimedFirstState> {
                override fun createFromParcel(parcel: Parcel): TimedFirstState {
                    parcel.readInt()
                    return TimedFirstState
                }

                override fun newArray(parcelSize: Int): Array<TimedFirstState?> {
                    return arrayOfNulls(parcelSize)
                }
            }
        }

        /**
         * Last slide timing is 3600 ms; back goes to DelayedFourthState.
         */
        object TimedSecondState : TimedState(2131952276, 3600L) {
            override fun previousState(): DelayedState {
                return DelayedState.DelayedFourthState
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<TimedSecondState> {
                override fun createFromParcel(parcel: Parcel): TimedSecondState {
                    parcel.readInt()
                    return TimedSecondState
                }

                override fun newArray(parcelSize: Int): Array<TimedSecondState?> {
                    return arrayOfNulls(parcelSize)
                }
            }
        }

        /**
         * 1500 ms, the shortest of the four TimedState delays.
         */
        object TimedThirdState : TimedState(2131952274, 1500L) {
            override fun previousState(): DelayedState {
                return DelayedState.DelayedFirstState
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<TimedThirdState> {
                override fun createFromParcel(parcel: Parcel): TimedThirdState {
                    parcel.readInt()
                    return TimedThirdState
                }

                override fun newArray(parcelSize: Int): Array<TimedThirdState?> {
                    return arrayOfNulls(parcelSize)
                }
            }
        }

        /**
         * 5000 ms, the longest of the four TimedState delays; back goes to DelayedThirdState.
         */
        object TimedFourthState : TimedState(2131952275, 5000L) {
            override fun previousState(): DelayedState {
                return DelayedState.DelayedThirdState
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<TimedFourthState> {
                override fun createFromParcel(parcel: Parcel): TimedFourthState {
                    parcel.readInt()
                    return TimedFourthState
                }

                override fun newArray(parcelSize: Int): Array<TimedFourthState?> {
                    return arrayOfNulls(parcelSize)
                }
            }
        }
    }

    /**
     * Leaves the sequence at once: nextState goes straight to FinishedState whichever slide was
     * showing.
     */
    object TapState : IntroState() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun nextState(): IntroState {
            return FinishedState
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<TapState> {
            override fun createFromParcel(parcel: Parcel): TapState {
                parcel.readInt()
                return TapState
            }

            override fun newArray(parcelSize: Int): Array<TapState?> {
                return arrayOfNulls(parcelSize)
            }
        }
    }

    /**
     * Holds no slide of its own, so advancing from it starts the sequence over at slide one even
     * if a later slide was showing before.
     */
    object SwipeState : IntroState() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun nextState(): IntroState {
            return DelayedState.DelayedFirstState
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<SwipeState> {
            override fun createFromParcel(parcel: Parcel): SwipeState {
                parcel.readInt()
                return SwipeState
            }

            override fun newArray(parcelSize: Int): Array<SwipeState?> {
                return arrayOfNulls(parcelSize)
            }
        }
    }

    /**
     * Follows TimedSecondState in the chain, after the last slide; advancing from here ends the
     * intro with FinishedState.
     */
    object ScrollState : IntroState() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun nextState(): IntroState {
            return FinishedState
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ScrollState> {
            override fun createFromParcel(parcel: Parcel): ScrollState {
                parcel.readInt()
                return ScrollState
            }

            override fun newArray(parcelSize: Int): Array<ScrollState?> {
                return arrayOfNulls(parcelSize)
            }
        }
    }

    object LaterState : IntroState() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        /**
         * Returns to slide one rather than going to FinishedState, so advancing from this state
         * does not end the intro.
         */
        override fun nextState(): IntroState {
            return DelayedState.DelayedFirstState
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<LaterState> {
            override fun createFromParcel(parcel: Parcel): LaterState {
                parcel.readInt()
                return LaterState
            }

            override fun newArray(parcelSize: Int): Array<LaterState?> {
                return arrayOfNulls(parcelSize)
            }
        }
    }

    object SkipState : IntroState() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        /**
         * Advancing does not finish the intro; the slides start again from DelayedFirstState.
         */
        override fun nextState(): IntroState {
            return DelayedState.DelayedFirstState
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<SkipState> {
            override fun createFromParcel(parcel: Parcel): SkipState {
                parcel.readInt()
                return SkipState
            }

            override fun newArray(parcelSize: Int): Array<SkipState?> {
                return arrayOfNulls(parcelSize)
            }
        }
    }

    object FinishedState : IntroState() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        // Terminal state: stays where it is.
        override fun nextState(): IntroState {
            return this
        }

        /**
         * Returning the singleton means a FinishedState restored from a Parcel still equals
         * FinishedState, so the terminal check holds after recreation.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<FinishedState> {
            override fun createFromParcel(parcel: Parcel): FinishedState {
                parcel.readInt()
                return FinishedState
            }

            override fun newArray(parcelSize: Int): Array<FinishedState?> {
                return arrayOfNulls(parcelSize)
            }
        }
    }

    /**
     * A second terminal state beside FinishedState; no nextState in this chain leads here, so it
     * is reached only by code that sets it directly.
     */
    object ExitState : IntroState() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        // Terminal state: stays where it is.
        override fun nextState(): IntroState {
            return this
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ExitState> {
            override fun createFromParcel(parcel: Parcel): ExitState {
                parcel.readInt()
                return ExitState
            }

            override fun newArray(parcelSize: Int): Array<ExitState?> {
                return arrayOfNulls(parcelSize)
            }
        }
    }

    object BackPressedState : IntroState() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        /**
         * Throws a plain Exception instead of returning a state; a caller that advances whatever
         * state is current, as CompletionListener does with nextState(), gets this exception when
         * BackPressedState is current.
         */
        override fun nextState(): IntroState {
            throw Exception("No next event after back pressed")
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<BackPressedState> {
            override fun createFromParcel(parcel: Parcel): BackPressedState {
                parcel.readInt()
                return BackPressedState
            }

            override fun newArray(parcelSize: Int): Array<BackPressedState?> {
                return arrayOfNulls(parcelSize)
            }
        }
    }

    /**
     * The welcome screen with the intro closed: the welcome video loops behind the get-started
     * buttons. Advancing from here starts the sequence.
     */
    object ClosedState : IntroState() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun nextState(): IntroState {
            return DelayedState.DelayedFirstState
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ClosedState> {
            override fun createFromParcel(parcel: Parcel): ClosedState {
                parcel.readInt()
                return ClosedState
            }

            override fun newArray(parcelSize: Int): Array<ClosedState?> {
                return arrayOfNulls(parcelSize)
            }
        }
    }

    /**
     * The delayed sequence before it has started; WelcomeViewModel.delayedState holds it until the
     * first DelayedState is sent.
     */
    object IdleState : IntroState() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun nextState(): IntroState {
            return DelayedState.DelayedFirstState
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<IdleState> {
            override fun createFromParcel(parcel: Parcel): IdleState {
                parcel.readInt()
                return IdleState
            }

            override fun newArray(parcelSize: Int): Array<IdleState?> {
                return arrayOfNulls(parcelSize)
            }
        }
    }

    /**
     * Last step of each slide; unlike DelayedState and TimedState it carries no title or delay,
     * and each object supplies its own describeContents and writeToParcel.
     */
    abstract class PageState : IntroState() {
        /**
         * Returns the DelayedState of the same slide, not of the previous one, e.g. PageBackState
         * goes to DelayedThirdState, the start of its own slide.
         */
        abstract fun previousState(): DelayedState

        object PageSkipState : PageState() {
            /**
             * Moves on to DelayedSecondState, the last slide.
             */
            override fun nextState(): IntroState {
                return DelayedState.DelayedSecondState
            }

            override fun previousState(): DelayedState {
                return DelayedState.DelayedFourthState
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<PageSkipState> {
                override fun createFromParcel(parcel: Parcel): PageSkipState {
                    parcel.readInt()
                    return PageSkipState
                }

                override fun newArray(parcelSize: Int): Array<PageSkipState?> {
                    return arrayOfNulls(parcelSize)
                }
            }
        }

        /**
         * Ends slide one; next is DelayedThirdState.
         */
        object PageNextState : PageState() {
            override fun nextState(): IntroState {
                return DelayedState.DelayedThirdState
            }

            override fun previousState(): DelayedState {
                return DelayedState.DelayedFirstState
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<PageNextState> {
                override fun createFromParcel(parcel: Parcel): PageNextState {
                    parcel.readInt()
                    return PageNextState
                }

                override fun newArray(parcelSize: Int): Array<PageNextState?> {
                    return arrayOfNulls(parcelSize)
                }
            }
        }

        /**
         * Ends the DelayedThirdState slide; next is DelayedFourthState.
         */
        object PageBackState : PageState() {
            override fun nextState(): IntroState {
                return DelayedState.DelayedFourthState
            }

            override fun previousState(): DelayedState {
                return DelayedState.DelayedThirdState
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            /**
             * Same singleton-returning Creator as the other states; the readInt must match the
             * single int that writeToParcel above wrote.
             */
            @JvmField
            val CREATOR = object : Parcelable.Creator<PageBackState> {
                override fun createFromParcel(parcel: Parcel): PageBackState {
                    parcel.readInt()
                    return PageBackState
                }

                override fun newArray(parcelSize: Int): Array<PageBackState?> {
                    return arrayOfNulls(parcelSize)
                }
            }
        }
    }
}
