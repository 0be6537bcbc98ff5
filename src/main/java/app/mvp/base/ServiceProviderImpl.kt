/*
 * Implements ServiceProvider by passing each getter straight to the HttpUtil singleton; nothing is
 * cached here, so each call returns whatever HttpUtil returns at that moment.
 */
package app.mvp.base

import app.network.api.MallApi
import app.network.api.MallApiService
import app.network.api.TaipingApi
import app.network.api.TpApiService
import com.pribenix.taipinghuihui.constant.ApiService.TptbInterface
import com.pribenix.taipinghuihui.util.HttpUtil

/**
 *
 * Describe :网络接口列表实现类
 */
 class ServiceProviderImpl : ServiceProvider {
    override fun getIndexService(): MallApiService {
        return HttpUtil.getInstance().getThirdApi()
    }

    override fun getMallService(): TaipingApi {
        return HttpUtil.getInstance().getServiceApi()
    }

    /**
     * getNewsService and getMuchService call create-named methods while the other getters call
     * get-named ones; whether a new instance is built per call depends on HttpUtil.
     */
    override fun getNewsService(): TptbInterface {
        return HttpUtil.getInstance().createTptbApi()
    }

    override fun getApiService(): TpApiService {
        return HttpUtil.getInstance().getMainApi()
    }

    override fun getMuchService(): MallApi {
        return HttpUtil.getInstance().createMallApi()
    }
}
