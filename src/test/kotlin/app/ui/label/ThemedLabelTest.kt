/*
 * Renders ThemedLabel in a Robolectric ComponentActivity and reads back the text it shows from the
 * Compose semantics tree. The show helper sets the content, then drives the activity to visible.
 * The nodes helper idles the main looper and collects every unmerged semantics node depth-first,
 * and texts flattens their Text values in tree order. The tests cover title case, hidden labels,
 * the order of prefix and suffix, and the click highlight together with its reset.
 */
package app.ui.label

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.dorravex.model.theme.base.HighLightDetails
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.TextCase
import com.dorravex.model.theme.base.TextStyle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ThemedLabelTest {

    /** Shows [content] in an activity (set before it resumes, so that state changes recompose). */
    private fun show(content: @Composable () -> Unit): ComponentActivity {
        // The activity is only created here, so the content is in place before start and resume.
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
        controller.get().setContent(content = content)
        controller.start().resume().visible()
        return controller.get()
    }

    private fun nodes(activity: ComponentActivity): List<SemanticsNode> {
        // Lets 100 ms of looper time pass so pending compositions and frames run before the tree
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The content view's first child is the ComposeView, and its first child is the view that
        // implements ViewRootForTest.
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup)
            .getChildAt(0) as ViewRootForTest
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) {
            out += n
            n.children.forEach(::walk)
        }
        // The unmerged tree keeps each label's Text as its own node instead of merging them into a
        // parent.
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        return out
    }

    private fun texts(activity: ComponentActivity) =
        nodes(activity).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    @Test
    fun themeCaseHiddenLabelsAndAffixesAreApplied() {
        val activity = show {
            // Title case turns "hello-WORLD foo" into "Hello-World Foo": every word after a space
            // or a hyphen starts upper case and the rest goes lower case.
            ThemedLabel(text = "hello-WORLD foo", theme = LabelTheme(textStyle = TextStyle(textCase = TextCase.Title)))
            // A hidden label contributes no text at all.
            ThemedLabel(text = "secret", theme = LabelTheme(isHidden = true))
            ThemedLabel(text = "price", theme = LabelTheme(prefix = LabelTheme(text = "from"), suffix = LabelTheme(text = "each")))
        }
        // The prefix text comes before the label's own text and the suffix after it, giving three
        // entries.
        assertEquals(listOf("Hello-World Foo", "from", "price", "each"), texts(activity))
    }

    @Test
    fun clickShowsTheHighlightThemeUntilItsDurationEnds() {
        var clicks = 0
        val activity = show {
            ThemedLabel(
                text = "add",
                theme = LabelTheme(
                    highLightTheme = LabelTheme(textStyle = TextStyle(capitalise = true)),
                    highLightDetails = HighLightDetails(duration = 1000f),
                ),
                onClick = { clicks++ },
            )
        }
        assertEquals(listOf("add"), texts(activity))
        // Exactly one node may have a click action; single throws if there are none or several.
        nodes(activity).single { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, clicks)
        // During the highlight the highlight theme's capitalise setting shows "ADD".
        assertEquals(listOf("ADD"), texts(activity))
        // The reset waits on the coroutine's delay, which counts real time.
        val deadline = System.currentTimeMillis() + 5_000
        // Polls every 50 ms. Each texts call also idles the looper, so the reset can be composed.
        while (texts(activity) != listOf("add") && System.currentTimeMillis() < deadline) Thread.sleep(50)
        // If the highlight never ended within five seconds, this reports the text still shown.
        assertEquals(listOf("add"), texts(activity))
    }
}
