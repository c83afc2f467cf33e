/*
 * Stand-in for the WeChat pay library com.mjsoftking.wxlibrary (no registry serves it): a plain
 * replacement with the members this app calls. It is a billing service, so it never pays: there is
 * no WeChat client behind it, and every payment answers "not installed" (or fails on an incomplete
 * request). Nothing here ever calls the success callback.
 */
package com.mjsoftking.wxlibrary.util;

import com.mjsoftking.wxlibrary.entity.WxPay;

/** Hands a pay request to WeChat and reports the outcome through the callbacks set on it. */
public class WxPayUtil {

    /** A callback without arguments (not installed, user cancelled, succeeded). */
    public interface Callback {
        void call();
    }

    /** The failure callback: an error code and WeChat's message. */
    public interface FailCallback {
        void fail(int code, String message);
    }

    private Callback noInstalled;
    private Callback userCancel;
    private Callback succeed;
    private FailCallback fail;

    public static WxPayUtil newInstance() {
        return new WxPayUtil();
    }

    public WxPayUtil setNoInstalled(Callback noInstalled) {
        this.noInstalled = noInstalled;
        return this;
    }

    public WxPayUtil setUserCancel(Callback userCancel) {
        this.userCancel = userCancel;
        return this;
    }

    public WxPayUtil setSucceed(Callback succeed) {
        this.succeed = succeed;
        return this;
    }

    public WxPayUtil setFail(FailCallback fail) {
        this.fail = fail;
        return this;
    }

    /**
     * Starts the payment. An incomplete request fails (-1); a complete one finds no WeChat client
     * to pay with and answers "not installed". The order stays unpaid either way.
     */
    public void payWeChat(WxPay wxPay) {
        if (wxPay == null || isBlank(wxPay.getAppId()) || isBlank(wxPay.getPartnerId())
                || isBlank(wxPay.getPrepayId()) || isBlank(wxPay.getNonceStr())
                || isBlank(wxPay.getTimeStamp()) || isBlank(wxPay.getSign())) {
            if (fail != null) {
                fail.fail(-1, "支付参数错误");
            }
            return;
        }
        if (noInstalled != null) {
            noInstalled.call();
        }
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
