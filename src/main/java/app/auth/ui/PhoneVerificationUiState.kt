/*
 * Holds everything the phone verification screen shows or needs across steps. This covers the
 * entered number and country, the six-entry SMS code, errors, the resend countdown and counters,
 * the skip button mode, and the Firebase verification id and resend token. The class is Parcelable
 * by hand: writeToParcel and CREATOR.createFromParcel must handle the same fields in the same
 * order, or restored state is shifted or fails.
 */
package app.auth.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.auth.PhoneAuthProvider

data class PhoneVerificationUiState(
    val isLoading: Boolean = false,
    val selectedPhoneNumber: String? = null,
    val phoneNumberError: String? = null,
    val smsVerifyError: String? = null,
    val secondsLeftToResendEnable: Long = 0L,
    val countryCode: String? = null,
    val smsCode: ArrayList<String> = arrayListOf("", "", "", "", "", ""),
    val skipMode: ResendButtonState = ResendButtonState.DISABLED,
    val onSkipPressed: Boolean = false,
    val onProcessFinished: Boolean = false,
    val resendCounter: Int = 0,
    val errorSmsCodeCounter: Int = 0,
    val limitExceed: Boolean = false,
    val smsInputBlocked: Boolean = false,
    val verificationId: String? = null,
    val forceResendingToken: PhoneAuthProvider.ForceResendingToken? = null,
    val navigationSource: AnalyticsSource = AnalyticsSource.ONBOARDING
) : Parcelable {
    /**
     * The companion is named CREATOR, which is the field name the Android Parcelable mechanism
     * looks up.
     */
    companion object CREATOR : Parcelable.Creator<PhoneVerificationUiState> {
        /**
         * Each read must line up with the matching write in writeToParcel. Adding a field means
         * adding it at the same position in both places.
         */
        override fun createFromParcel(parcel: Parcel) = PhoneVerificationUiState(
            isLoading = parcel.readInt() != 0,
            selectedPhoneNumber = parcel.readString(),
            phoneNumberError = parcel.readString(),
            smsVerifyError = parcel.readString(),
            secondsLeftToResendEnable = parcel.readLong(),
            countryCode = parcel.readString(),
            smsCode = parcel.createStringArrayList()!!,
            skipMode = ResendButtonState.valueOf(parcel.readString()!!),
            onSkipPressed = parcel.readInt() != 0,
            onProcessFinished = parcel.readInt() != 0,
            resendCounter = parcel.readInt(),
            errorSmsCodeCounter = parcel.readInt(),
            limitExceed = parcel.readInt() != 0,
            smsInputBlocked = parcel.readInt() != 0,
            verificationId = parcel.readString(),
            forceResendingToken = parcel.readParcelable(PhoneVerificationUiState::class.java.classLoader),
            navigationSource = AnalyticsSource.valueOf(parcel.readString()!!)
        )

        /**
         * This creates an array of nulls of the requested size, as the Parcelable.Creator contract
         * asks.
         */
        override fun newArray(size: Int) = arrayOfNulls<PhoneVerificationUiState?>(size)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Booleans are stored as 1 or 0. The reader treats any non-zero value as true.
            writeInt(if (isLoading) 1 else 0)
            writeString(selectedPhoneNumber)
            writeString(phoneNumberError)
            writeString(smsVerifyError)
            writeLong(secondsLeftToResendEnable)
            writeString(countryCode)
            writeStringList(smsCode)
            writeString(skipMode.name)
            writeInt(if (onSkipPressed) 1 else 0)
            writeInt(if (onProcessFinished) 1 else 0)
            writeInt(resendCounter)
            writeInt(errorSmsCodeCounter)
            writeInt(if (limitExceed) 1 else 0)
            writeInt(if (smsInputBlocked) 1 else 0)
            writeString(verificationId)
            // The Firebase resend token is written as a nested Parcelable and read back with this
            // class's class loader.
            writeParcelable(forceResendingToken, flags)
            writeString(navigationSource.name)
        }
    }
}
