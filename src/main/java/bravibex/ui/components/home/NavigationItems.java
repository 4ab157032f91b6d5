package bravibex.ui.components.home;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DownloadKt;
import androidx.compose.material.icons.filled.EqualizerKt;
import androidx.compose.material.icons.filled.HistoryKt;
import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.material.icons.filled.WidgetsKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.StrokeCap;
import androidx.compose.ui.graphics.StrokeJoin;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.unit.Dp;

import kotlin.collections.EmptyList;

/**
 * Base for the navigation entries. Each subclass has a private constructor, so its INSTANCE field
 * is the only object of that type. The five route strings are all different, so a route identifies
 * exactly one item.
 */
public abstract class NavigationItems {
    public final String route;
    public final ImageVector icon;
    public final String label;

    public NavigationItems(String route, ImageVector icon, String label) {
        this.route = route;
        this.icon = icon;
        this.label = label;
    }

    public static final class Home extends NavigationItems {
        public static final Home INSTANCE = new Home();

        private Home() {
            // getIcon has to be static because arguments to super are evaluated before the object
            // exists, so no instance method can be called here. The icon is therefore built while
            // INSTANCE is being created, when this class is first used.
            super("home", getIcon(), "دانلودر");
        }

        // Builds the shared icon on first use and caches it in the icon holder.
        private static ImageVector getIcon() {
            Icons.Filled filledIcons = Icons.Filled.a;
            // Home draws the download icon under a different name. Swapping the icon means
            // changing both this read and the write at the end of the branch, or every call
            // rebuilds the vector.
            ImageVector imageVector = DownloadKt.a;
            if (imageVector == null) {
                Dp.Companion companion = Dp.d;
                // The default size and the viewport are both 24 by 24, so every path coordinate
                // below is in those units. For example, a point at 19, 9 lies near the right edge.
                ImageVector.Builder builder = new ImageVector.Builder("Filled.Download", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                EmptyList emptyPath = VectorKt.a;
                Color.b.getClass();
                SolidColor solidColor = new SolidColor(Color.c);
                StrokeCap.a.getClass();
                StrokeJoin.a.getClass();
                PathBuilder pathBuilder = new PathBuilder();
                pathBuilder.h(5.0f, 20.0f);
                pathBuilder.e(14.0f);
                pathBuilder.l(-2.0f);
                pathBuilder.d(5.0f);
                pathBuilder.k(20.0f);
                pathBuilder.a();
                pathBuilder.h(19.0f, 9.0f);
                pathBuilder.e(-4.0f);
                pathBuilder.k(3.0f);
                pathBuilder.d(9.0f);
                pathBuilder.l(6.0f);
                pathBuilder.d(5.0f);
                pathBuilder.g(7.0f, 7.0f);
                pathBuilder.f(19.0f, 9.0f);
                pathBuilder.a();
                ImageVector.Builder.c(builder, pathBuilder.a, solidColor, StrokeJoin.c);
                imageVector = builder.d();
                DownloadKt.a = imageVector;
            }
            return imageVector;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Home)) return false;

            Home home = (Home) other;

            return true;
        }

        @Override
        public int hashCode() {
            // A fixed value keeps the hash consistent with equals, which treats every instance as
            // the same.
            return 582440838;
        }

