/*
 * Mutable data record for a top article entry; unlike ArticleBean, its releaseDate is a Long.
 */
package com.pribenix.taipinghuihui.bean.index

data class ArticleTopBean (
        var contentId:Int,
        var isHomeUser:Int,
        var picSize:Int,
        var readCount:Int,
        var releaseDate:Long,
        var title:String,
        var categoryId:Int)
