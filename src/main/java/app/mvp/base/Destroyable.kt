/*
 * Single-method contract for objects that must be told when they are destroyed.
 */
package app.mvp.base

 interface Destroyable {
     fun onDestroy()
}
