// Stand-in for the page-template callables of the unserved Cloud Functions backend. The template
// library is one document of the stand-in Firestore (library/templates: language and categories,
// each category with its templates, each template with its page data), which these handlers read;
// copying a template writes the new page where the app's content listeners read folders. Asking for
// the templates makes the user's pages board when it is missing (BoardsCallables.ensurePagesBoard).
// Registered through PagesCallables.register(handlers) from Callables.
package com.google.firebase.functions;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class PagesCallables {
    /** How long the app may keep the template list, in seconds. */
    private static final int CACHE_MAX_AGE = 300;

    private PagesCallables() {
    }

    static void register(Map<String, Callables.Handler> handlers) {
        // {headers: {cache_max_age}, payload: {language, categories}} from the library document.
        handlers.put("library-getTemplates", data -> {
            requireUser();
            // The gallery starts the user's page making: their pages board, which the app opens
            // new pages in without creating it, is made here when missing.
            BoardsCallables.ensurePagesBoard(FirebaseAuth.getInstance().getCurrentUser().getUid());
            Map<String, Object> library = library();
            HashMap<String, Object> payload = new HashMap<>();
            payload.put("language", library.get("language"));
            payload.put("categories", library.containsKey("categories") ? library.get("categories") : new ArrayList<>());
            HashMap<String, Object> headers = new HashMap<>();
            headers.put("cache_max_age", CACHE_MAX_AGE);
            HashMap<String, Object> result = new HashMap<>();
            result.put("headers", headers);
            result.put("payload", payload);
            return result;
        });
        // {board: "owner-board", folder, template, key, location?}: the template's page becomes the
        // folder `key` of the board, with a link shortcut of its own, listed in `folder` (the
        // board's root folder when absent), at its start when location is "start", else at its end.
        handlers.put("copyTemplate", data -> {
            requireUser();
            Map<?, ?> request = data instanceof Map ? (Map<?, ?>) data : new HashMap<>();
            Map<?, ?> template = template(String.valueOf(request.get("template")));
            if (template == null) {
                throw new FirebaseFunctionsException("No template " + request.get("template"),
                        FirebaseFunctionsException.Code.NOT_FOUND, null);
            }
            String[] board = board(String.valueOf(request.get("board")));
            String key = String.valueOf(request.get("key"));
            Object parent = request.get("folder");
            String parentId = parent != null ? parent.toString()
                    : board[1].substring(0, board[1].length() - 1) + "~";
            Map<?, ?> page = template.get("data") instanceof Map ? (Map<?, ?>) template.get("data") : new HashMap<>();
            Map<?, ?> pageProperties = page.get("properties") instanceof Map ? (Map<?, ?>) page.get("properties") : new HashMap<>();

            Map<String, Object> properties = new HashMap<>();
            properties.put("title", pageProperties.get("title"));
            properties.put("type", "page");
            Map<String, Object> folder = new HashMap<>();
            folder.put("id", key);
            folder.put("action", page.get("action"));
            folder.put("content", page.get("content"));
            folder.put("urls", page.get("urls"));
            folder.put("properties", properties);
            folder.put("shortcut", BoardsCallables.newShortcut());
            folders(board).document(key).set(folder);

            DocumentReference parentRef = folders(board).document(parentId);
            DocumentSnapshot parentSnapshot = parentRef.get().getResult();
            Map<String, Object> content = new HashMap<>();
            List<Object> ids = new ArrayList<>();
            Map<String, Object> itemProperties = new HashMap<>();
            Object before = parentSnapshot.exists() ? parentSnapshot.get("content") : null;
            if (before instanceof Map) {
                Object oldIds = ((Map<?, ?>) before).get("ids");
                if (oldIds instanceof List) ids.addAll((List<?>) oldIds);
                Object oldProperties = ((Map<?, ?>) before).get("properties");
                if (oldProperties instanceof Map) {
                    for (Map.Entry<?, ?> entry : ((Map<?, ?>) oldProperties).entrySet()) {
                        itemProperties.put(String.valueOf(entry.getKey()), entry.getValue());
                    }
                }
            }
            if ("start".equals(request.get("location"))) ids.add(0, key); else ids.add(key);
            Map<String, Object> item = new HashMap<>();
            item.put("type", "page");
            item.put("title", pageProperties.get("title"));
            item.put("folder", key);
            itemProperties.put(key, item);
            content.put("ids", ids);
            content.put("properties", itemProperties);
            Map<String, Object> fields = new HashMap<>();
            fields.put("content", content);
            parentRef.set(fields, SetOptions.merge());
            HashMap<String, Object> result = new HashMap<>();
            result.put("key", key);
            return result;
        });
    }

    private static Map<String, Object> library() {
        DocumentSnapshot snapshot = FirebaseFirestore.getInstance().collection("library").document("templates").get().getResult();
        Map<String, Object> data = snapshot.exists() ? snapshot.getData() : null;
        return data == null ? new HashMap<>() : data;
    }

    /** The template of the library with this id, or null. */
    private static Map<?, ?> template(String id) {
        Object categories = library().get("categories");
        if (!(categories instanceof List)) return null;
        for (Object category : (List<?>) categories) {
            Object templates = category instanceof Map ? ((Map<?, ?>) category).get("templates") : null;
            if (!(templates instanceof List)) continue;
            for (Object template : (List<?>) templates) {
                if (template instanceof Map && id.equals(String.valueOf(((Map<?, ?>) template).get("id")))) {
                    return (Map<?, ?>) template;
                }
            }
        }
        return null;
    }

    private static com.google.firebase.firestore.CollectionReference folders(String[] board) {
        return FirebaseFirestore.getInstance().collection("users").document(board[0])
                .collection("content").document(board[1]).collection("folders");
    }

    /** "owner-board" split at the first dash into owner and board ids. */
    private static String[] board(String board) throws FirebaseFunctionsException {
        int dash = board.indexOf('-');
        if (dash <= 0 || dash == board.length() - 1) {
            throw new FirebaseFunctionsException("Invalid board: " + board, FirebaseFunctionsException.Code.INVALID_ARGUMENT, null);
        }
        return new String[]{board.substring(0, dash), board.substring(dash + 1)};
    }

    private static void requireUser() throws FirebaseFunctionsException {
        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
            throw new FirebaseFunctionsException("The function must be called while authenticated.",
                    FirebaseFunctionsException.Code.UNAUTHENTICATED, null);
        }
    }
}
