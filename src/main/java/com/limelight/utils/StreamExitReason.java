/*
 * Declares three plain constants with no fields or methods.
 */
package com.limelight.utils;

/**
 * 串流界面退出的原因，LastStreamContext 据此决定是否自动恢复。
 */
public enum StreamExitReason {
    UNKNOWN,
    APP_BACKGROUND,
    ACTIVITY_RECREATE
}
