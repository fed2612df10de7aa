/*
 * Comparators for several element types in one class, selected by a flag fixed at construction;
 * compare casts both arguments to the type that flag expects, so mixed types throw
 * ClassCastException. Flag 0 orders views by z, highest first, and the default by top edge; 1
 * orders RecyclerTask entries; 2 and 8 compare one int field; 3 compares a nullable SortKey with
 * null first; 4 orders int pairs; 5 compares boxed longs; 6 orders by position in NameOrder.ORDER;
 * 7 delegates to Ranked.compareWith.
 */
package app.layout;

import android.view.View;

import com.google.android.gms.common.internal.I_2;

import entries.KeyedEntry;

import keys.SortKey;

import ordered.OrderedItem;

import ordering.NameOrder;

import pager.PageItem;

import pairs.IntPair;

import ranking.Ranked;

import recycler.RecyclerTask;

import viewcompat.ViewCompatUtils;

import java.util.Comparator;

/**
 * Several comparators in one class; {@link #flag} selects the one used by
 * {@link #compare(Object, Object)}.
 */
public final class ViewComparator implements Comparator<Object> {
    /**
     * Shared flag-5 instance; a null element fails on unboxing.
     */
    public static final ViewComparator LONG_ORDER = new ViewComparator(5);
    public final int flag;

    public ViewComparator(int flag) {
        this.flag = flag;
    }

    @Override
    public int compare(Object foo, Object bar) {
        switch (flag) {
            case 0:
                // Views with the higher z value come first
                float fooZ = ViewCompatUtils.getZ((View) foo);
                float barZ = ViewCompatUtils.getZ((View) bar);
                if (fooZ > barZ) return -1;
                if (fooZ < barZ) return 1;
                return 0;
            case 1:
                RecyclerTask isExisted = (RecyclerTask) foo;
                RecyclerTask isTriggered = (RecyclerTask) bar;
                // Tasks with a recyclerView come before those without, then immediate ones, then
                // higher priority, then smaller distance; e.g. priorities 5 and 3 with the other
                // fields equal give 3 - 5 = -2, putting the priority 5 task first.
                if ((isExisted.recyclerView == null) != (isTriggered.recyclerView == null)) {
                    return isExisted.recyclerView != null ? -1 : 1;
                }
                if (isExisted.immediate != isTriggered.immediate) {
                    return isExisted.immediate ? -1 : 1;
                }
                int diff = isTriggered.priority - isExisted.priority;
                if (diff != 0) {
                    return diff;
                }

                diff = isExisted.distance - isTriggered.distance;
                if (diff != 0) {
                    return diff;
                }

                return 0;
            case 2:
                PageItem newParams = (PageItem) foo;
                PageItem existingParams = (PageItem) bar;
                return newParams.position - existingParams.position;
            case 3:
                SortKey aU = ((KeyedEntry) foo).key;
                SortKey bU = ((KeyedEntry) bar).key;
                // Reference equality first: the same key object, or two nulls, compare equal
                // without calling compareTo.
                if (aU != bU) {
                    if (aU == null) return -1;
                    if (bU == null) return 1;
                    return aU.compareTo(bU);
                }
                return 0;
            case 4:
                IntPair a2 = (IntPair) foo;
                IntPair b2 = (IntPair) bar;
                I_2.h(a2);
                I_2.h(b2);
                // Orders by first, then by second, using comparisons rather than subtraction.
                if (a2.first == b2.first) {
                    if (a2.second == b2.second) return 0;
                    return a2.second < b2.second ? -1 : 1;
                }
                return a2.first < b2.first ? -1 : 1;
            case 5:
                return Long.compare((Long) foo, (Long) bar);
            case 6:

                String pivot = (String) foo;
                String toCompare = (String) bar;
                // indexOf yields -1 for a name not found, so unknown names sort before every
                // listed one; indices 2 and 0 give 2, placing the pivot after.
                final int
                        pivotIndex = NameOrder.ORDER.indexOf(pivot),
                        toCompareIndex = NameOrder.ORDER.indexOf(toCompare);

                return pivotIndex - toCompareIndex;

            case 7:
                return ((Ranked) foo).compareWith((Ranked) bar);

            case 8:

                final OrderedItem
                        hierarchyItem = (OrderedItem) foo,
                        horizontalHierarchy = (OrderedItem) bar;
                // Example: orders 1 and 4 give -3, so the first item comes first.
                return hierarchyItem.order - horizontalHierarchy.order;

            default:
                View hVis = (View) foo;
                View vVis = (View) bar;
                // Orders views by their top edge
                return hVis.getTop() - vVis.getTop();
        }
    }

}
