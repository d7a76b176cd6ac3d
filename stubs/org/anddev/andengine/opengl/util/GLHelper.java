package org.anddev.andengine.opengl.util;

import javax.microedition.khronos.opengles.GL10;

/** Stand-in for AndEngine's GLHelper. */
public class GLHelper {
	/**
	 * Calls glEnable every time, while AndEngine skips the call when dither is already on.
	 */
	public static void enableDither(final GL10 pGL) {
		pGL.glEnable(GL10.GL_DITHER);
	}
}
