package fi.melranex.ui.base.layoutfeature

/** The bottom navigation of the host activity, whose items a screen can enable. */
class LayoutFeatureHost : LayoutFeatureListener() {

    fun enable(itemId: Int) {
        binding?.navigationView?.menu?.findItem(itemId)?.isEnabled = true
    }
}
