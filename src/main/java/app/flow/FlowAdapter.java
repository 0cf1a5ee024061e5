/*
 * Presents either one upstream flow or an array of flows as a single Flow, and the integer kind
 * fixed at construction decides how collect wires them. For kinds 0, 2 to 7 and 9 to 24, source is
 * one Flow. Each of its emissions goes through a MappingCollector built from the downstream
 * collector, argument and a fixed index. For kinds 1, 8 and 25 to 28, and for any other value,
 * source is a Flow array. That array is handed to f_2.a with a CombineArrayFunction and a combine
 * transform built from argument. Every branch returns either the suspension marker or Unit, as a
 * suspending collect must.
 */
package app.flow;

import androidx.lifecycle.SavedStateHandle;

import fi.melranex.core.data.BaseFlowsHandler$asState$$inlined$combine$1$3;
import fi.melranex.features.auth.ForgottenPasswordViewModel;
import fi.melranex.features.invoice.fragment.InvoiceListViewModel;
import fi.melranex.features.odometer.OdometerLogic;
import fi.melranex.features.payment.otp.OtpCardDetailsViewModel;
import fi.melranex.features.profile.account.EditAccountViewModel;
import fi.melranex.features.profile.account.EditAccountChangesCombine;
import fi.melranex.features.profile.legal.PrivacyAndLegalPermissionViewModel;
import fi.melranex.features.alravia.stationdetails.model.PriceViewModel;
import fi.melranex.features.summary.receipt.ReceiptViewModel;
import fi.melranex.features.v2g.V2gLogic;
import fi.melranex.features.v2g.V2gSetupViewModel;
import fi.melranex.logic.charging.ChargeLogic;
import fi.melranex.refactor.profile.changepassword.ChangePasswordContainerViewModel;
import fi.melranex.refactor.registration.countryresidence.RegistrationCountryResidenceViewModel;
import fi.melranex.refactor.registration.createpassword.RegistrationCreatePasswordViewModel;
import fi.melranex.refactor.registration.host.RegistrationContainerViewModel;
import fi.melranex.refactor.utils._CombinesKt$combineFlows$$inlined$combine$1$3;
import fi.melranex.refactor.utils._CombinesKt$combineFlows$$inlined$combine$5$3;
import fi.melranex.refactor.utils._CombinesKt$combineFlows$$inlined$combine$6$3;
import fi.melranex.refactor.utils._CombinesKt$combineFlows$$inlined$combine$7$3;
import fi.melranex.refactor.utils._CombinesKt$combineFlows$$inlined$combine$9$3;

import app.payment.cards.ManageCardViewModel;
import app.di.lambdas.CombineArrayFunction;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import app.ui.helpers.FormattingKt;
import app.mapping.ValueMapper;
import app.charging.BrasaRoMapper;
import app.transform.ValueTransformer;

import app.constant.SocketTypes;

import java.time.DayOfWeek;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function11;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function7;
import kotlin.jvm.functions.Function8;
import kotlin.jvm.functions.Function9;

// Collects either a single mapped flow or a combination of flows, depending on kind.
public final class FlowAdapter implements Flow {

    /**
     * Chooses the collect branch, and nothing checks it here. Single-flow kinds are 0, 2 to 7 and
     * 9 to 24, while 1, 8 and 25 to 28 combine arrays. Every other value, negatives and anything
     * above 28 included, falls to the default Function11 combine. A wrong kind therefore shows up
     * only at collect time, as a ClassCastException from one of the casts.
     */
    public final int kind;
    /**
     * Must be a Flow for the single-flow kinds and a Flow[] for the combine kinds. In the combine
     * branches the same array goes both into CombineArrayFunction and directly into f_2.a as its
     * last argument.
     */
    public final Object source;
    /**
     * Its required type depends on kind. For example, kind 4 needs an InvoiceListViewModel, kind
     * 16 a DayOfWeek constant, kind 25 a Function3 and the default branch a Function11.
     */
    public final Object argument;

    /**
     * Stores the three values without validation, so the casts in collect are the only place where
     * source and argument are checked against kind.
     */
    public FlowAdapter(int kind, Object source, Object argument) {
        this.kind = kind;
        this.source = source;
        this.argument = argument;
    }

