package scope

/** The scope type of appModule's factories (app/di3/AppModule.kt); it holds nothing. */
class AppScope
