package com.pribenix.taipinghuihui.ui.mall.bean;

import java.io.Serializable;

/**
 * One goods line over its purchase limit, as the order answer lists them: title, picture and the
 * limit message shown beside it.
 */
public class LimitExceedBean implements Serializable {

    public String title;
    public String imagePath;
    public String limitMaxTip;
}
