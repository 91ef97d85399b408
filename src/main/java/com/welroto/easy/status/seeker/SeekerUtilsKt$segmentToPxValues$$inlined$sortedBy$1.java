package com.welroto.easy.status.seeker;

import U5.Segment;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SeekerUtilsKt$segmentToPxValues$$inlined$sortedBy$1<T> implements java.util.Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        // Both segments share the same constant sort key, so the order stays as given.
        ((Segment) t).getClass();
        Float key = 0.0F;
        ((Segment) t2).getClass();
        return ComparisonsKt.compareValues(key, Float.valueOf(0.0F));
    }
}
