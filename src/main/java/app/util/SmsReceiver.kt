/*
 * Handles SMS Retriever broadcasts for phone verification. A successful status yields the message
 * text, from which a six-digit code is pulled, stored digit by digit in the attached view model's
 * state and then submitted. The failure statuses handled here are logged through the same view
 * model, and nothing happens until callback is set.
 */
package app.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.auth.ui.PhoneVerificationViewModel
import co.selnenia.blisskeyboard.BoardsApp
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import kotlinx.coroutines.flow.update
import kotlin.text.Regex

class SmsReceiver: BroadcastReceiver() {
    private val smsExtraKey: String = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE"
    /**
     * While this is null, every status is dropped without effect.
     */
    var callback: PhoneVerificationViewModel? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        if(SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action){
            val extras = intent.extras
            extras?.let {
                val status = it.get(SmsRetriever.EXTRA_STATUS) as? Status
                status?.statusCode?.let {statusCode->
                    when(statusCode) {
                        CommonStatusCodes.SUCCESS -> {

                            val message = extras.getString(smsExtraKey)

                            message?.let { msg->
                                callback?.let{ validationViewModel ->

                                    if(validationViewModel.uiState.value.onSkipPressed) return

                                    Toast.makeText(BoardsApp.appContext, msg, Toast.LENGTH_LONG).show()

                                    // Matches the first standalone run of exactly six digits: in
                                    // "code 123456." it finds 123456, while 1234567 gives no match
                                    // because no word boundary falls after its sixth digit.
                                    val regEx = Regex("\\b\\d{6}\\b")

                                    val code = regEx.find(msg)
                                    code?.value?.let {
                                        var listOfDigits: MutableList<String> = mutableListOf()
                                        for (digit in it) {
                                            listOfDigits.add(digit.toString())
                                        }

                                        // The code is split into single-character strings, such as
                                        // ["1","2","3","4","5","6"], before submitVerificationCode
                                        // receives the whole string.
                                        validationViewModel._uiState.update { state -> state.copy(smsCode = ArrayList(listOfDigits)) }

                                        validationViewModel.submitVerificationCode(it, false)
                                    }
                                }

                            }
                        }
                        // Status codes other than these and SUCCESS fall through without logging.
                        CommonStatusCodes.API_NOT_CONNECTED -> {
                            callback?.logSmsRetrieverError("Sms retriever API is not connected")
                        }
                        CommonStatusCodes.ERROR -> {
                            callback?.logSmsRetrieverError("Sms retriever unknown error")
                        }
                        CommonStatusCodes.TIMEOUT -> {
                            callback?.logSmsRetrieverError("Sms retriever timeout error")
                        }
                    }
                }
            }

        }
    }
}
