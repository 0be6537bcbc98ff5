/*
 * A nested data holder with no logic of its own: a root object carries totals, point and coupon
 * values, and group-buying and limit flags, plus a list of OrdersBean. Each order carries its own
 * amounts, invoice and contact values and a list of SpusBean, and each item carries prices, stock,
 * refund and limit values plus a list of SpuOrderOptionsBean. Data moves only downward through
 * these lists, and nothing here computes, validates or keeps levels in sync. Every accessor simply
 * reads or assigns its field, so calls can come in any order, and lists stay null until a setter
 * or direct field write fills them.
 */
package com.pribenix.taipinghuihui.ui.mall.detailnew.bean;

import java.util.List;

/**
 * Root of the tree. Values named as amounts are Strings, switches are booleans, and most other
 * values are plain Object. The implicit no-argument constructor leaves each String, Object and
 * List field null, each boolean false and each int 0, so a fresh instance reads as empty until
 * populated.
 */
public class GoodsPrepareBean {
    /**
     * Amount values at this level (ablePointAmount, actualAmount, amount, campaignAmount,
     * couponAmount, pointAmount, usePointAmount, shippingFee) are kept as text. No parsing or
     * arithmetic happens here, so a null, empty or non-numeric string is stored and returned
     * unchanged, and any comparison or total has to convert it first.
     */
    public String ablePointAmount;
    /**
     * Typed as Object, while usePointCount is an int. An unset ablePointCount reads null, but an
     * unset usePointCount reads 0, so comparing the two needs a cast or conversion and a null
     * check.
     */
    public Object ablePointCount;
    public String actualAmount;
    public String amount;
    /**
     * Coupon collections here (appointCoupons, cashCoupons, spuCoupons) are plain Object, so
     * whatever structure is stored comes back untyped. A caller must test its runtime type with
     * instanceof before casting, or the cast can throw ClassCastException.
     */
    public Object appointCoupons;
    /**
     * An int here, but SpusBean declares its own benefit as Object. Copying a value between the
     * two levels needs an explicit conversion, and an unset root value reads 0, not null.
     */
    public int benefit;
    public String campaignAmount;
    public Object cashCoupons;
    /**
     * Like every boolean field in this tree, countFreight defaults to false. An instance that was
     * never given a value cannot be told apart from one explicitly set to false.
     */
    public boolean countFreight;
    /**
     * Coupon amounts come in two types in this class: coupActualAmount and coupAmount are Object,
     * couponAmount is String. Code reading them together must handle both representations.
     */
    public Object coupActualAmount;
    public Object coupAmount;
    /**
     * coupSid and coupSids are separate fields. Setting one leaves the other untouched, and
     * nothing here derives one from the other.
     */
    public Object coupSid;
    public Object coupSids;
    public String couponAmount;
    public Object goodChannel;
    public Object goodType;
    /**
     * A boolean at the root, but the field of the same name in SpusBean is an Object that may be
     * null. No code here ties the root flag to the per-item values.
     */
    public boolean groupBuying;
    public Object groupBuyingSid;
    /**
     * groupBuying, groupHeaderJoin and groupMemberPay are independent booleans. Any combination
     * can be stored, for example groupMemberPay true with groupBuying false, since no setter
     * checks the others.
     */
    public boolean groupHeaderJoin;
    /**
     * A String amount, unlike the Object-typed group values around it, so it can be shown directly
     * but needs parsing before arithmetic.
     */
    public String groupHeaderPayForMemberAmount;
    public boolean groupMemberPay;
    public Object groupStyle;
    public boolean haveCoup;
    public boolean haveCoupons;
    /**
     * limitBuying also exists in OrdersBean and SpusBean. The three are separate fields with no
     * propagation, so changing the root value does not change any order or item.
     */
    public boolean limitBuying;
    public boolean mustUseFullCoupon;
    public boolean needAddress;
    /**
     * orderSource, sessionId, sourceCode and promotion are untyped Object slots. Whatever is
     * stored is returned as is, with no conversion to String.
     */
    public Object orderSource;
    public String pointAmount;
    public Object pointCount;
    public Object promotion;
    public Object sessionId;
    /**
     * shippingFee is held at root, order and item level, each as a String. The class never sums
     * per-order fees into this one, so they can disagree.
     */
    public String shippingFee;
    public boolean showCoupSelectTab;
    public Object sourceCode;
    public Object spuCoupons;
    public Object supportExperiencePrice;
    /**
     * OrdersBean has its own transactionId. The two are independent fields, and setting this one
     * leaves each order's copy unchanged.
     */
    public String transactionId;
    public String usePointAmount;
    /**
     * Defaults to 0 when never set. A caller that needs to know whether points were actually
     * chosen cannot use this field alone, because 0 and unset look the same.
     */
    public int usePointCount;
    /**
     * Null until setOrders is called or the field is written directly. The list reference is
     * stored and handed out without copying, so it is shared with whoever supplied it.
     */
    public List<OrdersBean> orders;

    /**
     * The accessors below only return or assign their matching field. Because every field is also
     * public, reading or writing the field directly has exactly the same effect as using its
     * getter or setter.
     */
    public String getAblePointAmount() {
        return ablePointAmount;
    }

    public Object getAblePointCount() {
        return ablePointCount;
    }

    public String getActualAmount() {
        return actualAmount;
    }

    public String getAmount() {
        return amount;
    }

