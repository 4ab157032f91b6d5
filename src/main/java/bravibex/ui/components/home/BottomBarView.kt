/*
 * Draws a five-item bottom navigation bar whose selection and clicks are driven by the caller's
 * NavHostController. It watches the current back-stack entry and highlights each item whose route
 * appears in the current destination's hierarchy. Tapping an item navigates to its route and pops
 * the back stack to the graph's start destination. Icon sizes and label widths are derived from
 * the screen width and the slot each item gets.
 */
package bravibex.ui.components.home

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomAppBar
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import BraviBex.ir.R
import bravibex.ui.theme.accentColor
import bravibex.ui.theme.backgroundColor
import bravibex.ui.theme.contentColor
import bravibex.util.ActivityUtil

/**
 * navController must already have a graph set, because the click handler reads
 * graph.startDestinationRoute.
 */
@Composable
fun BottomBarView(navController: NavHostController) {
    // List order is the order of the slots, so Home sits third of five, in the middle.
    val navigationItems = listOf(
        NavigationItems.Downloads.INSTANCE,
        NavigationItems.Search.INSTANCE,
        NavigationItems.Home.INSTANCE,
        NavigationItems.Unfollow.INSTANCE,
        NavigationItems.Services.INSTANCE
    )

    // The cutout shape only has an effect when an enclosing Scaffold docks a floating action
    // button into the bar.
    BottomAppBar(
        modifier = Modifier.fillMaxWidth(),
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        cutoutShape = RoundedCornerShape(50),
        contentPadding = PaddingValues(0.dp, 5.dp, 0.dp, 5.dp)
    ) {

        // Collecting the entry as State makes the bar recompose on every navigation; before the
        // first entry this is null and no item is selected.
        val currentDestination = navController.currentBackStackEntryAsState().value?.destination
        val context = LocalContext.current

         // For a 360 dp width the home icon is 360 / 15.1048946 ≈ 23.8 dp and the others are 360 /
         // 17.8512391 ≈ 20.2 dp.
         ActivityUtil(context).getScreenWidthDp().also { screenWidth ->
            navigationItems.forEach { item ->
                // Icon size follows the screen width; the home item gets a larger icon
                val iconSize = Modifier.size(
                    (screenWidth / if (item.route == "home"){ 15.1048946 }else{ 17.8512391 }).toFloat().dp
                )



                // hierarchy includes the destination and each parent graph, so an item stays
                // selected inside a nested graph with its route; "== true" turns a null
                // destination into false.
                val isSelected = currentDestination?.hierarchy?.any { it.route == item.route } == true

                BottomNavigationItem(
                    selected = isSelected,
                    onClick = {
                        navController.navigate(item.route) {
                            // If startDestinationRoute is null, nothing is popped and the new
                            // entry is stacked on the old ones.
                            navController.graph.startDestinationRoute?.let { startRoute ->
                                popUpTo(startRoute) {
                                    // Inclusive removes the start destination itself, so Back from
                                    // the newly opened tab does not return to it.
                                    inclusive = true
                                }
                            }
                            // Prevents a second copy of the destination when its tab is tapped
                            // while it is already on top.
                            launchSingleTop = true
                            // No saveState is requested when popping, so each visit to a tab
                            // starts from a fresh state.
                            restoreState = false
                        }
                    },
                    icon = {
                        Icon(
                            imageVector = item.icon,
                            contentDescription = item.label,
                            modifier = iconSize
                        )
                    },
                    label = {
                        BoxWithConstraints(contentAlignment = Alignment.Center) {
                            // wrapContentWidth(unbounded) lets the text be 24 dp wider than its
                            // slot, spilling 12 dp into each neighbour while staying centred;
                            // anything longer is cut with an ellipsis on one line.
                            Text(
                                text = item.label,
                                modifier = Modifier
                                    .wrapContentWidth(unbounded = true)
                                    .width(maxWidth + 24.dp),
                                color = if (isSelected) accentColor else contentColor,
                                fontWeight = if (item.route == "home") FontWeight.Bold else FontWeight.Normal,
                                fontFamily = FontFamily(Font(R.font.avama, FontWeight.Normal)),
                                textAlign = TextAlign.Center,
                                overflow = TextOverflow.Ellipsis,
                                softWrap = false,
                                maxLines = 1
                            )
                        }
                    },
                    alwaysShowLabel = true,
                    selectedContentColor = accentColor,
                    unselectedContentColor = contentColor
                )
            }
        }
    }
}
