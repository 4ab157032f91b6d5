/*
 * Defines a fixed set of navigation destinations, each a singleton subclass of one abstract base
 * that holds a route key, a Material filled icon and a display label. Each subclass gets its icon
 * from a private static helper while its INSTANCE field is being initialized. It passes that icon
 * to the base constructor along with literal route and label strings. Callers read the three
 * public final fields, and equality, hashing and toString depend only on the subclass type.
 */
package bravibex.ui.components.home;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DownloadKt;
import androidx.compose.material.icons.filled.EqualizerKt;
import androidx.compose.material.icons.filled.HistoryKt;
import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.material.icons.filled.WidgetsKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Base type for every destination; its three fields are set once in the constructor and never
 * reassigned, so an item does not change after it is created.
 */
public abstract class NavigationItems {
    public final String route;
    public final ImageVector icon;
    public final String label;

    /**
     * Stores the arguments as given without checks, so a null icon or label would reach whatever
     * reads these fields.
     */
    public NavigationItems(String route, ImageVector icon, String label) {
        this.route = route;
        this.icon = icon;
        this.label = label;
    }

    public static final class Home extends NavigationItems {
        /**
         * Created when the class is first initialized; the private constructor makes this the only
         * instance.
         */
        public static final Home INSTANCE = new Home();

        private Home() {
            // getIcon runs before super returns, which works because it is static and uses no
            // instance state.
            super("home", getIcon(), "دانلودر");
        }

        // Builds the shared icon on first use and caches it in the icon holder.
        private static ImageVector getIcon() {
            return DownloadKt.getDownload(Icons.Filled.INSTANCE);
        }

        @Override
        public boolean equals(Object other) {
            // Any two Home objects compare equal, which matches identity because only INSTANCE
            // exists.
            if (this == other) return true;
            if (!(other instanceof Home)) return false;

            Home home = (Home) other;

            return true;
        }

        @Override
        public int hashCode() {
            // A fixed value keeps hashCode consistent with equals, which treats every Home as
            // equal.
            return 582440838;
        }

        @Override
        public String toString() {
            // Returns the simple type name rather than the route or the label.
            return "Home";
        }
    }

    public static final class Downloads extends NavigationItems {
        public static final Downloads INSTANCE = new Downloads();

        private Downloads() {
            super("downloads", getIcon(), "دانلود ها");
        }

        // Builds the shared icon on first use and caches it in the icon holder.
        private static ImageVector getIcon() {
            return HistoryKt.getHistory(Icons.Filled.INSTANCE);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Downloads)) return false;

            Downloads downloads = (Downloads) other;

            return true;
        }

        @Override
        public int hashCode() {
            return 660502180;
        }

        @Override
        public String toString() {
            return "Downloads";
        }
    }

    public static final class Unfollow extends NavigationItems {
        public static final Unfollow INSTANCE = new Unfollow();

        private Unfollow() {
            // This route is spelled in mixed case as unFollow, while the other routes are all
            // lowercase.
            super("unFollow", getIcon(), "آنفالویاب");
        }

        // Builds the shared icon on first use and caches it in the icon holder.
        private static ImageVector getIcon() {
            return EqualizerKt.getEqualizer(Icons.Filled.INSTANCE);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            // Uses the same type-only equality as Home, so any Unfollow compares equal to any
            // other.
            if (!(other instanceof Unfollow)) return false;

            Unfollow unfollow = (Unfollow) other;

            return true;
        }

        @Override
        public int hashCode() {
            return -957683023;
        }

        @Override
        public String toString() {
            return "Unfollow";
        }
    }

    public static final class Search extends NavigationItems {
        public static final Search INSTANCE = new Search();

        private Search() {
            super("search", getIcon(), "جستجو");
        }

        // Builds the shared icon on first use and caches it in the icon holder.
        private static ImageVector getIcon() {
            return SearchKt.getSearch(Icons.Filled.INSTANCE);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Search)) return false;

            Search search = (Search) other;

            return true;
        }

        @Override
        public int hashCode() {
            return 1685240463;
        }

        @Override
        public String toString() {
            return "Search";
        }
    }

    public static final class Services extends NavigationItems {
        public static final Services INSTANCE = new Services();

        private Services() {
            // As in the other items, the icon is fetched once here and then shared through the
            // final icon field.
            super("services", getIcon(), "سرویس ها");
        }

        // Builds the shared icon on first use and caches it in the icon holder.
        private static ImageVector getIcon() {
            return WidgetsKt.getWidgets(Icons.Filled.INSTANCE);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Services)) return false;

            Services services = (Services) other;

            return true;
        }

        @Override
        public int hashCode() {
            // A constant hash, distinct from the other items' values, keeps it consistent with the
            // type-only equals above.
            return 803981189;
        }

        @Override
        public String toString() {
            // Like the other items, it reports its type name, so logs show Services rather than
            // the route services.
            return "Services";
        }
    }
}
