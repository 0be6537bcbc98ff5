package com.pribenix.taipinghuihui.bean.mall.coin;

/**
 * Plain data holder for a coin-mall product; prices, fees and piece counts are kept as strings as
 * received, so any arithmetic must parse them first and handle null or non-numeric text.
 */
public class CoinGoodsBean{

    public String sid;
    public String merchantSid;              // 商户号
    public String code;                     // 编码
    public String categorySid;              // 分类号
    public String categoryName;             // 分类名
    public String subTitle;                 // 副标题
    public String secondPieces;             // 续件数量
    public String sellingPrice;             // 售卖价
    public String costPrice;                // 成本价
    /**
     * Inventory and version are ints, so they read as 0 when absent rather than null.
     */
    public int inventory;                   // 库存
    public String createdTime;              // 创建时间
    public String startTime;                // 上架时间
    public String endTime;                  // 下架时间
    public String updatedTime;              // 最后一次修改时间
    public int version;                     // 版本
    public String spuvoCategories;
    public String spuImagesvo;
    public String mainImagePath;
    public String templateSid;              // 模版号
    public String brandSid;                 // 品牌号
    public String brandName;                // 品牌名称
    public String agentSid;                 // 代理商号
    public String agentName;                // 代理商名
    public String employeePrice;            // 员工价
    public String firstFee;                 // 首件邮费
    public String secondFee;                // 续件邮费
    public String firstPieces;              // 首件数量
    public String type;                     // 类型
    public String categoryParenSid;         // 类目父号
    public String shopSid;                  // 店铺号
    public String shopName;                 // 店铺名
    public String shippingFee;              // 邮费
    public String agentShopSid;             // 代理商店铺号
    public String agentShopName;            // 代理商店铺名
    public String merchantName;             // 商户名称
    public String merchantLogo;             // 商户logo路径
    public int merchantSpuNum;              // spu数量
    public String shopLogo;                 // 店铺logo路径
    /**
     * State is a raw code string; stateName carries its display text, and the two are set
     * independently.
     */
    public String state;                    // 状态
    public String stateName;                // 状态名
    /**
     * Compared as text against "yes" and "no"; any other value, including null, is neither.
     */
    public String refund;                   // 可否退换 yes退 no不退
    public boolean greetingCard;            // 是否可留言
    public boolean invoice;                 // 是否有发票
    public String merchan;                  // 商家
    public String servicePhone;             // 商家电话
    public String title;                    // 标题
    public String price;                    // 价格
    public String salesNumber;              // 销量
    public String userSalesNumber;          // 用户销售数量
    public String benefit;                  // 会员优惠
    /**
     * The one numeric benefit field; it is 0 when the response omits it.
     */
    public int benefitScore;                // 津贴价 津贴值
    public String regularPrice;             // 规则价图片
    public String checked;                  // 结算
    public String onlineTime;               // 上架时间
    public String offlineTime;              // 下架时间
    public String subOfflineTime;           // 子下架时间
    public String auditTime;                // 审核时间
    public String typeName;                 // 类型名
    public String auditName;                // 审核名
    public String opinion;                  // 是否同意

    public String auditorSid;               // 审核编号
    /**
     * Only 0, 1 and 2 have a stated meaning; 0 is also the default when the field is missing,
     * which reads as refused.
     */
    public int auditType;                   // 审核类型 (1提交  2通过  0拒绝)
}
