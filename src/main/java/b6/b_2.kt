package b6

import com.google.maps.android.clustering.ClusterItem

/** com.google.maps.android.clustering.ClusterItem under its short name: a = getTitle. */
interface b_2 : ClusterItem {
    fun a(): String

    override fun getTitle(): String? = a()

    override fun getSnippet(): String? = null
}
