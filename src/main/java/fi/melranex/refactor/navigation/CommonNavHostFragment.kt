/*
 * Navigation host whose behavior comes entirely from BaseNavHostFragment.
 */
package fi.melranex.refactor.navigation

import app.navigation.BaseNavHostFragment

class CommonNavHostFragment : BaseNavHostFragment()
