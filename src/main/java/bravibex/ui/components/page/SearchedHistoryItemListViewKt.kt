package bravibex.ui.components.page

import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.AlphaKt
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavHostController
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import glideimage.ComposeUtilKt
import kotlin.jvm.functions.Function0
import bravibex.db.model.SearchHistoryEntity
import bravibex.ui.sreens.scaledFontSize
import bravibex.ui.theme.SubtitleColor

/**
 * One search-history row: the username and name stacked on the left and a round profile picture on
 * the right. Clicking anywhere on the row reopens that page.
 */
fun SearchedHistoryItemListView(
    searchPage: SearchHistoryEntity,
    navController: NavHostController,
    composer: Composer,
    changed: Int
) {
    val impl = composer as ComposerImpl
    impl.c0(-1757838007)
    val companion = Modifier.a
    // The clip is applied before the padding and the click area, so the ripple and the touch area
    // follow the rounded shape.
    val clipped = ClipKt.a(companion, RoundedCornerShapeKt.b(25))
    val fillElement = SizeKt.a
    val filled = clipped.c(fillElement)
    val spacing = 10f
    // Only the end padding of 10 is set. The mask value 11 leaves start, top and bottom at their
    // defaults.
    val padded = PaddingKt.i(filled, 0.0f, 0.0f, spacing, 0.0f, 11)
    val clickable = ClickableKt.c(
        padded,
        false, null,
        Role(0), SearchedHistoryItemClickLambda(searchPage, navController), 3
    )
    val centered = Arrangement.f
    val outerPolicy = ColumnKt.a(centered, Alignment.Companion.o, impl, 54)
    val outerHash = impl.Q
    val outerLocals = impl.n()
    val outerModifier = ComposedModifierKt.c(impl, clickable)
    val nodeFactory = ComposeUiNode.Companion.b
    // The applier check is computed once and reused for all three nested layout nodes emitted
    // below.
    val validApplier = impl.b is Applier<*>
    if (!validApplier) {
        ComposablesKt.c()
    }
    // Outer column node
    impl.e0()
    if (impl.P) {
        impl.m(nodeFactory)
    } else {
        impl.n0()
    }
    val setPolicy = ComposeUiNode.Companion.e
    Updater.a(impl, outerPolicy, setPolicy)
    val setLocals = ComposeUiNode.Companion.d
    Updater.a(impl, outerLocals, setLocals)
    val setKeyHash = ComposeUiNode.Companion.f
    if (impl.P || impl.O() != outerHash) {
        ComposeUtilKt.updateCompositeKeyHash(outerHash, impl, outerHash, setKeyHash)
    }
    val setModifier = ComposeUiNode.Companion.c
    Updater.a(impl, outerModifier, setModifier)
    // The result of this call is discarded, so it has no effect on the layout.
    companion.c(fillElement)
    val rowPolicy = RowKt.a(Arrangement.c, Alignment.Companion.l, impl, 54)
    val rowHash = impl.Q
    val rowLocals = impl.n()
    val rowModifier = ComposedModifierKt.c(impl, fillElement)
    if (!validApplier) {
        ComposablesKt.c()
    }
    // Row node holding the texts and the profile picture
    impl.e0()
    if (impl.P) {
        impl.m(nodeFactory)
    } else {
        impl.n0()
    }
    Updater.a(impl, rowPolicy, setPolicy)
    Updater.a(impl, rowLocals, setLocals)
    if (impl.P || impl.O() != rowHash) {
        ComposeUtilKt.updateCompositeKeyHash(rowHash, impl, rowHash, setKeyHash)
    }
    Updater.a(impl, rowModifier, setModifier)
    // A weight with fill set to true makes the text column take all the row width left over after
    // the picture and the spacer.
    val textColumnWeighted = RowScopeInstance.a.a(PaddingKt.i(fillElement, 0.0f, 0.0f, spacing, 0.0f, 11), true)
    val textPolicy = ColumnKt.a(centered, Alignment.Companion.p, impl, 54)
    val textHash = impl.Q
    val textLocals = impl.n()
    val textModifier = ComposedModifierKt.c(impl, textColumnWeighted)
    if (!validApplier) {
        ComposablesKt.c()
    }
    // Inner column node with username and name
    impl.e0()
    if (impl.P) {
        impl.m(nodeFactory)
    } else {
        impl.n0()
    }
    Updater.a(impl, textPolicy, setPolicy)
    Updater.a(impl, textLocals, setLocals)
    if (impl.P || impl.O() != textHash) {
        ComposeUtilKt.updateCompositeKeyHash(textHash, impl, textHash, setKeyHash)
    }
    Updater.a(impl, textModifier, setModifier)
    val username = searchPage.username
    val textColor = Color.c
    val weight = FontWeight.w
    val usernameSize = scaledFontSize(14, impl)
    val textAlign = TextAlign.h
    TextKt.b(
        username, null, textColor, usernameSize, null, weight, null, 0L, null, TextAlign(textAlign), 0L, 0, false, 0, 0,
        null, null, impl, 196992, 0, 130514
    )
    // This is a vertical gap of 10 between the username and the name.
    SpacerKt.a(SizeKt.e(companion, spacing), impl)
    val name = searchPage.name
    val nameColor = SubtitleColor
    val nameSize = scaledFontSize(14, impl)
    TextKt.b(
        name, AlphaKt.a(companion, 0.5f), nameColor, nameSize, null, weight, null, 0L, null, TextAlign(textAlign), 0L, 0,
        false, 0, 0, null, null, impl, 197040, 0, 130512
    )
    // Closes the inner text column. Each emitted node needs its own end call, in the reverse order
    // of opening.
    impl.r(true)
    // A horizontal gap of 10 separates the text column from the 65 dp picture.
    SpacerKt.a(SizeKt.o(companion, spacing), impl)
    val contentScale = ContentScale.Companion.b
    val alignment = Alignment.Companion.f
    val imageOptions = ImageOptions(alignment, contentScale, 122)
    // A 50 percent rounded corner on a square box gives a circle.
    val imageModifier = ClipKt.a(SizeKt.k(companion, 65f), RoundedCornerShapeKt.b(50))
    impl.a0(-225142187)
    // Recreate the image source when the entity changed
    val entityChanged = (changed and 0xe xor 6) > 4 && impl.g(searchPage) || (changed and 6) == 4
    var remembered = impl.O()
    if (entityChanged || remembered === Composer.Companion.b) {
        remembered = SearchedHistoryProfileLambda(searchPage)
        impl.k0(remembered)
    }
    val profileSource = remembered as Function0<*>
    impl.r(false)
    GlideImage.a(
        profileSource,
        imageModifier,
        null,
        null,
        null,
        null,
        null,
        imageOptions,
        false,
        null,
        0,
        `ComposableSingletons$SearchedHistoryItemListViewKt`.b,
        null,
        `ComposableSingletons$SearchedHistoryItemListViewKt`.c,
        impl,
        0,
        3120,
        6012
    )
    // The two end calls close the row and then the outer column. Their order must mirror the nodes
    // opened above.
    impl.r(true)
    impl.r(true)
    val scope = impl.v()
    if (scope != null) {
        scope.d = SearchedHistoryItemListViewLambda(searchPage, navController, changed)
    }
}
