package com.pribenix.taipinghuihui.ui.event.bean;


/**
 * Answer of the card activation: code, message and the activated card.
 */
public class CardActivateRootBean extends com.pribenix.taipinghuihui.bean.BaseBean {

    public ActivateCardBean data;

    public ActivateCardBean getData() {
        return data;
    }
}
