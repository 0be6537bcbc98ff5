package com.pribenix.taipinghuihui.bean.homenew;

/**
 * Task counts of the home page.
 */
public class TaskCountBean {

    public TaskCountBean() {
    }
}
