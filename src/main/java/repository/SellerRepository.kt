package repository

/** The seller's asset repository; RetrieveSellerAssets reaches its members through SellerRepositoryImpl. */
interface SellerRepository
