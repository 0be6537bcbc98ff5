/*
 * Appends display rows to a caller-owned ArrayList of ApprovalDetailBean items, each pairing a
 * numeric type with its payload: separators, titles, centered text, provider and merchant rows,
 * reject info and label/value parameter rows. Every function only appends, so rows appear in the
 * order the calls are made. The composite builders packageContent, packageTakeContent and
 * addAddress call the simpler ones in a fixed sequence. They lay out either one goods block or one
 * block per shipping record.
 */
package com.pribenix.taipinghuihui.ui.approval

import com.pribenix.taipinghuihui.ui.approval.bean.ApprovalDetailBean
import com.pribenix.taipinghuihui.ui.approval.bean.ApprovalGoodsInfoBean
import com.pribenix.taipinghuihui.ui.approval.bean.ApprovalMerchantInfoBean
import com.pribenix.taipinghuihui.ui.approval.bean.ApprovalParameterBean
import com.pribenix.taipinghuihui.ui.approval.bean.ApprovalProviderOrApplyBean
import com.pribenix.taipinghuihui.ui.approval.bean.ApprovalRejectBean
import com.pribenix.taipinghuihui.ui.approval.bean.ApprovalShippingBean
import com.pribenix.taipinghuihui.ui.approval.bean.ApprovalTextBean

/**
 * Holds no state; all builders live in the companion, so callers use them as
 * ApprovalHelper.addTitle(...) and pass in the list they own.
 */
class ApprovalHelper {


