package requests

import network.client.ApiTokens

/** The Tokens backend's client, as the auth repository reaches it. */
class AuthRequests(val apiTokens: ApiTokens)
