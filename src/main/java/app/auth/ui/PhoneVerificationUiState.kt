package app.auth.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.auth.PhoneAuthProvider

/**
 * The parcel is written by hand, so writeToParcel and createFromParcel must list the fields in
 * exactly the same order. A new field must be added at the same position in both.
 */
internal data class PhoneVerificationUiState(
    val isLoading: Boolean,
    val selectedPhoneNumber: String?,
    val phoneNumberError: String?,
    val smsVerifyError: String?,
    val secondsLeftToResendEnable: Long,
    val countryCode: String?,
    val smsCode: ArrayList<String>,
    val skipMode: ResendButtonState,
    val onSkipPressed: Boolean,
    val onProcessFinished: Boolean,
    val resendCounter: Int,
    val errorSmsCodeCounter: Int,
    val limitExceed: Boolean,
    val smsInputBlocked: Boolean,
    val verificationId: String?,
    val forceResendingToken: PhoneAuthProvider.ForceResendingToken?,
    val navigationSource: OnboardingStep
) : Parcelable {
    /**
     * Booleans travel as 1/0 ints and enums by their name. Renaming an enum constant breaks
     * restoring saved state, but reordering constants doesn't.
     */
    companion object CREATOR : Parcelable.Creator<PhoneVerificationUiState> {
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
            navigationSource = OnboardingStep.valueOf(parcel.readString()!!)
        )

        /**
         * The array slots start as null for the framework to fill.
         */
        override fun newArray(size: Int) = arrayOfNulls<PhoneVerificationUiState?>(size)
    }

    /**
     * 0 means no file descriptors are written.
     */
    override fun describeContents() = 0

    /**
     * Each write below is read back at the same position. smsCode is never null, so the non-null
     * assertion on createStringArrayList holds.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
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
            writeParcelable(forceResendingToken, flags)
            writeString(navigationSource.name)
        }
    }
}
