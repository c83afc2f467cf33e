/*
 * Declares the app's HTTP endpoints for a Retrofit client: login, account and profile, daily
 * sign-in, store listings, package orders, machine startup, hangup control and websocket host
 * lookup. Every method is a suspend function that returns retrofit2.Response, so callers check the
 * status code and body themselves. POST and PUT calls send form-encoded fields, and default
 * arguments fill fixed values such as the method name or client type. Several functions share one
 * path and differ only in parameters: /api/member/application by page, type, tid, cid or name, and
 * /api/member/login by password or sms. Some replies are wrapped in HttpResponse and others parse
 * straight into model types.
 */
package com.dorvifen.bailong.data.remote

import com.dorvifen.bailong.data.model.ApiResponse
import com.dorvifen.bailong.data.model.AppOrderResponse
import com.dorvifen.bailong.data.model.GameAppData
import com.dorvifen.bailong.data.model.GameAppInfo
import com.dorvifen.bailong.data.model.GameCategory
import com.dorvifen.bailong.data.model.HangupActionInfo
import com.dorvifen.bailong.data.model.HangupResp
import com.dorvifen.bailong.data.model.MachineStartupResponse
import com.dorvifen.bailong.data.model.PackageDataData
import com.dorvifen.bailong.data.model.PackageInfo
import com.dorvifen.bailong.data.model.Purchase
import com.dorvifen.bailong.data.model.SignInResp
import com.dorvifen.bailong.data.model.SignedInfo
import com.dorvifen.bailong.data.model.UpdateInfo
import com.dorvifen.bailong.data.model.UserInfo
import com.dorvifen.bailong.data.model.UserSecurityInfo
import com.dorvifen.bailong.utils.ParamClientEnum
import com.google.gson.JsonObject
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit builds the implementation from the annotations. Each path starts with "/", so it
 * resolves against the host of the base URL and drops any path segment that base URL carries.
 * Start, end and shutdown of a hangup are keyed by an action id, while wake uses a hangup id.
 * Calls with default arguments may omit those fields, and Kotlin then sends the fixed values.
 */
interface ApiService {
    
    /**
     * Password login posts method, client, device, username and password as form fields to the
     * same path as loginSms. The server can only tell the two apart by the fields it receives. The
     * reply's data may be null, so callers cannot assume a user record comes back even when the
     * HTTP status is a success.
     */
    @FormUrlEncoded
    @POST("/api/member/login")
    suspend fun login(
        @Field("method") method: String,
        @Field("client") client: String,
        @Field("device") device: String,
        @Field("username") username: String,
        @Field("password") password: String
    ): Response<LoginResponse>

    /**
     * This is the SMS variant: the Kotlin parameter smsCode goes out under the field name "sms" in
     * place of "password". The SMS code itself is requested beforehand through getSmsCode.
     */
    @FormUrlEncoded
    @POST("/api/member/login")
    suspend fun loginSms(
        @Field("method") method: String,
        @Field("client") client: String,
        @Field("device") device: String,
        @Field("username") username: String,
        @Field("sms") smsCode: String
    ): Response<LoginResponse>


    /**
     * 注销用户
     */
    @FormUrlEncoded
    @POST("/api/member/account")
    suspend fun userDestroyAccount(
        @Field("method") method: String = "destroy_account"
    ): Response<JsonObject?>

    /**
     *  查询用户当前的套餐
     *
     */
    @GET("/api/member/package")
    suspend fun getMemberPackageInfo():Response<PackageInfo>

    /**
     * 检查版本更新
     */
    @GET("/api/android/update")
    suspend fun checkUpdate():Response<UpdateInfo>

    /**
     *  查询账户安全信息
     */
    @GET("/api/member/account")
    suspend fun getUserSecurityInfo(): Response<UserSecurityInfo>


    /**
     * 更新用户密码
     */
    @FormUrlEncoded
    @PUT("/api/member/account")
    suspend fun editUserPassword(
        @Field("method") method: String = "password",
        @Field("password") password : String,
        @Field("old_password") oldPassword : String
    ): Response<ApiResponse>



    /**
     * 查询用户基本信息
     */
    @GET("/api/member/profile")
    suspend fun getUserInfo(): Response<HttpResponse<UserInfo>>

    /**
     * 更新用户信息
     */
    @FormUrlEncoded
    @PUT("/api/member/profile")
    suspend fun putUserInfo(@FieldMap userInfo : Map<String,String>): Response<ResponseBody>

    /**
     * 退出登录
     */
    @GET("/api/member/logout")
    suspend fun logout(): Response<HttpResponse<String>>

    /**
     * 发送短信验证码
     */
    @FormUrlEncoded
    @POST("/api/member/verify")
    suspend fun getSmsCode(
        @Field("method") method: String,
        @Field("phone") phone: String
    ): Response<HttpResponse<String>>
    
    
    /**
     * A GET on this path reads the current sign-in status into SignedInfo. memberSign below POSTs
     * to the same path with no fields to do the sign-in itself, so only the HTTP verb separates
     * reading from acting.
     */
    @GET("/api/member/signin")
    suspend fun getMemberSignedInfo(): Response<SignedInfo>



    /**
     *  签到
     */
    @POST("/api/member/signin")
    suspend fun memberSign(): Response<SignInResp>

    /**
     *  获取商店综合信息
     */
    @GET("/api/member/application")
    suspend fun getGameAppList(
        @Query("page") page: Int,
        @Query("take") take: Int
    ): Response<GameAppInfo>

