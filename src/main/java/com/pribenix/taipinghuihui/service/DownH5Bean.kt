package com.pribenix.taipinghuihui.service

data class DownH5Bean(

    /**
     * 资源类型
     * 0：图片
     * 1：视频
     */
    var resType: Int,

    /**
     * 资源列表
     */
    var paths: MutableList<String>,

    /**
     * 回调方法名
     */
    var callbackName: String
)
