// Stand-in for the members and share-settings callables of the unserved Cloud Functions backend.
// A board's members are the documents of users/{owner}/content/{board}/permissions (owner,
// recipient email, sharer, permission, email), its options the "options" map of the board document, and joining by
// link the "enabled" flag of its api/permissions document: the places the app reads them from.
// Registered through MembersCallables.register(handlers) from Callables.
package com.google.firebase.functions;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

final class MembersCallables {
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s.]{2,}$");
    private static final Pattern DOMAIN = Pattern.compile("^.+@([a-z0-9-]+\\.)+[a-z]{2,}$");

    private MembersCallables() {
    }

    static void register(Map<String, Callables.Handler> handlers) {
        // {board: "owner-board", emails, permission}: one permission document per email, shared
        // by the caller. Adding an email again replaces its permission.
        handlers.put("addMembers", data -> {
            Map<?, ?> request = map(data);
            String[] board = board(request);
            FirebaseUser user = user();
            Object permission = request.get("permission");
            List<String> added = new ArrayList<>();
            for (String email : emails(request)) {
                if (!EMAIL.matcher(email).matches()) continue;
                // The recipient is the member's email, which the app's readers look the member up by
                // (the boards shared with a user, the members list, leaving a board).
                String recipient = email;
                Map<String, Object> member = new HashMap<>();
                member.put("owner", board[0]);
                member.put("recipient", recipient);
                member.put("sharer", user.getUid());
                member.put("permission", permission == null ? "share" : String.valueOf(permission));
                member.put("email", email);
                permissions(board).document(recipient).set(member);
                added.add(email);
            }
            // A co-editor (write) writes on the board only where the board's options allow writing.
            if ("write".equals(permission) && !added.isEmpty()) boardDocument(board).update("options.writeAllowed", true);
            HashMap<String, Object> result = new HashMap<>();
            result.put("emails", added);
            return result;
        });
        // {board, emails}: removes the permission documents of those emails.
        handlers.put("removeMembers", data -> {
            Map<?, ?> request = map(data);
            String[] board = board(request);
            user();
            List<String> emails = emails(request);
            List<String> removed = new ArrayList<>();
            for (DocumentSnapshot doc : permissions(board).get().getResult().getDocuments()) {
                Map<String, Object> member = doc.getData();
                String email = member == null ? null : (String) member.get("email");
                String recipient = member == null ? null : (String) member.get("recipient");
                for (String wanted : emails) {
                    if (wanted.equals(email) || wanted.equals(recipient)) {
                        doc.getReference().delete();
                        removed.add(wanted);
                        break;
                    }
                }
            }
            HashMap<String, Object> result = new HashMap<>();
            result.put("emails", removed);
            return result;
        });
        // {board, options: {copyAllowed, shareFolderAllowed}}: a null option is left as it is.
        handlers.put("setOptions", data -> {
            Map<?, ?> request = map(data);
            String[] board = board(request);
            user();
            Map<String, Object> options = new HashMap<>();
            Object given = request.get("options");
            if (given instanceof Map) {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) given).entrySet()) {
                    if (entry.getValue() != null) options.put(String.valueOf(entry.getKey()), entry.getValue());
                }
            }
            Map<String, Object> fields = new HashMap<>();
            fields.put("options", options);
            boardDocument(board).set(fields, SetOptions.merge());
            return null;
        });
        // {board, properties: {enable}}: whether others may join the board by its link.
        handlers.put("setLandingPageProperties", data -> {
            Map<?, ?> request = map(data);
            String[] board = board(request);
            user();
            Object properties = request.get("properties");
            boolean enable = properties instanceof Map && Boolean.TRUE.equals(((Map<?, ?>) properties).get("enable"));
            Map<String, Object> fields = new HashMap<>();
            fields.put("enabled", enable);
            boardDocument(board).collection("api").document("permissions").set(fields, SetOptions.merge());
            return null;
        });
        // {emails, checkExisting}: the well-formed addresses among emails. No mail server can be
        // asked here, so with checkExisting a domain counts as existing when its top level is
        // letters only.
        handlers.put("helpers-validateEmails", data -> {
            Map<?, ?> request = map(data);
            boolean checkExisting = Boolean.TRUE.equals(request.get("checkExisting"));
            List<String> valid = new ArrayList<>();
            Object given = request.get("emails");
            if (given instanceof List) {
                // Answered in the caller's own spelling, which is how the app looks them up.
                for (Object email : (List<?>) given) {
                    if (email == null) continue;
                    String lowered = String.valueOf(email).trim().toLowerCase(Locale.ROOT);
                    if (!EMAIL.matcher(lowered).matches()) continue;
                    if (checkExisting && !DOMAIN.matcher(lowered).matches()) continue;
                    valid.add(String.valueOf(email));
                }
            }
            return valid;
        });
    }

    private static FirebaseUser user() throws FirebaseFunctionsException {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user == null) {
            throw new FirebaseFunctionsException("The function must be called while authenticated.",
                    FirebaseFunctionsException.Code.UNAUTHENTICATED, null);
        }
        return user;
    }

    /** "owner-board" split at the first dash into owner and board ids. */
    private static String[] board(Map<?, ?> request) throws FirebaseFunctionsException {
        String board = String.valueOf(request.get("board"));
        int dash = board.indexOf('-');
        if (dash <= 0 || dash == board.length() - 1) {
            throw new FirebaseFunctionsException("Invalid board: " + board, FirebaseFunctionsException.Code.INVALID_ARGUMENT, null);
        }
        return new String[]{board.substring(0, dash), board.substring(dash + 1)};
    }

    private static DocumentReference boardDocument(String[] board) {
        return FirebaseFirestore.getInstance().collection("users").document(board[0])
                .collection("content").document(board[1]);
    }

    private static CollectionReference permissions(String[] board) {
        return boardDocument(board).collection("permissions");
    }

    /** The trimmed, lower-cased emails of the request, without repeats. */
    private static List<String> emails(Map<?, ?> request) {
        List<String> emails = new ArrayList<>();
        Object given = request.get("emails");
        if (given instanceof List) {
            for (Object email : (List<?>) given) {
                if (email == null) continue;
                String value = String.valueOf(email).trim().toLowerCase(Locale.ROOT);
                if (!value.isEmpty() && !emails.contains(value)) emails.add(value);
            }
        }
        return emails;
    }

    private static Map<?, ?> map(Object data) throws FirebaseFunctionsException {
        if (!(data instanceof Map)) {
            throw new FirebaseFunctionsException("Expected an object", FirebaseFunctionsException.Code.INVALID_ARGUMENT, null);
        }
        return (Map<?, ?>) data;
    }
}