    /**
     *  获取商店分类
     */
    @GET("/api/member/application")
    suspend fun getGameCategoryList(
        @Query("type") type: String,
        @Query("take") take: String,
        @Query("page") page: String
    ): Response<List<GameCategory>>


    /**
     *  根据ID获取游戏应用信息
     */
    @GET("/api/member/application/{id}")
    suspend fun getGameAppData(
        @Path("id") id: Int
    ): Response<GameAppData>


    /**
     *  获取商店综合信息（单独根据分类筛选）
     */
    @GET("/api/member/application")
    suspend fun getGameAppListByType(
        @Query("tid") tid: Int,
        @Query("take") take: String,
        @Query("page") page: String
    ): Response<GameAppInfo>
    /**
     *获取商品列表(套餐) */
    @GET("/api/package/list")
    suspend fun getPackageList(): Response<PackageDataData>

    /**
     **获取套餐购买记录
     */
    @GET("/api/package/purchases")
    suspend fun getPackagePurchases(@Query("type") type: String = "purchases"): Response<List<Purchase>>

    /**
     * 创建订单
     */
    @FormUrlEncoded
    @POST("/api/member/order")
    suspend fun  memberOrder(
        @Field("package_id") package_id: Int,
        @Field("type") type: String,
        @Field("payment") payment: String
    ): Response<String>


    /**
     * 创建应用订单，订单属性以键值对形式提交
     */
    @FormUrlEncoded
    @POST("/api/member/order/app")
    suspend fun  memberAppOrder(@FieldMap fields : Map<String,String>): Response<AppOrderResponse>





    /**
     * The Kotlin parameter names match the snake_case field names the server expects, and all five
     * values are sent as strings. memberMachineStartupForStreamCfg posts to this same path with
     * from_fd and action_id added and declares Unit as its body, so it reads no startup details.
     * This call parses the reply into MachineStartupResponse.
     */
    @FormUrlEncoded
    @POST("/api/member/startup")
    suspend fun memberStartup(
        @Field("client") client: String, // 客户端类型
        @Field("serial_number") serial_number: String, // 设备序列号
        @Field("client_ip") client_ip: String, // 客户端地址
        @Field("purchase_id") purchase_id: String,
        @Field("more_info") more_info: String
    ):Response<MachineStartupResponse>

    /**
     * @param action_id : 挂机动作 ID
     */
    @FormUrlEncoded
    @POST("/api/member/startup")
    suspend fun memberMachineStartupForStreamCfg(
        @Field("client") client: String, // 客户端类型
        @Field("serial_number") serial_number: String, // 设备序列号
        @Field("client_ip") client_ip: String, // 客户端地址
        @Field("purchase_id") purchase_id: String,
        @Field("more_info") more_info: String,
        @Field("from_fd") from_fd: Int,
        @Field("action_id") action_id: Int,
    ):Response<Unit>




    /**
     * 用户挂机开始接口
     * mode 不传默认传 3
     */
    @FormUrlEncoded
    @POST("/api/member/hangup/start")
    suspend fun memberHangupStart(
        @Field("action_id") actionId: Int,
        // 超时后 多少分钟自动关闭
        @Field("auto_shutdown_after") auto_shutdown_after: Int,
        @Field("reason") reason: String = "user",
        @Field("client") client: String = ParamClientEnum.ANDROID.type,
        @Field("mode") mode: Int=3,
        @Field("extra") extra: String = "",
    ): Response<HangupResp>


    /**
     * 挂机结束
     */
    @FormUrlEncoded
    @POST("/api/member/hangup/end")
    suspend fun memberHangupEnd(
        @Field("action_id") actionId: Int,
    ): Response<Unit>



    /**
     * 唤醒机器
     */
    @FormUrlEncoded
    @POST("/api/member/wake")
    suspend fun memberHangupWake(
        @Field("hangup_id") hangup_id: Int,
    ): Response<Unit>


    /**
     * 用户挂机执行关机
     */
    @FormUrlEncoded
    @POST("/api/member/shutdown")
    suspend fun memberShutdown(
        @Field("action_id") actionId: Int,
    ): Response<Unit>


    /**
     *  获取用户正在运行的游戏列表
     */
    @GET("/api/member/hangups")
    suspend fun memberHangups():Response<List<HangupActionInfo>>


    /**
     * 记录当前应用启动信息
     *  参数
     * app_path : 组合路径
     */
    @FormUrlEncoded
    @POST("/api/member/app/startup")
    suspend fun memberAppStartup(
        @Field("app_path") app_path: String,
        @Field("computing_id") computing_id: Int,
        @Field("client") client: String = ParamClientEnum.ANDROID.type
    ): Response<Unit>



    /**
     * 根据分类id获取应用列表
     */
    @GET("/api/member/application")
    suspend fun getGameAppListByCategory(
        @Query("cid") cid: Int,
        @Query("take") take: String,
        @Query("page") page: String
    ): Response<GameAppInfo>


    /**
     * 根据关键字搜索应用列表
     */
    @GET("/api/member/application")
    suspend fun  getGameAppSearchList(
        @Query("page") page : Int,
        @Query("take") take : Int,
        @Query("name") name : String
    ): Response<GameAppInfo>



   /**
    * 获取账户的 websocket 地址
    */
    @GET("/api/member/account/websocket")
    suspend fun  getMemberAccountWebsocket(
       @Query("client")  client : String,
    ):Response<AccountWebsocketResponse>


}
