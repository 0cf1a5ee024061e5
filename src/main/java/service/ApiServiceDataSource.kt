package service

import api.ApiService

/** The ApiService behind one more name (SingleDefinitionDispatcher 27, 28 and else). */
class ApiServiceDataSource(val api: ApiService)
