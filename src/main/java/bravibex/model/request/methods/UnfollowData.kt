/*
 * Pairs fixed base follower and following lists with reassignable current lists and refresh time
 * for one page.
 */
package bravibex.model.request.methods

import bravibex.model.response.methods.PageRubika

data class UnfollowData(
    val id: Int? = 0,
    val followersBase: List<PageRubika>,
    var followers: List<PageRubika>,
    val followingsBase: List<PageRubika>,
    var followings: List<PageRubika>,
    val pageId: String,
    var refreshTime: String,
)
