/*
 * Tests Game's rules by sending synthetic mouse events through dispatchEvent and calling step by
 * hand, without the timer thread. start begins a game and pins every box's sample colour, so drop
 * outcomes are predictable. drop then feeds a chosen drop through aiming, release and landing.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import org.junit.jupiter.api.Test;

class GameTest implements Conf{
	Game game=new Game();

	void mouse(int id, int x){
		// dispatchEvent delivers the event to the listeners Game registered on itself; y is fixed
		// at 100 and the click count at 1.
		game.dispatchEvent(new MouseEvent(game, id, 0, 0, x, 100, 1, false));
	}
	Game start(Color sample){
		mouse(MouseEvent.MOUSE_PRESSED, 0);
		// Overwrites the random samples newGame chose, so the match result depends only on the
		// test's drops.
		for(Box b : game.box)b.reset(sample);
		return game;
	}
	// puts the given drop on the line, aims it at x, clicks and steps until it has landed
	Rain drop(int radius, int color, int x){
		Rain r=new Rain(0, radius, color, 0);
		// Appended last, it becomes the drop getLineRain returns, so the move and the press steer
		// and release it.
		game.rain.append(r);
		mouse(MouseEvent.MOUSE_MOVED, x);
		mouse(MouseEvent.MOUSE_PRESSED, x);
		while(game.rain.include(r))game.step();
		return r;
	}
	String msg(Box b){
		return OK_MSG[((Info)b.info.root.data).rank];
	}

	@Test
	void newGameResetsBoxesAndScore(){
		start(Color.black);
		drop(3, 0, 15);
		game.score=9;
		game.mode=MODE_GAME_OVER;
		// The first press goes from game over to the title; the second starts a fresh game.
		mouse(MouseEvent.MOUSE_PRESSED, 0);
		mouse(MouseEvent.MOUSE_PRESSED, 0);
		assertEquals(MODE_PLAY, game.mode);
		assertEquals(0, game.score);
		assertNull(game.rain.root);
		for(Box b : game.box){
			assertEquals(0, b.waterVolum);
			assertNull(b.info.root);
			assertNotEquals(Color.black, b.sampleColor);
		}
	}
	@Test
	void clickDropsTheLineRainAndANewOneAppears(){
		// The first step spawns the aimed drop.
		start(Color.black).step();
		Rain line=game.getLineRain();
		mouse(MouseEvent.MOUSE_PRESSED, 0);
		assertFalse(line.isLine());
		game.step();
		assertNotSame(line, game.getLineRain());
		assertNotNull(game.getLineRain());
	}
	@Test
	void dropOverABoundarySplits(){
		start(Color.black);
		// x 40 lies across the first box boundary, so both boxes receive a share.
		Rain r=drop(3, 0, 40);
		int part=r.getLeftSideVolum();
		assertTrue(part>0&&part<r.volum);
		assertEquals(part, game.box[0].waterVolum);
		assertEquals(r.volum, game.box[0].waterVolum+game.box[1].waterVolum);
	}
	@Test
	void boundaryColumnGoesToTheRightBox(){
		start(Color.black);
		// Centred on the first boundary column, the right box must receive more, by the amount
		// read from Rain.DIVIDE.
		drop(0, 0, BOX_W);
		assertEquals(Rain.DIVIDE[0][8], game.box[1].waterVolum-game.box[0].waterVolum);
	}
	@Test
	void matchDrainsAndScores(){
		start(Color.white);
		drop(0, 12, 15);
		for(int i=0;i<10;i++)game.step();
		assertEquals("Perfect", msg(game.box[0]));
		assertTrue(game.score>=10);
		assertEquals(game.score, game.box[0].score);
	}
	@Test
	void emptiedBoxIsDoneWithANewSample(){
		start(Color.white);
		drop(0, 12, 15);
		while(game.box[0].haisui)game.step();
		assertEquals("done", msg(game.box[0]));
		assertNotEquals(Color.white, game.box[0].sampleColor);
		// The records are the new done record and the earlier rating still ageing.
		assertEquals(2, game.box[0].info.getNum());
	}
	@Test
	void spoiledDrainStops(){
		start(Color.white);
		drop(0, 12, 15);
		// A second, different drop into the draining box spoils the mix and stops the drain.
		drop(3, 14, 15);
		assertFalse(game.box[0].haisui);
		assertEquals("stop", msg(game.box[0]));
	}
	@Test
	void overflowEndsTheGame(){
		start(Color.black);
		// Three large drops fit in one box; the fourth overflows it.
		for(int i=0;i<3;i++)drop(3, 0, 15);
		assertEquals(MODE_PLAY, game.mode);
		drop(3, 0, 15);
		assertEquals(MODE_GAME_OVER, game.mode);
		mouse(MouseEvent.MOUSE_PRESSED, 0);
		assertEquals(MODE_TITLE, game.mode);
	}
	@Test
	void levelUp(){
		start(Color.black);
		// LV_UP_TIME-1 steps leave lv at 0; the next step makes time a multiple of LV_UP_TIME.
		for(int i=1;i<LV_UP_TIME;i++){
			mouse(MouseEvent.MOUSE_MOVED, i%BOX_NUM*BOX_W);
			game.step();
		}
		assertEquals(0, game.lv);
		game.step();
		assertEquals(1, game.lv);
		assertEquals(LVUP_SHOW_TIME, game.lvupTime);
	}
	@Test
	void pKeyPauses(){
		start(Color.black).step();
		int y=game.getLineRain().point.y;
		KeyEvent p=new KeyEvent(game, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_P, 'p');
		game.keyPressed(p);
		game.step();
		assertEquals(MODE_PAUSE, game.mode);
		// A paused step returns early, so the aimed drop has not moved.
		assertEquals(y, game.getLineRain().point.y);
		game.keyPressed(p);
		assertEquals(MODE_PLAY, game.mode);
	}
}
