/*
 * Callbacks for a sort popup: dismissal and two sort choices.
 */
package app.recommend.category

interface SortListener {
    fun onDismiss()
    fun sortLately()//最新
    fun sortBecome()//最热
}
