/*
 * Login options as bit flags: None is 0, Enabled is 1, RequireConfirm is 2.
 */
package login

import java.util.EnumSet

internal enum class SmartLoginOption(val bitValue: Long) {
  None(0.toLong()),

  Enabled(1.toLong()),

  RequireConfirm(1L.shl(1));

  companion object {
      val allOptions = EnumSet.allOf(SmartLoginOption::class.java)
  }
}
