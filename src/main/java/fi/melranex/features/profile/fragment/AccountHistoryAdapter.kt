package fi.melranex.features.profile.fragment

import chargehistory.DataFlowDelegate

/** The account history list's adapter, over the signed-in user's [dataFlowDelegate] (AccountHistoryAdapterFactory, SwitchLambda). */
class AccountHistoryAdapter(val dataFlowDelegate: DataFlowDelegate)
