package com.pribenix.taipinghuihui.ui.mallpage.entity;

import java.io.Serializable;

public class SpecialLinkBean implements Serializable {
}
