package bravibex.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * These run during class initialization; a malformed hex string makes Color.parseColor throw
 * and the class fail to load.
 */
val primaryRed = parseArgbColor("FF", "F53E4F")
val primaryRedSoft = parseArgbColor("AB", "F53E4F")
val primaryRedMuted = parseArgbColor("AA", "F53E4F")
val lightRedSurface = Color(4294945382L)
val primaryRedFaint = parseArgbColor("22", "F53E4F")
val darkRedBackground = Color(4294832629L)
val neutralSurface = Color(4282466625L)
val neutralLight = Color(2856403265L)
val white = parseArgbColor("ff", "ffffff")

/**
 * Builds "#" + alpha + rgb, so alpha must be two hex digits and rgb six; "AB" gives alpha 171
 * of 255, about 67%.
 */
fun parseArgbColor(alpha: String, rgb: String): Color {
    val argb = android.graphics.Color.parseColor("#" + alpha + rgb)
    return Color(argb)
}

// Brand and accents: the red above, on light surfaces with dark text.
@get:JvmName("getAccentColorUpper")
val AccentColor = primaryRed
val accentColor = primaryRed
val primaryColor = primaryRed
@get:JvmName("getPrimaryColorUpper")
val PrimaryColor = primaryRed
@get:JvmName("getPrimaryUpper")
val Primary = primaryRed
val primary = primaryRed
val onPrimaryColor = white
val secondary = Color(0xFF455A64)
val Green = Color(0xFF2E7D32)
val ColorGreen = Color(0xFF2E7D32)
val ColorBlue = Color(0xFF1565C0)
val ColorBlack = Color(0xFF111111)
val ColorOffWhite = Color(0xFFF7F4F4)
val ColorTransparent = Color(0x00000000)
val errorColor = Color(0xFFC62828)
val NoticeColor = Color(0xFFE65100)
fun downloadColor(): Color = ColorGreen

// Surfaces.
@get:JvmName("getBackgroundColorUpper")
val BackgroundColor = Color(0xFFF5F5F5)
val background = BackgroundColor
val backgroundColor = BackgroundColor
val surfaceColor = white
val cardBackground = white
val ItemBackground = white
val BoxBackground = white
val dialogBackground = white
val MenuBackgroundColor = white
val downloadManagerCardColor = white
val overlayColor = primaryRedFaint
val splashScreen = primaryRed
val statusBarColor = BackgroundColor
val barColor = BackgroundColor
val lightBarColor = white
val topBarBackground = white
val tabRowColor = white
val buttonColor = primaryRed
val snackbarContainer = Color(0xFF323232)
val snackbarRtlContainer = Color(0xFF323232)

// Text and icons: dark on the light surfaces, grey for secondary lines.
val textColor = Color(0xFF212121)
@get:JvmName("getTextColorUpper")
val TextColor = textColor
val primaryText = textColor
val inputTextColor = textColor
val SearchTextColor = textColor
val topBarText = textColor
val downloadManagerTextColor = textColor
val LabelColor = textColor
val contentColor = Color(0xFF616161)
val IconColor = Color(0xFF424242)
val IconTintColor = IconColor
val greyText = Color(0xFF757575)
val appGrey = greyText
val hintTextColor = Color(0xFF9E9E9E)
val helpTextColor = greyText
val SubtitleColor = greyText
val SubtitleTextColor = greyText
val snackbarContent = white
val snackbarRtlContent = white
val activeLabelColor = IconColor
val inactiveLabelColor = primaryRed
val tabTextColor = textColor
val selectedTabColor = primaryRed
val unselectedTabColor = greyText
@get:JvmName("getSelectedTabColorUpper")
val SelectedTabColor = primaryRed
@get:JvmName("getUnselectedTabColorUpper")
val UnselectedTabColor = greyText
val PlayIconColor = white
val PlayIconTint = white

// Lines, progress and gradients.
val borderColor = Color(0xFFBDBDBD)
val CursorColor = primaryRed
val progressColor = primaryRed
@get:JvmName("getProgressColorUpper")
val ProgressColor = primaryRed
val ProgressTrackColor = Color(0xFFFFCDD2)
val LoadingColor = primaryRed
val IndicatorColor = primaryRed
val gradientStartColor = primaryRed
val gradientEndColor = Color(0xFFFF9800)
