/*
 * Keeps a component and a module in untyped fields. Set them directly or through the secondary
 * constructor; the accessors cast them back and give null when unset.
 */
package app.component

class ComponentHolder() {
    @Suppress("PropertyName")
    var _component: Any? = null
    var module: Any? = null

    constructor(_component: Vc.c_2?, module: Tc.a_2) : this() {
        this._component = _component
        this.module = module
    }

    fun typedModule(): Tc.a_2? = module as Tc.a_2?

    fun typedComponent(): Vc.a_2? = _component as Vc.a_2?
}
