/*
 * Serves seller asset configuration from the local config flow and clears or refreshes it off the
 * caller's thread. The constructor transforms each local config value through
 * SellerRepositoryImpl$assets$1, which gets this repository, and shares the result in an IO-bound
 * scope started lazily, so one upstream serves every collector of assets. clearConfig and
 * refreshConfig each run their own block on IoScheduler via Coroutines.withDispatcher and complete
 * with Unit.
 */
package fi.melranex.sharedlogic.feature.seller.data;

import app.logging.lazy.Coroutines;

import coroutines.AppDispatchers;
import coroutines.CoreDispatchers;
import coroutines.ScopeFactory;

import api.serialization.SellerAssetConfigResponse;
import kotlinx.coroutines.flow.SharedFlow;
import flow.StartPolicies;
import flow.TransformingFlow;

import flowtools.FlowOperators;

import scheduling.IoScheduler;
import scheduling.SharedScheduler;

import repository.SellerRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SellerRepositoryImpl implements SellerRepository {
    public final SellerLocalDataSource localSource;
    public final SellerRemoteDataSource remoteSource;
    public final SharedFlow<SellerAssetConfigResponse> assets;

    public SellerRepositoryImpl(SellerLocalDataSource localSource, SellerRemoteDataSource remoteSource) {
        this.localSource = localSource;
        this.remoteSource = remoteSource;
        // Emissions of the local config flow are the input; the transformed values are the
        // SellerAssetConfigResponse items published through assets.
        TransformingFlow configAssets = new TransformingFlow(new SellerRepositoryImpl$assets$1(this, null), localSource.getConfigFlow());
        this.assets = FlowOperators.shareIn(
                1,
                ScopeFactory.scopeOf(CoreDispatchers.IO),
                configAssets,
                StartPolicies.LAZILY
        );
    }

    public final Object clearConfig(Continuation continuation) {
        SharedScheduler defaultScheduler = AppDispatchers.DEFAULT;
        Object result = Coroutines.withDispatcher(
                continuation,
                IoScheduler.INSTANCE,
                (new SellerRepositoryImpl$clearConfig$2(this, null))
        );
        // COROUTINE_SUSPENDED has to go back unchanged so the caller suspends; any completed
        // result is replaced by Unit, so the block's own return value is dropped.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object refreshConfig(Continuation continuation) {
        SharedScheduler defaultScheduler = AppDispatchers.DEFAULT;
        Object result = Coroutines.withDispatcher(
                continuation,
                IoScheduler.INSTANCE,
                (new SellerRepositoryImpl$refreshConfig$2(this, null))
        );
        // Same suspension rule as clearConfig: the marker passes through, anything else becomes
        // Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
