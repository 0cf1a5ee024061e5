package usecase

import tagrepository.ChargingTagsRepository

/** Renames a charging tag; the tag list view model sends the change through its repository. */
class ChargingTagsUpdater(val repository: ChargingTagsRepository)
