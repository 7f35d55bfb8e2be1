/*
 * Base share contract. The input is a JSON string that Gson decodes into ShareIntentData; a
 * subclass fills the ACTION_SEND intent, which is then wrapped in a chooser titled "Select". The
 * result is the raw activity result code.
 */
package app.share

import android.content.Context
import android.content.Intent

import co.selnenia.blisskeyboard.ui.monetization.models.ShareIntentData

import com.google.gson.Gson

import androidx.activity.result.contract.ActivityResultContract

/** ActivityResultContract to launch share intent. */
 abstract class ShareIntentBuilder : ActivityResultContract<String, Int>() {

    override fun createIntent(context: Context, input: String): Intent {
        val shareIntent = Intent(Intent.ACTION_SEND)
        val gson = Gson()
        // !! throws NullPointerException when Gson yields no object, so the input must be a JSON
        // object.
        val data = gson.fromJson(input, ShareIntentData::class.java)!!
        configureShareIntent(shareIntent, data)
        return Intent.createChooser(shareIntent, "Select")
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Int {
        // The code is passed through unchanged, e.g. RESULT_OK or RESULT_CANCELED; the result
        // intent is ignored.
        return resultCode
    }

    /**
     * The action is already ACTION_SEND; implementations set the type, extras and flags.
     */
    abstract fun configureShareIntent(shareIntent: Intent, shareIntentData: ShareIntentData)
}
