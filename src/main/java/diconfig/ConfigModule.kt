package diconfig

import app.di.config.AppConfigBlock
import org.koin.dsl.module

/** The "Tokens" HttpClient (AppConfigBlock 0). */
object ConfigModule {
    val module = module { AppConfigBlock(0).invoke(this) }
}
