// Stand-in for the forms callables of the unserved Cloud Functions backend. Google Sheets and
// PayPal are outside servers: their state for the signed-in user is one document of the stand-in
// Firestore (integrations/{uid}), which these handlers read and change. Registered through
// FormsCallables.register(handlers) from Callables.
package com.google.firebase.functions;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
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
        // {board, folder, form}: Google Sheets and PayPal state of the user, and the e-mail,
        // spreadsheet and payment providers saved with this form.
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

            // The e-mail and spreadsheet saved with the form item, as the backend gives them back
            // decrypted; a form saved without an e-mail leaves the editor to fall back to the user's.
            Map<?, ?> form = storedForm(request);
            Object spreadsheet = form.get("spreadsheetURL");
            Map<String, Object> properties = new HashMap<>();
            properties.put("spreadsheetURL", spreadsheet);
            properties.put("email", form.get("email"));

            Map<String, Object> result = new HashMap<>();
            result.put("googleAuthorization", google);
            result.put("payPalAuthorization", payPal);
            result.put("spreadsheetStatus", spreadsheet == null ? "not-found" : "found");
            result.put("decryptedProperties", properties);
            // The providers the checkout was saved with; the editor adds PayPal once it is authorized.
            Object providers = form.get("paymentProviders");
            result.put("paymentProviders", providers instanceof List ? new ArrayList<>((List<?>) providers) : new ArrayList<>());
            return result;
        });
        // The seller starts PayPal onboarding; the stand-in PayPal accepts at once.
        handlers.put("forms-startingPayPalOnboarding", data -> payPalAuthorized(true));
        handlers.put("forms-disablePayPalAuthorization", data -> payPalAuthorized(false));
    }

    /** The form item {form} of the page {folder} in {board} ("owner-board"), as stored; empty when there is none. */
    private static Map<?, ?> storedForm(Map<?, ?> request) {
        Object board = request.get("board");
        Object folder = request.get("folder");
        Object form = request.get("form");
        int dash = board instanceof String ? ((String) board).indexOf('-') : -1;
        if (dash <= 0 || folder == null || form == null) return new HashMap<>();
        Object item = BoardsCallables.folders(((String) board).substring(0, dash), ((String) board).substring(dash + 1))
                .document(String.valueOf(folder)).get().getResult().getData();
        for (String key : new String[]{"content", "properties", String.valueOf(form), "form"}) {
            item = item instanceof Map ? ((Map<?, ?>) item).get(key) : null;
        }
        return item instanceof Map ? (Map<?, ?>) item : new HashMap<>();
    }

    private static Object payPalAuthorized(boolean authorized) throws FirebaseFunctionsException {
        Map<String, Object> fields = new HashMap<>();
        fields.put("payPalAuthorized", authorized);
        integrations(currentUser()).set(fields, SetOptions.merge());
        return null;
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
