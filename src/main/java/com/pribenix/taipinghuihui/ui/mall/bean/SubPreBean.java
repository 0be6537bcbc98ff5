/*
 * Holds a mutable data tree in three levels. The outer object carries a numeric code, a message, a
 * state and one DataBean. DataBean carries totals for amounts, points and shipping plus a list of
 * OrdersBean, and each OrdersBean carries order, merchant, shop and user fields plus a list of
 * SpusBean line items. Fields are public and most also have a plain getter and setter; both routes
 * read and write the same storage, and nothing here validates, copies or derives a value. Money
 * values are kept as text, and no code here relates one amount to another.
 */
package com.pribenix.taipinghuihui.ui.mall.bean;

import java.util.List;

/**
 * Top level of the tree. A new instance has code 0 and null data, message and state, so a caller
 * that reads getData().getOrders() must check both steps for null first.
 */
public class SubPreBean {
    /**
     * Plain int, so a code that was never set reads as 0 and cannot be told apart from an explicit
     * 0.
     */
    public int code;
    public DataBean data;
    public String message;
    public String state;

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored reference itself, so changes made through the returned DataBean are seen
     * by every holder of this bean.
     */
    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getState() {
        return state;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Stores the given reference as it is, including null; no copy is taken, so the caller and
     * this bean share one DataBean afterwards.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Static nested class, so it can be created without an outer SubPreBean. Its totals are
     * independent fields: nothing here checks that actualAmount, amount, couponAmount,
     * campaignAmount, pointAmount and shippingFee fit together, so any sum or difference has to be
     * worked out by the caller after parsing.
     */
    public static class DataBean {
        /**
         * Amount fields are strings, so their text, including decimal places, is kept exactly as
         * given. Compare them only after parsing to a number such as BigDecimal: as text, "10.00"
         * orders before "9.00" because the first characters '1' and '9' are compared first.
         */
        public String ablePointAmount;
        /**
         * Count fields are ints; an unset one reads 0, so reading points from a fresh bean gives 0
         * rather than an error or null.
         */
        public int ablePointCount;
        public String actualAmount;
        public String amount;
        public String campaignAmount;
        public String couponAmount;
        public String pointAmount;
        public int pointCount;
        public String shippingFee;
        /**
         * OrdersBean has its own transactionId field; setting this one leaves those on the orders
         * unchanged.
         */
        public String transactionId;
        /**
         * Null until set, and it may also be empty, so a loop over it needs a null check first.
         * The list is the caller's own object: adding to it after setOrders changes what getOrders
         * returns.
         */
        public List<OrdersBean> orders;

        public String getAblePointAmount() {
            return ablePointAmount;
        }

        public int getAblePointCount() {
            return ablePointCount;
        }

        public String getActualAmount() {
            return actualAmount;
        }

        public String getAmount() {
            return amount;
        }

        public String getCampaignAmount() {
            return campaignAmount;
        }

        public String getCouponAmount() {
            return couponAmount;
        }

        public String getPointAmount() {
            return pointAmount;
        }

        public int getPointCount() {
            return pointCount;
        }

        public String getShippingFee() {
            return shippingFee;
        }

        public String getTransactionId() {
            return transactionId;
        }

        /**
         * Returns the stored list, not a copy, so removing an entry from the result removes it
         * from this bean too.
         */
        public List<OrdersBean> getOrders() {
            return orders;
        }

        public void setAblePointAmount(String ablePointAmount) {
            this.ablePointAmount = ablePointAmount;
        }

        public void setAblePointCount(int ablePointCount) {
            this.ablePointCount = ablePointCount;
        }

        public void setActualAmount(String actualAmount) {
            this.actualAmount = actualAmount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setCampaignAmount(String campaignAmount) {
            this.campaignAmount = campaignAmount;
        }

        public void setCouponAmount(String couponAmount) {
            this.couponAmount = couponAmount;
        }

        public void setPointAmount(String pointAmount) {
            this.pointAmount = pointAmount;
        }

        public void setPointCount(int pointCount) {
            this.pointCount = pointCount;
        }

        public void setShippingFee(String shippingFee) {
            this.shippingFee = shippingFee;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        /**
         * Replaces the reference only; the previous list is not cleared, merged or copied.
         */
        public void setOrders(List<OrdersBean> orders) {
            this.orders = orders;
        }

        /**
         * One order inside DataBean. Fields typed Object hold whatever value they were given, so a
         * reader must test the runtime type, for example with instanceof String, before casting; a
         * direct cast to the wrong type throws ClassCastException.
         */
        public static class OrdersBean {
            public Object address;
            public Object agentName;
            public Object agentSid;
            /**
             * This per-order amount and the shippingFee below are separate from the DataBean
             * fields of the same names; nothing here derives one from the other.
             */
            public String amount;
            public Object areaSid;
            public Object content;
            public Object invalidTime;
            public Object invoiceContent;
            public Object invoiceTitle;
            public String merchantName;
            public String merchantSid;
            public Object mergerName;
            public Object name;
            /**
             * Plain string with no format check; null until set.
             */
            public String orderId;
            public Object orderState;
            public String orderType;
            public Object payChannel;
            public Object paymentId;
            public Object phone;
            public String shippingFee;
            /**
             * shopName and shopSid have no getter or setter here and are reachable only as public
             * fields.
             */
            public String shopName;
            public String shopSid;
            public String terminalType;
            public String transactionId;
            public String userName;
            public String userSid;
            /**
             * Line items of this order. Null until set, and shared by reference in the same way as
             * DataBean.orders.
             */
            public List<SpusBean> spus;

            /**
             * Returns Object, so text such as an address needs a type check before it can be
             * shown.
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

            public Object getContent() {
                return content;
            }

            public Object getInvalidTime() {
                return invalidTime;
            }

            public Object getInvoiceContent() {
                return invoiceContent;
            }

            public Object getInvoiceTitle() {
                return invoiceTitle;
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

            public Object getName() {
                return name;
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

            public String getShippingFee() {
                return shippingFee;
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

            /**
             * Returns the stored list itself; edits through it change this order.
             */
            public List<SpusBean> getSpus() {
                return spus;
            }

            public void setAddress(Object address) {
                this.address = address;
            }

            public void setAgentName(Object agentName) {
                this.agentName = agentName;
            }

            public void setAgentSid(Object agentSid) {
                this.agentSid = agentSid;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setAreaSid(Object areaSid) {
                this.areaSid = areaSid;
            }

            public void setContent(Object content) {
                this.content = content;
            }

            public void setInvalidTime(Object invalidTime) {
                this.invalidTime = invalidTime;
            }

            public void setInvoiceContent(Object invoiceContent) {
                this.invoiceContent = invoiceContent;
            }

            public void setInvoiceTitle(Object invoiceTitle) {
                this.invoiceTitle = invoiceTitle;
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

            public void setName(Object name) {
                this.name = name;
            }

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

            /**
             * Changes only this order's shippingFee; the DataBean total and the line items'
             * shippingFee keep their old values.
             */
            public void setShippingFee(String shippingFee) {
                this.shippingFee = shippingFee;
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

            public void setSpus(List<SpusBean> spus) {
                this.spus = spus;
            }

            /**
             * One line item. Several price fields sit side by side (employeePrice, regularPrice,
             * sellingPrice and unitPrice) along with priceType as text. No method here picks among
             * them, so the code that shows a price decides which field it reads.
             */
            public static class SpusBean {
                public String amount;
                public String attrCode;
                public String benefit;
                /**
                 * benefitNumber, benefitScore, inventoryCount, number and version are ints and
                 * read 0 when never set.
                 */
                public int benefitNumber;
                public int benefitScore;
                public String employeePrice;
                public String groupSid;
                public String imagePath;
                /**
                 * Nothing compares number against inventoryCount, so a quantity above the stock
                 * count is stored without complaint.
                 */
                public int inventoryCount;
                /**
                 * Unlike title, name is typed Object, so it cannot be used as text without a type
                 * check.
                 */
                public Object name;
                public int number;
                public String priceType;
                public String regularPrice;
                public String sellingPrice;
                public String shippingFee;
                public String sid;
                public String skuSid;
                public String spuSid;
                public String spuState;
                public String title;
                public String type;
                public String unitPrice;
                public int version;

                public String getAmount() {
                    return amount;
                }

                public String getAttrCode() {
                    return attrCode;
                }

                public String getBenefit() {
                    return benefit;
                }

                public int getBenefitNumber() {
                    return benefitNumber;
                }

                public int getBenefitScore() {
                    return benefitScore;
                }

                public String getEmployeePrice() {
                    return employeePrice;
                }

                public String getGroupSid() {
                    return groupSid;
                }

                public String getImagePath() {
                    return imagePath;
                }

                public int getInventoryCount() {
                    return inventoryCount;
                }

                /**
                 * Returns Object; a caller expecting text must check its type before casting.
                 */
                public Object getName() {
                    return name;
                }

                public int getNumber() {
                    return number;
                }

                public String getPriceType() {
                    return priceType;
                }

                public String getRegularPrice() {
                    return regularPrice;
                }

                public String getSellingPrice() {
                    return sellingPrice;
                }

                public String getShippingFee() {
                    return shippingFee;
                }

                public String getSid() {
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

                public void setAmount(String amount) {
                    this.amount = amount;
                }

                public void setAttrCode(String attrCode) {
                    this.attrCode = attrCode;
                }

                public void setBenefit(String benefit) {
                    this.benefit = benefit;
                }

                public void setBenefitNumber(int benefitNumber) {
                    this.benefitNumber = benefitNumber;
                }

                public void setBenefitScore(int benefitScore) {
                    this.benefitScore = benefitScore;
                }

                public void setEmployeePrice(String employeePrice) {
                    this.employeePrice = employeePrice;
                }

                public void setGroupSid(String groupSid) {
                    this.groupSid = groupSid;
                }

                public void setImagePath(String imagePath) {
                    this.imagePath = imagePath;
                }

                public void setInventoryCount(int inventoryCount) {
                    this.inventoryCount = inventoryCount;
                }

                public void setName(Object name) {
                    this.name = name;
                }

                /**
                 * Accepts any int, including zero or a negative value; no range is enforced.
                 */
                public void setNumber(int number) {
                    this.number = number;
                }

                public void setPriceType(String priceType) {
                    this.priceType = priceType;
                }

                public void setRegularPrice(String regularPrice) {
                    this.regularPrice = regularPrice;
                }

                public void setSellingPrice(String sellingPrice) {
                    this.sellingPrice = sellingPrice;
                }

                public void setShippingFee(String shippingFee) {
                    this.shippingFee = shippingFee;
                }

                public void setSid(String sid) {
                    this.sid = sid;
                }

                public void setSkuSid(String skuSid) {
                    this.skuSid = skuSid;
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

                /**
                 * Stores the int as given; nothing here compares or increments it.
                 */
                public void setVersion(int version) {
                    this.version = version;
                }
            }
        }
    }
}
