package chargingtagusecases

import tagrepository.ChargingTagsRepository

/** The charging tags' refresh use case (SingleDefinitionFactory2 17); it holds the repository. */
class RefreshBrasaRoUseCase(val repository: ChargingTagsRepository)
