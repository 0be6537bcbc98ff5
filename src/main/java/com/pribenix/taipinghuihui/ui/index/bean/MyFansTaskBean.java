/*
 * A fans count paired with a list of tier configs; getConfigs returns the stored list itself,
 * which is null when never set.
 */
package com.pribenix.taipinghuihui.ui.index.bean;

import java.util.List;

/**
 * Fan task: fans count and the task configs.
 */
public class MyFansTaskBean {

    public int fansCount;
    public List<ConfigsBean> configs;

    public MyFansTaskBean() {
    }

    public int getFansCount() {
        return fansCount;
    }

    public List<ConfigsBean> getConfigs() {
        return configs;
    }

  /**
   * One config pairs an int maxCount with a percent kept as text.
   */
  public static class ConfigsBean {

        public int maxCount;
        public String percent;

        public int getMaxCount() {
            return maxCount;
        }

        public String getPercent() {
            return percent;
        }
    }
}
