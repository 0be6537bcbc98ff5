/*
 * Recommendation options, each carrying Chinese display text in des; the constants cover price
 * preference, income level and product interests.
 */
package app.recommend.category

enum class RecommendCategory(val des: String) {
    TOP_BRAND("重点为我推荐一线大牌"),
    COST_PERFORMANCE("重点为我推荐性价比高的"),
    CHEAP("重点为我推荐便宜的、促销力度大的"),
    HIGH_INCOME("高收入"),
    MEDIUM_INCOME("中等收入"),
    MEDIUM_LOW_INCOME("中低收入"),
    WINE("酒水"),
    FOOD("美食"),
    TEA("茗茶"),
    SPORT("户外运动"),
    SKIN_CARE("美妆护肤"),
    DIGITAL("数码"),
    LUXURY_GOODS("奢侈品"),
    MOM_BABY_TOYS("母婴玩具")
}
