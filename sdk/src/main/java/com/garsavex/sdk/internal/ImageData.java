/*
 * Carries one image's bytes, format, optional planes and name, with an optional pixel size and a
 * mutable scale, size hint and tag.
 */
package com.garsavex.sdk.internal;

import java.util.List;

public final class ImageData {
    private final byte[] bytes;
    private final int height;
    private final int width;
    private final String format;
    private int bitLength;
    private final List<byte[]> planes;
    private final String name;
    private Integer scale;
    private Integer sizeHint;
    private Object tag;

    public ImageData(byte[] bytes, String format, List<byte[]> planes, String name) {
        // Width and height of -1 mark the size as unknown, so hasSize returns false for images
        // built this way.
        this(bytes, format, planes, name, -1, -1);
    }

    public List<byte[]> getPlanes() {
        return planes;
    }

    public String getName() {
        return name;
    }

    public Object getTag() {
        return tag;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public String getFormat() {
        return format;
    }

    public boolean hasSize() {
        // Zero counts as a known size; only a negative dimension makes this false.
        return height >= 0 && width >= 0;
    }

    public ImageData(byte[] bytes, String format, List<byte[]> planes, String name, int width, int height) {
        this.bytes = bytes;
        // Stored as bits: a 1,000-byte array gives 8,000, and null bytes give 0.
        this.bitLength = bytes == null ? 0 : bytes.length * 8;
        this.format = format;
        this.planes = planes;
        this.name = name;
        this.height = height;
        this.width = width;
    }

    /**
     * scale, sizeHint and tag start null and have setters; the remaining fields are set once in
     * the constructor.
     */
    public void setScale(Integer scale) {
        this.scale = scale;
    }

    public void setSizeHint(Integer sizeHint) {
        this.sizeHint = sizeHint;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
