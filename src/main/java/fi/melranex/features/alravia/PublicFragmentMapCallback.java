/*
 * Forwards map state changes to the fragment: only state 1 starts PublicFragment$onMapReady$1$1$1
 * through launchOnLifecycle, and any other state is ignored.
 */
package fi.melranex.features.alravia;

import fi.melranex.refactor.utils.ViewExtensionsKt;

public final class PublicFragmentMapCallback {
    public final PublicFragment fragment;

    public PublicFragmentMapCallback(PublicFragment publicFragment) {
        this.fragment = publicFragment;
    }

    public final void onMapStateChanged(int state) {
        if (state == 1) {
            PublicFragment publicFragment = this.fragment;
            ViewExtensionsKt.launchOnLifecycle(publicFragment, new PublicFragment$onMapReady$1$1$1(publicFragment, null));
        }
    }
}
