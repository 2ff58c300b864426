/*
 * An unchanging width and height in world units, made by MultipleVirtualViewportBuilder and read
 * by the camera each time its viewport is updated.
 */
package com.fensario.wireconnect.services;

/**
 * The size of the world area a camera shows.
 */
public class VirtualViewport {

    private final float virtualWidth;
    private final float virtualHeight;

    public VirtualViewport(float virtualWidth, float virtualHeight) {
        this.virtualWidth = virtualWidth;
        this.virtualHeight = virtualHeight;
    }

    public float getVirtualWidth() {
        return virtualWidth;
    }

    public float getVirtualHeight() {
        return virtualHeight;
    }

}
