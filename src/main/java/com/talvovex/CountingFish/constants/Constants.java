package com.talvovex.CountingFish.constants;

/**
 * Interface fields are implicitly public static final, so these are compile-time constants copied
 * into every class that reads them.
 */
public interface Constants {
    boolean LOG_IS_SHOW = false; // false to hide log output
	/**
	 * The effect coordinates assume this 720x480 camera; the right-entering fish starts at x 740,
	 * just past the edge.
	 */
	int CAMERA_WIDTH = 720;
	int CAMERA_HEIGHT = 480;
	int MAX_QUESTION= 11; // maximum question.
	int MAX_LEVEL= 10; // maximum level.
	int MAXFISHS = 20; // maximum fishs
	int PositionHideMenuY = -150; // Menu start position
	int CELL_WIDTH = 32; // cell width size
	int CELL_HEIGHT = 32; // cell height size
	int CELL_FRAME = 4; // cell frame between two cell.
	int MATRIX_CELL_X = 9; // 9x8 matrix
	int MATRIX_CELL_Y = 8; // 9x8 matrix
	float SPEED_MENUOPTION = 0.1f; // Speed of Menu
	float SPEED_MENULEVELMAIN = 1.5f; // Speed when you change level
	int CELLS_HORIZONTAL = 22; // cells horizontal
	int CELLS_VERTICAL = 15; // cell vertical
	int COUNT_TYPE_FISH = 11; // count types fish of game
	float TIME_WAITING_SHOWRESULTS = 3f; // time to show results
	int PERCENT_CORRECT_ANSWERS = 50; // percent of correct answers
	int FISHS_BIGCIRCLE = 8; // fishs in the big circle
	float TIME_WAITING_QUESTION = 8f; // time waiting on a question
}
