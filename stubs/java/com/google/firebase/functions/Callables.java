// Stand-in for the unserved Cloud Functions backend: the registry of callable handlers by name.
// Each handler runs as the signed-in user and acts on the stand-in Firestore the way the app's
// callers expect; a name with no handler here fails with NOT_FOUND.
package com.google.firebase.functions;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import java.util.HashMap;
import java.util.Map;

final class Callables {
    interface Handler {
        Object handle(Object data) throws FirebaseFunctionsException;
    }

    private static final Map<String, Handler> handlers = new HashMap<>();

    static {
        // UI flags the app sets on the user (banners shown, screens dismissed).
        handlers.put("setUIState", data -> mergeIntoUser("uiState", data));
        handlers.put("setMarketingInfo", data -> mergeIntoUser("marketing", data));
        // Country, language, time zone offset (hours) and optionally the name, read back into User.
        handlers.put("setUserProperties", data -> {
            Map<?, ?> props = map(data);
            Map<String, Object> fields = new HashMap<>();
            copy(props, "country", fields, "country");
            copy(props, "language", fields, "language");
            copy(props, "timezoneOffset", fields, "timeZoneOffset");
            copy(props, "name", fields, "name");
            userDocument().set(fields, SetOptions.merge());
            return null;
        });
        // Email and notification preferences, read back as User.preferences.
        handlers.put("users-setPreferences", data -> {
            Map<?, ?> request = map(data);
            Map<String, Object> preferences = new HashMap<>();
            copy(request, "emails", preferences, "emails");
            copy(request, "notifications", preferences, "notifications");
            Map<String, Object> fields = new HashMap<>();
            fields.put("preferences", preferences);
            userDocument().set(fields, SetOptions.merge());
            return null;
        });
    }

    private Callables() {
    }

    static Handler get(String name) {
        return handlers.get(name);
    }

    private static Object mergeIntoUser(String field, Object data) throws FirebaseFunctionsException {
        Map<String, Object> fields = new HashMap<>();
        fields.put(field, new HashMap<>(map(data)));
        userDocument().set(fields, SetOptions.merge());
        return null;
    }

    private static DocumentReference userDocument() throws FirebaseFunctionsException {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user == null) {
            throw new FirebaseFunctionsException("The function must be called while authenticated.",
                    FirebaseFunctionsException.Code.UNAUTHENTICATED, null);
        }
        return FirebaseFirestore.getInstance().collection("users").document(user.getUid());
    }

    private static Map<?, ?> map(Object data) throws FirebaseFunctionsException {
        if (!(data instanceof Map)) {
            throw new FirebaseFunctionsException("Expected an object", FirebaseFunctionsException.Code.INVALID_ARGUMENT, null);
        }
        return (Map<?, ?>) data;
    }

    private static void copy(Map<?, ?> from, String key, Map<String, Object> to, String as) {
        if (from.containsKey(key)) to.put(as, from.get(key));
    }
}
