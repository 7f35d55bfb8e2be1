// Stand-in for the unserved Cloud Functions backend: the registry of callable handlers by name.
// Each handler runs as the signed-in user and acts on the stand-in Firestore the way the app's
// callers expect; a name with no handler here fails with NOT_FOUND.
package com.google.firebase.functions;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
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
        MonetizationCallables.register(handlers);
        FormsCallables.register(handlers);
        MembersCallables.register(handlers);
        PagesCallables.register(handlers);
        BoardsCallables.register(handlers);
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
        // Email and notification preferences, read back as User.preferences. Sign-up sends them
        // first, so this call makes the user's record: it gets the user's shortcut, the sharer's
        // part of the user's share links, as each board folder gets one.
        handlers.put("users-setPreferences", data -> {
            Map<?, ?> request = map(data);
            Map<String, Object> preferences = new HashMap<>();
            copy(request, "emails", preferences, "emails");
            copy(request, "notifications", preferences, "notifications");
            Map<String, Object> fields = new HashMap<>();
            fields.put("preferences", preferences);
            if (readSync(userDocument()).get("shortcut") == null) fields.put("shortcut", BoardsCallables.newShortcut());
            userDocument().set(fields, SetOptions.merge());
            return null;
        });

        // Banner ids the user has seen, read back as User.uiState.bannersShown.
        handlers.put("users-setBannersShown", data -> {
            Object ids = map(data).get("ids");
            DocumentReference user = userDocument();
            Object uiState = readSync(user).get("uiState");
            java.util.List<Object> shown = new java.util.ArrayList<>();
            if (uiState instanceof Map && ((Map<?, ?>) uiState).get("bannersShown") instanceof java.util.List) {
                shown.addAll((java.util.List<?>) ((Map<?, ?>) uiState).get("bannersShown"));
            }
            if (ids instanceof java.util.List) {
                for (Object id : (java.util.List<?>) ids) if (!shown.contains(id)) shown.add(id);
            }
            return mergeIntoUser("uiState", java.util.Collections.singletonMap("bannersShown", shown));
        });
        // A request to email the user a link to the app; the stand-in records it under the user
        // ("emailRequests") instead of sending mail.
        handlers.put("users-sendLinkOnEmail", data -> {
            Map<String, Object> request = new HashMap<>();
            request.put("email", user().getEmail());
            request.put("type", "link");
            request.put("time", Timestamp.now());
            userDocument().collection("emailRequests").add(request);
            return null;
        });
        // Academy lesson progress, merged into the document the app's academy listener reads.
        handlers.put("setAcademyProgress", data -> {
            Object progress = map(data).get("progress");
            userDocument().collection("settings").document("academy")
                    .set(java.util.Collections.singletonMap("progress", progress instanceof Map ? progress : new HashMap<>()), SetOptions.merge());
            return null;
        });
        // Asset URLs (the welcome video): the download URL of the file kept under assets/<asset>
        // in the stand-in Storage, the user type's own (assets/<asset>-<userType>) first; NOT_FOUND
        // when none is kept.
        handlers.put("assets-getUrl", data -> {
            Map<?, ?> request = map(data);
            com.google.firebase.storage.StorageReference assets = com.google.firebase.storage.FirebaseStorage.getInstance().getReference("assets");
            String asset = String.valueOf(request.get("asset"));
            com.google.android.gms.tasks.Task<android.net.Uri> url = assets.child(asset + "-" + request.get("userType")).getDownloadUrl();
            if (request.get("userType") == null || !url.isSuccessful()) url = assets.child(asset).getDownloadUrl();
            if (!url.isSuccessful()) {
                throw new FirebaseFunctionsException("No asset " + asset, FirebaseFunctionsException.Code.NOT_FOUND, null);
            }
            Map<String, Object> result = new HashMap<>();
            result.put("url", url.getResult().toString());
            return result;
        });
        // Board messages, stored where the app's listeners read them: the board's "messages"
        // collection, and per reader an "unread-messages" document per board.
        handlers.put("addMessage", data -> {
            Map<?, ?> request = map(data);
            String[] board = board(request);
            FirebaseUser user = user();
            Map<String, Object> message = new HashMap<>();
            message.put("id", request.get("key"));
            message.put("node", board[1]);
            message.put("properties", request.get("properties"));
            message.put("content", content(board, request.get("content")));
            Map<String, Object> poster = readSync(userDocument());
            Map<String, Object> sender = new HashMap<>();
            sender.put("id", user.getUid());
            // The name the user gave (setUserProperties), else their e-mail.
            sender.put("properties", java.util.Collections.singletonMap("name", poster.get("name") != null ? poster.get("name") : user.getEmail()));
            message.put("sender", sender);
            message.put("time", Timestamp.now());
            message.put("type", "message");
            // Counted against the plan's message allowance, read back as User.usage.messages.
            mergeIntoUser("usage", usedOnceMore(poster, "messages"));
            messages(board).document(String.valueOf(request.get("key"))).set(message);
            return null;
        });
        handlers.put("updateMessage", data -> {
            Map<?, ?> request = map(data);
            Map<String, Object> fields = new HashMap<>();
            fields.put("properties", request.get("properties"));
            fields.put("content", content(board(request), request.get("content")));
            messages(board(request)).document(String.valueOf(request.get("message"))).set(fields, SetOptions.merge());
            return null;
        });
        handlers.put("deleteMessage", data -> {
            Map<?, ?> request = map(data);
            messages(board(request)).document(String.valueOf(request.get("message"))).delete();
            return null;
        });
        // Everything up to now counts as read; the listed ids leave the unread list.
        handlers.put("markMessagesAsRead", data -> {
            Map<?, ?> request = map(data);
            DocumentReference status = unread(board(request)[1]);
            java.util.List<Object> unread = new java.util.ArrayList<>();
            Object before = readSync(status).get("messages");
            if (before instanceof java.util.List) unread.addAll((java.util.List<?>) before);
            Object read = request.get("messages");
            if (read instanceof java.util.List) unread.removeAll((java.util.List<?>) read);
            Map<String, Object> fields = new HashMap<>();
            fields.put("after", Timestamp.now());
            fields.put("messages", unread);
            status.set(fields, SetOptions.merge());
            return null;
        });
        handlers.put("contentLightAction/addMessageReaction", data -> react(map(data), true));
        handlers.put("contentLightAction/deleteMessageReaction", data -> react(map(data), false));
    }

    private Callables() {
    }

    static Handler get(String name) {
        return handlers.get(name);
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

    private static CollectionReference messages(String[] board) {
        return FirebaseFirestore.getInstance().collection("users").document(board[0])
                .collection("content").document(board[1]).collection("messages");
    }

    private static DocumentReference unread(String boardId) throws FirebaseFunctionsException {
        return FirebaseFirestore.getInstance().collection("users").document(user().getUid())
                .collection("settings").document("content").collection("unread-messages").document(boardId);
    }

    /** The attached items as message content: their ids, taken from ids or from maps with an "id". */
    private static Map<String, Object> content(Object items) {
        java.util.List<Object> ids = new java.util.ArrayList<>();
        if (items instanceof java.util.List) {
            for (Object item : (java.util.List<?>) items) {
                Object id = item instanceof Map ? ((Map<?, ?>) item).get("id") : item;
                if (id != null) ids.add(String.valueOf(id));
            }
        }
        return java.util.Collections.singletonMap("ids", ids);
    }

    /**
     * The attached items as message content: their ids, and the properties each has in the board's
     * folders, with the folder that holds it.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> content(String[] board, Object items) {
        Map<String, Object> content = new HashMap<>(content(items));
        java.util.List<?> ids = (java.util.List<?>) content.get("ids");
        Map<String, Object> properties = new HashMap<>();
        for (DocumentSnapshot folder : BoardsCallables.folders(board[0], board[1]).get().getResult().getDocuments()) {
            Object held = folder.get("content");
            Object byId = held instanceof Map ? ((Map<?, ?>) held).get("properties") : null;
            if (!(byId instanceof Map)) continue;
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) byId).entrySet()) {
                if (!ids.contains(String.valueOf(entry.getKey())) || !(entry.getValue() instanceof Map)) continue;
                Map<String, Object> property = new HashMap<>((Map<String, Object>) entry.getValue());
                property.put("folder", folder.getId());
                properties.put(String.valueOf(entry.getKey()), property);
            }
        }
        content.put("properties", properties);
        return content;
    }

    /** The stand-in store answers at once, so a read's task is already complete. */
    private static Map<String, Object> readSync(DocumentReference ref) {
        Map<String, Object> data = ref.get().getResult().getData();
        return data == null ? new HashMap<>() : data;
    }

    /** Counts the reaction on the message and records it as the caller's own. */
    @SuppressWarnings("unchecked")
    private static Object react(Map<?, ?> request, boolean add) throws FirebaseFunctionsException {
        String[] board = board(request);
        String messageId = String.valueOf(request.get("message"));
        String reaction = String.valueOf(request.get("reaction"));
        DocumentReference message = messages(board).document(messageId);
        Map<String, Object> stored = readSync(message);
        if (stored.isEmpty()) {
            throw new FirebaseFunctionsException("No message " + messageId, FirebaseFunctionsException.Code.NOT_FOUND, null);
        }
        DocumentReference status = unread(board[1]);
        Map<String, Object> reactionsByMessage = new HashMap<>();
        Object mine = readSync(status).get("reactions");
        if (mine instanceof Map) reactionsByMessage.putAll((Map<String, Object>) mine);
        java.util.List<Object> own = new java.util.ArrayList<>();
        if (reactionsByMessage.get(messageId) instanceof java.util.List) own.addAll((java.util.List<?>) reactionsByMessage.get(messageId));
        boolean changed = add ? !own.contains(reaction) && own.add(reaction) : own.remove(reaction);
        if (!changed) return null;
        reactionsByMessage.put(messageId, own);
        Map<String, Object> counts = new HashMap<>();
        if (stored.get("reactions") instanceof Map) counts.putAll((Map<String, Object>) stored.get("reactions"));
        long count = counts.get(reaction) instanceof Number ? ((Number) counts.get(reaction)).longValue() : 0;
        count += add ? 1 : -1;
        if (count > 0) counts.put(reaction, count); else counts.remove(reaction);
        Map<String, Object> fields = new HashMap<>();
        fields.put("reactions", counts);
        message.set(fields, SetOptions.merge());
        status.set(java.util.Collections.singletonMap("reactions", reactionsByMessage), SetOptions.merge());
        return null;
    }

    /** The "usage" entry [counter] of the user record [user], one more: what is merged into its "usage". */
    static Map<String, Object> usedOnceMore(Map<String, Object> user, String counter) {
        Object usage = user == null ? null : user.get("usage");
        Object used = usage instanceof Map ? ((Map<?, ?>) usage).get(counter) : null;
        return java.util.Collections.singletonMap(counter, (used instanceof Number ? ((Number) used).longValue() : 0) + 1);
    }

    private static Object mergeIntoUser(String field, Object data) throws FirebaseFunctionsException {
        Map<String, Object> fields = new HashMap<>();
        fields.put(field, new HashMap<>(map(data)));
        userDocument().set(fields, SetOptions.merge());
        return null;
    }

    private static DocumentReference userDocument() throws FirebaseFunctionsException {
        return FirebaseFirestore.getInstance().collection("users").document(user().getUid());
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
