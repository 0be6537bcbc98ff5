/*
 * Holds a private constant key, visible only to code in this file.
 */
package com.pribenix.taipinghuihui.ui.approval.fragment

private  val KEY_TYPE = "type"
