/*
 * Groups two IllegalStateException subclasses, each passing its nullable message straight to the
 * parent.
 */
package fi.melranex.refactor.ui.binderadapter

class BinderAdapter {

    class WrongAdapterException(message: String?) : IllegalStateException(message)

    class BinderNotImplementedException(message: String?) : IllegalStateException(message)
}
