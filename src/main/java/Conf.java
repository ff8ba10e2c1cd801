/*
 * Shared constants that classes take in by implementing this interface: the layout of the 400x400
 * area, box and play-field sizes, timing and the rank tables. Times are counted in frames:
 * WAIT_TIME is 20 ms at RUN_RATE 50, so INFO_SHOW_TIME is 150 frames and LVUP_SHOW_TIME is 250.
 */
import java.awt.Font;

interface Conf{
	String COPYRIGHT="Copyright 2001 example author";

	int AP_W=400;
	int AP_H=400;
	int GAME_X=0;
	int GAME_Y=0;
	int GAME_H=AP_H;
	int BOX_W=30;
	int BOX_H=75;
	int BOX_X=0;
	int BOX_Y=325;
	int BOX_NUM=10;
	int BOX_MAX_VOLUM=BOX_W*BOX_H;
	int BOX_SAMPLE_H=10;
	int BOX_SAMPLE_Y=340;
	int GAME_W=BOX_W*BOX_NUM;
	int FALL_X=0;
	int FALL_Y=0;
	int FALL_W=GAME_W;
	int FALL_H=325;
	int STATE_X=GAME_W;
	int STATE_Y=0;
	int STATE_W=AP_W-GAME_W;
	int STATE_H=GAME_H;
	int RUN_RATE=50;
	int WAIT_TIME=1000/RUN_RATE;
	int LV_UP_TIME=3000;
	int SAMPLE_COLOR_MIX=5;

	/**
	 * Rising per-channel color-distance limits for ranks 0 to 5; entry 0 is 0, so rank 0 needs
	 * an exact match.
	 */
	int[] OK_DIFF={0, 5, 10, 20, 30, 50};
	int[] OK_SCORE={50, 10, 5, 3, 2, 1};
	String[] OK_MSG={"Perfect", "Excellent", "Great",
			"Nice", "good", "ok", "stop", "done"};

	Font TITLE_FONT=new Font("Serif", Font.BOLD, 50);
	Font TITLE_MSG_FONT=new Font("Serif", Font.BOLD, 20);
	Font COPYRIGHT_FONT=new Font("Serif", Font.PLAIN, 18);
	Font OK_MSG_FONT=new Font("Serif", Font.PLAIN, 15);
	Font OK_SCORE_FONT=new Font("Serif", Font.PLAIN, 10);
	Font LVUP_MSG_FONT=new Font("Serif", Font.BOLD, 50);
	Font PAUSE_MSG_FONT=new Font("Serif", Font.BOLD, 18);
	Font GAMEOVER_MSG_FONT=new Font("Serif", Font.BOLD, 50);

	int INFO_SHOW_TIME=3000/WAIT_TIME;
	int LVUP_SHOW_TIME=5000/WAIT_TIME;
	int HAISUI_VOLUM=1;
	
	int MODE_TITLE=0;
	int MODE_PLAY=1;
	int MODE_PAUSE=2;
	int MODE_GAME_OVER=3;
}
