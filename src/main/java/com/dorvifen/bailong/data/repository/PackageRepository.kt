/*
 * Wraps ApiService calls for member packages, machine startup and shutdown, package and purchase
 * lists, and order creation. Each call turns a Retrofit Response into either its body or a thrown
 * Exception. The methods log the call and the response body through Timber, then check
 * isSuccessful. A successful response with a null body also becomes an Exception carrying the HTTP
 * status message. createAppOrder checks its arguments before sending anything, and on failure it
 * relies on parseErrorMessage, which prefers the server's "message" text over fixed texts chosen
 * by HTTP code.
 */
package com.dorvifen.bailong.data.repository

import com.dorvifen.bailong.data.local.TokenManager
import com.dorvifen.bailong.data.model.AppOrderResponse
import com.dorvifen.bailong.data.model.MachineStartupResponse
import com.dorvifen.bailong.data.model.PackageDataData
import com.dorvifen.bailong.data.model.PackageInfo
import com.dorvifen.bailong.data.model.Purchase
import com.dorvifen.bailong.data.remote.ApiService
import com.google.gson.Gson
import com.google.gson.JsonObject
import javax.inject.Inject
import retrofit2.Response
import timber.log.Timber

/**
 * Stateless apart from the injected dependencies, so one instance can serve concurrent coroutines;
 * every public method suspends on a single request.
 */
