package bravibex.ui.components.home

import bravibex.app.RubikaApp

// Profile picture of the current page, or a default image when none is loaded
internal object ProfileImageUrl : Function0 <String>{
    /**
     * Falls back to a fixed remote image whenever there is no current value or its profile is
     * null.
     */
    override fun invoke() = (RubikaApp.currentValue.value?.profile)
        ?: "https://upload.wikimedia.org/wikipedia/commons/thumb/b/b5/" +
                "Windows_10_Default_Profile_Picture.svg/768px-" +
                "Windows_10_Default_Profile_Picture.svg.png?20221210150350"

}
