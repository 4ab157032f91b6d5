/*
 * Returns the loaded page's profile, or an empty string when there is none.
 */
package bravibex.ui.sreens

object ProfileNameProvider : () -> String {
    override fun invoke(): String {
        val profile = informationPage.value?.profile
        return profile ?: ""
    }
}
