package services

/** The service that the network module binds AppServiceImpl to; nothing asks for it yet. */
interface AppService
