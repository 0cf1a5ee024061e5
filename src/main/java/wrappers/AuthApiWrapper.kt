package wrappers

import requests.AuthRequestsV4

/** The Version4 sign-in requests behind one more name (SingleDefinitionDispatcher 21). */
class AuthApiWrapper(val requests: AuthRequestsV4)
