/*
 * An empty Serializable class that has no fields or methods of its own.
 */
package com.pribenix.taipinghuihui.ui.mall.base;

import java.io.Serializable;

public class PayResultBean implements Serializable {
}
