package com.dorvifen.bailong.data.local

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dorvifen.bailong.MyApp
import com.dorvifen.bailong.data.model.UserInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class TokenManagerTest {

    private val app = ApplicationProvider.getApplicationContext<MyApp>()

    @Test
    fun tokenAndUserSurviveANewInstanceUntilCleared() = runBlocking {
        // Every field is filled so that the equality check below covers the whole object's round
        // trip.
        val user = UserInfo(
            id = 7, username = "player1", nickname = "玩家", realname = null, avatar = null, qq = null,
            email = null, points = 10, memberLevelId = 1, providerId = 1, address = null, gender = 0,
            profile = null, vip = false, vipType = 0, vipExpireTime = null, cash = "0.00",
            virtualCurrency = 0, coupons = 0, status = true, idcard = null, lastLoginTime = "",
            lastLoginIp = "", token = "t-1", refreshToken = "", createdAt = "", updatedAt = "", birthday = null
        )
        TokenManager(app).apply {
            saveToken("t-1")
            saveUserInfo(user)
        }

        // This is a second instance, so it can only know the values the first one stored.
        val again = TokenManager(app)
        assertTrue(again.isLoggedIn())
        assertEquals("t-1", again.getToken())
        assertEquals(user, again.getUserInfo())

        again.clearToken()
        // A third instance must see the cleared state.
        assertFalse(TokenManager(app).isLoggedIn())
    }
}
