// Stand-in for the monetization callables of the unserved Cloud Functions backend. The plans on
// sale are the "plans" list of the stand-in Firestore document client-configuration/monetization
// (each {id, subscriptions: [{productId, period, offer: {id, tag, type}, ...}], features,
// limits}); the user's current plan is the "currentPlan" map of users/{uid}, and the purchase
// account token is the user's uid. Usage reports are added to users/{uid}/usage. The result is
// shaped as the wire gives it: maps as HashMap, lists as ArrayList, whole numbers as Integer
// when they fit, else Long. Registered through MonetizationCallables.register(handlers) from
// Callables.
package com.google.firebase.functions;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class MonetizationCallables {
    private MonetizationCallables() {
    }

    static void register(Map<String, Callables.Handler> handlers) {
        // {client, campaignId?}: the plans, the user's current plan and the account token.
        handlers.put("monetization-getPlans", data -> {
            FirebaseUser user = currentUser();
            Map<String, Object> config = FirebaseFirestore.getInstance().collection("client-configuration")
                    .document("monetization").get().getResult().getData();
            Map<String, Object> userData = userDocument(user).get().getResult().getData();
            HashMap<String, Object> result = new HashMap<>();
            Object plans = config == null ? null : config.get("plans");
            result.put("plans", plans instanceof List ? wire(plans) : new ArrayList<>());
            Object current = userData == null ? null : userData.get("currentPlan");
            if (current instanceof Map) result.put("current", wire(current));
            result.put("accountToken", user.getUid());
            return result;
        });
        // {client}: the campaign banners and popups (the "banners" list of the stand-in document
        // client-configuration/notifications, each {id, campaignId, type, title, body, buttonText,
        // emoji, destination}), less those whose id the user has seen (users-setBannersShown).
        handlers.put("notifications-getBanners", data -> {
            Map<String, Object> config = FirebaseFirestore.getInstance().collection("client-configuration")
                    .document("notifications").get().getResult().getData();
            Map<String, Object> userData = userDocument(currentUser()).get().getResult().getData();
            Object uiState = userData == null ? null : userData.get("uiState");
            Object shown = uiState instanceof Map ? ((Map<?, ?>) uiState).get("bannersShown") : null;
            ArrayList<Object> banners = new ArrayList<>();
            Object all = config == null ? null : config.get("banners");
            if (all instanceof List) {
                for (Object banner : (List<?>) all) {
                    Object id = banner instanceof Map ? ((Map<?, ?>) banner).get("id") : null;
                    if (!(shown instanceof List && ((List<?>) shown).contains(id))) banners.add(wire(banner));
                }
            }
            return banners;
        });
        // {ownerId, boardId, contentIds, type}: one usage record of the user. A send from the
        // keyboard is counted against the plan's shares, read back as User.usage.shares.
        handlers.put("monetization-logUsage", data -> {
            if (!(data instanceof Map)) {
                throw new FirebaseFunctionsException("Expected an object", FirebaseFunctionsException.Code.INVALID_ARGUMENT, null);
            }
            Map<String, Object> record = new HashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) data).entrySet()) record.put(String.valueOf(e.getKey()), e.getValue());
            record.put("date", System.currentTimeMillis());
            DocumentReference userDoc = userDocument(currentUser());
            userDoc.collection("usage").add(record);
            if ("send".equals(record.get("type"))) {
                userDoc.set(Collections.singletonMap("usage", Callables.usedOnceMore(userDoc.get().getResult().getData(), "shares")), SetOptions.merge());
            }
            return null;
        });
    }

    private static Object wire(Object value) {
        if (value instanceof Map) {
            HashMap<String, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) map.put(String.valueOf(e.getKey()), wire(e.getValue()));
            return map;
        }
        if (value instanceof List) {
            ArrayList<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) list.add(wire(item));
            return list;
        }
        if (value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte) {
            long n = ((Number) value).longValue();
            return n == (int) n ? (Object) (int) n : (Object) n;
        }
        return value;
    }

    private static FirebaseUser currentUser() throws FirebaseFunctionsException {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user == null) {
            throw new FirebaseFunctionsException("The function must be called while authenticated.",
                    FirebaseFunctionsException.Code.UNAUTHENTICATED, null);
        }
        return user;
    }

    private static DocumentReference userDocument(FirebaseUser user) {
        return FirebaseFirestore.getInstance().collection("users").document(user.getUid());
    }
}
