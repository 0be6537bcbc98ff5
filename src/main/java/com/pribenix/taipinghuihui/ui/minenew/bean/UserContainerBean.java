package com.pribenix.taipinghuihui.ui.minenew.bean;

import java.util.List;

/**
 * A group of the Mine tab's service grid: its title and its items.
 */
public class UserContainerBean {

    public UserContainerBean(String containerName, List<UserBean> userBeans) {
        this.containerName = containerName;
        this.userBeans = userBeans;
    }

    public String containerName;
    public List<UserBean> userBeans;

    public String getContainerName() {
        return containerName;
    }

    public List<UserBean> getUserBeans() {
        return userBeans;
    }

}
