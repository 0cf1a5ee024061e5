/*
 * Runs as a three-argument suspend lambda taking a collector, a ProductsInfoResponse and a
 * continuation. When the response is null, it first asks the provider's repository, cast to
 * AccountRepositoryImpl, to fetch products info, and it ignores any failure of that fetch. Then,
 * whether or not it fetched, it passes flow and the collector to w0_2.q. Each invoke builds a
 * fresh instance holding that call's collector and value, so separate calls share only provider
 * and flow.
 */
package fi.melranex.sharedlogic.feature.account.domain;

import fi.melranex.sharedlogic.feature.account.data.AccountRepositoryImpl;
import k5.w0_2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import products.ProductsInfoResponse;
import productsinfo.ProductsInfoProvider;

public final class RetrieveProductsInfoFlatMapLatest extends SuspendLambda
        implements Function3<Yb.d_2, ProductsInfoResponse, Continuation<? super Unit>, Object> {

    /**
     * 0 before start, 1 while the fetch is suspended, 2 while the final call is suspended; any
     * other value fails with IllegalStateException.
     */
    public int label;

    public Yb.d_2 collector;

    public Object value;

    public final ProductsInfoProvider provider;

    public final Yb.c_2 flow;

    public RetrieveProductsInfoFlatMapLatest(Continuation continuation, ProductsInfoProvider productsInfoProvider,
            Yb.c_2 flow) {
        super(3, continuation);
        this.provider = productsInfoProvider;
        this.flow = flow;
    }

    @Override
    public final Object invoke(Yb.d_2 flowCollector, ProductsInfoResponse productsInfoResponse,
            Continuation<? super Unit> continuation) {
        RetrieveProductsInfoFlatMapLatest retrieveProductsInfoFlatMapLatest = new RetrieveProductsInfoFlatMapLatest(continuation,
                this.provider, this.flow);
        retrieveProductsInfoFlatMapLatest.collector = flowCollector;
        retrieveProductsInfoFlatMapLatest.value = productsInfoResponse;
        return retrieveProductsInfoFlatMapLatest.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Yb.d_2 flowCollector;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        if (state == 0) {
            ResultKt.throwOnFailure(obj);
            flowCollector = this.collector;
            // Without a value the products info is fetched first; a failed fetch is ignored.
            if (this.value == null) {
                try {
                    this.collector = flowCollector;
                    // Set before the fetch so that a suspended fetch resumes in state 1 with the
                    // collector already saved.
                    this.label = 1;
                    if (((AccountRepositoryImpl) this.provider.repository).fetchProductsInfo(this) == suspended) {
                        return suspended;
                    }
                } catch (Throwable e) {
                    // The failure is wrapped and dropped, so a failed fetch still leads on to the
                    // final call.
                    ResultKt.createFailure(e);
                }
            }
        } else if (state == 1) {
            flowCollector = this.collector;
            try {
                ResultKt.throwOnFailure(obj);
            } catch (Throwable e) {
                ResultKt.createFailure(e);
            }
        } else if (state == 2) {
            ResultKt.throwOnFailure(obj);
            return Unit.INSTANCE;
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // The collector is cleared and label set to 2 before the last call, so a resumption after
        // it only checks the result and returns Unit.
        this.collector = null;
        this.label = 2;
        if (w0_2.q(this, this.flow, flowCollector) == suspended) {
            return suspended;
        }
        return Unit.INSTANCE;
    }
}
