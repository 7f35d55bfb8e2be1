/*
 * Converts a Permission into ActionCaseMetadata by switching on its type string and checking that
 * the value has the shape that type needs. Four types are recognised. An unknown type, a null
 * input or a value of the wrong shape gives null instead of an exception.
 */
package permission;

import app.boardactions.ActionCaseMetadata;
import app.boardactions.ActionCaseValue;

import co.selnenia.blisskeyboard.services.clientconfiguration.model.Permission;

import java.util.Map;

import kotlin.text.StringsKt;

/**
 * Parses a raw [Permission] object into an [ActionCaseMetadata], or returns null
 * when its type or value is not recognised.
 */
public final class PermissionParser {

    public static ActionCaseMetadata parse(Permission permission) {
        if (permission == null) return null;
        String type = permission.getType();
        // Checked before the switch, because a switch on a null String throws
        // NullPointerException.
        if (type == null) return null;
        ActionCaseValue value;
        switch (type) {
            case "boolean": {
                Object raw = permission.getValue();
                boolean boolVal;
                if (raw instanceof Boolean) {
                    boolVal = (Boolean) raw;
                } else if (raw instanceof String) {
                    // Strict parse: only "true" and "false" are accepted, so "True" or "1" make
                    // the whole result null.
                    Boolean parsed = StringsKt.toBooleanStrictOrNull((String) raw);
                    if (parsed == null) return null;
                    boolVal = parsed;
                } else return null;
                value = new ActionCaseValue.BooleanValue(boolVal);
                break;
            }
            case "flag": {
                Object raw = permission.getValue();
                // A value that is not a String, null included, rejects the permission.
                String flagVal = raw instanceof String ? (String) raw : null;
                if (flagVal == null) return null;
                value = new ActionCaseValue.BooleanFlagValue(flagVal);
                break;
            }
            // The value is not read for this type; any value, null included, gives the shared
            // ActiveValue.
            case "active":
                value = ActionCaseValue.ActiveValue.INSTANCE;
                break;
            case "limit": {
                Object raw = permission.getValue();
                // Both entries must be Strings: {"limit": "10", "usage": "3"} parses, while
                // {"limit": 10, "usage": "3"} returns null.
                if (!(raw instanceof Map)) return null;
                Map<?, ?> map = (Map<?, ?>) raw;
                Object limitObj = map.get("limit");
                String limitStr = limitObj instanceof String ? (String) limitObj : null;
                if (limitStr == null) return null;
                Object usageObj = map.get("usage");
                String usageStr = usageObj instanceof String ? (String) usageObj : null;
                if (usageStr == null) return null;
                value = new ActionCaseValue.LimitValue(limitStr, usageStr);
                break;
            }
            default:
                return null;
        }
        return new ActionCaseMetadata(value);
    }
}