    /**
     * Dispatches on kind. The inner collect or f_2.a result is either COROUTINE_SUSPENDED,
     * returned unchanged so the caller suspends as well, or some other value meaning collection
     * finished, which is replaced by Unit.INSTANCE.
     */
    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (kind) {
            case 0: {
            // Argument is cast to c_2 before the upstream collect is invoked, so a mismatched
            // argument fails before any value is requested from the source flow.
            Object object = ((Flow) source).collect(new MappingCollector(collector, (com.google.firebase.sessions.c_2) argument,  0), continuation);
            // Worked case: if the upstream collect suspends, the marker comes back and is passed
            // through. When collection later completes, any non-marker result makes this branch
            // report Unit.
            return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
        }
            case 1:
            {
            // The cast requires a Flow[]. CombineArrayFunction gets index 0, and the transform is
            // built with null plus the SavedStateHandle taken from argument.
            Flow[] x = (Flow[]) source;
            Object object = kotlinx.coroutines.flow.internal.f_2.a(
                    continuation,
                    new CombineArrayFunction(x,  0),
                    new BaseFlowsHandler$asState$$inlined$combine$1$3(null, (SavedStateHandle) argument),
                    collector,
                    x
            );
            return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
        }
            case 2: {
            // Here the MappingCollector index stops matching kind: kind 2 uses index 1 while kind
            // 3 uses 3, and index 2 is passed by no branch.
            Object object = ((Flow) source).collect(new MappingCollector(collector, (Function1) argument,  1), continuation);
            return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
        }
            case 3: {
            Object object = ((Flow) source).collect(new MappingCollector(collector, (ForgottenPasswordViewModel) argument,  3), continuation);
            return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
        }
            case 4: {
            Object object = ((Flow) source).collect(new MappingCollector(collector, (InvoiceListViewModel) argument,  4), continuation);
            return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
        }
            case 5: {
            Object object = ((Flow) source).collect(new MappingCollector(collector, (OdometerLogic) argument,  5), continuation);
            return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
        }
            case 6: {
            Object object = ((Flow) source).collect(new MappingCollector(collector, (OtpCardDetailsViewModel) argument,  6), continuation);
            return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
        }
            case 7: {
            Object object = ((Flow) source).collect(new MappingCollector(collector, (ManageCardViewModel) argument,  7), continuation);
            return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
        }
            case 8: {
            Flow[] x = (Flow[]) source;
            // Kind 8 uses CombineArrayFunction index 1. Its transform takes the
            // EditAccountViewModel first and null second, the reverse of the order used by the
            // other combine branches.
            Object object = kotlinx.coroutines.flow.internal.f_2.a(
                    continuation,
                    new CombineArrayFunction(x, 1),
                    new EditAccountChangesCombine((EditAccountViewModel) argument, null),
                    collector,
                    x
            );
            return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
        }
            case 9: {
            // From kind 9 through 24 the MappingCollector index is kind minus one, for example 9
            // gives 8 and 24 gives 23. A newly added kind must pick its index explicitly rather
            // than reuse the kind number.
            Object object = ((Flow) source).collect(new MappingCollector(collector, (SocketTypes) argument,  8), continuation);
            return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
        }
            case 10: {
            Object object = ((Flow) source).collect(new MappingCollector(collector, (PrivacyAndLegalPermissionViewModel) argument,  9), continuation);
            return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
        }
            case 11: {
            Object object = ((Flow) source).collect(new MappingCollector(collector, (ValueMapper) argument,  10), continuation);
            return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
        }
            case 12: {
            Object object = ((Flow) source).collect(new MappingCollector(collector, (BrasaRoMapper) argument,  11), continuation);
            return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
        }
            case 13: {
            Object object = ((Flow) source).collect(new MappingCollector(collector, (ValueTransformer) argument,  12), continuation);
            return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
        }
            case 14: {
            Object object = ((Flow) source).collect(new MappingCollector(collector, (PriceViewModel) argument,  13), continuation);
            return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
        }
            case 15: {
            Object object = ((Flow) source).collect(new MappingCollector(collector, (ReceiptViewModel) argument,  14), continuation);
            return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
        }
            case 16: {
            // The mapping argument here is a java.time.DayOfWeek enum constant rather than a view
            // model or a function, so the caller chooses the day when building the adapter.
            Object object = ((Flow) source).collect(new MappingCollector(collector, (DayOfWeek) argument,  15), continuation);
            return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
        }
            case 17: {
            Object object = ((Flow) source).collect(new MappingCollector(collector, (V2gLogic) argument,  16), continuation);
            return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
        }
            case 18: {
            Object object = ((Flow) source).collect(new MappingCollector(collector, (V2gSetupViewModel) argument,  17), continuation);
            return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
        }
            case 19: {
            Object object = ((Flow) source).collect(new MappingCollector(collector, (ChargeLogic) argument,  18), continuation);
            return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
        }
            case 20: {
            // Argument is cast to a FormattingKt instance. Any other object in argument makes this
            // cast throw before collection starts.
            Object object = ((Flow) source).collect(new MappingCollector(collector, (FormattingKt) argument,  19), continuation);
            return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
        }
            case 21: {
            Object object = ((Flow) source).collect(new MappingCollector(collector, (ChangePasswordContainerViewModel) argument,  20), continuation);
            return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
        }
            case 22: {
            Object object = ((Flow) source).collect(new MappingCollector(collector, (RegistrationCountryResidenceViewModel) argument,  21), continuation);
            return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
        }
            case 23: {
            Object object = ((Flow) source).collect(new MappingCollector(collector, (RegistrationCreatePasswordViewModel) argument,  22), continuation);
            return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
        }
            case 24: {
            Object object = ((Flow) source).collect(new MappingCollector(collector, (RegistrationContainerViewModel) argument,  23), continuation);
            return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
        }
            case 25:
            {
            // Kinds 25 to 28 and the default branch share this shape. Only the
            // CombineArrayFunction index (3, 7, 8, 9, 10) and the function type cast from argument
            // (Function3, 7, 8, 9, 11) differ, and each transform receives null followed by that
            // function.
            Flow[] x = (Flow[]) source;
            Object object = kotlinx.coroutines.flow.internal.f_2.a(
                    continuation,
                    new CombineArrayFunction(x, 3),
                    new _CombinesKt$combineFlows$$inlined$combine$1$3(null, (Function3) argument),
                    collector,
                    x
            );
            return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
        }
            case 26:
                {
                Flow[] x = (Flow[]) source;
            Object object = kotlinx.coroutines.flow.internal.f_2.a(
                    continuation,
                     new CombineArrayFunction(x, 7),
                    new _CombinesKt$combineFlows$$inlined$combine$5$3(null, (Function7) argument),
                    collector,
                    x
            );
            return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
    }
            case 27:
                {
                Flow[] x = (Flow[]) source;
            Object object = kotlinx.coroutines.flow.internal.f_2.a(
                    continuation,
                     new CombineArrayFunction(x, 8),
                    new _CombinesKt$combineFlows$$inlined$combine$6$3(null, (Function8) argument),
                    collector,
                    x
            );
            return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
    }
            case 28:
                {
                Flow[] x = (Flow[]) source;
            Object object = kotlinx.coroutines.flow.internal.f_2.a(
                    continuation,
                     new CombineArrayFunction(x, 9),
                    new _CombinesKt$combineFlows$$inlined$combine$7$3(null, (Function9) argument),
                    collector,
                    x
            );
            return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
    }
            default:
            // Catches every kind not listed above, including negative numbers and anything above
            // 28. Such a kind is treated as a Function11 combine over a Flow[] and fails with
            // ClassCastException if source or argument do not fit.
            Flow[] x = (Flow[]) source;
            Object object = kotlinx.coroutines.flow.internal.f_2.a(
                    continuation,
                    new CombineArrayFunction(x, 10),
                    new _CombinesKt$combineFlows$$inlined$combine$9$3(null, (Function11) argument),
                    collector,
                    x
            );
            return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;

    }
    }
}
