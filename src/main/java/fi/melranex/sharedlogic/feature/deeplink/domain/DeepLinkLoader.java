package fi.melranex.sharedlogic.feature.deeplink.domain;

import deeplinks.DeepLinkDataSource;

import flow.BuilderFlow;

import linking.DeepLinkRepository;

public final class DeepLinkLoader {
    public final DeepLinkDataSource deepLinkDataSource;
    public final DeepLinkRepository deepLinkRepository;

    public DeepLinkLoader(DeepLinkDataSource deepLinkDataSource, DeepLinkRepository deepLinkRepository) {
        this.deepLinkDataSource = deepLinkDataSource;
        this.deepLinkRepository = deepLinkRepository;
    }

    /**
     * Each call returns a new BuilderFlow whose loading block is bound to this loader's two
     * sources.
     */
    public final BuilderFlow load() {
        return new BuilderFlow((new RetrieveDeepLinkLoading$invoke$1(this, null)));
    }
}
