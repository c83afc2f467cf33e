/*
 * Checks user-entered strings against fixed patterns. Each check is a full match, so any
 * surrounding text fails, and the ID-card check adds a checksum step after its pattern.
 */
package com.dorvifen.bailong.utils

private val USERNAME_REGEX = Regex("^[A-Za-z0-9_]{3,15}$")
/**
 * Three lookaheads require a letter, a digit and a character that is neither, so abc123 fails and
 * abc12! passes.
 */
private val PASSWORD_REGEX = Regex("^(?=.*[A-Za-z])(?=.*\\d)(?=.*[^A-Za-z0-9]).{6,20}$")
private val SMS_CODE_REGEX = Regex("^\\d{6}$")
private val PHONE_REGEX = Regex("^1[3-9]\\d{9}$")
private val ID_CARD_REGEX = Regex("^\\d{17}[\\dXx]$")
private val ID_CARD_WEIGHTS = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
private const val ID_CARD_CHECK_CHARS = "10X98765432"

/** 用户名：英文、数字、下划线，长度 3~15。 */
fun isValidUsername(s: String): Boolean = USERNAME_REGEX.matches(s)

/** 密码：必须包含英文、数字和特殊字符，长度 6~20。 */
fun isValidPassword(s: String): Boolean = PASSWORD_REGEX.matches(s)

/** 短信验证码：6 位数字。 */
fun isValidSmsCode(s: String): Boolean = SMS_CODE_REGEX.matches(s)

/** 中国大陆手机号。 */
fun isValidPhone(s: String): Boolean = PHONE_REGEX.matches(s)

/** 18 位身份证号：前 17 位加权求和取模 11 得校验位。 */
fun validateIdCard(id: String): Boolean {
    if (!ID_CARD_REGEX.matches(id)) return false
    val sum = (0 until 17).sumOf { (id[it] - '0') * ID_CARD_WEIGHTS[it] }
    // The remainder indexes the check string, so remainder 2 selects X. uppercaseChar lets a
    // trailing lowercase x match as well.
    return ID_CARD_CHECK_CHARS[sum % 11] == id[17].uppercaseChar()
}
