package telemetry

import okhttp3.Interceptor

/** The interceptors that KoinDefinitionLambda 14 adds to each OkHttp client while telemetry is on. */
class NetworkInterceptors(val interceptors: List<Interceptor>)