    // Builds the approval detail item list; the first argument of ApprovalDetailBean is the item's view type.
    companion object {
        fun addLine(list: ArrayList<ApprovalDetailBean<Any>>) {
            // This row carries no data, so an empty Any serves as the payload.
            list.add(ApprovalDetailBean(-2, Any()))
        }

        fun addTitle(list: ArrayList<ApprovalDetailBean<Any>>, title: String) {
            list.add(ApprovalDetailBean(5, ApprovalTextBean(title)))
        }

        fun addCenterText(list: ArrayList<ApprovalDetailBean<Any>>, textDes: String) {
            list.add(ApprovalDetailBean(8, ApprovalTextBean(textDes)))
        }

        /**
         * Each string is followed by a semicolon, so ["a", "b"] becomes "a;b;". A null or empty
         * list still adds one row, holding an empty string.
         */
        fun addCenterText(list: ArrayList<ApprovalDetailBean<Any>>, texts: List<String>?) {
            val builder = StringBuilder()

            texts?.forEach { text ->
                builder.append(text)
                builder.append(";")
            }

            addCenterText(list, builder.toString())
        }

        fun addLineCu(list: ArrayList<ApprovalDetailBean<Any>>) {
            list.add(ApprovalDetailBean(-1, Any()))
        }

        fun addWhite(list: ArrayList<ApprovalDetailBean<Any>>) {
            list.add(ApprovalDetailBean(-3, Any()))
        }


        fun addProviderOrApply(list: ArrayList<ApprovalDetailBean<Any>>, bean: ApprovalProviderOrApplyBean) {
            list.add(ApprovalDetailBean(9, bean))
        }

        /**
         * Adds one type-6 row per merchant in list order; a null list adds nothing.
         */
        fun addProviderItem(list: ArrayList<ApprovalDetailBean<Any>>, merchants: List<ApprovalMerchantInfoBean>?) {
            merchants?.forEach {
                list.add(ApprovalDetailBean(6, it))
            }
        }

        /**
         * Always appends the seven fixed parameter rows, even when detailBean is null. In that
         * case their values are null, except the service row, which gets an empty string. Address
         * rows follow only when addresses exist.
         */
        fun packageContent(list: ArrayList<ApprovalDetailBean<Any>>, detailBean: ApprovalGoodsInfoBean?) {

            list.add(
                ApprovalDetailBean(
                    2,
                    ApprovalParameterBean("品牌", detailBean?.brand)
                )
            )
            list.add(
                ApprovalDetailBean(
                    2,
                    ApprovalParameterBean("型号", detailBean?.spuModel)
                )
            )
            list.add(
                ApprovalDetailBean(
                    2,
                    ApprovalParameterBean("规格参数", detailBean?.skuName)
                )
            )
            list.add(
                ApprovalDetailBean(
                    2,
                    ApprovalParameterBean("类型", detailBean?.categoryName)
                )
            )
            // Service requirements are joined like addCenterText, each followed by a semicolon, so
            // a null list yields an empty value.
            val sb = StringBuilder()

            detailBean?.serviceRequirements?.forEach {
                sb.append(it)
                sb.append(";")
            }

            list.add(
                ApprovalDetailBean(
                    2,
                    ApprovalParameterBean("服务要求", sb.toString())
                )
            )
            list.add(
                ApprovalDetailBean(
                    2,
                    ApprovalParameterBean("要求到货截止日期", detailBean?.dliveryDeadline)
                )
            )
            list.add(
                ApprovalDetailBean(
                    2,
                    ApprovalParameterBean("商品数量", detailBean?.quantity)
                )
            )

            // i is the 1-based number used in the labels. The first row's ++i raises it before
            // building the label, and i - 1 then indexes the element the current iteration is on,
            // so both rows of one address share a number. Two addresses give four rows labelled 1,
            // 1, 2, 2.
            var i = 0

            detailBean?.shippingAddresses?.forEach {
                list.add(
                    ApprovalDetailBean(
                        2,
                        ApprovalParameterBean(
                            "采购地区" + (++i),
                            detailBean.shippingAddresses[i - 1].area
                        )
                    )
                )

                list.add(
                    ApprovalDetailBean(
                        2,
                        ApprovalParameterBean(
                            "采购地址" + i,
                            detailBean.shippingAddresses[i - 1].address
                        )
                    )
                )
            }
        }

        fun addReject(list: ArrayList<ApprovalDetailBean<Any>>, rejectInfo: ApprovalRejectBean) {
            list.add(ApprovalDetailBean(4, rejectInfo))
        }

        /**
         * Appends ten label/value rows in a fixed order whatever the content; with a null bean
         * every value is null.
         */
        fun packageTakeContent(
            list: ArrayList<ApprovalDetailBean<Any>>,
            bean: ApprovalShippingBean?
        ) {
            list.add(
                ApprovalDetailBean(
                    2,
                    ApprovalParameterBean("收件人", bean?.name)
                )
            )
            list.add(
                ApprovalDetailBean(
                    2,
                    ApprovalParameterBean("收件人手机号码", bean?.phone)
                )
            )
            list.add(
                ApprovalDetailBean(
                    2,
                    ApprovalParameterBean("收件人省市区", bean?.area)
                )
            )

            list.add(
                ApprovalDetailBean(
                    2,
                    ApprovalParameterBean("收件人详细地址", bean?.address)
                )
            )
            list.add(
                ApprovalDetailBean(
                    2,
                    ApprovalParameterBean("商品数量", bean?.amount)
                )
            )
            list.add(
                ApprovalDetailBean(
                    2,
                    ApprovalParameterBean("纳税人识别号", bean?.taxpayerNum)
                )
            )
            list.add(
                ApprovalDetailBean(
                    2,
                    ApprovalParameterBean("注册地址", bean?.registerAddr)
                )
            )
            list.add(
                ApprovalDetailBean(
                    2,
                    ApprovalParameterBean("注册电话", bean?.registerPhone)
                )
            )
            list.add(
                ApprovalDetailBean(
                    2,
                    ApprovalParameterBean("开户银行", bean?.bankOfDeposit)
                )
            )
            list.add(
                ApprovalDetailBean(
                    2,
                    ApprovalParameterBean("银行账户", bean?.bankAccount)
                )
            )
        }

        /**
         * Each shipping record becomes 14 rows: a numbered title, a spacer, the ten rows from
         * packageTakeContent, another spacer and a type -1 line. Titles are numbered from 1
         * because ++i increments before use; a null list adds nothing.
         */
        fun addAddress(
            list: ArrayList<ApprovalDetailBean<Any>>,
            shippingBeans: List<ApprovalShippingBean>?
        ) {
            var i = 0

            shippingBeans?.forEach {
                addTitle(list, "收货信息" + ++i)
                addWhite(list)
                packageTakeContent(list, it)
                addWhite(list)
                addLineCu(list)
            }
        }
    }


}
