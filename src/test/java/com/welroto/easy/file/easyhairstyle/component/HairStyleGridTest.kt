/*
 * A Compose UI test of HairStyleGrid in the ComposeDesktopHost category, so surefire runs it on
 * the desktop JVM, apart from the Robolectric tests. The grid gets two models, and each thumbnail
 * is found by its file name as content description. Clicking the second thumbnail must pass its
 * model and name to the callback exactly once.
 */
package com.welroto.easy.file.easyhairstyle.component

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import com.welroto.easy.file.easyhairstyle.model.HairStyleModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category

/** The tests that run on Compose's desktop host: surefire gives them a JVM without Robolectric's tests. */
interface ComposeDesktopHost

@Category(ComposeDesktopHost::class)
class HairStyleGridTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun showsEachThumbnailAndAClickSelectsItsModel() {
        val models = listOf(HairStyleModel("bob.png"), HairStyleModel("braid.png"))
        val selected = mutableListOf<Pair<HairStyleModel, String>>()
        rule.setContent {
            HairStyleGrid(models, listOf(0xFFAA3355.toInt(), 0xFF3355AA.toInt())) { model, thumb -> selected += model to thumb }
        }
        rule.onNodeWithContentDescription("bob.png").assertIsDisplayed()
        rule.onNodeWithContentDescription("braid.png").assertIsDisplayed().performClick()
        // Lets the click's recomposition and callback finish before the list is read.
        rule.waitForIdle()
        assertEquals(listOf(models[1] to "braid.png"), selected)
    }
}
