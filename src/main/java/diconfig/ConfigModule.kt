package diconfig

import app.di.config.AppConfigBlock
import org.koin.dsl.module

/** The "Tokens" HttpClient (AppConfigBlock 0) and the stores, repositories and mappers of AppConfigBlock 17. */
object ConfigModule {
    val module = module {
        AppConfigBlock(0).invoke(this)
        AppConfigBlock(17).invoke(this)
    }
}
