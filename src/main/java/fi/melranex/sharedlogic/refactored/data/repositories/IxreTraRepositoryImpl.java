/*
 * Implements IxreTraApi by switching each call onto the injected dispatcher through
 * Coroutines.withContext. The actual work is in a suspend lambda that captures this repository and
 * the call's arguments. Both methods follow the same pattern, and the caller's continuation is
 * passed straight through.
 */
package fi.melranex.sharedlogic.refactored.data.repositories;

import privatechargeapi.IxreTraApi;

import app.logging.lazy.Coroutines;

import kotlinx.coroutines.CoroutineDispatcher;

import fi.melranex.sharedlogic.refactored.data.remote.IxreTraRemoteDataSource;

import kotlin.coroutines.Continuation;

import app.network.NetworkModule;

import ixretra.FleetReimbursementSubmitRequestBody;

public final class IxreTraRepositoryImpl implements IxreTraApi {

    public final IxreTraRemoteDataSource remoteDataSource;

    public final NetworkModule networkModule;

    /**
     * Despite its name, this is the dispatcher that both API calls switch to.
     */
    public final CoroutineDispatcher settings;

    public IxreTraRepositoryImpl(
        IxreTraRemoteDataSource remoteDataSource,
        CoroutineDispatcher settings,
        NetworkModule networkModule
    ) {
        this.remoteDataSource = remoteDataSource;
        this.settings = settings;
        this.networkModule = networkModule;
    }

    @Override
    public final Object getHomeChargers(Continuation continuation) {
        // Whatever Coroutines.withContext returns is handed back unchanged to the caller.
        return Coroutines.withContext(continuation, settings,
                new GetHomeChargersSuspendLambda(this));
    }

    @Override
    public final Object submitFleetReimbursementData(
        int fleetId,
        FleetReimbursementSubmitRequestBody fleetReimbursementSubmitRequestBody,
        Continuation continuation
    ) {
        // The fleet id and request body are captured by the lambda, which does the submission.
        return Coroutines.withContext(continuation, settings,
                new SubmitFleetReimbursementDataSuspendLambda(this, fleetId,
                        fleetReimbursementSubmitRequestBody));
    }
}
