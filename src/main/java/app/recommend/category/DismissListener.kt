/*
 * Single callback that tells a listener something was dismissed.
 */
package app.recommend.category

interface DismissListener {
    fun onDismiss()
}
