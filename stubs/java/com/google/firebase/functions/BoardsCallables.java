// Stand-in for the board callables of the unserved Cloud Functions backend: creating, copying,
// joining, ordering and activating boards, adding, changing and deleting a folder's items, keeping items picked on the keyboard as a shared folder, loading the folders a share link names, and listing and taking the content packs (library/packs). A board is the document users/{owner}/content/{board}
// ("folder.properties" holds title, icon and shortcut), its folders the documents of its
// "folders" collection (the root one is the board id with its last character turned into "~"),
// its members the documents of its "permissions" collection (owner, recipient email, sharer,
// permission) and joining by link the "enabled" flag of its api/permissions document: the places
// the app's listeners read them from. Registered through BoardsCallables.register(handlers).
package com.google.firebase.functions;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class BoardsCallables {
    private static final String ALPHABET = "abcdefghijklmnopqrstuvwxyz0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final SecureRandom RANDOM = new SecureRandom();

    private BoardsCallables() {
    }

    static void register(Map<String, Callables.Handler> handlers) {
        // {owner, key, properties: {title, icon}, enableLandingPage?, permissions?: {permission:
        // [emails]}}: a new board, named by the board key of key, with an empty root folder and a
        // link shortcut.
        handlers.put("createBoard", data -> {
            Map<?, ?> request = map(data);
            FirebaseUser user = user();
            String owner = request.get("owner") == null ? user.getUid() : String.valueOf(request.get("owner"));
            String boardId = boardKey(string(request, "key"));
            Map<?, ?> given = request.get("properties") instanceof Map ? (Map<?, ?>) request.get("properties") : new HashMap<>();
            String title = given.get("title") == null ? "" : String.valueOf(given.get("title"));
            String icon = given.get("icon") == null ? "" : String.valueOf(given.get("icon"));
            DocumentReference board = boardDocument(owner, boardId);
            if (readSync(board).size() > 0) {
                throw new FirebaseFunctionsException("Board exists: " + boardId, FirebaseFunctionsException.Code.ALREADY_EXISTS, null);
            }
            Map<String, Object> properties = new HashMap<>();
            properties.put("title", title);
            properties.put("icon", icon);
            properties.put("shortcut", newShortcut());
            Map<String, Object> rootProperties = new HashMap<>(properties);
            rootProperties.remove("shortcut");
            Map<String, Object> root = folder(rootFolderId(boardId), rootProperties);
            // The root folder carries the board's link, as a folder's own link is read from its document.
            root.put("shortcut", properties.get("shortcut"));
            folders(owner, boardId).document(rootFolderId(boardId)).set(root);
            Map<String, Object> folder = new HashMap<>();
            folder.put("properties", properties);
            Map<String, Object> fields = new HashMap<>();
            fields.put("folder", folder);
            fields.put("created", System.currentTimeMillis());
            board.set(fields);
            // A board the caller creates for themself is active on their keyboard at once.
            if (owner.equals(user.getUid())) activate(owner + "-" + boardId);
            Map<String, Object> link = new HashMap<>();
            link.put("enabled", !Boolean.FALSE.equals(request.get("enableLandingPage")));
            board.collection("api").document("permissions").set(link);
            if (request.get("permissions") instanceof Map) {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) request.get("permissions")).entrySet()) {
                    String permission = entry.getKey() == null ? "share" : String.valueOf(entry.getKey());
                    if (!(entry.getValue() instanceof List)) continue;
                    for (Object email : (List<?>) entry.getValue()) {
                        if (email != null) addMember(owner, boardId, String.valueOf(email), owner, permission);
                    }
                }
            }
            return result(owner, boardId);
        });
        // {key}: the board whose shortcut is key, joined as a member when it allows joining by
        // link; answers its ownerId and boardId.
        handlers.put("joinBoard", data -> {
            String key = string(map(data), "key");
            FirebaseUser user = user();
            for (DocumentSnapshot doc : FirebaseFirestore.getInstance().collectionGroup("content")
                    .whereEqualTo("folder.properties.shortcut", key).get().getResult().getDocuments()) {
                DocumentReference board = doc.getReference();
                String owner = board.getParent().getParent().getId();
                if (Boolean.FALSE.equals(readSync(board.collection("api").document("permissions")).get("enabled"))) {
                    throw new FirebaseFunctionsException("Joining is off for " + key, FirebaseFunctionsException.Code.PERMISSION_DENIED, null);
                }
                if (!owner.equals(user.getUid()) && user.getEmail() != null) {
                    addMember(owner, board.getId(), user.getEmail(), owner, "share");
                }
                return result(owner, board.getId());
            }
            throw new FirebaseFunctionsException("No board for " + key, FirebaseFunctionsException.Code.NOT_FOUND, null);
        });
        // {boards: ["owner-board"], key}: each board copied to the caller with its folders; a
        // copy's ids are the source ids hashed with key, as the app derives them.
        handlers.put("contentHeavyAction/copyBoards", data -> {
            Map<?, ?> request = map(data);
            String key = string(request, "key");
            FirebaseUser user = user();
            List<Object> copies = new ArrayList<>();
            Object boards = request.get("boards");
            if (boards instanceof List) {
                for (Object uid : (List<?>) boards) {
                    String[] source = split(String.valueOf(uid));
                    copies.add(copyBoard(source[0], source[1], user.getUid(), key));
                }
            }
            HashMap<String, Object> result = new HashMap<>();
            result.put("boards", copies);
            return result;
        });
        // {client}: the content packs offered to new users, the "packs" list of the library/packs
        // document ({id, title, description, logo, isOfficial, boards: [{id, ownerId, title, icon,
        // adoptionType}]}), as {payload: {packs}}.
        handlers.put("library-getActivationPack", data -> {
            user();
            Object packs = readSync(FirebaseFirestore.getInstance().collection("library").document("packs")).get("packs");
            Map<String, Object> payload = new HashMap<>();
            payload.put("packs", packs instanceof List ? packs : new ArrayList<>());
            HashMap<String, Object> result = new HashMap<>();
            result.put("payload", payload);
            return result;
        });
        // {id, boards: [{ownerId, boardId}], key}: the pack's chosen boards taken by the caller: a
        // board the pack offers as "copy" is copied under key, any other is joined as a member.
        handlers.put("library-adoptPack", data -> {
            Map<?, ?> request = map(data);
            String key = string(request, "key");
            FirebaseUser user = user();
            Map<?, ?> pack = null;
            Object packs = readSync(FirebaseFirestore.getInstance().collection("library").document("packs")).get("packs");
            if (packs instanceof List) {
                for (Object item : (List<?>) packs) {
                    if (item instanceof Map && String.valueOf(((Map<?, ?>) item).get("id")).equals(request.get("id"))) pack = (Map<?, ?>) item;
                }
            }
            if (pack == null) {
                throw new FirebaseFunctionsException("No pack " + request.get("id"), FirebaseFunctionsException.Code.NOT_FOUND, null);
            }
            List<Object> taken = new ArrayList<>();
            Object chosen = request.get("boards");
            for (Object item : chosen instanceof List ? (List<?>) chosen : new ArrayList<>()) {
                Map<?, ?> ref = map(item);
                String owner = string(ref, "ownerId");
                String boardId = string(ref, "boardId");
                Map<?, ?> offered = null;
                if (pack.get("boards") instanceof List) {
                    for (Object board : (List<?>) pack.get("boards")) {
                        if (board instanceof Map && boardId.equals(((Map<?, ?>) board).get("id")) && owner.equals(((Map<?, ?>) board).get("ownerId"))) offered = (Map<?, ?>) board;
                    }
                }
                if (offered == null) {
                    throw new FirebaseFunctionsException("Not in the pack: " + owner + "-" + boardId, FirebaseFunctionsException.Code.INVALID_ARGUMENT, null);
                }
                if ("copy".equals(offered.get("adoptionType"))) {
                    taken.add(copyBoard(owner, boardId, user.getUid(), key));
                } else {
                    if (user.getEmail() != null) addMember(owner, boardId, user.getEmail(), owner, "share");
                    taken.add(owner + "-" + boardId);
                }
            }
            HashMap<String, Object> result = new HashMap<>();
            result.put("boards", taken);
            return result;
        });
        // {boards: ["owner-board"]}: the caller's order of boards, kept on the user document.
        // {sharerShortcut, folderShortcuts: [{shortcut}]}: each folder a share link names (a
        // board's shortcut names its root folder), with the board behind the link and whether it
        // can be joined by that link or copied.
        handlers.put("loadFoldersWithShortcuts", data -> {
            Map<?, ?> request = map(data);
            List<Object> found = new ArrayList<>();
            DocumentReference board = null;
            if (request.get("folderShortcuts") instanceof List) {
                for (Object asked : (List<?>) request.get("folderShortcuts")) {
                    Object shortcut = asked instanceof Map ? ((Map<?, ?>) asked).get("shortcut") : null;
                    if (shortcut == null) continue;
                    DocumentReference folder = sharedFolder(String.valueOf(shortcut));
                    if (folder == null) continue;
                    if (board == null) board = folder.getParent().getParent();
                    Map<String, Object> loaded = new HashMap<>();
                    loaded.put("shortcut", String.valueOf(shortcut));
                    loaded.put("folder", readSync(folder));
                    loaded.put("status", "ok");
                    found.add(loaded);
                }
            }
            DocumentReference sharer = request.get("sharerShortcut") == null ? null : sharedBoard(String.valueOf(request.get("sharerShortcut")));
            if (sharer != null) board = sharer;
            HashMap<String, Object> result = new HashMap<>();
            result.put("folders", found);
            if (board != null) {
                Map<String, Object> fields = readSync(board);
                Map<String, Object> info = new HashMap<>();
                info.put("id", board.getId());
                info.put("folder", fields.get("folder"));
                result.put("board", info);
                result.put("ownerId", board.getParent().getParent().getId());
                Object properties = fields.get("folder") instanceof Map ? ((Map<?, ?>) fields.get("folder")).get("properties") : null;
                Object key = properties instanceof Map ? ((Map<?, ?>) properties).get("shortcut") : null;
                boolean linkOn = !Boolean.FALSE.equals(readSync(board.collection("api").document("permissions")).get("enabled"));
                result.put("canJoinBoardWithKey", linkOn ? key : null);
                Object options = fields.get("options");
                result.put("copyBoardAllowed", !(options instanceof Map) || !Boolean.FALSE.equals(((Map<?, ?>) options).get("copyAllowed")));
            }
            return result;
        });
        handlers.put("orderBoards", data -> {
            Object boards = map(data).get("boards");
            Map<String, Object> fields = new HashMap<>();
            fields.put("boardsOrder", boards instanceof List ? new ArrayList<>((List<?>) boards) : new ArrayList<>());
            userDocument().set(fields, SetOptions.merge());
            return null;
        });
        // {board: "owner-board"}: added to the boards the caller has active on the keyboard.
        handlers.put("activateBoard", data -> {
            String board = string(map(data), "board");
            split(board);
            activate(board);
            return null;
        });
        // {board: "owner-board", folder, nodes: [ids]}: the nodes leave the folder's content.
        handlers.put("deleteNodes", data -> {
            Map<?, ?> request = map(data);
            user();
            String[] board = split(string(request, "board"));
            DocumentReference folder = folders(board[0], board[1]).document(string(request, "folder"));
            Object nodes = request.get("nodes");
            Map<String, Object> fields = new HashMap<>(readSync(folder));
            Object content = fields.get("content");
            if (!(content instanceof Map) || !(nodes instanceof List)) return null;
            Map<String, Object> kept = new HashMap<>((Map<String, Object>) content);
            if (kept.get("ids") instanceof List) {
                List<Object> ids = new ArrayList<>((List<?>) kept.get("ids"));
                ids.removeAll((List<?>) nodes);
                kept.put("ids", ids);
            }
            if (kept.get("properties") instanceof Map) {
                Map<Object, Object> properties = new HashMap<>((Map<?, ?>) kept.get("properties"));
                properties.keySet().removeAll((List<?>) nodes);
                kept.put("properties", properties);
            }
            fields.put("content", kept);
            folder.set(fields);
            return null;
        });
        // {board: "owner-board", folder, key, properties: [item properties]}: each item joins the
        // end of the folder's content under the index key of its place in the list and key, its
        // type told by what it holds where it names none; a page (or folder) item is created, with
        // a link shortcut of its own (on its item too), with the items after it as its content.
        handlers.put("addContent", data -> {
            Map<?, ?> request = map(data);
            user();
            String[] board = split(string(request, "board"));
            String key = string(request, "key");
            DocumentReference folder = folders(board[0], board[1]).document(string(request, "folder"));
            Map<String, Object> fields = new HashMap<>(readSync(folder));
            Map<String, Object> content = fields.get("content") instanceof Map
                    ? new HashMap<>((Map<String, Object>) fields.get("content")) : new HashMap<>();
            List<Object> ids = content.get("ids") instanceof List ? new ArrayList<>((List<?>) content.get("ids")) : new ArrayList<>();
            Map<Object, Object> properties = content.get("properties") instanceof Map
                    ? new HashMap<>((Map<?, ?>) content.get("properties")) : new HashMap<>();
            Object items = request.get("properties");
            // A page or folder among the items is created as a folder of the board, and the items
            // after it join that folder's content instead.
            Map<String, Object> page = null;
            if (items instanceof List) {
                int index = 0;
                for (Object values : (List<?>) items) {
                    String id = indexKey(index++, key);
                    Map<String, Object> item = values instanceof Map ? new HashMap<>((Map<String, Object>) values) : new HashMap<>();
                    if (!item.containsKey("type")) {
                        String text = String.valueOf(item.get("text"));
                        item.put("type", item.containsKey("image") ? "photo" : item.containsKey("form") ? "form"
                                : item.containsKey("profile") ? "profile" : text.matches("https?://\\S+") ? "link" : "text");
                    }
                    if (page != null) {
                        Map<String, Object> pageContent = (Map<String, Object>) page.get("content");
                        ((List<Object>) pageContent.get("ids")).add(id);
                        ((Map<String, Object>) pageContent.get("properties")).put(id, item);
                        continue;
                    }
                    if (!ids.contains(id)) ids.add(id);
                    properties.put(id, item);
                    if ("page".equals(item.get("type")) || "folder".equals(item.get("type"))) {
                        Map<String, Object> own = new HashMap<>();
                        own.put("title", item.get("title") == null ? "" : item.get("title"));
                        own.put("type", item.get("type"));
                        page = folder(id, own);
                        page.put("shortcut", newShortcut());
                        item.put("shortcut", page.get("shortcut"));
                    }
                }
            }
            if (page != null) folders(board[0], board[1]).document(String.valueOf(page.get("id"))).set(page);
            content.put("ids", ids);
            content.put("properties", properties);
            fields.put("content", content);
            fields.putIfAbsent("id", folder.getId());
            folder.set(fields);
            HashMap<String, Object> result = new HashMap<>();
            result.put("key", key);
            return result;
        });
        // {board: "owner-board", folder, node, properties}: the properties join those of the
        // folder's node; a page or folder node's title names its own folder too.
        handlers.put("setProperties", data -> {
            Map<?, ?> request = map(data);
            user();
            String[] board = split(string(request, "board"));
            String node = string(request, "node");
            DocumentReference folder = folders(board[0], board[1]).document(string(request, "folder"));
            Map<String, Object> fields = new HashMap<>(readSync(folder));
            Map<String, Object> content = fields.get("content") instanceof Map
                    ? new HashMap<>((Map<String, Object>) fields.get("content")) : new HashMap<>();
            Map<Object, Object> properties = content.get("properties") instanceof Map
                    ? new HashMap<>((Map<?, ?>) content.get("properties")) : new HashMap<>();
            if (!(properties.get(node) instanceof Map) || !(request.get("properties") instanceof Map)) return null;
            Map<String, Object> given = (Map<String, Object>) request.get("properties");
            Map<String, Object> item = new HashMap<>((Map<String, Object>) properties.get(node));
            item.putAll(given);
            properties.put(node, item);
            content.put("properties", properties);
            fields.put("content", content);
            folder.set(fields);
            if (given.containsKey("title") && ("page".equals(item.get("type")) || "folder".equals(item.get("type")))) {
                folders(board[0], board[1]).document(node).update("properties.title", given.get("title"));
            }
            return null;
        });
        // {board: "owner-board", folder, nodes: [ids], fromBoard: "owner-board", fromFolder, key,
        // location?: "start"}: each node of the source folder joins the folder's content (at its
        // end, or its start) as a copy under the id the app derives from its id and key, a folder
        // or page with a copy of its document (copyItem). A fromShortcut (a share link's shortcut)
        // names the source folder instead of fromBoard and fromFolder; a page's names the page.
        handlers.put("copyNodes", data -> {
            Map<?, ?> request = map(data);
            user();
            String[] board = split(string(request, "board"));
            String key = string(request, "key");
            String[] from = request.get("fromShortcut") != null ? null : split(string(request, "fromBoard"));
            DocumentReference sourceFolder = from == null ? sharedFolder(string(request, "fromShortcut"))
                    : folders(from[0], from[1]).document(string(request, "fromFolder"));
            Map<String, Object> source = readSync(sourceFolder);
            Object sourceContent = source.get("content");
            Map<?, ?> sourceProperties = sourceContent instanceof Map && ((Map<?, ?>) sourceContent).get("properties") instanceof Map
                    ? (Map<?, ?>) ((Map<?, ?>) sourceContent).get("properties") : new HashMap<>();
            DocumentReference folder = folders(board[0], board[1]).document(string(request, "folder"));
            Map<String, Object> fields = new HashMap<>(readSync(folder));
            Map<String, Object> content = fields.get("content") instanceof Map
                    ? new HashMap<>((Map<String, Object>) fields.get("content")) : new HashMap<>();
            List<Object> ids = content.get("ids") instanceof List ? new ArrayList<>((List<?>) content.get("ids")) : new ArrayList<>();
            Map<Object, Object> properties = content.get("properties") instanceof Map
                    ? new HashMap<>((Map<?, ?>) content.get("properties")) : new HashMap<>();
            List<Object> copied = new ArrayList<>();
            if (request.get("nodes") instanceof List) {
                for (Object node : (List<?>) request.get("nodes")) {
                    // A page's link names the page itself: its own properties make its item.
                    Object item = sourceFolder.getId().equals(node) ? source.get("properties") : sourceProperties.get(node);
                    if (node == null || !(item instanceof Map)) continue;
                    String id = idKey(String.valueOf(node), key);
                    copied.add(id);
                    properties.put(id, copyItem(sourceFolder.getParent(), String.valueOf(node), (Map<String, Object>) item, board, key));
                }
            }
            ids.removeAll(copied);
            ids.addAll("start".equals(request.get("location")) ? 0 : ids.size(), copied);
            content.put("ids", ids);
            content.put("properties", properties);
            fields.put("content", content);
            fields.putIfAbsent("id", folder.getId());
            folder.set(fields);
            return null;
        });
        // {board: "owner-board", folder: title, nodes: [ids]}: the board's items picked on the
        // keyboard, kept as a folder of their own (titled as given) that a new share shortcut
        // names; {result: that shortcut}.
        handlers.put("recordSelection", data -> {
            Map<?, ?> request = map(data);
            user();
            String[] board = split(string(request, "board"));
            Map<Object, Object> found = new HashMap<>();
            for (DocumentSnapshot doc : folders(board[0], board[1]).get().getResult().getDocuments()) {
                Object content = doc.get("content");
                Object properties = content instanceof Map ? ((Map<?, ?>) content).get("properties") : null;
                if (properties instanceof Map) found.putAll((Map<?, ?>) properties);
            }
            List<Object> ids = new ArrayList<>();
            Map<Object, Object> picked = new HashMap<>();
            if (request.get("nodes") instanceof List) {
                for (Object node : (List<?>) request.get("nodes")) {
                    if (!(found.get(node) instanceof Map)) continue;
                    ids.add(node);
                    picked.put(node, new HashMap<>((Map<?, ?>) found.get(node)));
                }
            }
            Map<String, Object> properties = new HashMap<>();
            properties.put("title", request.get("folder") == null ? "" : String.valueOf(request.get("folder")));
            properties.put("shortcut", newShortcut());
            DocumentReference selection = folders(board[0], board[1]).document();
            Map<String, Object> fields = folder(selection.getId(), properties);
            ((Map<String, Object>) fields.get("content")).put("ids", ids);
            ((Map<String, Object>) fields.get("content")).put("properties", picked);
            selection.set(fields);
            HashMap<String, Object> result = new HashMap<>();
            result.put("result", properties.get("shortcut"));
            return result;
        });
        // {board: "owner-board", folder, nodes: [ids], fromFolder, before?}: the nodes leave the
        // source folder's content and join the folder's, before the node before or at its end.
        handlers.put("moveNodes", data -> {
            Map<?, ?> request = map(data);
            user();
            String[] board = split(string(request, "board"));
            DocumentReference from = folders(board[0], board[1]).document(string(request, "fromFolder"));
            DocumentReference to = folders(board[0], board[1]).document(string(request, "folder"));
            if (!(request.get("nodes") instanceof List)) return null;
            List<?> nodes = (List<?>) request.get("nodes");
            Map<String, Object> fromFields = new HashMap<>(readSync(from));
            Map<String, Object> fromContent = fromFields.get("content") instanceof Map
                    ? new HashMap<>((Map<String, Object>) fromFields.get("content")) : new HashMap<>();
            List<Object> fromIds = fromContent.get("ids") instanceof List ? new ArrayList<>((List<?>) fromContent.get("ids")) : new ArrayList<>();
            Map<Object, Object> fromProperties = fromContent.get("properties") instanceof Map
                    ? new HashMap<>((Map<?, ?>) fromContent.get("properties")) : new HashMap<>();
            Map<Object, Object> moved = new HashMap<>();
            List<Object> movedIds = new ArrayList<>();
            for (Object node : nodes) {
                if (node == null || !(fromProperties.get(node) instanceof Map)) continue;
                moved.put(node, fromProperties.remove(node));
                movedIds.add(node);
            }
            fromIds.removeAll(movedIds);
            fromContent.put("ids", fromIds);
            fromContent.put("properties", fromProperties);
            fromFields.put("content", fromContent);
            from.set(fromFields);
            Map<String, Object> fields = new HashMap<>(readSync(to));
            Map<String, Object> content = fields.get("content") instanceof Map
                    ? new HashMap<>((Map<String, Object>) fields.get("content")) : new HashMap<>();
            List<Object> ids = content.get("ids") instanceof List ? new ArrayList<>((List<?>) content.get("ids")) : new ArrayList<>();
            Map<Object, Object> properties = content.get("properties") instanceof Map
                    ? new HashMap<>((Map<?, ?>) content.get("properties")) : new HashMap<>();
            ids.removeAll(movedIds);
            int at = ids.indexOf(request.get("before"));
            ids.addAll(at < 0 ? ids.size() : at, movedIds);
            properties.putAll(moved);
            content.put("ids", ids);
            content.put("properties", properties);
            fields.put("content", content);
            fields.putIfAbsent("id", to.getId());
            to.set(fields);
            return null;
        });
    }

    /**
     * Adds board ("owner-board") to the caller's activeBoards on their user document. A board newly
     * active there, other than a pages board, is counted against the plan's board limit, read back
     * as User.usage.boards.
     */
    private static void activate(String board) throws FirebaseFunctionsException {
        DocumentReference userDoc = userDocument();
        List<Object> active = new ArrayList<>();
        Map<String, Object> user = readSync(userDoc);
        Object before = user.get("activeBoards");
        if (before instanceof List) active.addAll((List<?>) before);
        Map<String, Object> fields = new HashMap<>();
        String[] ids = split(board);
        if (!active.contains(board)) {
            active.add(board);
            if (!"pages".equals(readSync(boardDocument(ids[0], ids[1])).get("type"))) {
                fields.put("usage", Callables.usedOnceMore(user, "boards"));
            }
        }
        fields.put("activeBoards", active);
        userDoc.set(fields, SetOptions.merge());
    }

    /** Copies users/{owner}/content/{boardId} and its folders to the target user; answers the copy's uid. */
    @SuppressWarnings("unchecked")
    private static String copyBoard(String owner, String boardId, String target, String key) throws FirebaseFunctionsException {
        Map<String, Object> source = readSync(boardDocument(owner, boardId));
        if (source.isEmpty()) {
            throw new FirebaseFunctionsException("No board " + owner + "-" + boardId, FirebaseFunctionsException.Code.NOT_FOUND, null);
        }
        String copyId = idKey(boardId, key);
        Map<String, Object> fields = new HashMap<>(source);
        fields.remove("options");
        fields.remove("summary");
        // Each folder and page of the copy gets a link of its own, on its document and on its item
        // in its parent (both held the same one); the root folder's is the board's.
        Map<Object, String> shortcuts = new HashMap<>();
        if (fields.get("folder") instanceof Map) {
            Map<String, Object> folder = new HashMap<>((Map<String, Object>) fields.get("folder"));
            if (folder.get("properties") instanceof Map) {
                Map<String, Object> properties = new HashMap<>((Map<String, Object>) folder.get("properties"));
                properties.put("shortcut", shortcuts.computeIfAbsent(properties.get("shortcut"), old -> newShortcut()));
                folder.put("properties", properties);
            }
            fields.put("folder", folder);
        }
        fields.put("created", System.currentTimeMillis());
        for (DocumentSnapshot doc : folders(owner, boardId).get().getResult().getDocuments()) {
            Map<String, Object> folder = (Map<String, Object>) renewShortcut(new HashMap<>(doc.getData()), shortcuts);
            String folderId = doc.getId().equals(rootFolderId(boardId)) ? rootFolderId(copyId) : idKey(doc.getId(), key);
            folder.put("id", folderId);
            if (folder.get("content") instanceof Map) {
                Map<String, Object> content = (Map<String, Object>) folder.get("content");
                Map<String, Object> copied = new HashMap<>();
                List<Object> ids = new ArrayList<>();
                if (content.get("ids") instanceof List) {
                    for (Object id : (List<?>) content.get("ids")) ids.add(id == null ? null : idKey(String.valueOf(id), key));
                }
                copied.put("ids", ids);
                Map<String, Object> properties = new HashMap<>();
                if (content.get("properties") instanceof Map) {
                    for (Map.Entry<String, Object> entry : ((Map<String, Object>) content.get("properties")).entrySet()) {
                        properties.put(entry.getKey() == null ? null : idKey(entry.getKey(), key), renewShortcut(entry.getValue(), shortcuts));
                    }
                }
                copied.put("properties", properties);
                folder.put("content", copied);
            }
            folders(target, copyId).document(folderId).set(folder);
        }
        boardDocument(target, copyId).set(fields);
        return target + "-" + copyId;
    }

    /** A folder document or item of a board being copied, with its shortcut renewed as shortcuts (old to new) has it. */
    private static Object renewShortcut(Object node, Map<Object, String> shortcuts) {
        if (!(node instanceof Map) || ((Map<?, ?>) node).get("shortcut") == null) return node;
        Map<Object, Object> copy = new HashMap<>((Map<?, ?>) node);
        copy.put("shortcut", shortcuts.computeIfAbsent(copy.get("shortcut"), old -> newShortcut()));
        return copy;
    }

    /** The board whose link shortcut is shortcut, or null. */
    private static DocumentReference sharedBoard(String shortcut) {
        for (DocumentSnapshot doc : FirebaseFirestore.getInstance().collectionGroup("content")
                .whereEqualTo("folder.properties.shortcut", shortcut).get().getResult().getDocuments()) {
            return doc.getReference();
        }
        return null;
    }

    /** The folder a share shortcut names: a board's root folder, or the folder holding that shortcut. */
    private static DocumentReference sharedFolder(String shortcut) {
        DocumentReference board = sharedBoard(shortcut);
        if (board != null) return board.collection("folders").document(rootFolderId(board.getId()));
        for (String field : new String[]{"shortcut", "properties.shortcut"}) {
            for (DocumentSnapshot doc : FirebaseFirestore.getInstance().collectionGroup("folders")
                    .whereEqualTo(field, shortcut).get().getResult().getDocuments()) {
                return doc.getReference();
            }
        }
        return null;
    }

    /**
     * The copy under key of the item node (properties item) of a folder in from, for board
     * {owner, board}. A page or folder item gets a document of its own there, under the id the app
     * derives from node and key: its source's, with a shortcut of its own (on the item too) and
     * copies of its items made the same way.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> copyItem(CollectionReference from, String node, Map<String, Object> item, String[] board, String key) {
        Map<String, Object> copy = new HashMap<>(item);
        if (!"page".equals(copy.get("type")) && !"folder".equals(copy.get("type"))) return copy;
        Map<String, Object> folder = new HashMap<>(readSync(from.document(node)));
        Map<String, Object> content = folder.get("content") instanceof Map ? (Map<String, Object>) folder.get("content") : new HashMap<>();
        Map<?, ?> items = content.get("properties") instanceof Map ? (Map<?, ?>) content.get("properties") : new HashMap<>();
        List<Object> ids = new ArrayList<>();
        Map<String, Object> properties = new HashMap<>();
        for (Object id : content.get("ids") instanceof List ? (List<?>) content.get("ids") : new ArrayList<>()) {
            if (!(items.get(id) instanceof Map)) continue;
            ids.add(idKey(String.valueOf(id), key));
            properties.put(idKey(String.valueOf(id), key), copyItem(from, String.valueOf(id), (Map<String, Object>) items.get(id), board, key));
        }
        Map<String, Object> copied = new HashMap<>(content);
        copied.put("ids", ids);
        copied.put("properties", properties);
        folder.put("content", copied);
        folder.put("id", idKey(node, key));
        folder.put("shortcut", newShortcut());
        copy.put("shortcut", folder.get("shortcut"));
        folders(board[0], board[1]).document(idKey(node, key)).set(folder);
        return copy;
    }

    private static void addMember(String owner, String boardId, String email, String sharer, String permission) {
        String recipient = email.trim().toLowerCase(Locale.ROOT);
        Map<String, Object> member = new HashMap<>();
        member.put("owner", owner);
        member.put("recipient", recipient);
        member.put("sharer", sharer);
        member.put("permission", permission);
        member.put("email", recipient);
        boardDocument(owner, boardId).collection("permissions").document(recipient).set(member);
    }

    private static Map<String, Object> folder(String id, Map<String, Object> properties) {
        Map<String, Object> content = new HashMap<>();
        content.put("ids", new ArrayList<>());
        content.put("properties", new HashMap<>());
        Map<String, Object> folder = new HashMap<>();
        folder.put("id", id);
        folder.put("properties", properties);
        folder.put("content", content);
        return folder;
    }

    private static HashMap<String, Object> result(String owner, String boardId) {
        HashMap<String, Object> result = new HashMap<>();
        result.put("ownerId", owner);
        result.put("boardId", boardId);
        return result;
    }

    /**
     * The owner's pages board, made when missing: the board the app keeps the user's pages in (its
     * id is the one the app derives from the owner's uid and "pages"), typed "pages", with an
     * empty root folder. It is made active on the keyboard, as a board its owner creates is, without
     * taking one of the plan's board activations.
     */
    static void ensurePagesBoard(String owner) throws FirebaseFunctionsException {
        String boardId = idKey(owner + "pages", "").substring(0, 27) + "$";
        if (readSync(boardDocument(owner, boardId)).size() > 0) return;
        Map<String, Object> properties = new HashMap<>();
        properties.put("title", "");
        properties.put("icon", "");
        properties.put("shortcut", newShortcut());
        folders(owner, boardId).document(rootFolderId(boardId)).set(folder(rootFolderId(boardId), new HashMap<>()));
        Map<String, Object> folder = new HashMap<>();
        folder.put("properties", properties);
        Map<String, Object> fields = new HashMap<>();
        fields.put("folder", folder);
        fields.put("type", "pages");
        fields.put("created", System.currentTimeMillis());
        boardDocument(owner, boardId).set(fields);
        activate(owner + "-" + boardId);
    }

    /** The app finds a board's root folder under the board id with its last character as "~". */
    private static String rootFolderId(String boardId) {
        return boardId.substring(0, boardId.length() - 1) + "~";
    }

    /**
     * A node's id in a copy made under key: the first 28 bytes of SHA-256("id" + "key"), each
     * taken modulo 62 into the alphabet; an id ending in a character outside it keeps that end.
     */
    static String idKey(String id, String key) {
        byte[] digest;
        try {
            digest = MessageDigest.getInstance("SHA-256").digest((id + key).getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        StringBuilder hashed = new StringBuilder();
        for (int i = 0; i < 28; i++) hashed.append(ALPHABET.charAt((digest[i] & 0xFF) % 62));
        char last = id.isEmpty() ? '~' : id.charAt(id.length() - 1);
        if (last != '~' && ALPHABET.indexOf(last) < 0) hashed.setCharAt(27, last);
        return hashed.toString();
    }

    /** The id of the item at index of a list added under key: 27 characters of the hash of both, then "_". */
    private static String indexKey(int index, String key) {
        return idKey(index + key, "").substring(0, 27) + "_";
    }

    /** The id of a board created under key: 27 characters of the hash of "0" and key, then "$". */
    private static String boardKey(String key) {
        return idKey("0" + key, "").substring(0, 27) + "$";
    }

    static String newShortcut() {
        StringBuilder shortcut = new StringBuilder();
        for (int i = 0; i < 10; i++) shortcut.append(ALPHABET.charAt(RANDOM.nextInt(ALPHABET.length())));
        return shortcut.toString();
    }

    private static DocumentReference boardDocument(String owner, String boardId) {
        return FirebaseFirestore.getInstance().collection("users").document(owner).collection("content").document(boardId);
    }

    static CollectionReference folders(String owner, String boardId) {
        return boardDocument(owner, boardId).collection("folders");
    }

    private static DocumentReference userDocument() throws FirebaseFunctionsException {
        return FirebaseFirestore.getInstance().collection("users").document(user().getUid());
    }

    private static Map<String, Object> readSync(DocumentReference ref) {
        Map<String, Object> data = ref.get().getResult().getData();
        return data == null ? new HashMap<>() : data;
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
    private static String[] split(String board) throws FirebaseFunctionsException {
        int dash = board.indexOf('-');
        if (dash <= 0 || dash == board.length() - 1) {
            throw new FirebaseFunctionsException("Invalid board: " + board, FirebaseFunctionsException.Code.INVALID_ARGUMENT, null);
        }
        return new String[]{board.substring(0, dash), board.substring(dash + 1)};
    }

    private static String string(Map<?, ?> request, String key) throws FirebaseFunctionsException {
        Object value = request.get(key);
        if (value == null || String.valueOf(value).isEmpty()) {
            throw new FirebaseFunctionsException("Missing " + key, FirebaseFunctionsException.Code.INVALID_ARGUMENT, null);
        }
        return String.valueOf(value);
    }

    private static Map<?, ?> map(Object data) throws FirebaseFunctionsException {
        if (!(data instanceof Map)) {
            throw new FirebaseFunctionsException("Expected an object", FirebaseFunctionsException.Code.INVALID_ARGUMENT, null);
        }
        return (Map<?, ?>) data;
    }
}
