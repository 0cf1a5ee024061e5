package service

import api.ApiService

/** The ApiService behind one more name (SingleDefinitionDispatcher 27, 28 and else). */
class ApiServiceGateway(val api: ApiService)
