package com.fensario.wireconnect.services;

/**
 * Picks the world area to show for a window's shape: always the whole minimum area, grown in
 * width for wider windows or in height for taller ones, never past the maximum.
 */
public class MultipleVirtualViewportBuilder {

    private final float minWidth;
    private final float minHeight;
    private final float maxWidth;
    private final float maxHeight;

    public MultipleVirtualViewportBuilder(float minWidth, float minHeight, float maxWidth, float maxHeight) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    public VirtualViewport getVirtualViewport(float width, float height) {
        float aspect = width / height;
        float virtualWidth = minWidth;
        float virtualHeight = minHeight;
        // A window without a size gives no aspect, and the minimum area is kept.
        if (aspect > minWidth / minHeight) {
            // For example, with a 480x800 minimum a 960x800 window (aspect 1.2 > 0.6) shows 960
            // wide, up to maxWidth.
            virtualWidth = Math.min(maxWidth, minHeight * aspect);
        } else if (aspect < minWidth / minHeight) {
            // For example, a 480x1000 window (aspect 0.48) shows 480 / 0.48 = 1000 high, up to
            // maxHeight.
            virtualHeight = Math.min(maxHeight, minWidth / aspect);
        }
        return new VirtualViewport(virtualWidth, virtualHeight);
    }

}
