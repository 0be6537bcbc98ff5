/*
 * Holds one article's fields as a mutable data class, so equals, hashCode, copy and toString come
 * from all eleven constructor properties.
 */
package com.pribenix.taipinghuihui.bean.index

/**
 * Here releaseDate is a String, not a number.
 */
data class ArticleBean (
                        var articleId:Int,
                        var articleName:String,
                        var articlePicUrl:String,
                        var authorId:String,
                        var columnName:String,
                        var isShow:Int,
                        var readCount:Int,
                        var shareCount:Int,
                        var releaseDate:String,
                        var sort:Int,
                        var categoryId:Int)
