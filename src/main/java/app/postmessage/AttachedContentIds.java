/*
 * Reads the attached content id list back from a saved-state Bundle under a fixed key, typed as
 * ArrayList; it returns null when that key is missing.
 */
package app.postmessage;

import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;

public final class AttachedContentIds {

    public static Serializable getAttachedContentIds(Bundle savedInstanceState) {
        return savedInstanceState.getSerializable(
                "attached_content_ids_key",
                ArrayList.class
        );
    }
}
