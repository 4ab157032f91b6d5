package bravibex.ui.components.page

import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.Role
import com.skydoves.landscapist.glide.GlideImage
import composestate.ComposeStateKt
import glideimage.ComposeUtilKt
import kotlin.jvm.functions.Function0
import bravibex.MainActivity
import bravibex.model.response.methods.MediaRubino
import bravibex.ui.util.PreviewMediaRubino
import bravibex.util.ActivityUtil

/**
 * Draws one post as a square, clickable cover image. Tapping it sets a remembered flag that shows
 * the preview of this post.
 */
@Suppress("UNCHECKED_CAST")
fun PostItemView(mainActivity: MainActivity, mediaRubino: MediaRubino, composer: Composer, changed: Int) {
    val impl = composer as ComposerImpl
    impl.c0(-1463100012)
    // Each post tile takes a third of the screen width
    val itemSize = (ActivityUtil(mainActivity).getScreenWidthDp() / 3).toFloat()
    impl.a0(765860971)
    var remembered = impl.O()
    val empty = Composer.Companion.b
    // The state is created only on the first composition; later passes reuse the stored slot, so
    // the preview flag survives recomposition.
    if (remembered === empty) {
        remembered = SnapshotStateKt.g(false)
        impl.k0(remembered)
    }
    val showPreview = remembered as MutableState<Boolean>
    // The preview is composed only while the flag is true. Closing it therefore means setting the
    // flag back to false.
    if (ComposeStateKt.readInNextGroup(impl, false, 765861022, showPreview) as Boolean) {
        PreviewMediaRubino(
            showPreview,
            mainActivity,
            mediaRubino,
            impl,
            changed shl 3 and 0x70 or 0x206
        )
    }
    // Closes the remember group opened above. Start and end calls must stay paired, or the slot
    // table becomes misaligned.
    impl.r(false)
    val sizeModifier = SizeKt.k(Modifier.a, itemSize)
    val columnPolicy = ColumnKt.a(Arrangement.d, Alignment.Companion.n, impl, 0)
    val keyHash = impl.Q
    val locals = impl.n()
    val nodeModifier = ComposedModifierKt.c(impl, sizeModifier)
    val nodeFactory = ComposeUiNode.Companion.b
    if (impl.b !is Applier<*>) {
        ComposablesKt.c()
    }
    // Emit the column layout node
    impl.e0()
    // On the first composition the node is created. On later ones the existing node is reused and
    // only updated.
    if (impl.P) {
        impl.m(nodeFactory)
    } else {
        impl.n0()
    }
    Updater.a(impl, columnPolicy, ComposeUiNode.Companion.e)
    Updater.a(impl, locals, ComposeUiNode.Companion.d)
    val setKeyHash = ComposeUiNode.Companion.f
    // The composite key hash is written only for a new node or when the stored value differs,
    // which avoids redundant writes.
    if (impl.P || impl.O() != keyHash) {
        ComposeUtilKt.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
    }
    Updater.a(impl, nodeModifier, ComposeUiNode.Companion.c)
    val coverModel = PostItemPostCoverLambda(mediaRubino)
    val fillElement = SizeKt.c
    val role = Role(0)
    impl.a0(-1213351003)
    var rememberedClick = impl.O()
    // The click handler is remembered so the same instance is kept across recompositions and does
    // not count as a changed parameter.
    if (rememberedClick === empty) {
        rememberedClick = PostItemSetStateLambda(showPreview)
        impl.k0(rememberedClick)
    }
    val openPreview = rememberedClick as Function0<*>
    impl.r(false)
    val imageModifier = ClickableKt.c(fillElement, false, null, role, openPreview, 3)
    GlideImage.a(
        coverModel,
        imageModifier,
        null,
        null,
        null,
        null,
        null,
        null,
        false,
        null,
        0,
        `ComposableSingletons$PostItemViewKt`.b,
        null,
        `ComposableSingletons$PostItemViewKt`.c,
        impl,
        0,
        3120,
        6140
    )
    // Ends the column node and the restart group opened at the start of this function.
    impl.r(true)
    val scope = impl.v()
    // The scope is null when there is nothing to restart. When present, it re-invokes this view
    // with the saved arguments.
    if (scope != null) {
        scope.d = PostItemViewLambda(mainActivity, mediaRubino, changed)
    }
}
