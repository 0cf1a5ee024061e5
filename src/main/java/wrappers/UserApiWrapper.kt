package wrappers

import fi.melranex.sharedlogic.refactored.data.remote.UserRemoteDataSource

/** The user data source behind one more name (SingleDefinitionDispatcher 26). */
class UserApiWrapper(val source: UserRemoteDataSource)
