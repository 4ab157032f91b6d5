/*
 * Guava predicate: a nonzero flag tests a String for non-null, and zero tests a Map.Entry's key,
 * throwing on a null entry.
 */
package predicates;

import com.google.common.base.Predicate;

import java.util.Map;

public final class NonNullPredicate implements Predicate {
    public final int flag;

    public NonNullPredicate(int i) {
        this.flag = i;
    }

    @Override
    public final boolean apply(Object obj) {
        return this.flag != 0 ? ((String) obj) != null : ((Map.Entry) obj).getKey() != null;
    }
}
