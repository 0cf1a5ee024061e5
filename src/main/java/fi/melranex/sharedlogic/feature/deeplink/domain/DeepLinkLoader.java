/*
 * Feeds deep links into the app. load returns a BuilderFlow around a RetrieveDeepLinkLoadingBlock
 * bound to this loader, through which the block reaches both the data source and the repository,
 * while handle writes a station link into the data source's loading state.
 */
package fi.melranex.sharedlogic.feature.deeplink.domain;

import deeplinks.DeepLinkDataSource;

import flow.BuilderFlow;

import app.deeplink.DeepLinkItem;
import app.deeplink.StationDetails;

import deeplinks.DeepLinkRepository;

import fi.melranex.refactor.ui.attachable.StationLink;

public final class DeepLinkLoader {
    public final DeepLinkDataSource deepLinkDataSource;
    public final DeepLinkRepository deepLinkRepository;

    public DeepLinkLoader(DeepLinkDataSource deepLinkDataSource, DeepLinkRepository deepLinkRepository) {
        this.deepLinkDataSource = deepLinkDataSource;
        this.deepLinkRepository = deepLinkRepository;
    }

    /**
     * Each call returns a new flow object around a new block.
     */
    public final BuilderFlow load() {
        return new BuilderFlow((new RetrieveDeepLinkLoadingBlock(this, null)));
    }

    /** Marks the station that an incoming link names as loading; a null link changes nothing. */
    public final void handle(StationLink link) {
        if (link != null) {
            deepLinkDataSource.getLoading().setValue(new DeepLinkItem(new StationDetails(link.getId(), link.getProvider()), false, null));
        }
    }
}