        @Override
        public String toString() {
            // Returns the bare type name, not the route or the label.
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
            Icons.Filled filledIcons = Icons.Filled.a;
            // Downloads draws the history icon, not a download icon. This read and the write at
            // the end of the branch must use the same holder.
            ImageVector imageVector = HistoryKt.a;
            if (imageVector == null) {
                Dp.Companion companion = Dp.d;
                // Same 24 by 24 size and viewport as the other icons. The arc-like steps below
                // stay inside that box.
                ImageVector.Builder builder = new ImageVector.Builder("Filled.History", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                EmptyList emptyPath = VectorKt.a;
                Color.b.getClass();
                SolidColor solidColor = new SolidColor(Color.c);
                StrokeCap.a.getClass();
                StrokeJoin.a.getClass();
                PathBuilder pathBuilder = new PathBuilder();
                pathBuilder.h(13.0f, 3.0f);
                pathBuilder.c(-4.97f, 0.0f, -9.0f, 4.03f, -9.0f, 9.0f);
                pathBuilder.f(1.0f, 12.0f);
                pathBuilder.g(3.89f, 3.89f);
                pathBuilder.g(0.07f, 0.14f);
                pathBuilder.f(9.0f, 12.0f);
                pathBuilder.f(6.0f, 12.0f);
                pathBuilder.c(0.0f, -3.87f, 3.13f, -7.0f, 7.0f, -7.0f);
                pathBuilder.j(7.0f, 3.13f, 7.0f, 7.0f);
                pathBuilder.j(-3.13f, 7.0f, -7.0f, 7.0f);
                pathBuilder.c(-1.93f, 0.0f, -3.68f, -0.79f, -4.94f, -2.06f);
                pathBuilder.g(-1.42f, 1.42f);
                pathBuilder.b(8.27f, 19.99f, 10.51f, 21.0f, 13.0f, 21.0f);
                pathBuilder.c(4.97f, 0.0f, 9.0f, -4.03f, 9.0f, -9.0f);
                pathBuilder.j(-4.03f, -9.0f, -9.0f, -9.0f);
                pathBuilder.a();
                pathBuilder.h(12.0f, 8.0f);
                pathBuilder.l(5.0f);
                pathBuilder.g(4.28f, 2.54f);
                pathBuilder.g(0.72f, -1.21f);
                pathBuilder.g(-3.5f, -2.08f);
                pathBuilder.f(13.5f, 8.0f);
                pathBuilder.f(12.0f, 8.0f);
                pathBuilder.a();
                ImageVector.Builder.c(builder, pathBuilder.a, solidColor, StrokeJoin.c);
                imageVector = builder.d();
                HistoryKt.a = imageVector;
            }
            return imageVector;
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
            // A fixed value keeps the hash consistent with equals.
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
            // The route is spelled "unFollow" with a capital F, but toString gives "Unfollow", so
            // the type name cannot stand in for the route.
            super("unFollow", getIcon(), "آنفالویاب");
        }

        // Builds the shared icon on first use and caches it in the icon holder.
        private static ImageVector getIcon() {
            Icons.Filled filledIcons = Icons.Filled.a;
            // Unfollow draws the equalizer icon. This read and the write at the end of the branch
            // must stay on the same holder.
            ImageVector imageVector = EqualizerKt.a;
            if (imageVector == null) {
                Dp.Companion companion = Dp.d;
                ImageVector.Builder builder = new ImageVector.Builder("Filled.Equalizer", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                EmptyList emptyPath = VectorKt.a;
                Color.b.getClass();
                SolidColor solidColor = new SolidColor(Color.c);
                StrokeCap.a.getClass();
                StrokeJoin.a.getClass();
                PathBuilder pathBuilder = new PathBuilder();
                pathBuilder.h(10.0f, 20.0f);
                pathBuilder.e(4.0f);
                pathBuilder.f(14.0f, 4.0f);
                pathBuilder.e(-4.0f);
                pathBuilder.l(16.0f);
                pathBuilder.a();
                pathBuilder.h(4.0f, 20.0f);
                pathBuilder.e(4.0f);
                pathBuilder.l(-8.0f);
                pathBuilder.f(4.0f, 12.0f);
                pathBuilder.l(8.0f);
                pathBuilder.a();
                pathBuilder.h(16.0f, 9.0f);
                pathBuilder.l(11.0f);
                pathBuilder.e(4.0f);
                pathBuilder.f(20.0f, 9.0f);
                pathBuilder.e(-4.0f);
                pathBuilder.a();
                ImageVector.Builder.c(builder, pathBuilder.a, solidColor, StrokeJoin.c);
                imageVector = builder.d();
                EqualizerKt.a = imageVector;
            }
            return imageVector;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Unfollow)) return false;

            Unfollow unfollow = (Unfollow) other;

            return true;
        }

