package service

import app.coroutines.BaseViewModel

/**
 * The service view model that AppModule registers; no screen reads a member of it.
 */
class ServiceViewModel : BaseViewModel()
