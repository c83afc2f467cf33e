/*
 * Lets an activity start a timed hang-up on the server through a duration picker. The entry point
 * gives code outside Hilt injection the singleton ApiService. The picked duration lives in the
 * local hours and selected variables, which the preset buttons, the custom-input dialog and the
 * confirm handler share through closures. Only a successful response records the suspend flag and
 * runs the caller's callback.
 */
package com.dorvifen.bailong

import android.app.Activity
import android.app.AlertDialog
import android.text.InputType
import android.widget.EditText
import com.dorvifen.bailong.data.remote.ApiService
import com.dorvifen.bailong.databinding.LayoutSuspendDialogBinding
import com.dorvifen.bailong.utils.SPUtils
import com.dorvifen.bailong.utils.ToastUtils
import com.google.android.material.button.MaterialButton
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** 串流界面（非 Hilt 入口）取 ApiService 用 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface HangupStartEntryPoint {
    fun apiService(): ApiService
}

/**
 * 挂机：选择挂机时长（2-12 小时、100 小时或自定义），确认后请求 member/hangup/start，
 * 成功则记下 is_suspend=true（下次启动时显示挂机浮层），再执行 onStarted（离开串流）。
 */
fun Activity.showHangupStartDialog(onStarted: Runnable) {
    val activity = this
    val binding = LayoutSuspendDialogBinding.inflate(layoutInflater)
    val dialog = AlertDialog.Builder(activity).setView(binding.root).create()
    val presets = linkedMapOf(
        binding.btn2h to 2, binding.btn3h to 3, binding.btn4h to 4, binding.btn5h to 5,
        binding.btn6h to 6, binding.btn7h to 7, binding.btn8h to 8, binding.btn9h to 9,
        binding.btn10h to 10, binding.btn11h to 11, binding.btn12h to 12, binding.btn100h to 100,
    )
    var hours = 2
    var selected = binding.btn2h

    // Updates both captured variables and checks only the given button among the presets and the
    // custom one, so the buttons act as a single-choice group.
    fun select(button: MaterialButton, h: Int) {
        hours = h
        selected = button
        (presets.keys + binding.btnCustom).forEach { it.isChecked = it === button }
    }

    presets.forEach { (button, h) -> button.setOnClickListener { select(button, h) } }
    binding.btnCustom.setOnClickListener {
        // The number input class admits digits only, so no minus sign can be typed; toIntOrNull
        // still yields null for empty text or a value beyond Int range, such as 9999999999.
        val input = EditText(activity).apply { inputType = InputType.TYPE_CLASS_NUMBER }
        AlertDialog.Builder(activity)
            .setTitle("自定义挂机时长（小时）")
            .setView(input)
            .setPositiveButton("确定") { _, _ ->
                val h = input.text.toString().toIntOrNull()
                // Zero is rejected as well, leaving the previous choice in place.
                if (h != null && h > 0) {
                    binding.btnCustom.text = "${h}h"
                    select(binding.btnCustom, h)
                }
            }
            .setNegativeButton("取消", null)
            .show()
        // 未输入有效时长时保持原来的选择
        binding.btnCustom.isChecked = selected === binding.btnCustom
    }
    binding.btnClose.setOnClickListener { dialog.dismiss() }
    binding.btnConfirm.setOnClickListener {
        // Stays disabled until the finally block, so repeated taps cannot send a second request
        // while one is running.
        binding.btnConfirm.isEnabled = false
        MainScope().launch {
            try {
                val api = EntryPointAccessors.fromApplication(applicationContext, HangupStartEntryPoint::class.java).apiService()
                // The duration is sent as hours times 60, so the 12h preset sends 720 and the 100h
                // preset sends 6000.
                val resp = api.memberHangupStart(
                    actionId = SPUtils.getInt(activity, "action_id", 0),
                    auto_shutdown_after = hours * 60
                )
                if (resp.isSuccessful) {
                    SPUtils.putString(activity, "is_suspend", "true")
                    ToastUtils.showCenterToast(activity, "挂机成功，云电脑将在 ${hours} 小时后自动关机")
                    dialog.dismiss()
                    onStarted.run()
                } else {
                    ToastUtils.showCenterToast(activity, "挂机失败：${resp.errorBody()?.string()}")
                }
            } catch (e: Exception) {
                ToastUtils.showCenterToast(activity, "挂机失败：${e.message}")
            } finally {
                binding.btnConfirm.isEnabled = true
            }
        }
    }
    // Checks the 2h preset when the dialog first appears, matching the initial value of hours.
    select(binding.btn2h, 2)
    dialog.show()
}
