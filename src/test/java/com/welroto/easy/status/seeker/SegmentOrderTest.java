/*
 * Sorting three default Segments with SegmentComparator must leave them in their first order.
 * List.sort is stable, so this holds whenever the comparator ranks them equal or already
 * ascending.
 */
package com.welroto.easy.status.seeker;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class SegmentOrderTest {

    @Test
    @SuppressWarnings("unchecked")
    public void sortingKeepsTheSegmentsInTheirOrder() {
        List<Segment> segments = List.of(new Segment(), new Segment(), new Segment());
        List<Segment> sorted = new ArrayList<>(segments);
        sorted.sort(new SegmentComparator<Segment>());
        assertEquals(segments, sorted);
    }
}
