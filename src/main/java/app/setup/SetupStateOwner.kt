package app.setup

/** The home-setup state that FieldTextWatcher's last kind offers typed text to, looking it up in its repository. */
open class HomeSetupViewModel

abstract class SetupStateOwner(@JvmField val repository: SetupLookup) : HomeSetupViewModel()

fun interface SetupLookup {
    fun lookup(text: String): Any?
}

object SetupSuccess
