package requests

import network.client.ApiV4

/** The sign-in requests of the Version4 API (SingleDefinitionDispatcher 8). */
class AuthRequestsV4(val api: ApiV4)
