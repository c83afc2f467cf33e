package com.limelight.ui.gamemenu;

/**
 * Both callbacks receive the virtual key codes mapped to a single button.
 */
public interface VirtualButtonActionListener {
    /**
     * 当按钮被按下时触发
     * @param vkeys 按钮映射的虚拟键码数组
     */
    void onButtonPressed(int[] vkeys);

    /**
     * 当按钮被松开时触发
     * @param vkeys 按钮映射的虚拟键码数组
     */
    void onButtonReleased(int[] vkeys);
}
