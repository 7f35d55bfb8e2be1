/*
 * Contract for a DASH chunk source: a ChunkSource whose track selection and manifest can be
 * replaced through updateTrackSelection and updateManifest. Its Factory builds sources for one
 * period index and a chosen set of adaptation set indices.
 */
package com.google.android.exoplayer2.source.dash;

import chunk.ChunkSource;

import manifest.DashManifest;

import baseurl.BaseUrlExclusionList;

import trackselection.ExoTrackSelection;

import upstream.LoaderErrorThrower;
import upstream.TransferListener;

import analytics.PlayerId;

import java.util.ArrayList;

@Deprecated
public interface DashChunkSource extends ChunkSource {

    public interface Factory {
        /**
         * Implementations return the concrete DefaultDashChunkSource type rather than this
         * interface.
         */
        DefaultDashChunkSource createDashChunkSource(LoaderErrorThrower loaderErrorThrower, DashManifest dashManifest, BaseUrlExclusionList baseUrlExclusionList, int periodIndex, int[] adaptationSetIndices, ExoTrackSelection trackSelection, int type, long elapsedRealtimeOffsetMs, boolean enableEventMessageTrack, ArrayList closedCaptionFormats, PlayerEmsgHandler.PlayerTrackEmsgHandler playerEmsgHandler, TransferListener transferListener, PlayerId playerId);
    }

    void updateTrackSelection(ExoTrackSelection trackSelection);

    void updateManifest(DashManifest dashManifest, int periodIndex);
}
