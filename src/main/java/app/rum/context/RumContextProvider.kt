/*
 * Exposes the state of an SDK core object through RumContextAccess. Per-key attribute maps can be
 * read and replaced, and getContext builds a single SdkContext from the core's fields plus time,
 * user, network, device, feature, consent and account data. Each call reads the core again.
 */
package app.rum.context

import app.context.DeviceInfo
import app.context.SdkContext
import app.context.TimeInfo
import app.context.UserInfo
import com.datadog.android.core.internal.a_2
import java.util.concurrent.TimeUnit

class RumContextProvider(
    val core: a_2
) : RumContextAccess{


    /**
     * Returns a copy of the map stored under key, or an empty map when none is stored.
     */
    override fun getAttributes(key: String): Map<String, Any> {
        return (
                core.I[key] as MutableMap<String, Any>?
        )?.toMap() ?: mapOf()
    }

    override fun putAttributes(key: String, attributes: LinkedHashMap<String, Any>) {
        // Stores the given map itself, not a copy, and replaces any map already under that key.
        core.I[key] = attributes
    }

    override fun getContext(): SdkContext {
        val site = core.B
        val service = core.o
        val version = core.r
        val versionSuffix = core.v
        val userId = core.q.userId()
        val env = core.w
        val sdkVersion = core.t
        val appVersion = core.s

        val timeInfo = core.i
        // Despite their names, serverOffsetNs holds the device time and serverOffsetMs holds the
        // server time, both in milliseconds. For example, 1000 and 1250 give a delta of 250 ms,
        // which is passed on as 250,000,000 ns and as 250 ms.
        val serverOffsetNs = timeInfo.deviceTimeMs()
        val serverOffsetMs = timeInfo.serverTimeMs()
        val serverDeltaMs = serverOffsetMs - serverOffsetNs
        val time = TimeInfo(
            TimeUnit.MILLISECONDS.toNanos(serverOffsetNs),
            TimeUnit.MILLISECONDS.toNanos(serverOffsetMs),
            TimeUnit.MILLISECONDS.toNanos(serverDeltaMs),
            serverDeltaMs
        )

        val user = UserInfo(core.u)
        val network = core.g.networkInfo()
        val androidInfoProvider = core.H
        val device = DeviceInfo(
            deviceName = androidInfoProvider.deviceName(),
            deviceModel = androidInfoProvider.deviceModel(),
            deviceType = androidInfoProvider.deviceType(),
            deviceBrand = androidInfoProvider.deviceBrand(),
            architecture = androidInfoProvider.architecture(),
            osName = androidInfoProvider.osName(),
            osVersion = androidInfoProvider.osVersion(),
            osRawVersion = androidInfoProvider.osRawVersion(),
            screenDensity = androidInfoProvider.screenDensity()
        )

        val featuresContextMap = core.k.featuresContext()

        val trackingConsent = core.j.consent()

        val accountInfo = core.C

        // Copies each feature's attribute map, so the returned context shares no maps with the
        // core.
        val attributes = core.I.mapValues { it.value.toMap() }

        return SdkContext(
            site = site,
            service = service,
            version = version,
            versionSuffix = versionSuffix,
            userId = userId,
            env = env,
            appVersion = appVersion,
            sdkVersion = sdkVersion,
            time = time,
            user = user,
            network = network,
            device = device,
            featuresContext = featuresContextMap,
            trackingConsent = trackingConsent,
            accountInfo = accountInfo,
            featuresAttributes = attributes
        )
    }
}
