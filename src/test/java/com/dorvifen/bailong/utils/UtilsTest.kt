/*
 * Unit checks for the top-level helpers in the utils package, run on the plain JVM. Each test sets
 * an accepted input against a refused one, or a value against its formatted string, so a change in
 * one rule shows up as a single failing assertion.
 */
package com.dorvifen.bailong.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The field checks, formats and page count that login, registration, real-name and the lists rest on. */
class UtilsTest {

    @Test
    fun fieldChecksAcceptGoodAndRefuseBadInput() {
        assertTrue(isValidPhone("13812345678"))
        // Same length as the accepted number, differing only in the second digit, so the refusal
        // comes from the prefix rule and not from the length.
        assertFalse(isValidPhone("12812345678"))
        assertTrue(isValidPassword("abc123!"))
        // Seven characters like the accepted password; only the missing symbol differs.
        assertFalse(isValidPassword("abc1234"))
        assertTrue(isValidSmsCode("042917"))
        assertFalse(isValidSmsCode("42917"))
        assertTrue(isValidUsername("player_1"))
        assertFalse(isValidUsername("pl"))
    }

    @Test
    fun idCardChecksItsCheckCharacter() {
        assertTrue(validateIdCard("11010519491231002X"))
        // A lowercase x must pass like an uppercase X as the check character.
        assertTrue(validateIdCard("11010519491231002x"))
        // The first 17 characters match the valid card and only the last one differs, so the check
        // character alone causes the refusal.
        assertFalse(validateIdCard("110105194912310021"))
        // Sixteen characters: refused on length.
        assertFalse(validateIdCard("1101051949123100"))
    }

    @Test
    fun minutesAndPlanTypesFormatForTheLists() {
        assertEquals("2小时5分钟", formatMinutesToTime(125))
        assertEquals("0小时0分钟", 0.formatMinutesToTime())
        assertEquals("计时套餐", getPackagePurchasesTypeName("DEMAND"))
        // An unknown type name is passed through unchanged.
        assertEquals("OTHER", "OTHER".getPackagePurchasesTypeName())
    }

    @Test
    fun totalPagesRoundUpAndNeedAPageSize() {
        // 25 items at 10 per page round up to 3 pages; an exact 20 gives 2, with no empty trailing
        // page.
        assertEquals(3, calculateTotalPages(25, 10))
        assertEquals(2, calculateTotalPages(20, 10))
        // A page size of 0 yields 0 pages rather than a division by zero.
        assertEquals(0, calculateTotalPages(20, 0))
    }
}
