package fi.melranex.features.alravia.stationdetails.fragment

/** The label shown beside a station's name. */
enum class LabelType {
    Internal,
    Roaming,
    ThirdPartyStation,
    V2G,
}
