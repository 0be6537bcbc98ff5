/*
 * Declares a ViewModel subclass with no fields or methods of its own.
 */
package com.pribenix.taipinghuihui.event;

import androidx.lifecycle.ViewModel;

public class UpgradeEvent extends ViewModel {
}
