/*
 * Reads float attributes for vector path data from a TypedArray and returns the default unless the
 * XML parser has the named attribute. It also ORs each array's changing-configuration bits into
 * config.
 */
package obtelio

import android.content.res.TypedArray
import app.attributes.AttributeUtils
import org.xmlpull.v1.XmlPullParser
import vectordata.VectorPathData

internal data class AndroidObteLio(val xmlParser: XmlPullParser, var config: Int = 0) {
    private val state = VectorPathData()

    init { state.values = FloatArray(64) }

    fun TypedArray.readFloatAttr(
        name: String,
        index: Int,
        default: Float
    ): Float {
        val output = if (AttributeUtils.hasAttribute(xmlParser, name))
            getFloat(index, default) else default

        // This runs whether or not the attribute exists, so config collects bits from every array
        // that is read.
        addChangingConfigurations(changingConfigurations)

        return output
    }

    fun addChangingConfigurations(int: Int) { config = config or int }
}
