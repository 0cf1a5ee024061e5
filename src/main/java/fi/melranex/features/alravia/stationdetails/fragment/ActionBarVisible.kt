package fi.melranex.features.alravia.stationdetails.fragment

/** Which action the station page's bottom bar offers. */
enum class ActionBarVisible {
    None,
    StartCharge,
    EndCharge,
    GetStarted,
    AccountDeleted,
    RfidChargeOnly,
    ReservationRfidChargeOnly,
    ChargingOnOtherStation,
    PayInvoicesToStartCharging,
    AddCardToStartCharging,
    UpdateCardToStartCharging,
    IncreaseBalanceToStartCharging,
}
