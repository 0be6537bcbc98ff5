package com.pribenix.taipinghuihui.ui.mallpage.entity;

import java.io.Serializable;

public class SpecialAgency implements Serializable {
}
