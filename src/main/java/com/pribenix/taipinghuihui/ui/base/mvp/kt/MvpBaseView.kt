/*
 * Declares an empty interface with no members to implement.
 */
package com.pribenix.taipinghuihui.ui.base.mvp.kt

interface MvpBaseView {

}
