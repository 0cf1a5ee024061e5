package app.zalbetix

import fi.melranex.sharedlogic.feature.sellernotifications.networking.apimodels.ZalbeTix

/**
 * Compares only the fields listed here. Any other field may differ and still count as the same
 * notification.
 */
internal fun ZalbeTix.isSameNotification(other: ZalbeTix): Boolean {
    return title == other.title
        && bodyLines == other.bodyLines
        && goodStatus == other.goodStatus
        && spamCheckPeriod == other.spamCheckPeriod
        && showLimit == other.showLimit
        && positiveButtonTitle == other.positiveButtonTitle
        && positiveButtonAction == other.positiveButtonAction
}
