/*
 * Compares two Currency objects by getCode() using compareValues, which orders a null code before
 * any non-null one.
 */
package checkout;

import app.ui.state.Currency;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

// Orders currencies by their code.
public final class ItemSortComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((Currency) obj).getCode(), ((Currency) obj2).getCode());
    }
}
