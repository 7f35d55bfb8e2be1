package permission

import app.boardactions.ActionCaseValue
import co.selnenia.blisskeyboard.common.model.Permission
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class PermissionParserTest {

    @Test
    fun parsesEachKnownType() {
        assertEquals(ActionCaseValue.BooleanValue(true), PermissionParser.parse(Permission("boolean", "true"))?.actionCaseValue)
        assertEquals(ActionCaseValue.BooleanFlagValue("beta"), PermissionParser.parse(Permission("flag", "beta"))?.actionCaseValue)
        assertEquals(ActionCaseValue.ActiveValue, PermissionParser.parse(Permission("active", 42))?.actionCaseValue)
        assertEquals(
            ActionCaseValue.LimitValue("10", "3"),
            PermissionParser.parse(Permission("limit", mapOf("limit" to "10", "usage" to "3")))?.actionCaseValue
        )
    }

    @Test
    fun rejectsUnknownTypesAndWrongShapes() {
        assertNull(PermissionParser.parse(null))
        assertNull(PermissionParser.parse(Permission("colour", "red")))
        assertNull(PermissionParser.parse(Permission("boolean", "yes")))
        assertNull(PermissionParser.parse(Permission("limit", mapOf("limit" to 10, "usage" to "3"))))
    }
}
