package bravibex.ui.components.page

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import bravibex.model.response.methods.MediaRubino

/**
 * Yields the cover image source that the image loader fetches. It is read lazily, whenever the
 * loader asks for it.
 */
internal class PostItemPostCoverLambda(@JvmField val mediaRubino: MediaRubino) : Lambda<Any?>(0), Function0<Any?> {
    public override fun invoke(): Any? {
        return this.mediaRubino.post_cover
    }
}
