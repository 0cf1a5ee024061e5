package network

import serialization.JsonSerializer

/** Builds API clients with the serializer that SingleDefinitionDispatcher 20 hands it. */
class ApiClientFactory(val serializer: JsonSerializer)
