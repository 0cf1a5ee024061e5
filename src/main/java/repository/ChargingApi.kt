package repository

/** The stations' backend as the charge commands reach it: StationRepositoryImpl. */
interface ChargingApi
