package usecase

import tagrepository.ChargingTagsRepository

/** Removes a charging tag; the tag list view model deletes through its repository. */
class ChargingTagsRemover(val repository: ChargingTagsRepository)
