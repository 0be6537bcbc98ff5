/*
 * Empty class with no fields or methods.
 */
package com.pribenix.taipinghuihui.base;

public class GuideViewManager {
}
