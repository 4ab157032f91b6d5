/*
 * Sorts BaseUrl entries by int field c in ascending order and breaks ties with compareTo on field
 * b.
 */
package app.dash;

import androidx.media3.exoplayer.dash.manifest.BaseUrl;

import java.util.Comparator;

public final class BaseUrlComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        BaseUrl baseUrl = (BaseUrl) obj;
        BaseUrl baseUrl2 = (BaseUrl) obj2;
        int compare = Integer.compare(baseUrl.c, baseUrl2.c);
        // For example, c values 1 and 2 give a negative result without comparing b, and equal c
        // values fall through to b.
        return compare == 0 ? baseUrl.b.compareTo(baseUrl2.b) : compare;
    }
}
