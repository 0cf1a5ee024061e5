package chargingtagusecases

import tagrepository.ChargingTagsRepository

/** The charging tags' observe use case (SingleDefinitionFactory2 15); it holds the repository. */
class ObserveBrasaRoUseCase(val repository: ChargingTagsRepository)
