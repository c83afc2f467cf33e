package com.dorvifen.bailong.data.repository

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dorvifen.bailong.AppTest
import com.dorvifen.bailong.core.GlobalEventBus
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The repositories over the app's Hilt singletons, against the backend stand-in. */
@RunWith(AndroidJUnit4::class)
class NetworkLayerTest : AppTest() {

    @Test
    fun passwordLoginSavesTheTokenAndAWrongPasswordSavesNone() {
        launchMain().onActivity { activity ->
            val repo = loginRepository(activity)
            // A wrong password must return false and must leave no token behind.
            assertFalse(runBlocking { repo.login(server.seedUsername(), "wrong1!") })
            assertNull(activity.tokenManager.getToken())

            assertTrue(runBlocking { repo.login(server.seedUsername(), server.seedPassword()) })
            val token = activity.tokenManager.getToken()
            assertTrue(server.isTokenLive(token))
            assertEquals(server.seedUsername(), activity.tokenManager.getUserInfo()?.username)
        }
    }

    @Test
    fun smsLoginTakesOnlyTheCodeTheServerSent() {
        launchMain().onActivity { activity ->
            val repo = loginRepository(activity)
            val phone = "13912345678"
            assertTrue(runBlocking { repo.getSmsCode(phone) })
            val code = server.lastSmsCode(phone)
            val wrong = if (code == "000000") "111111" else "000000"
            assertFalse(runBlocking { repo.loginSms(phone, wrong) })
            assertTrue(runBlocking { repo.loginSms(phone, code) })
            assertTrue(server.hasMember(phone))
        }
    }

    @Test
    fun unauthorizedAnswerClearsTheTokenAndSendsLogout() {
        launchMain().onActivity { activity ->
            runBlocking { activity.tokenManager.saveToken("revoked-token") }
            val subscribed = CompletableDeferred<Unit>()
            val logout = CoroutineScope(Dispatchers.IO).async {
                // onSubscription completes only once the collector is registered on the shared
                // flow, so an event emitted without replay is not missed.
                GlobalEventBus.logoutEvents.onSubscription { subscribed.complete(Unit) }.first()
            }
            // The request is sent only after the collector is subscribed.
            runBlocking { subscribed.await() }
            val response = runBlocking { activity.apiService.getUserInfo() }
            assertEquals(401, response.code())
            assertNull(activity.tokenManager.getToken())
            // The test fails if no logout event arrives within 5 s.
            runBlocking { withTimeout(5_000) { logout.await() } }
        }
    }

    @Test
    fun accountSocketWelcomeFdIsSaved() {
        launchMain().onActivity { activity ->
            loginSeed(activity)
            // The fd arrives later, through the account socket's welcome, not in the login answer.
            waitUntil { activity.tokenManager.getFd() != null }
            assertTrue(server.webSocketFds().contains(activity.tokenManager.getFd().toString()))
        }
    }

    @Test
    fun gameListPagesAndFiltersByName() {
        launchMain().onActivity { activity ->
            val repo = GameRepository(activity.apiService, activity.tokenManager)
            // Pages of 4 rows: page 2 holds ids 5 to 8. With 15 games, the last page is ceil(15 /
            // 4) = 4.
            val page2 = runBlocking { repo.getGameAppListInfo(page = 2, take = 4) }.data!!
            assertEquals(listOf(5, 6, 7, 8), page2.data.map { it.id })
            assertEquals(4, page2.meta.lastPage)
            val found = runBlocking { repo.getGameAppSearchList(name = "chess") }.data!!
            assertEquals(listOf("Chess Master"), found.data.map { it.name })
        }
    }
}
