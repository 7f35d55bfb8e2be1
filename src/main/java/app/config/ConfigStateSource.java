package app.config;

import co.selnenia.blisskeyboard.common.model.BranoZoState;

import kotlinx.coroutines.flow.MutableStateFlow;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes three mutable state flows, so holders can both read and emit values.
 */
public interface ConfigStateSource {
    @NotNull
    MutableStateFlow<BranoZoState> getBranoZoState();

    @NotNull
    MutableStateFlow getAcademyData();

    @NotNull
    MutableStateFlow getActionPermissions();
}
