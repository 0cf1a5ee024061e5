/*
 * Tracks camera permission. permissionGranted starts false; onCreate launches one coroutine and
 * collects permissionRepository.resultFlow with a second lambda. requestPermission runs the
 * request lambda through Coroutines.runInScope.
 */
package fi.melranex.refactor.ui.attachable;

import app.activityresult.SinglePermissionRequest;

import app.flow.core.FlowUtils;

import app.activityresult.ComponentActivityBinding;

import app.logging.lazy.Coroutines;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableStateFlow;

import coroutines.CoroutineBuildersKt;

public final class CameraPermissionViewModel extends ComponentActivityBinding {

    public final SinglePermissionRequest permissionRepository;
    public final MutableStateFlow permissionGranted;

    public CameraPermissionViewModel(SinglePermissionRequest permissionRepository) {
        this.permissionRepository = permissionRepository;
        this.permissionGranted = FlowUtils.mutableStateFlow(Boolean.FALSE);
    }

    @Override
    public final void onCreate() {
        CoroutineBuildersKt.launch(this, null, new CameraPermissionViewModel$onCreate$1(this, null), 3);
        launchIn(new CameraPermissionViewModel$onCreate$2(this, null), permissionRepository.resultFlow);
    }

    /**
     * Takes a Continuation and returns Object, so Kotlin callers use it as a suspend function; the
     * returned value is either the result or the suspension marker.
     */
    public final Object requestPermission(Continuation continuation) {
        return Coroutines.runInScope(new CameraPermissionViewModel$request$2(this, null), continuation);
    }
}
