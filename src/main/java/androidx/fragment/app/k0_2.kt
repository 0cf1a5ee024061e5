package androidx.fragment.app

/** FragmentStatePagerAdapter under its short name: c = getCount, j = getItem. */
abstract class k0_2(manager: FragmentManager) : FragmentStatePagerAdapter(manager) {
    abstract fun c(): Int

    abstract fun j(i: Int): Fragment

    override fun getCount() = c()

    override fun getItem(position: Int) = j(position)
}
