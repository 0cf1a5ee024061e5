/*
 * Declares a fragment that gives BasePresenterFragment only a layout resource id and adds no
 * behaviour of its own.
 */
package fi.melranex.features.unreachable

import app.ui3.BasePresenterFragment

class GeneralErrorFragment : BasePresenterFragment<Y.n_2>(2131558587)
