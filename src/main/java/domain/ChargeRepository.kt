package domain

/** The user's charges, as the charge-status request reads them. */
interface ChargeRepository
