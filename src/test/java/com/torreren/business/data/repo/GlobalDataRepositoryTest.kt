package com.torreren.business.data.repo

import com.torreren.business.data.TestBackend
import com.torreren.business.data.entity.RedpacketAwardRequest
import com.torreren.business.data.entity.UserWithdrawRequest
import com.torreren.business.data.entity.VideoCoinAwardRequest
import com.torreren.business.data.entity.WxInfoRequest
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.TorreRenRemote

/**
 * Each call goes through the app's Retrofit client, its interceptors and body codec, to the
 * replacement backend; every test is a new user (device id).
 */
@RunWith(RobolectricTestRunner::class)
class GlobalDataRepositoryTest {

    private lateinit var repo: GlobalDataRepository

    @Before
    fun setUp() {
        TestBackend.start()
        TestBackend.useDevice(UUID.randomUUID().toString() + "0")
        repo = GlobalDataRepository(TorreRenRemote())
    }

    @Test
    fun launchCallsGiveReviewStatusGroupIndexAndTabs() = runBlocking {
        assertEquals(0, repo.fetchGetReviewStatus()!!.reviewStatus)
        assertFalse(repo.fetchGetABInfo()!!.isBGroup())
        val index = repo.fetchVideoIndexInfo()!!
        assertTrue(index.isNewUser())
        assertEquals(0, index.particNum)
        assertEquals(0, index.countDownTime)
        val tabs = repo.fetGetTabConfig()!!
        assertEquals(listOf(1, 2, 8), tabs.map { it.id })
        assertEquals(listOf(0, 1, 2), tabs.map { it.index })
        assertTrue(tabs.all { it.type == 1 })

        // a device id ending in an odd hex letter is in the new-user group B
        TestBackend.useDevice(UUID.randomUUID().toString() + "b")
        assertTrue(repo.fetchGetABInfo()!!.isBGroup())
    }

    @Test
    fun quizAwardsRaiseTheCoinBalanceAndTheCounts() = runBlocking {
        val right = repo.fetchVideoCoinAward(VideoCoinAwardRequest(0, 1))!!.awardCoin!!
        assertTrue(right > 0)
        assertEquals(right, repo.fetchGetUserBalanceCoin()!!.userMoney!!, 1e-9)
        assertEquals(right, repo.fetchVideoCoinAward(VideoCoinAwardRequest(1, 2))!!.awardCoin!!, 1e-9)
        assertNull("a wrong answer: no award", repo.fetchVideoCoinAward(VideoCoinAwardRequest(3, 3))!!.awardCoin)
        val balance = repo.fetchGetUserBalanceCoin()!!
        assertEquals(2 * right, balance.userMoney!!, 1e-9)
        assertEquals((2 * right * 10000).toInt(), balance.userIntegral)
        val index = repo.fetchVideoIndexInfo()!!
        assertEquals(2, index.particNum)
        assertEquals(1, index.correctNum)
    }

    @Test
    fun redPacksCreditTheCashOnceAndEndTheNewUserState() = runBlocking {
        val newUserPack = repo.fetchRedpacketAward(RedpacketAwardRequest(0, "", 1))!!
        assertEquals(0.3, newUserPack.awardMoeny!!, 1e-9)
        assertFalse(repo.fetchVideoIndexInfo()!!.isNewUser())
        assertEquals(0.0, repo.fetchRedpacketAward(RedpacketAwardRequest(0, "", 2))!!.awardMoeny!!, 0.0)

        val cashPack = repo.fetchRedpacketAward(RedpacketAwardRequest(1, "e", 3))!!
        assertEquals(0.3 + cashPack.awardMoeny!!, cashPack.userRedpacket!!, 1e-9)
        assertTrue(repo.fetchVideoIndexInfo()!!.countDownTime > 0)
        // the cash red pack waits for its countdown
        assertEquals(0.0, repo.fetchRedpacketAward(RedpacketAwardRequest(1, "e", 4))!!.awardMoeny!!, 0.0)
        assertEquals(cashPack.userRedpacket!!, repo.fetchGetUserBalanceCash()!!.userMoney!!, 1e-9)
    }

    @Test
    fun withdrawOverTheBalanceFailsAndLeavesIt() = runBlocking {
        repo.fetchRedpacketAward(RedpacketAwardRequest(0, "", 1))
        assertFalse(repo.fetchUserWithdraw(UserWithdrawRequest(amount = 0.5, withdrawKind = 1))!!)
        assertEquals(0.3, repo.fetchGetUserBalanceCash()!!.userMoney!!, 1e-9)
        assertTrue(repo.fetchUserWithdraw(UserWithdrawRequest(amount = 0.3, withdrawKind = 1))!!)
        assertEquals(0.0, repo.fetchGetUserBalanceCash()!!.userMoney!!, 0.0)
        // the coins are a balance of their own
        assertFalse(repo.fetchUserWithdraw(UserWithdrawRequest(amount = 0.1, withdrawKind = 2))!!)
    }

    @Test
    fun weChatProfileIsAbsentUntilStored() = runBlocking {
        assertNull(repo.fetcQueryhWxUserInfo())
        val update = repo.fetchUpdateWxUserInfo(
            WxInfoRequest(headImg = "h", nickname = "n", sex = 1, source = "wx", wxUnionid = "u", wxopenid = "o")
        )!!
        assertTrue(update.status!!)
        assertFalse(update.token.isNullOrEmpty())
        val info = repo.fetcQueryhWxUserInfo()!!
        assertEquals("n", info.nickname)
        assertEquals("o", info.wxOpenid)
        assertEquals(1, info.updateNum)
    }

    @Test
    fun aNonOkReplyGivesNullData() = runBlocking {
        // the backend refuses an award type it doesn't know with 400
        assertNull(repo.fetchVideoCoinAward(VideoCoinAwardRequest(7, 1)))
    }

    @Test
    fun groupingConfigIsFetchedWithGet() = runBlocking {
        val configs = TorreRenRemote().getListGroupingConfigInfo()!!.data!!
        assertEquals("13579bdf", configs.single().deviceLastLetter)
    }
}
