@file:JvmName("TextFieldValues")

package app.textfield

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

// TextFieldValue's constructors and copy take a TextRange, a value class, so Java cannot call
// them; the Java callers build and copy values through these two functions instead.

/** A value holding [text] with [selection] (a packed TextRange) and no composition. */
@JvmName("of")
fun textFieldValueOf(text: String, selection: TextRange): TextFieldValue = TextFieldValue(text, selection)

/** A copy of [value] with [text], keeping its selection and composition. */
fun withText(value: TextFieldValue, text: String): TextFieldValue = value.copy(text = text)
