/*
 * Implements DismissListener, but both methods do nothing when called.
 */
package com.pribenix.taipinghuihui.ui.guest.customers

import app.recommend.category.DismissListener

class SearchHintPopDismissListener : DismissListener {
    fun onItemClick() {

    }

    override fun onDismiss() {

    }

}
