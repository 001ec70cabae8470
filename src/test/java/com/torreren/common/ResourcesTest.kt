package com.torreren.common

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.torreren.business.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun firstCommitIdsReadTheLinkedResources() {
        assertEquals("答题赚", context.getString(R.string.appName))
        assertEquals(0xFF333333.toInt(), context.getColor(R.color.color_ff333333))
    }
}