    public Object getAppointCoupons() {
        return appointCoupons;
    }

    public int getBenefit() {
        return benefit;
    }

    public String getCampaignAmount() {
        return campaignAmount;
    }

    public Object getCashCoupons() {
        return cashCoupons;
    }

    public Object getCoupActualAmount() {
        return coupActualAmount;
    }

    public Object getCoupAmount() {
        return coupAmount;
    }

    public Object getCoupSid() {
        return coupSid;
    }

    public Object getCoupSids() {
        return coupSids;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public Object getGoodChannel() {
        return goodChannel;
    }

    public Object getGoodType() {
        return goodType;
    }

    public Object getGroupBuyingSid() {
        return groupBuyingSid;
    }

    public String getGroupHeaderPayForMemberAmount() {
        return groupHeaderPayForMemberAmount;
    }

    public Object getGroupStyle() {
        return groupStyle;
    }

    public Object getOrderSource() {
        return orderSource;
    }

    /**
     * Returns the stored list reference itself, which may be null. Callers iterating it need a
     * null check, and adding or removing entries through the returned list changes this bean's
     * orders.
     */
    public List<OrdersBean> getOrders() {
        return orders;
    }

    public String getPointAmount() {
        return pointAmount;
    }

    public Object getPointCount() {
        return pointCount;
    }

    public Object getPromotion() {
        return promotion;
    }

    public Object getSessionId() {
        return sessionId;
    }

    public String getShippingFee() {
        return shippingFee;
    }

    public Object getSourceCode() {
        return sourceCode;
    }

    public Object getSpuCoupons() {
        return spuCoupons;
    }

    public Object getSupportExperiencePrice() {
        return supportExperiencePrice;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getUsePointAmount() {
        return usePointAmount;
    }

    public int getUsePointCount() {
        return usePointCount;
    }

    /**
     * Boolean fields use the is-prefix getter form. Each returns the raw primitive, so false is
     * returned both when the value was explicitly false and when it was never set.
     */
    public boolean isCountFreight() {
        return countFreight;
    }

    public boolean isGroupBuying() {
        return groupBuying;
    }

    public boolean isGroupHeaderJoin() {
        return groupHeaderJoin;
    }

    public boolean isGroupMemberPay() {
        return groupMemberPay;
    }

    public boolean isHaveCoup() {
        return haveCoup;
    }

    public boolean isHaveCoupons() {
        return haveCoupons;
    }

    public boolean isLimitBuying() {
        return limitBuying;
    }

    public boolean isMustUseFullCoupon() {
        return mustUseFullCoupon;
    }

    public boolean isNeedAddress() {
        return needAddress;
    }

    public boolean isShowCoupSelectTab() {
        return showCoupSelectTab;
    }

    /**
     * Setters do no validation. Null, empty or unexpected values are stored as given and returned
     * unchanged by the matching getter.
     */
    public void setAblePointAmount(String ablePointAmount) {
        this.ablePointAmount = ablePointAmount;
    }

    /**
     * Accepts any Object, so a String, Number or collection can all be stored here. Consumers
     * reading it back must handle each possibility.
     */
    public void setAblePointCount(Object ablePointCount) {
        this.ablePointCount = ablePointCount;
    }

    public void setActualAmount(String actualAmount) {
        this.actualAmount = actualAmount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAppointCoupons(Object appointCoupons) {
        this.appointCoupons = appointCoupons;
    }

    /**
     * Stores an int directly. There is no null form for this value, unlike the Object-typed
     * benefit in SpusBean.
     */
    public void setBenefit(int benefit) {
        this.benefit = benefit;
    }

    public void setCampaignAmount(String campaignAmount) {
        this.campaignAmount = campaignAmount;
    }

    public void setCashCoupons(Object cashCoupons) {
        this.cashCoupons = cashCoupons;
    }

    public void setCountFreight(boolean countFreight) {
        this.countFreight = countFreight;
    }

    public void setCoupActualAmount(Object coupActualAmount) {
        this.coupActualAmount = coupActualAmount;
    }

    public void setCoupAmount(Object coupAmount) {
        this.coupAmount = coupAmount;
    }

    public void setCoupSid(Object coupSid) {
        this.coupSid = coupSid;
    }

    public void setCoupSids(Object coupSids) {
        this.coupSids = coupSids;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setGoodChannel(Object goodChannel) {
        this.goodChannel = goodChannel;
    }

    public void setGoodType(Object goodType) {
        this.goodType = goodType;
    }

    public void setGroupBuying(boolean groupBuying) {
        this.groupBuying = groupBuying;
    }

    public void setGroupBuyingSid(Object groupBuyingSid) {
        this.groupBuyingSid = groupBuyingSid;
    }

    public void setGroupHeaderJoin(boolean groupHeaderJoin) {
        this.groupHeaderJoin = groupHeaderJoin;
    }

    public void setGroupHeaderPayForMemberAmount(String groupHeaderPayForMemberAmount) {
        this.groupHeaderPayForMemberAmount = groupHeaderPayForMemberAmount;
    }

    public void setGroupMemberPay(boolean groupMemberPay) {
        this.groupMemberPay = groupMemberPay;
    }

    public void setGroupStyle(Object groupStyle) {
        this.groupStyle = groupStyle;
    }

    public void setHaveCoup(boolean haveCoup) {
        this.haveCoup = haveCoup;
    }

    public void setHaveCoupons(boolean haveCoupons) {
        this.haveCoupons = haveCoupons;
    }

    public void setLimitBuying(boolean limitBuying) {
        this.limitBuying = limitBuying;
    }

    public void setMustUseFullCoupon(boolean mustUseFullCoupon) {
        this.mustUseFullCoupon = mustUseFullCoupon;
    }

    public void setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setOrderSource(Object orderSource) {
        this.orderSource = orderSource;
    }

    /**
     * Keeps the caller's list reference rather than a copy. Later changes the caller makes to that
     * list show up through getOrders, and passing null clears the orders.
     */
    public void setOrders(List<OrdersBean> orders) {
        this.orders = orders;
    }

    public void setPointAmount(String pointAmount) {
        this.pointAmount = pointAmount;
    }

    public void setPointCount(Object pointCount) {
        this.pointCount = pointCount;
    }

    public void setPromotion(Object promotion) {
        this.promotion = promotion;
    }

    public void setSessionId(Object sessionId) {
        this.sessionId = sessionId;
    }

    public void setShippingFee(String shippingFee) {
        this.shippingFee = shippingFee;
    }

    public void setShowCoupSelectTab(boolean showCoupSelectTab) {
        this.showCoupSelectTab = showCoupSelectTab;
    }

    public void setSourceCode(Object sourceCode) {
        this.sourceCode = sourceCode;
    }

    public void setSpuCoupons(Object spuCoupons) {
        this.spuCoupons = spuCoupons;
    }

    public void setSupportExperiencePrice(Object supportExperiencePrice) {
        this.supportExperiencePrice = supportExperiencePrice;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setUsePointAmount(String usePointAmount) {
        this.usePointAmount = usePointAmount;
    }

    public void setUsePointCount(int usePointCount) {
        this.usePointCount = usePointCount;
    }

    /**
     * One order inside the root's orders list. It holds its own amount, shippingFee, transactionId
     * and limitBuying, separate from the root fields of the same names, and links down to items
     * through spus.
     */
    public static class OrdersBean {
        /**
         * Contact and address values (address, name, phone, realName, mergerName, areaSid) are
         * stored as plain Object. They are not converted or checked, so display code must turn
         * them into text itself.
         */
        public Object address;
        public Object agentName;
        public Object agentSid;
        /**
         * The per-order amount as a String. Nothing here checks that the orders' amounts add up to
         * the root amount; for example, orders of "10" and "5" can sit under a root amount of
         * "20".
         */
        public String amount;
        public Object areaSid;
        /**
         * bankAccount, bankOfDeposit, cardBack, cardFront and cardId are untyped Object values
         * carried through without processing.
         */
        public Object bankAccount;
        public Object bankOfDeposit;
        public Object cardBack;
        public Object cardFront;
        public Object cardId;
        public Object content;
        /**
         * createTime and invalidTime are Object, not a date type. Any time arithmetic or
         * formatting needs the caller to determine and convert the stored representation first.
         */
        public Object createTime;
        public Object invalidTime;
        /**
         * The invoice-related values (invoiceAddress through invoiceTypeDesc) are Object fields
         * that are stored and returned as is. None is read by any other member here.
         */
        public Object invoiceAddress;
        public Object invoiceAreaId;
        public Object invoiceContent;
        public Object invoiceJustName;
        public Object invoiceMergerName;
        public Object invoiceName;
        public Object invoicePhone;
        public Object invoiceTaxCode;
        public Object invoiceTitle;
        public Object invoiceType;
        public Object invoiceTypeDesc;
        /**
         * Separate from both the root and the item limitBuying flags. Defaults to false and is
         * never derived from the items in spus.
         */
        public boolean limitBuying;
        public String merchantName;
        /**
         * Note that SpusBean has a field merchantSId that differs in letter case and is typed
         * Object. In Java these are unrelated members; this String one is not copied to or from
         * the item level.
         */
        public String merchantSid;
        public Object mergerName;
        /**
         * muchChannelId and muchChannelName are untyped Object values passed through unchanged.
         */
        public Object muchChannelId;
        public Object muchChannelName;
        public Object name;
        public Object orderExtends;
        /**
         * A String here, while SpusBean.orderId is an Object. Matching an item to its order by id
         * needs a conversion on the item side, for example String.valueOf, and a null check.
         */
        public String orderId;
        public Object orderState;
        /**
         * orderType, terminalType, userName and userSid are Strings stored without any checks on
         * their content.
         */
        public String orderType;
        /**
         * payChannel, paymentId and orderState are Object. No state transitions or checks are
         * applied, and any value can be set in any order.
         */
        public Object payChannel;
        public Object paymentId;
        public Object phone;
        public Object realName;
        public Object registerAddr;
        public Object registerPhone;
        public String shippingFee;
        public String shopName;
        public Object shopSid;
        public String terminalType;
        public String transactionId;
        public String userName;
        public String userSid;
        /**
         * Untyped Object, read and written only through the plain accessors.
         */
        public Object virtualCoin;
        /**
         * Null until setSpus is called or the field is written directly. The reference is stored
         * and returned without copying.
         */
        public List<SpusBean> spus;

        /**
         * These accessors are plain reads and writes of the matching public field, with no side
         * effects and no checks.
         */
        public Object getAddress() {
            return address;
        }

        public Object getAgentName() {
            return agentName;
        }

        public Object getAgentSid() {
            return agentSid;
        }

        public String getAmount() {
            return amount;
        }

        public Object getAreaSid() {
            return areaSid;
        }

        public Object getBankAccount() {
            return bankAccount;
        }

        public Object getBankOfDeposit() {
            return bankOfDeposit;
        }

        public Object getCardBack() {
            return cardBack;
        }

        public Object getCardFront() {
            return cardFront;
        }

        public Object getCardId() {
            return cardId;
        }

        public Object getContent() {
            return content;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public Object getInvalidTime() {
            return invalidTime;
        }

        public Object getInvoiceAddress() {
            return invoiceAddress;
        }

        public Object getInvoiceAreaId() {
            return invoiceAreaId;
        }

        public Object getInvoiceContent() {
            return invoiceContent;
        }

        public Object getInvoiceJustName() {
            return invoiceJustName;
        }

        public Object getInvoiceMergerName() {
            return invoiceMergerName;
        }

        public Object getInvoiceName() {
            return invoiceName;
        }

        public Object getInvoicePhone() {
            return invoicePhone;
        }

        public Object getInvoiceTaxCode() {
            return invoiceTaxCode;
        }

        public Object getInvoiceTitle() {
            return invoiceTitle;
        }

        public Object getInvoiceType() {
            return invoiceType;
        }

        public Object getInvoiceTypeDesc() {
            return invoiceTypeDesc;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getMerchantSid() {
            return merchantSid;
        }

        public Object getMergerName() {
            return mergerName;
        }

        public Object getMuchChannelId() {
            return muchChannelId;
        }

        public Object getMuchChannelName() {
            return muchChannelName;
        }

        public Object getName() {
            return name;
        }

        public Object getOrderExtends() {
            return orderExtends;
        }

        public String getOrderId() {
            return orderId;
        }

        public Object getOrderState() {
            return orderState;
        }

        public String getOrderType() {
            return orderType;
        }

        public Object getPayChannel() {
            return payChannel;
        }

        public Object getPaymentId() {
            return paymentId;
        }

        public Object getPhone() {
            return phone;
        }

        public Object getRealName() {
            return realName;
        }

        public Object getRegisterAddr() {
            return registerAddr;
        }

        public Object getRegisterPhone() {
            return registerPhone;
        }

        public String getShippingFee() {
            return shippingFee;
        }

        public String getShopName() {
            return shopName;
        }

        public Object getShopSid() {
            return shopSid;
        }

        /**
         * Returns the stored reference, possibly null. Editing the returned list edits this
         * order's items.
         */
        public List<SpusBean> getSpus() {
            return spus;
        }

        public String getTerminalType() {
            return terminalType;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserSid() {
            return userSid;
        }

        public Object getVirtualCoin() {
            return virtualCoin;
        }

        /**
         * Reads only this order's own flag. It does not look at the items in spus.
         */
        public boolean isLimitBuying() {
            return limitBuying;
        }

        /**
         * Accepts any Object, including null, and overwrites the previous value.
         */
        public void setAddress(Object address) {
            this.address = address;
        }

        public void setAgentName(Object agentName) {
            this.agentName = agentName;
        }

        public void setAgentSid(Object agentSid) {
            this.agentSid = agentSid;
        }

        /**
         * Stores the text as given. No format check is made, so a value like "" or "abc" is
         * accepted.
         */
        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setAreaSid(Object areaSid) {
            this.areaSid = areaSid;
        }

        public void setBankAccount(Object bankAccount) {
            this.bankAccount = bankAccount;
        }

        public void setBankOfDeposit(Object bankOfDeposit) {
            this.bankOfDeposit = bankOfDeposit;
        }

        public void setCardBack(Object cardBack) {
            this.cardBack = cardBack;
        }

        public void setCardFront(Object cardFront) {
            this.cardFront = cardFront;
        }

        public void setCardId(Object cardId) {
            this.cardId = cardId;
        }

        public void setContent(Object content) {
            this.content = content;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public void setInvalidTime(Object invalidTime) {
            this.invalidTime = invalidTime;
        }

        public void setInvoiceAddress(Object invoiceAddress) {
            this.invoiceAddress = invoiceAddress;
        }

        public void setInvoiceAreaId(Object invoiceAreaId) {
            this.invoiceAreaId = invoiceAreaId;
        }

        public void setInvoiceContent(Object invoiceContent) {
            this.invoiceContent = invoiceContent;
        }

        public void setInvoiceJustName(Object invoiceJustName) {
            this.invoiceJustName = invoiceJustName;
        }

        public void setInvoiceMergerName(Object invoiceMergerName) {
            this.invoiceMergerName = invoiceMergerName;
        }

        public void setInvoiceName(Object invoiceName) {
            this.invoiceName = invoiceName;
        }

        public void setInvoicePhone(Object invoicePhone) {
            this.invoicePhone = invoicePhone;
        }

        public void setInvoiceTaxCode(Object invoiceTaxCode) {
            this.invoiceTaxCode = invoiceTaxCode;
        }

        public void setInvoiceTitle(Object invoiceTitle) {
            this.invoiceTitle = invoiceTitle;
        }

        public void setInvoiceType(Object invoiceType) {
            this.invoiceType = invoiceType;
        }

        public void setInvoiceTypeDesc(Object invoiceTypeDesc) {
            this.invoiceTypeDesc = invoiceTypeDesc;
        }

        public void setLimitBuying(boolean limitBuying) {
            this.limitBuying = limitBuying;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public void setMerchantSid(String merchantSid) {
            this.merchantSid = merchantSid;
        }

        public void setMergerName(Object mergerName) {
            this.mergerName = mergerName;
        }

        public void setMuchChannelId(Object muchChannelId) {
            this.muchChannelId = muchChannelId;
        }

        public void setMuchChannelName(Object muchChannelName) {
            this.muchChannelName = muchChannelName;
        }

        public void setName(Object name) {
            this.name = name;
        }

        public void setOrderExtends(Object orderExtends) {
            this.orderExtends = orderExtends;
        }

        /**
         * Assigns the id without trimming or validation. Changing it does not update the orderId
         * of any SpusBean in spus.
         */
        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOrderState(Object orderState) {
            this.orderState = orderState;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public void setPayChannel(Object payChannel) {
            this.payChannel = payChannel;
        }

        public void setPaymentId(Object paymentId) {
            this.paymentId = paymentId;
        }

        public void setPhone(Object phone) {
            this.phone = phone;
        }

        public void setRealName(Object realName) {
            this.realName = realName;
        }

        public void setRegisterAddr(Object registerAddr) {
            this.registerAddr = registerAddr;
        }

        public void setRegisterPhone(Object registerPhone) {
            this.registerPhone = registerPhone;
        }

        public void setShippingFee(String shippingFee) {
            this.shippingFee = shippingFee;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setShopSid(Object shopSid) {
            this.shopSid = shopSid;
        }

        /**
         * Keeps the caller's list reference, so later changes by the caller are visible through
         * getSpus. Passing null leaves the order with no item list.
         */
        public void setSpus(List<SpusBean> spus) {
            this.spus = spus;
        }

        public void setTerminalType(String terminalType) {
            this.terminalType = terminalType;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserSid(String userSid) {
            this.userSid = userSid;
        }

        public void setVirtualCoin(Object virtualCoin) {
            this.virtualCoin = virtualCoin;
        }

        /**
         * One item inside an order's spus list. Prices come in pairs of different types:
         * regularPrice, sellingPrice and employeePrice are Strings, while regularSpuPrice,
         * sellingSpuPrice and employeeSpuPrice are Object. Code must pick the representation it
         * reads consistently.
         */
        public static class SpusBean {
            /**
             * afterSalesdrawbackEnable and drawbackEnable are independent booleans. Either can be
             * true without the other, since no setter links them.
             */
            public boolean afterSalesdrawbackEnable;
            public Object agentOrganCode;
            public Object agentOrganName;
            public boolean airportOrder;
            /**
             * Item amount as text. It is not derived from unitPrice and number; for example,
             * unitPrice "3" with number 2 can coexist with any amount string.
             */
            public String amount;
            public String attrCode;
            public Object authorShopSid;
            /**
             * Object here, unlike the root int benefit. benefitNumber beside it is an int that
             * reads 0 when unset, while this field reads null.
             */
            public Object benefit;
            public int benefitNumber;
            public Object buyFreight;
            public Object commissionAmount;
            /**
             * The field, getCouponAmout and setCouponAmout share this exact spelling. A rename has
             * to change all three together to keep the accessors matching the field.
             */
            public String couponAmout;
            public String couponShippingFee;
            public boolean drawbackEnable;
            /**
             * A String price, while employeeSpuPrice is Object. Both can be set to unrelated
             * values, since neither setter updates the other.
             */
            public String employeePrice;
            public Object employeeSpuPrice;
            public Object enableRefundNumber;
            public Object goodType;
            public Object goodsNo;
            /**
             * Object at item level, so it may be null, a Boolean or another type. It is separate
             * from the boolean groupBuying on the root.
             */
            public Object groupBuying;
            /**
             * groupPeopleNumber, groupPrice, groupSellPrice and groupSid are untyped Object values
             * stored without conversion.
             */
            public Object groupPeopleNumber;
            public Object groupPrice;
            public Object groupSellPrice;
            public Object groupSid;
            public String imagePath;
            public Object insuredAmount;
            /**
             * inventoryCount, minimum and number are ints that read 0 when unset. No code here
             * checks number against minimum or inventoryCount, so number 5 with inventoryCount 2
             * is stored as is.
             */
            public int inventoryCount;
            /**
             * Its getter is isIsUploadCredentials and its setter setIsUploadCredentials. By
             * JavaBeans naming, those accessors describe a property called isUploadCredentials,
             * which matches this field name.
             */
            public boolean isUploadCredentials;
            /**
             * The limit values (limitActivityId through limitStartTime) are Object, including the
             * times. Comparing them against serverTime or each other requires the caller to
             * convert both sides first.
             */
            public Object limitActivityId;
            public Object limitAdvanceTime;
            public boolean limitBuying;
            public Object limitEndTime;
            public Object limitInventoryCount;
            public Object limitMax;
            public Object limitMaxTip;
            public Object limitSellingPrice;
            public Object limitStartTime;
            public String mainImagePath;
            /**
             * Case differs from OrdersBean.merchantSid and the type is Object. This item value is
             * never filled from the order's field.
             */
            public Object merchantSId;
            public int minimum;
            public String name;
            /**
             * Item quantity as an int with default 0. A value of 0 cannot be told apart from never
             * set.
             */
            public int number;
            public Object orderCommissionType;
            /**
             * Object, whereas OrdersBean.orderId is a String. Comparing the two directly with
             * equals fails unless both hold the same type.
             */
            public Object orderId;
            public boolean overseas;
            public Object pickUpNumber;
            /**
             * policyNo, premium, proposalNo and insuredAmount are untyped Object values carried
             * through unchanged.
             */
            public Object policyNo;
            public Object premium;
            /**
             * priceType, spuState and type are Strings stored as given. No check limits them to
             * particular values.
             */
            public String priceType;
            public Object proposalNo;
            /**
             * The refund values are mostly Object, but refundStateCode is an int. An unset code
             * reads 0 while refundState and refundStateDesc read null, so the fields cannot be
             * assumed to agree.
             */
            public Object refundFlag;
            public Object refundId;
            public Object refundNumber;
            public Object refundState;
            /**
             * Defaults to 0 and is independent of refundState. Setting one leaves the other
             * unchanged.
             */
            public int refundStateCode;
            public Object refundStateDesc;
            public Object refundSuccessNumber;
            /**
             * A String price. Parse it before comparing with sellingPrice, since string comparison
             * orders "10" before "9".
             */
            public String regularPrice;
            public Object regularSpuPrice;
            public String sellingPrice;
            public Object sellingSpuPrice;
            /**
             * Object, so its representation depends entirely on what was stored. It is needed only
             * where a caller compares it with the limit times.
             */
            public Object serverTime;
            public Object shareUserId;
            public String shippingFee;
            public Object sid;
            /**
             * skuSid and spuSid are Strings distinct from the Object-typed sid. Setting one does
             * not affect the others.
             */
            public String skuSid;
            public String spuSid;
            public String spuState;
            public String title;
            public String type;
            /**
             * Kept as text and not multiplied by number anywhere here.
             */
            public String unitPrice;
            /**
             * An int with default 0. The class never increments or compares it, so any sequence of
             * setVersion calls simply leaves the last value.
             */
            public int version;
            public int wxPriceState;
            /**
             * Null until set. It holds this item's options and is shared by reference with whoever
             * supplied it.
             */
            public List<SpuOrderOptionsBean> spuOrderOptions;

            /**
             * The item accessors read and write their field only, so reading a getter and reading
             * the public field give the same result.
             */
            public Object getAgentOrganCode() {
                return agentOrganCode;
            }

            public Object getAgentOrganName() {
                return agentOrganName;
            }

            public String getAmount() {
                return amount;
            }

            public String getAttrCode() {
                return attrCode;
            }

            public Object getAuthorShopSid() {
                return authorShopSid;
            }

            public Object getBenefit() {
                return benefit;
            }

            public int getBenefitNumber() {
                return benefitNumber;
            }

            public Object getBuyFreight() {
                return buyFreight;
            }

            public Object getCommissionAmount() {
                return commissionAmount;
            }

            public String getCouponAmout() {
                return couponAmout;
            }

            public String getCouponShippingFee() {
                return couponShippingFee;
            }

            public String getEmployeePrice() {
                return employeePrice;
            }

            public Object getEmployeeSpuPrice() {
                return employeeSpuPrice;
            }

            public Object getEnableRefundNumber() {
                return enableRefundNumber;
            }

            public Object getGoodType() {
                return goodType;
            }

            public Object getGoodsNo() {
                return goodsNo;
            }

            public Object getGroupBuying() {
                return groupBuying;
            }

            public Object getGroupPeopleNumber() {
                return groupPeopleNumber;
            }

            public Object getGroupPrice() {
                return groupPrice;
            }

            public Object getGroupSellPrice() {
                return groupSellPrice;
            }

            public Object getGroupSid() {
                return groupSid;
            }

            public String getImagePath() {
                return imagePath;
            }

            public Object getInsuredAmount() {
                return insuredAmount;
            }

            public int getInventoryCount() {
                return inventoryCount;
            }

            public Object getLimitActivityId() {
                return limitActivityId;
            }

            public Object getLimitAdvanceTime() {
                return limitAdvanceTime;
            }

            public Object getLimitEndTime() {
                return limitEndTime;
            }

            public Object getLimitInventoryCount() {
                return limitInventoryCount;
            }

            public Object getLimitMax() {
                return limitMax;
            }

            public Object getLimitMaxTip() {
                return limitMaxTip;
            }

            public Object getLimitSellingPrice() {
                return limitSellingPrice;
            }

            public Object getLimitStartTime() {
                return limitStartTime;
            }

            public String getMainImagePath() {
                return mainImagePath;
            }

            public Object getMerchantSId() {
                return merchantSId;
            }

            public int getMinimum() {
                return minimum;
            }

            public String getName() {
                return name;
            }

            public int getNumber() {
                return number;
            }

            public Object getOrderCommissionType() {
                return orderCommissionType;
            }

            public Object getOrderId() {
                return orderId;
            }

            public Object getPickUpNumber() {
                return pickUpNumber;
            }

            public Object getPolicyNo() {
                return policyNo;
            }

            public Object getPremium() {
                return premium;
            }

            public String getPriceType() {
                return priceType;
            }

            public Object getProposalNo() {
                return proposalNo;
            }

            public Object getRefundFlag() {
                return refundFlag;
            }

            public Object getRefundId() {
                return refundId;
            }

            public Object getRefundNumber() {
                return refundNumber;
            }

            public Object getRefundState() {
                return refundState;
            }

            public int getRefundStateCode() {
                return refundStateCode;
            }

            public Object getRefundStateDesc() {
                return refundStateDesc;
            }

            public Object getRefundSuccessNumber() {
                return refundSuccessNumber;
            }

            public String getRegularPrice() {
                return regularPrice;
            }

            public Object getRegularSpuPrice() {
                return regularSpuPrice;
            }

            public String getSellingPrice() {
                return sellingPrice;
            }

            public Object getSellingSpuPrice() {
                return sellingSpuPrice;
            }

            public Object getServerTime() {
                return serverTime;
            }

            public Object getShareUserId() {
                return shareUserId;
            }

            public String getShippingFee() {
                return shippingFee;
            }

            public Object getSid() {
                return sid;
            }

            public String getSkuSid() {
                return skuSid;
            }

            public String getSpuSid() {
                return spuSid;
            }

            public String getSpuState() {
                return spuState;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public String getUnitPrice() {
                return unitPrice;
            }

            public int getVersion() {
                return version;
            }

            public int getWxPriceState() {
                return wxPriceState;
            }

            /**
             * Returns the stored reference, which may be null. Callers should check before
             * iterating, and changes through it affect this item.
             */
            public List<SpuOrderOptionsBean> getSpuOrderOptions() {
                return spuOrderOptions;
            }

            public boolean isAfterSalesdrawbackEnable() {
                return afterSalesdrawbackEnable;
            }

            public boolean isAirportOrder() {
                return airportOrder;
            }

            public boolean isDrawbackEnable() {
                return drawbackEnable;
            }

            /**
             * The doubled is-prefix comes from the field name itself, and this getter returns that
             * field unchanged.
             */
            public boolean isIsUploadCredentials() {
                return isUploadCredentials;
            }

            public boolean isLimitBuying() {
                return limitBuying;
            }

            public boolean isOverseas() {
                return overseas;
            }

            public void setAfterSalesdrawbackEnable(boolean afterSalesdrawbackEnable) {
                this.afterSalesdrawbackEnable = afterSalesdrawbackEnable;
            }

            public void setAgentOrganCode(Object agentOrganCode) {
                this.agentOrganCode = agentOrganCode;
            }

            public void setAgentOrganName(Object agentOrganName) {
                this.agentOrganName = agentOrganName;
            }

            public void setAirportOrder(boolean airportOrder) {
                this.airportOrder = airportOrder;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setAttrCode(String attrCode) {
                this.attrCode = attrCode;
            }

            public void setAuthorShopSid(Object authorShopSid) {
                this.authorShopSid = authorShopSid;
            }

            public void setBenefit(Object benefit) {
                this.benefit = benefit;
            }

            public void setBenefitNumber(int benefitNumber) {
                this.benefitNumber = benefitNumber;
            }

            public void setBuyFreight(Object buyFreight) {
                this.buyFreight = buyFreight;
            }

            public void setCommissionAmount(Object commissionAmount) {
                this.commissionAmount = commissionAmount;
            }

            public void setCouponAmout(String couponAmout) {
                this.couponAmout = couponAmout;
            }

            public void setCouponShippingFee(String couponShippingFee) {
                this.couponShippingFee = couponShippingFee;
            }

            public void setDrawbackEnable(boolean drawbackEnable) {
                this.drawbackEnable = drawbackEnable;
            }

            public void setEmployeePrice(String employeePrice) {
                this.employeePrice = employeePrice;
            }

            public void setEmployeeSpuPrice(Object employeeSpuPrice) {
                this.employeeSpuPrice = employeeSpuPrice;
            }

            public void setEnableRefundNumber(Object enableRefundNumber) {
                this.enableRefundNumber = enableRefundNumber;
            }

            public void setGoodType(Object goodType) {
                this.goodType = goodType;
            }

            public void setGoodsNo(Object goodsNo) {
                this.goodsNo = goodsNo;
            }

            public void setGroupBuying(Object groupBuying) {
                this.groupBuying = groupBuying;
            }

            public void setGroupPeopleNumber(Object groupPeopleNumber) {
                this.groupPeopleNumber = groupPeopleNumber;
            }

            public void setGroupPrice(Object groupPrice) {
                this.groupPrice = groupPrice;
            }

            public void setGroupSellPrice(Object groupSellPrice) {
                this.groupSellPrice = groupSellPrice;
            }

            public void setGroupSid(Object groupSid) {
                this.groupSid = groupSid;
            }

            public void setImagePath(String imagePath) {
                this.imagePath = imagePath;
            }

            public void setInsuredAmount(Object insuredAmount) {
                this.insuredAmount = insuredAmount;
            }

            public void setInventoryCount(int inventoryCount) {
                this.inventoryCount = inventoryCount;
            }

            /**
             * Assigns the boolean field of the same name. It is the write side of the property
             * that isIsUploadCredentials reads.
             */
            public void setIsUploadCredentials(boolean isUploadCredentials) {
                this.isUploadCredentials = isUploadCredentials;
            }

            public void setLimitActivityId(Object limitActivityId) {
                this.limitActivityId = limitActivityId;
            }

            public void setLimitAdvanceTime(Object limitAdvanceTime) {
                this.limitAdvanceTime = limitAdvanceTime;
            }

            public void setLimitBuying(boolean limitBuying) {
                this.limitBuying = limitBuying;
            }

            public void setLimitEndTime(Object limitEndTime) {
                this.limitEndTime = limitEndTime;
            }

            public void setLimitInventoryCount(Object limitInventoryCount) {
                this.limitInventoryCount = limitInventoryCount;
            }

            public void setLimitMax(Object limitMax) {
                this.limitMax = limitMax;
            }

            public void setLimitMaxTip(Object limitMaxTip) {
                this.limitMaxTip = limitMaxTip;
            }

            public void setLimitSellingPrice(Object limitSellingPrice) {
                this.limitSellingPrice = limitSellingPrice;
            }

            public void setLimitStartTime(Object limitStartTime) {
                this.limitStartTime = limitStartTime;
            }

            public void setMainImagePath(String mainImagePath) {
                this.mainImagePath = mainImagePath;
            }

            public void setMerchantSId(Object merchantSId) {
                this.merchantSId = merchantSId;
            }

            public void setMinimum(int minimum) {
                this.minimum = minimum;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Accepts any int, including negatives. No lower bound is enforced here.
             */
            public void setNumber(int number) {
                this.number = number;
            }

            public void setOrderCommissionType(Object orderCommissionType) {
                this.orderCommissionType = orderCommissionType;
            }

            public void setOrderId(Object orderId) {
                this.orderId = orderId;
            }

            public void setOverseas(boolean overseas) {
                this.overseas = overseas;
            }

            public void setPickUpNumber(Object pickUpNumber) {
                this.pickUpNumber = pickUpNumber;
            }

            public void setPolicyNo(Object policyNo) {
                this.policyNo = policyNo;
            }

            public void setPremium(Object premium) {
                this.premium = premium;
            }

            public void setPriceType(String priceType) {
                this.priceType = priceType;
            }

            public void setProposalNo(Object proposalNo) {
                this.proposalNo = proposalNo;
            }

            public void setRefundFlag(Object refundFlag) {
                this.refundFlag = refundFlag;
            }

            public void setRefundId(Object refundId) {
                this.refundId = refundId;
            }

            public void setRefundNumber(Object refundNumber) {
                this.refundNumber = refundNumber;
            }

            public void setRefundState(Object refundState) {
                this.refundState = refundState;
            }

            public void setRefundStateCode(int refundStateCode) {
                this.refundStateCode = refundStateCode;
            }

            public void setRefundStateDesc(Object refundStateDesc) {
                this.refundStateDesc = refundStateDesc;
            }

            public void setRefundSuccessNumber(Object refundSuccessNumber) {
                this.refundSuccessNumber = refundSuccessNumber;
            }

            public void setRegularPrice(String regularPrice) {
                this.regularPrice = regularPrice;
            }

            public void setRegularSpuPrice(Object regularSpuPrice) {
                this.regularSpuPrice = regularSpuPrice;
            }

            public void setSellingPrice(String sellingPrice) {
                this.sellingPrice = sellingPrice;
            }

            public void setSellingSpuPrice(Object sellingSpuPrice) {
                this.sellingSpuPrice = sellingSpuPrice;
            }

            public void setServerTime(Object serverTime) {
                this.serverTime = serverTime;
            }

            public void setShareUserId(Object shareUserId) {
                this.shareUserId = shareUserId;
            }

            public void setShippingFee(String shippingFee) {
                this.shippingFee = shippingFee;
            }

            public void setSid(Object sid) {
                this.sid = sid;
            }

            public void setSkuSid(String skuSid) {
                this.skuSid = skuSid;
            }

            /**
             * Keeps the caller's list reference. Passing null removes the item's option list
             * rather than emptying it.
             */
            public void setSpuOrderOptions(List<SpuOrderOptionsBean> spuOrderOptions) {
                this.spuOrderOptions = spuOrderOptions;
            }

            public void setSpuSid(String spuSid) {
                this.spuSid = spuSid;
            }

            public void setSpuState(String spuState) {
                this.spuState = spuState;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUnitPrice(String unitPrice) {
                this.unitPrice = unitPrice;
            }

            public void setVersion(int version) {
                this.version = version;
            }

            public void setWxPriceState(int wxPriceState) {
                this.wxPriceState = wxPriceState;
            }

            /**
             * One option entry attached to an item. optionName and dictSid are Strings,
             * optionValue is an untyped Object, and required is a flag that no code here checks
             * against the value.
             */
            public static class SpuOrderOptionsBean {
                public String dictSid;
                public String optionName;
                /**
                 * Object, so the stored value can be text, a number or null. Readers must test its
                 * type before use.
                 */
                public Object optionValue;
                /**
                 * Defaults to false. A required option with a null optionValue is stored without
                 * complaint, so any such check has to happen in the caller.
                 */
                public boolean required;

                public String getDictSid() {
                    return dictSid;
                }

                public String getOptionName() {
                    return optionName;
                }

                /**
                 * Returns the stored value unchanged, possibly null, even when isRequired returns
                 * true.
                 */
                public Object getOptionValue() {
                    return optionValue;
                }

                public boolean isRequired() {
                    return required;
                }

                public void setDictSid(String dictSid) {
                    this.dictSid = dictSid;
                }

                public void setOptionName(String optionName) {
                    this.optionName = optionName;
                }

                /**
                 * Overwrites the previous value with whatever is passed, null included, with no
                 * type check.
                 */
                public void setOptionValue(Object optionValue) {
                    this.optionValue = optionValue;
                }

                public void setRequired(boolean required) {
                    this.required = required;
                }
            }
        }
    }
}
