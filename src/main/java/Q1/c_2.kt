package Q1

/** Datadog's SdkCore under its short name. */
typealias c_2 = com.datadog.android.api.SdkCore
