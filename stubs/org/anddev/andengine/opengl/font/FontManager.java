package org.anddev.andengine.opengl.font;

/** Stand-in for AndEngine's FontManager: there is no GL to render glyphs into, so loading is a no-op. */
public class FontManager {
	public void loadFonts(final Font... pFonts) {
	}
}
