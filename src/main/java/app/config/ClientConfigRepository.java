/*
 * Holds client configuration in three MutableStateFlows, which start as a new BranoZoState,
 * AcademyDataModel.NoResult and a new ActionResolverPermissions. The constructor gets Firestore
 * through a Lazy backed by FirestoreSupplier. It then registers a snapshot listener on the
 * client-configuration collection and passes this repository to ConfigSnapshotListener. The
 * getters return the same flow objects held in the fields, so every caller sees the same
 * instances.
 */
package app.config;

import kotlin.Lazy;
import kotlin.LazyKt;

import co.selnenia.blisskeyboard.common.model.AcademyDataModel;
import co.selnenia.blisskeyboard.services.clientconfiguration.model.ActionResolverPermissions;
import co.selnenia.blisskeyboard.common.model.BranoZoState;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.jetbrains.annotations.NotNull;

public final class ClientConfigRepository implements ConfigStateSource {

    @NotNull
    public final Lazy firestoreLazy;

    @NotNull
    public final MutableStateFlow branoZoState;

    @NotNull
    public final MutableStateFlow academyData;

    @NotNull
    public final MutableStateFlow actionPermissions;

    public ListenerRegistration listenerRegistration;

    public ClientConfigRepository() {
        // Kind 0 makes the supplier return the Firestore instance; getValue is called a few lines
        // below, so Firestore is obtained during construction.
        Lazy lazy = LazyKt.lazy(new FirestoreSupplier(0));
        this.firestoreLazy = lazy;
        this.branoZoState = StateFlowKt.MutableStateFlow(new BranoZoState());
        this.academyData = StateFlowKt.MutableStateFlow(AcademyDataModel.NoResult.INSTANCE);
        this.actionPermissions = StateFlowKt.MutableStateFlow(new ActionResolverPermissions());
        if (listenerRegistration != null) {
            return;
        }
        FirebaseFirestore firebaseFirestore = (FirebaseFirestore) lazy.getValue();
        // The returned registration is the handle for removing the listener; this class never
        // calls remove on it.
        listenerRegistration = firebaseFirestore.collection("client-configuration").addSnapshotListener(new ConfigSnapshotListener(this));
    }

    @Override
    @NotNull
    public final MutableStateFlow<BranoZoState> getBranoZoState() {
        return this.branoZoState;
    }

    @Override
    @NotNull
    public final MutableStateFlow<AcademyDataModel> getAcademyData() {
        return this.academyData;
    }

    @Override
    @NotNull
    public final MutableStateFlow getActionPermissions() {
        return this.actionPermissions;
    }
}
