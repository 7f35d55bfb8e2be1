// Stand-in for the forms callables of the unserved Cloud Functions backend. Google Sheets and
// PayPal are outside servers: their state for the signed-in user is one document of the stand-in
// Firestore (integrations/{uid}), which these handlers read and change. Registered through
// FormsCallables.register(handlers) from Callables.
package com.google.firebase.functions;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class FormsCallables {
    /** Where the authorization links point; a setting, so no run reaches an outside address. */
    private static final String AUTHORIZATION_BASE =
            System.getProperty("stub.integrations.url", "http://localhost/integrations/");

    private FormsCallables() {
    }

    static void register(Map<String, Callables.Handler> handlers) {
        // {board, folder, form}: Google Sheets and PayPal state of the user, and the spreadsheet
        // kept for this form.
        handlers.put("forms-getFormIntegrationStatus", data -> {
            Map<?, ?> request = data instanceof Map ? (Map<?, ?>) data : new HashMap<>();
            FirebaseUser user = currentUser();
            Map<String, Object> state = integrations(user).get().getResult().getData();
            if (state == null) state = new HashMap<>();

            Map<String, Object> google = new HashMap<>();
            boolean googleAuthorized = Boolean.TRUE.equals(state.get("googleAuthorized"));
            google.put("status", googleAuthorized ? "authorized" : "unauthorized");
            google.put("authorizationURL", AUTHORIZATION_BASE + "google?user=" + user.getUid());

            Map<String, Object> payPal = new HashMap<>();
            boolean payPalAuthorized = Boolean.TRUE.equals(state.get("payPalAuthorized"));
            payPal.put("status", payPalAuthorized ? "authorized" : "unauthorized");
            payPal.put("authorizationURL", AUTHORIZATION_BASE + "paypal?user=" + user.getUid());
            payPal.put("merchantPrimaryEmailConfirmed", payPalAuthorized);
            payPal.put("merchantPaymentsReceivable", payPalAuthorized);

            Object sheets = state.get("spreadsheets");
            Object spreadsheet = sheets instanceof Map ? ((Map<?, ?>) sheets).get(formKey(request)) : null;
            Map<String, Object> properties = new HashMap<>();
            properties.put("spreadsheetURL", spreadsheet);
            properties.put("email", user.getEmail());

            Map<String, Object> result = new HashMap<>();
            result.put("googleAuthorization", google);
            result.put("payPalAuthorization", payPal);
            result.put("spreadsheetStatus", spreadsheet == null ? "not-found" : "found");
            result.put("decryptedProperties", properties);
            Object providers = state.get("paymentProviders");
            result.put("paymentProviders", providers instanceof List ? new ArrayList<>((List<?>) providers) : new ArrayList<>());
            return result;
        });
        // The seller starts PayPal onboarding; the stand-in PayPal accepts at once.
        handlers.put("forms-startingPayPalOnboarding", data -> {
            Map<String, Object> fields = new HashMap<>();
            fields.put("payPalAuthorized", true);
            List<Object> providers = providers(currentUser());
            if (!providers.contains("paypal")) providers.add("paypal");
            fields.put("paymentProviders", providers);
            integrations(currentUser()).set(fields, SetOptions.merge());
            return null;
        });
        handlers.put("forms-disablePayPalAuthorization", data -> {
            Map<String, Object> fields = new HashMap<>();
            fields.put("payPalAuthorized", false);
            List<Object> providers = providers(currentUser());
            providers.remove("paypal");
            fields.put("paymentProviders", providers);
            integrations(currentUser()).set(fields, SetOptions.merge());
            return null;
        });
    }

    private static String formKey(Map<?, ?> request) {
        return request.get("board") + "/" + request.get("folder") + "/" + request.get("form");
    }

    private static List<Object> providers(FirebaseUser user) {
        DocumentSnapshot snapshot = integrations(user).get().getResult();
        Object providers = snapshot.exists() ? snapshot.get("paymentProviders") : null;
        return providers instanceof List ? new ArrayList<>((List<?>) providers) : new ArrayList<>();
    }

    private static DocumentReference integrations(FirebaseUser user) {
        return FirebaseFirestore.getInstance().collection("integrations").document(user.getUid());
    }

    private static FirebaseUser currentUser() throws FirebaseFunctionsException {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user == null) {
            throw new FirebaseFunctionsException("The function must be called while authenticated.",
                    FirebaseFunctionsException.Code.UNAUTHENTICATED, null);
        }
        return user;
    }
}