class PackageRepository @Inject constructor(
    private val apiService: ApiService,
    private val tokenManager: TokenManager
) {

    suspend fun getMemberPackage(): PackageInfo {
        Timber.tag("API_CALL").d("getMemberPackage")
        val response = apiService.getMemberPackageInfo()
        Timber.tag("API_RESULT").d("Response: ${response.body()}")

        return handleMemberPackageResponse(response)
    }

    /**
     * An unsuccessful response is only logged here; the body is still returned if present, and the
     * method throws only when the body is null.
     */
    suspend fun handleMemberPackageResponse(response: Response<PackageInfo>): PackageInfo {
        Timber.tag("API_CALL").d("handleMemberPackageResponse")
        Timber.tag("API_RESULT").d("Response: ${response.body()}")

        if (!response.isSuccessful) {
            Timber.tag("API_ERROR").d("Error: ${response.message()}")
        }

        // On an HTTP error Retrofit normally leaves body() null, so a failed call usually ends
        // here with the status message as the exception text.
        val memberPackage = response.body() ?: throw Exception("Error: ${response.message()}")

        return memberPackage
    }

    suspend fun memberMachineStartup(
        type: String,
        clientId: String,
        clientIp: String,
        purchaseId: String,
        displayInfo: String
    ): MachineStartupResponse {
        Timber.tag("API_CALL").d("memberStartup")
        val response = apiService.memberStartup(
            client = type,
            serial_number = clientId,
            client_ip = clientIp,
            purchase_id = purchaseId,
            more_info = displayInfo
        )
        Timber.tag("API_RESULT").d("Response: ${response.body()}")

        // The success branch returns the parsed body; the error branch tries to surface the
        // server's own message instead of the HTTP reason phrase.
        if (response.isSuccessful) {
            val packageInfo = response.body() ?: throw Exception("Error: ${response.message()}")
            return packageInfo
        } else {
            // 尝试从错误响应体中解析自定义的错误消息
            val errorBody = response.errorBody()?.string()
            // A blank or missing error body skips parsing. Example: {"message":"busy"} gives
            // "Error: busy", while {"message":{}} or non-JSON text gives "Error: Unknown error".
            val errorMessage = if (!errorBody.isNullOrBlank()) {
                try {
                    // 尝试解析JSON格式的错误消息
                    val jsonError = Gson().fromJson(errorBody, JsonObject::class.java)
                    // 缺少 message 字段时使用默认提示
                    jsonError.get("message")?.takeIf { it.isJsonPrimitive }?.asString ?: "Unknown error"
                } catch (e: Exception) {
                        "Unknown error"
                }
            } else {
                "Unknown error"
            }
            throw Exception("Error: $errorMessage")
        }
    }

    /**
     * Returns nothing, so a caller learns of success only by the absence of an exception; type
     * defaults to "streamcfg" when not supplied.
     */
    suspend fun memberMachineStartupForStreamCfg(
        type: String = "streamcfg",
        clientId: String,
        clientIp: String,
        purchaseId: String,
        displayInfo: String,
        fd:Int,
        actionId:Int
    ) {
        Timber.tag("API_CALL").d("memberStartup")
        val response = apiService.memberMachineStartupForStreamCfg(
            client = type,
            serial_number = clientId,
            client_ip = clientIp,
            purchase_id = purchaseId,
            more_info = displayInfo,
            from_fd = fd,
          action_id = actionId
        )
        Timber.tag("API_RESULT").d("Response: ${response.body()}")

        // A successful status with a null body is still treated as a failure.
        if (response.isSuccessful) {
            val packageInfo = response.body() ?: throw Exception("Error: ${response.message()}")
        } else {
            throw Exception("Error: ${response.message()}")
        }
    }

    /**
     * Returns the whole package data object, and throws on an HTTP error or an empty body.
     */
    suspend fun getPackageList(): PackageDataData {
        Timber.tag("API_CALL").d("memberOrder")
        val response = apiService.getPackageList()
        Timber.tag("API_RESULT").d("Response: ${response.body()}")

        if (response.isSuccessful) {
            val orders = response.body() ?: throw Exception("Error: ${response.message()}")
            return orders
        } else {
            throw Exception("Error: ${response.message()}")
        }
    }

    /**
     * Returns the purchase list as parsed, so an empty list counts as success.
     */
    suspend fun getPackagePurchases(): List<Purchase> {
        Timber.tag("API_CALL").d("memberOrder")
        val response = apiService.getPackagePurchases()
        Timber.tag("API_RESULT").d("Response: ${response.body()}")

        if (response.isSuccessful) {
            val purchasesInfo = response.body() ?: throw Exception("Error: ${response.message()}")
            return purchasesInfo
        } else {
            throw Exception("Error: ${response.message()}")
        }
    }

    /**
     * The returned String is the raw response body; payment and type are passed through unchanged.
     */
    suspend fun memberOrder(
        packageId: Int,
        type: String,
        payment: String
    ): String {
        Timber.tag("API_CALL").d("memberOrder")
        val response =
            apiService.memberOrder(package_id = packageId, type = type, payment = payment)
        Timber.tag("API_RESULT").d("Response: ${response.body()}")

        if (response.isSuccessful) {
            val memberService = response.body() ?: throw Exception("Error: ${response.message()}")
            return memberService
        } else {
            throw Exception("Error: ${response.message()}")
        }
    }

    /**
     * 通用创建订单入口
     * type:
     *  - "PURCHASE"：新购套餐，必须传 packageId
     *  - "RENEWAL"：续费，必须传 memberPackageId
     * duration:
     *  - 可选；传入时需在 1-96 小时之间
     */
    suspend fun createAppOrder(
        type: String,
        packageId: Int? = null,
        memberPackageId: Int? = null,
        duration: Int? = null
    ): AppOrderResponse {
        val normalizedType = type
        // Only "PURCHASE" and "RENEWAL" are accepted, and matching is case-sensitive;
        // requireNotNull throws IllegalArgumentException before any network call.
        when (normalizedType) {
            "PURCHASE" -> requireNotNull(packageId) { "新购套餐缺少 package_id" }
            "RENEWAL" -> requireNotNull(memberPackageId) { "续费缺少 member_package_id" }
            else -> throw IllegalArgumentException("不支持的订单类型：$type")
        }

        // A null duration skips this check; 0 or 97 is rejected, while 1 and 96 pass.
        if (duration != null && duration !in 1..96) {
            throw IllegalArgumentException("购买时长需在 1-96 小时之间")
        }

        // Only non-null arguments become fields, and both ids are sent if both are given. Example:
        // PURCHASE with packageId 5 and duration 3 gives type=PURCHASE, payment=WECHAT,
        // package_id=5, duration=3.
        val fields = mutableMapOf<String, String>()
        fields["type"] = normalizedType
        // 固定使用微信支付
        fields["payment"] = "WECHAT"
        packageId?.let { fields["package_id"] = it.toString() }
        memberPackageId?.let { fields["member_package_id"] = it.toString() }
        duration?.let { fields["duration"] = it.toString() }

        Timber.tag("API_CALL").d("createAppOrder fields=$fields")
        val response = apiService.memberAppOrder(fields)

        if (response.isSuccessful) {
            val body = response.body()
                ?: throw Exception("订单创建失败")

            // 没有 pay_params 时优先使用返回的 message
            if (body.payParams == null) {
                // An HTTP success without payParams is still a failure; the server's message, if
                // any, becomes the exception text.
                val msg = body.message ?: "订单创建失败：未返回支付参数"
                throw Exception(msg)
            }

            Timber.tag("API_RESULT").d(
                "createAppOrder orderId=${body.order?.id}, paymentId=${body.payment?.id}"
            )
            return body
        } else {
            val httpCode = response.code()
            // errorBody().string() reads the stream, so the text is fetched once and handed on to
            // the parser.
            val errorBody = response.errorBody()?.string()
            val errorMessage = parseErrorMessage(httpCode, errorBody, response.message())
            throw Exception(errorMessage)
        }
    }

    /**
     * Resolution order is a non-blank server "message", then a fixed text for known HTTP codes,
     * then the HTTP reason phrase, then a generic text with the code.
     */
    private fun parseErrorMessage(code: Int, errorBody: String?, fallback: String): String {
        val serverMsg = errorBody?.takeIf { it.isNotBlank() }?.let {
            try {
                val jsonError = Gson().fromJson(it, JsonObject::class.java)
                (jsonError?.get("message")?.takeIf { node -> node.isJsonPrimitive }?.asString)?.takeIf { n -> n.isNotBlank() }
            } catch (e: Throwable) {
                // Any parsing problem, including malformed JSON, is treated as having no server
                // message, so the code-based texts apply.
                null
            }
        }

        if (!serverMsg.isNullOrBlank()) {
            return serverMsg
        }

        // Example: 403 gives the login-expired text, 502 gives the server-error text, and 418 with
        // a blank reason phrase gives the generic text containing 418.
        return when (code) {
            404, 405 -> "接口不存在($code)，请联系客服"
            401, 403 -> "登录已过期，请重新登录"
            in 500..599 -> "服务器异常($code)，请稍后重试"
            else -> fallback.takeIf { it.isNotBlank() } ?: "请求失败($code)，请稍后重试"
        }
    }

    /**
     * Reports shutdown for the given action id; success is signalled only by returning without an
     * exception.
     */
    suspend fun memberShutDown(
        action_id: Int
    ) {
        Timber.tag("API_CALL").d("memberStartup")
        val response = apiService.memberShutdown(actionId = action_id)
        Timber.tag("API_RESULT").d("Response: ${response.body()}")

        if (response.isSuccessful) {
            val packageInfo = response.body() ?: throw Exception("Error: ${response.message()}")

        } else {
            throw Exception("Error: ${response.message()}")
        }
    }

    //app启动上报接口
    suspend fun appStartup(
        appPath: String,
        computingId: Int
    ) {
        Timber.tag("API_CALL").d("appStartup")
        // Sends the launched app's path with the computing id; a failure status or an empty body
        // throws.
        val response = apiService.memberAppStartup(app_path = appPath,computing_id=computingId)
        Timber.tag("API_RESULT").d("Response: ${response.body()}")

        if (response.isSuccessful) {
            val packageInfo = response.body() ?: throw Exception("Error: ${response.message()}")

        } else {
            throw Exception("Error: ${response.message()}")
        }

    }

}
