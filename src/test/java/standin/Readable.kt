package standin

import android.app.Activity
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.databinding.ProfileSummaryBinding
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import java.io.File

/**
 * Draws [activity]'s window to target/readable/[name].png (under @GraphicsMode(NATIVE)) and checks that it is readable:
 * no two texts that show on it lie over each other, and each of [views] shows there, at least in part (a TextView with
 * its text).
 */
fun assertReadable(activity: Activity, name: String, vararg views: View) {
    // Laid out and drawn as the next frame shows it.
    turnMainLooperUntil { !activity.window.decorView.isLayoutRequested }
    screenshot(activity, File("target/readable/$name.png"))
    for (view in views) {
        assertTrue("$name: ${describe(view)} is not shown", view.isShown && view.getGlobalVisibleRect(Rect()))
        if (view is TextView) assertTrue("$name: ${describe(view)} has no text", view.text.isNotBlank())
    }
    val texts = shownTexts(activity.window.decorView).map { it to Rect().also { r -> it.getGlobalVisibleRect(r) } }
    for (i in texts.indices) for (j in i + 1 until texts.size) {
        val (a, ra) = texts[i]
        val (b, rb) = texts[j]
        if (Rect.intersects(ra, rb)) fail("$name: ${describe(a)} $ra lies over ${describe(b)} $rb")
    }
}

private fun shownTexts(view: View): List<TextView> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOfNotNull(view.takeIf { it.text.isNotBlank() && it.getGlobalVisibleRect(Rect()) })
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}

private fun describe(view: View) = (view as? TextView)?.let { "\"${it.text}\"" }
    ?: runCatching { view.resources.getResourceEntryName(view.id) }.getOrElse { view.javaClass.simpleName }

/** [row]'s icon shows at its own (square) size beside its title, and no picture lies under its texts: its background is plain. */
fun assertIconBesideTitle(row: ProfileSummaryBinding) {
    val icon = row.leftIconView
    assertTrue("${row.titleView.text}: icon", icon.isShown && icon.width == icon.height && icon.right <= (row.titleView.parent as View).left)
    assertTrue("${row.titleView.text}: background", row.root.background !is BitmapDrawable)
}

/** [label] stands beside [box], to its end and at its height: the label reads what the box stands for. */
fun assertBeside(box: View, label: View) {
    val (b, l) = Rect().also { box.getGlobalVisibleRect(it) } to Rect().also { label.getGlobalVisibleRect(it) }
    assertTrue("$b ${describe(label)} $l", l.left >= b.right && l.top < b.bottom && l.bottom > b.top)
}

/** Each image button that shows under [root] shows a picture and says what it does (issue 71.5): no bare grey box. */
fun assertButtonsSayWhatTheyDo(root: View) {
    fun buttons(view: View): List<android.widget.ImageButton> = when (view) {
        is android.widget.ImageButton -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        else -> emptyList()
    }
    turnMainLooperUntil { !root.isLayoutRequested }
    val bare = buttons(root).filter { it.isShown && (it.drawable == null || it.contentDescription.isNullOrBlank()) }
    assertTrue("buttons with no picture or no description: ${bare.map { describe(it) }}", bare.isEmpty())
}
