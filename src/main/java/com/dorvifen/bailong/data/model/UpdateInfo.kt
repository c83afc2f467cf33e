package com.dorvifen.bailong.data.model

import com.google.gson.annotations.SerializedName

data class UpdateInfo(
    @SerializedName("version")
    val versionCode: String,  // 接口返回字段为 "version"
    @SerializedName("name")
    val versionName: String,  // 接口返回字段为 "name"
    @SerializedName("file")
    val apkUrl: String,       // 接口返回字段为 "file" (APK下载链接)
    @SerializedName("info")
    val changeLog: String,    // 接口返回字段为 "info" (更新内容)
    @SerializedName("force")
    val forceUpdate: Boolean
)
