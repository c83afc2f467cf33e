/*
 * Subclasses supply a layout resource and a binding step. onCreateView inflates the layout and
 * calls bindView before returning the root, onCreate removes the title bar, and onStart stretches
 * the shown window to full screen.
 */
package com.limelight.ui.BaseFragmentDialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 游戏内弹窗基类：全屏、透明背景，内容布局由子类提供。
 * 子页面是 android.app.Fragment，放在 getChildFragmentManager() 里。
 */
public abstract class BaseGameMenuDialog extends DialogFragment {

    /**
     * 弹窗布局
     */
    public abstract int getLayoutRes();

    /**
     * 布局加载后绑定控件
     */
    public abstract void bindView(View root);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme, so only the title is removed.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutRes(), container, false);
        bindView(root);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        // The window exists only once the dialog is created, so sizing is done here after
        // super.onStart. The null checks skip it when the fragment has no dialog.
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The transparent drawable replaces the default framed dialog background, so only the
            // inflated layout is visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * 关闭弹窗（异步，调用方之后仍可使用 getContext()）
     */
    public void navigateBack() {
        // Allows dismissal even after the host has saved its state, where a plain dismiss would
        // throw.
        dismissAllowingStateLoss();
    }
}
