/*
 * Hands out the network API interfaces, one getter per service, so callers depend on this
 * interface rather than on how the services are built.
 */
package app.mvp.base

import app.network.api.MallApi
import app.network.api.MallApiService
import app.network.api.TaipingApi
import app.network.api.TpApiService
import com.pribenix.taipinghuihui.constant.ApiService.TptbInterface

/**
 *
 * Describe : 接口列表
 */
 interface ServiceProvider {

    fun getIndexService(): MallApiService

    fun getMallService(): TaipingApi

    fun getNewsService(): TptbInterface

    fun getApiService(): TpApiService

    fun getMuchService(): MallApi
}
