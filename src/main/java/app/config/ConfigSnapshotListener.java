package app.config;

import co.selnenia.blisskeyboard.common.model.AcademyDataModel;
import co.selnenia.blisskeyboard.services.clientconfiguration.model.ActionResolverPermissions;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;

/**
 * Feeds the client configuration repository from snapshots of the "client-configuration"
 * collection. The document "action-resolver-permissions" holds the action permissions: its "data"
 * map is keyed by action, each entry with a "user" permission and "board" permissions per role.
 * The document "academy" turns the academy tab on ("enabled") and names its page ("url"); a
 * snapshot without it leaves the academy off, so the bottom menu is built without that tab.
 */
public final class ConfigSnapshotListener implements EventListener<QuerySnapshot> {
    public static final String ACTION_PERMISSIONS_DOCUMENT = "action-resolver-permissions";
    public static final String ACADEMY_DOCUMENT = "academy";

    private final ClientConfigRepository repository;

    public ConfigSnapshotListener(ClientConfigRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onEvent(QuerySnapshot value, FirebaseFirestoreException error) {
        // On an error or an empty snapshot the flows keep what they hold.
        if (error != null || value == null) {
            return;
        }
        AcademyDataModel academy = new AcademyDataModel.Result(false, null);
        for (DocumentSnapshot document : value.getDocuments()) {
            if (ACADEMY_DOCUMENT.equals(document.getId())) {
                academy = new AcademyDataModel.Result(Boolean.TRUE.equals(document.getBoolean("enabled")), document.getString("url"));
            }
            if (ACTION_PERMISSIONS_DOCUMENT.equals(document.getId())) {
                ActionResolverPermissions permissions = document.toObject(ActionResolverPermissions.class);
                if (permissions != null) {
                    repository.actionPermissions.setValue(permissions);
                }
            }
        }
        repository.academyData.setValue(academy);
    }
}
