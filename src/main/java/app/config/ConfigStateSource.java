/*
 * Gives read and write access to three configuration state flows; two of them are typed, and the
 * action-permissions flow is raw.
 */
package app.config;

import co.selnenia.blisskeyboard.common.model.AcademyDataModel;
import co.selnenia.blisskeyboard.common.model.BranoZoState;

import kotlinx.coroutines.flow.MutableStateFlow;

import org.jetbrains.annotations.NotNull;

public interface ConfigStateSource {
    @NotNull
    MutableStateFlow<BranoZoState> getBranoZoState();

    @NotNull
    MutableStateFlow<AcademyDataModel> getAcademyData();

    @NotNull
    MutableStateFlow getActionPermissions();
}
