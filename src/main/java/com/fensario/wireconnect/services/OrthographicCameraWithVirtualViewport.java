package com.fensario.wireconnect.services;

import com.badlogic.gdx.graphics.OrthographicCamera;

/**
 * An orthographic camera whose viewport is the world area of a VirtualViewport, so unproject maps
 * the whole window onto that area.
 */
public class OrthographicCameraWithVirtualViewport extends OrthographicCamera {

    private VirtualViewport virtualViewport;

    public OrthographicCameraWithVirtualViewport(VirtualViewport virtualViewport) {
        super(virtualViewport.getVirtualWidth(), virtualViewport.getVirtualHeight());
        this.virtualViewport = virtualViewport;
    }

    /**
     * The camera keeps its old size until updateViewport is called.
     */
    public void setVirtualViewport(VirtualViewport virtualViewport) {
        this.virtualViewport = virtualViewport;
    }

    public void updateViewport() {
        viewportWidth = virtualViewport.getVirtualWidth();
        viewportHeight = virtualViewport.getVirtualHeight();
        // update() recomputes the projection, so unproject uses the new size. The camera's
        // position is left as it was.
        update();
    }

}
