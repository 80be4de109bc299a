/*
 * Immutable set of five row-layout integers, where limit is not passed in but computed as width
 * plus offset; width 5 and offset 3 give limit 8.
 */
package com.garsavex.sdk.internal;

final class RowInfo {
    private final int start;
    private final int end;
    private final int limit;
    private final int width;
    private final int offset;

    /**
     * Arguments come in the order start, width, offset, end, which differs from the field order.
     */
    RowInfo(int start, int width, int offset, int end) {
        this.start = start;
        this.end = end;
        this.offset = offset;
        this.width = width;
        this.limit = width + offset;
    }

    int getStart() {
        return start;
    }

    int getEnd() {
        return end;
    }

    int getLimit() {
        return limit;
    }

    int getWidth() {
        return width;
    }

    int getOffset() {
        return offset;
    }
}
