package org.anddev.andengine.engine.options.resolutionpolicy;

/**
 * Stand-in for AndEngine's FillResolutionPolicy: the surface fills its parent (see
 * BaseGameActivity.createSurfaceViewLayoutParams) and the camera is stretched over it (see
 * Engine.onTouch).
 */
public class FillResolutionPolicy {
}
