/*
 * Makes StationLinkSink another name for deeplink.DeepLinkRouter.
 */
package handler

typealias StationLinkSink = deeplink.DeepLinkRouter
