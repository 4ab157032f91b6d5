/*
 * Reads the post's cover only when the image loader invokes this, returning it unchanged.
 */
package bravibex.ui.components.page

import bravibex.model.response.methods.MediaRubino

internal class PostItemPostCoverLambda(@JvmField val mediaRubino: MediaRubino) : () -> Any? {
    public override fun invoke(): Any? {
        return this.mediaRubino.post_cover
    }
}
