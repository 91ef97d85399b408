package com.welroto.easy.status.seeker;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SegmentComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        // Both segments share the same constant sort key, so the order stays as given.
        ((Segment) t).getClass();
        ((Segment) t2).getClass();
        return ComparisonsKt.compareValues(0.0F, 0.0F);
    }
}
