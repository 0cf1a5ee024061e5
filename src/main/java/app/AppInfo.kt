package app

import android.content.Context
import android.os.Build

/** The app as its requests name it: the User-Agent "<package>/<version> (Android <release>)". */
class AppInfo(context: Context) {
    val headerValue: String = context.packageName + "/" +
        context.packageManager.getPackageInfo(context.packageName, 0).versionName + " (Android " + Build.VERSION.RELEASE + ")"
}
