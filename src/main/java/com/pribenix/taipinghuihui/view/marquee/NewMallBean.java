package com.pribenix.taipinghuihui.view.marquee;

import java.io.Serializable;

/**
 * Item of the older API layer's topNew list; no screen reads its fields.
 */
public class NewMallBean implements Serializable {
}
