/*
 * Resources that forward each overridden lookup to a wrapped instance, changing only colors, color
 * state lists and drawables. A color int is replaced through ColorOverrides.colors, keyed by the
 * original color; when no entry exists, the original is kept. Color state lists and drawables are
 * passed through mapColorStateList and mapDrawable. The superclass is built from base's assets,
 * metrics and configuration, while the overridden getters read from base itself.
 */
package app.inflater

import android.content.res.AssetFileDescriptor
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import android.content.res.loader.ResourcesLoader
import android.graphics.Movie
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import colors.mapColorStateList
import colors.mapDrawable
import java.io.InputStream

class TransformingResources(private val base: Resources) :
    Resources(base.assets, base.displayMetrics, base.configuration) {

    override fun addLoaders(vararg loaders: ResourcesLoader?) {
        // Loaders go to base, the instance that every forwarded lookup reads.
        base.addLoaders(*loaders)
    }

    override fun getAnimation(id: Int): XmlResourceParser {
        return base.getAnimation(id)
    }

    override fun getBoolean(id: Int): Boolean {
        return base.getBoolean(id)
    }

    /**
     * Example: if base returns 0xFF000000 and ColorOverrides.colors maps it to 0xFFFFFFFF, the
     * caller gets 0xFFFFFFFF; an unmapped color comes back unchanged.
     */
    override fun getColor(id: Int, theme: Theme?): Int {
        // Only this overload catches NotFoundException; getColor(id) lets it propagate from base.
        return try {
            val originalColor = base.getColor(id, theme)
            val color = ColorOverrides.colors.getOrDefault(originalColor, originalColor)
            color
        } catch (e: Resources.NotFoundException) {
            // Missing colors resolve to 0
            0
        }
    }

    override fun getColorStateList(id: Int, theme: Theme?): ColorStateList {
        // The base list is resolved first, with the theme, and then mapped before it is returned.
        val originalCSL = base.getColorStateList(id, theme)
        return originalCSL.mapColorStateList()
    }

    override fun getConfiguration(): Configuration {
        // Read from base, which is also what updateConfiguration changes, so both sides see the
        // same configuration.
        return base.configuration
    }

    override fun getDimension(id: Int): Float {
        return base.getDimension(id)
    }

    override fun getDimensionPixelOffset(id: Int): Int {
        return base.getDimensionPixelOffset(id)
    }

    override fun getDimensionPixelSize(id: Int): Int {
        return base.getDimensionPixelSize(id)
    }

    override fun getDisplayMetrics(): DisplayMetrics {
        return base.displayMetrics
    }

    override fun getDrawable(id: Int, theme: Theme?): Drawable? {
        // A null drawable stays null, and any other drawable goes through mapDrawable.
        val originalDrawable = base.getDrawable(id, theme)
        return originalDrawable?.mapDrawable()
    }

    override fun getDrawableForDensity(id: Int, density: Int, theme: Theme?): Drawable? {
        val originalDrawable = base.getDrawableForDensity(id, density, theme)
        return originalDrawable?.mapDrawable()
    }

    override fun getFloat(id: Int): Float {
        return base.getFloat(id)
    }

    override fun getFont(id: Int): Typeface {
        return base.getFont(id)
    }

    override fun getFraction(id: Int, base: Int, pbase: Int): Float {
        // The parameter named base shadows the property, so this.base is needed to reach the
        // wrapped Resources.
        return this.base.getFraction(id, base, pbase)
    }

    override fun getIdentifier(name: String?, defType: String?, defPackage: String?): Int {
        return base.getIdentifier(name, defType, defPackage)
    }

    override fun getIntArray(id: Int): IntArray {
        return base.getIntArray(id)
    }

    override fun getInteger(id: Int): Int {
        return base.getInteger(id)
    }

    override fun getLayout(id: Int): XmlResourceParser {
        return base.getLayout(id)
    }

    override fun getMovie(id: Int): Movie {
        return base.getMovie(id)
    }

    override fun getQuantityString(id: Int, quantity: Int, vararg formatArgs: Any?): String {
        return base.getQuantityString(id, quantity, *formatArgs)
    }

    override fun getQuantityText(id: Int, quantity: Int): CharSequence {
        return base.getQuantityText(id, quantity)
    }

    override fun getResourceEntryName(id: Int): String {
        return base.getResourceEntryName(id)
    }

    override fun getResourceName(id: Int): String {
        return base.getResourceName(id)
    }

    override fun getResourcePackageName(id: Int): String {
        return base.getResourcePackageName(id)
    }

    override fun getResourceTypeName(id: Int): String {
        return base.getResourceTypeName(id)
    }

    override fun getString(id: Int, vararg formatArgs: Any?): String {
        return base.getString(id, *formatArgs)
    }

    override fun getStringArray(id: Int): Array<String> {
        return base.getStringArray(id)
    }

    override fun getText(id: Int): CharSequence {
        return base.getText(id)
    }

    override fun getTextArray(id: Int): Array<CharSequence> {
        return base.getTextArray(id)
    }

    override fun getValue(id: Int, outValue: TypedValue?, resolveRefs: Boolean) {
        // Raw values come straight from base with no color mapping; only the color, color state
        // list and drawable getters remap.
        base.getValue(id, outValue, resolveRefs)
    }

    override fun getValueForDensity(
        id: Int,
        density: Int,
        outValue: TypedValue?,
        resolveRefs: Boolean
    ) {
        base.getValueForDensity(id, density, outValue, resolveRefs)
    }

    override fun getXml(id: Int): XmlResourceParser {
        return base.getXml(id)
    }

    override fun obtainAttributes(set: AttributeSet?, attrs: IntArray?): TypedArray {
        // The TypedArray comes from base unchanged, so values read from it skip the remapping done
        // in this class.
        return base.obtainAttributes(set, attrs)
    }

    override fun obtainTypedArray(id: Int): TypedArray {
        return base.obtainTypedArray(id)
    }

    override fun openRawResource(id: Int): InputStream {
        return base.openRawResource(id)
    }

    override fun openRawResourceFd(id: Int): AssetFileDescriptor {
        return base.openRawResourceFd(id)
    }

    override fun parseBundleExtra(tagName: String?, attrs: AttributeSet?, outBundle: Bundle?) {
        base.parseBundleExtra(tagName, attrs, outBundle)
    }

    override fun parseBundleExtras(parser: XmlResourceParser?, outBundle: Bundle?) {
        base.parseBundleExtras(parser, outBundle)
    }

    override fun removeLoaders(vararg loaders: ResourcesLoader?) {
        base.removeLoaders(*loaders)
    }

    override fun updateConfiguration(config: Configuration?, metrics: DisplayMetrics?) {
        // Updates base, the instance that the configuration and metrics getters here read from.
        base.updateConfiguration(config, metrics)
    }

    override fun getColorStateList(id: Int): ColorStateList {
        // The themeless overload, mapped the same way as the themed one.
        val originalCSL = base.getColorStateList(id)
        return originalCSL.mapColorStateList()
    }

    override fun getText(id: Int, def: CharSequence?): CharSequence? {
        return base.getText(id, def)
    }

    override fun getValue(name: String?, outValue: TypedValue?, resolveRefs: Boolean) {
        return base.getValue(name, outValue, resolveRefs)
    }

    override fun openRawResource(id: Int, value: TypedValue?): InputStream {
        return base.openRawResource(id, value)
    }

    override fun getDrawable(id: Int): Drawable? {
        // Same mapping as the themed getDrawable, with null passed through.
        val originalDrawable = base.getDrawable(id)
        return originalDrawable?.mapDrawable()
    }

    override fun getDrawableForDensity(id: Int, density: Int): Drawable? {
        // Density variant, mapped just like getDrawableForDensity with a theme.
        val originalDrawable = base.getDrawableForDensity(id, density)
        return originalDrawable?.mapDrawable()
    }

    override fun getQuantityString(id: Int, quantity: Int): String {
        return base.getQuantityString(id, quantity)
    }

    override fun getString(id: Int): String {
        return base.getString(id)
    }

    override fun getColor(id: Int): Int {
        // Unlike the themed overload, a missing id throws NotFoundException from base instead of
        // resolving to 0.
        val originalColor = base.getColor(id)
        val color = ColorOverrides.colors.getOrDefault(originalColor, originalColor)
        return color
    }

}