        @Override
        public int hashCode() {
            // A fixed value keeps the hash consistent with equals. A negative value is as valid as
            // any other int.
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
            Icons.Filled filledIcons = Icons.Filled.a;
            ImageVector imageVector = SearchKt.a;
            if (imageVector == null) {
                Dp.Companion companion = Dp.d;
                ImageVector.Builder builder = new ImageVector.Builder("Filled.Search", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                EmptyList emptyPath = VectorKt.a;
                Color.b.getClass();
                SolidColor solidColor = new SolidColor(Color.c);
                StrokeCap.a.getClass();
                StrokeJoin.a.getClass();
                PathBuilder pathBuilder = new PathBuilder();
                pathBuilder.h(15.5f, 14.0f);
                pathBuilder.e(-0.79f);
                pathBuilder.g(-0.28f, -0.27f);
                pathBuilder.b(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f);
                pathBuilder.b(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f);
                pathBuilder.i(3.0f, 5.91f, 3.0f, 9.5f);
                pathBuilder.i(5.91f, 16.0f, 9.5f, 16.0f);
                pathBuilder.c(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f);
                pathBuilder.g(0.27f, 0.28f);
                pathBuilder.l(0.79f);
                pathBuilder.g(5.0f, 4.99f);
                pathBuilder.f(20.49f, 19.0f);
                pathBuilder.g(-4.99f, -5.0f);
                pathBuilder.a();
                pathBuilder.h(9.5f, 14.0f);
                pathBuilder.b(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f);
                pathBuilder.i(7.01f, 5.0f, 9.5f, 5.0f);
                pathBuilder.i(14.0f, 7.01f, 14.0f, 9.5f);
                pathBuilder.i(11.99f, 14.0f, 9.5f, 14.0f);
                pathBuilder.a();
                ImageVector.Builder.c(builder, pathBuilder.a, solidColor, StrokeJoin.c);
                imageVector = builder.d();
                SearchKt.a = imageVector;
            }
            return imageVector;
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
            // A fixed value keeps the hash consistent with equals.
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
            super("services", getIcon(), "سرویس ها");
        }

        // Builds the shared icon on first use and caches it in the icon holder.
        private static ImageVector getIcon() {
            Icons.Filled filledIcons = Icons.Filled.a;
            ImageVector imageVector = WidgetsKt.a;
            if (imageVector == null) {
                Dp.Companion companion = Dp.d;
                // The four closed shapes below are three squares and one tilted square, all in the
                // 24 by 24 viewport. The tilted one extends from 11 to about 22.3 across.
                ImageVector.Builder builder = new ImageVector.Builder("Filled.Widgets", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                EmptyList emptyPath = VectorKt.a;
                Color.b.getClass();
                SolidColor solidColor = new SolidColor(Color.c);
                StrokeCap.a.getClass();
                StrokeJoin.a.getClass();
                PathBuilder pathBuilder = new PathBuilder();
                pathBuilder.h(13.0f, 13.0f);
                pathBuilder.l(8.0f);
                pathBuilder.e(8.0f);
                pathBuilder.l(-8.0f);
                pathBuilder.e(-8.0f);
                pathBuilder.a();
                pathBuilder.h(3.0f, 21.0f);
                pathBuilder.e(8.0f);
                pathBuilder.l(-8.0f);
                pathBuilder.f(3.0f, 13.0f);
                pathBuilder.l(8.0f);
                pathBuilder.a();
                pathBuilder.h(3.0f, 3.0f);
                pathBuilder.l(8.0f);
                pathBuilder.e(8.0f);
                pathBuilder.f(11.0f, 3.0f);
                pathBuilder.f(3.0f, 3.0f);
                pathBuilder.a();
                pathBuilder.h(16.66f, 1.69f);
                pathBuilder.f(11.0f, 7.34f);
                pathBuilder.f(16.66f, 13.0f);
                pathBuilder.g(5.66f, -5.66f);
                pathBuilder.g(-5.66f, -5.65f);
                pathBuilder.a();
                ImageVector.Builder.c(builder, pathBuilder.a, solidColor, StrokeJoin.c);
                imageVector = builder.d();
                WidgetsKt.a = imageVector;
            }
            return imageVector;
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
            // A fixed value keeps the hash consistent with equals.
            return 803981189;
        }

        @Override
        public String toString() {
            return "Services";
        }
    }
}
