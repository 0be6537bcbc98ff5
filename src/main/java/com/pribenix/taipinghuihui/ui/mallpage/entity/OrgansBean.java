package com.pribenix.taipinghuihui.ui.mallpage.entity;

import java.io.Serializable;

public class OrgansBean implements Serializable {
}
