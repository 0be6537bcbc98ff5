/*
 * Retrofit declarations for two login calls that return RxJava Observables: a GET that queries
 * registration status by agentOffcode, and a form-encoded POST that sends token and returnUrl as
 * fields.
 */
package app.network.api

import com.pribenix.taipinghuihui.bean.TpbbRegisterBean
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

 interface LoginApi {
    /**
     * 开通客户信息
     */
    @GET("tpbb/login/register-status")
    fun getRegisterStatus(@Query("agentOffcode") agentOffcode: String): Observable<TpbbRegisterBean>

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("tpbb/login/benz-login")
    fun benzLogin(@Field("token") token: String, @Field("returnUrl") returnUrl: String) : Observable<Any>
}
