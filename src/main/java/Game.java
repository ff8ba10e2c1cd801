/*
 * The start: a Canvas in a Frame that takes the mouse and keys, steps the game every WAIT_TIME ms
 * and draws it double-buffered. Drops fall from a Line into the boxes; a box drains a matching mix
 * and each drained unit counts down its record's time, scoring at 0.
 */
import java.awt.*;
import java.awt.event.*;
import java.awt.image.BufferedImage;
import java.util.Random;
import mame.Tool;

/**
 * Runs a falling-drop colour-mixing game on an AWT Canvas: a background thread calls step and
 * repaint every WAIT_TIME ms, while mouse and key handlers change the mode and steer the aimed
 * drop. Both paths are synchronized on the Game, so input never interleaves with a step or a
 * paint. Each step moves every drop in rain, pours landed drops into one or two boxes, and spawns
 * a new aimed drop under the mouse when none is left. Draining boxes count down the root Info
 * record's time and score each time it hits 0. paint renders the title or the game into an
 * off-screen image, then copies it to the screen.
 */
class Game extends Canvas implements Conf, Runnable, MouseListener, MouseMotionListener, KeyListener{
	int mode=MODE_TITLE;
	int lv;
	int score;
	int time;
	int lvupTime;
	int mouseX;
	Box[] box=new Box[BOX_NUM];
	Line rain=new Line();
	Random random=new Random();
	/**
	 * Each frame is drawn here in full and then copied in one drawImage call, so the screen never
	 * shows a half-drawn frame.
	 */
	Image buffer=new BufferedImage(AP_W, AP_H, BufferedImage.TYPE_INT_RGB);

	Game(){
		setPreferredSize(new Dimension(AP_W, AP_H));
		for(int i=0;i<BOX_NUM;i++)box[i]=new Box();
		addMouseListener(this);
		addMouseMotionListener(this);
		addKeyListener(this);
	}
	public static void main(String[] args){
		Frame frame=new Frame("Rain");
		Game game=new Game();
		frame.add(game);
		frame.pack();
		frame.addWindowListener(new WindowAdapter(){
			public void windowClosing(WindowEvent e){System.exit(0);}
		});
		frame.setVisible(true);
		// Key events reach only the focused component, so without this the P key would not pause.
		game.requestFocus();
		new Thread(game).start();
	}
	public void run(){
		while(true){
			step();
			repaint();
			try{
				// An interrupt ends the loop and the thread; nothing else stops it.
				Thread.sleep(WAIT_TIME);
			}catch(InterruptedException e){return;}
		}
	}
	Rain newRain(int x){
		return new Rain(x, random.nextInt(Rain.RADIUS.length), random.nextInt(Rain.COLOR.length), lv);
	}
	// the volume-weighted mix of SAMPLE_COLOR_MIX random drops, as Box.addWater mixes them
	Color newSample(){
		// Integer weighted mean: a volume-1 drop with red 255 plus a volume-3 drop with red 0
		// gives red 255/4 = 63.
		int volum=0, red=0, green=0, blue=0;
		for(int i=0;i<SAMPLE_COLOR_MIX;i++){
			Rain r=newRain(0);
			volum+=r.volum;
			red+=r.color.getRed()*r.volum;
			green+=r.color.getGreen()*r.volum;
			blue+=r.color.getBlue()*r.volum;
		}
		return new Color(red/volum, green/volum, blue/volum);
	}
	void newGame(){
		mode=MODE_PLAY;
		lv=score=time=lvupTime=0;
		rain=new Line();
		for(int i=0;i<BOX_NUM;i++)box[i].fullReset(newSample());
	}
	Rain getLineRain(){
		Node last=rain.getLast();
		// Only the last drop can still be aimed, and only while isLine holds; once it falls this
		// returns null.
		if(last!=null&&((Rain)last.data).isLine())return (Rain)last.data;
		return null;
	}
	synchronized void step(){
		if(mode!=MODE_PLAY)return;
		// time is pre-incremented, so lv first rises on step number LV_UP_TIME; lvupTime then
		// counts down one per step while the banner shows.
		if(++time%LV_UP_TIME==0){
			lv++;
			lvupTime=LVUP_SHOW_TIME;
		} else if(lvupTime>0)lvupTime--;
		for(Node n=rain.root;n!=null;n=n.next){
			Rain r=(Rain)n.data;
			r.point.y+=r.speed;
			// The drop's bottom edge has reached the box tops; its left and right edges pick the
			// box columns it spans.
			if(r.point.y+r.radius>=BOX_Y){
				int left=(r.point.x-r.radius)/BOX_W;
				int right=(r.point.x+r.radius)/BOX_W;
				// If BOX_W were 30, a drop at x 40 with radius 12 spans 28 to 52, giving left 0
				// and right 1, so the volume is split; inside one column, the whole volume goes to
				// that box.
				int part=left==right?r.volum:r.getLeftSideVolum();
				pour(box[left], r, part);
				pour(box[right], r, r.volum-part);
				rain.delete(r);
			}
		}
		// Guarantees the player always has one aimed drop, placed at the current mouse x.
		if(getLineRain()==null){
			Rain r=newRain(mouseX);
			r.setX(mouseX);
			rain.append(r);
		}
		for(Box b : box){
			// Drains up to HAISUI_VOLUM units per step. The loop re-checks b.haisui, so it stops
			// as soon as stopHaisui runs.
			for(int i=0;i<HAISUI_VOLUM&&b.haisui;i++){
				boolean empty=b.haisui();
				Info info=(Info)b.info.root.data;
				if(--info.time==0){
					b.score++;
					score++;
					// The countdown restarts at a ratio of OK_SCORE entries; if OK_SCORE[0] were
					// 100 and the rank's entry 25, a point would come every 4 drained units.
					info.time=OK_SCORE[0]/OK_SCORE[info.rank];
				}
				if(empty){
					b.stopHaisui(1);
					b.reset(newSample());
				}
			}
			// While draining, the root record is timed by the drain above, so only later records
			// age here; otherwise every record ages and is removed when it reaches 0.
			for(Node n=b.haisui?b.info.root.next:b.info.root;n!=null;n=n.next){
				if(--((Info)n.data).time==0)b.info.delete(n.data);
			}
		}
	}
	void pour(Box b, Rain r, int volum){
		// A non-null result from addWater ends the game; zero-volume parts are skipped, so a drop
		// inside one column never touches its other box.
		if(volum>0&&b.addWater(r, volum)!=null)mode=MODE_GAME_OVER;
	}
	/**
	 * Clicks cycle title to play, game over to title, and during play drop the aimed drop.
	 */
	public synchronized void mousePressed(MouseEvent e){
		if(mode==MODE_TITLE){
			newGame();
		} else if(mode==MODE_GAME_OVER){
			mode=MODE_TITLE;
		} else if(mode==MODE_PLAY&&getLineRain()!=null)getLineRain().forceFall();
	}
	public synchronized void mouseMoved(MouseEvent e){
		mouseX=e.getX();
		if(mode==MODE_PLAY&&getLineRain()!=null)getLineRain().setX(mouseX);
	}
	public void mouseDragged(MouseEvent e){mouseMoved(e);}
	public void mouseClicked(MouseEvent e){}
	public void mouseReleased(MouseEvent e){}
	public void mouseEntered(MouseEvent e){}
	public void mouseExited(MouseEvent e){}
	public synchronized void keyPressed(KeyEvent e){
		if(e.getKeyCode()!=KeyEvent.VK_P)return;
		if(mode==MODE_PLAY){
			mode=MODE_PAUSE;
		} else if(mode==MODE_PAUSE)mode=MODE_PLAY;
	}
	public void keyReleased(KeyEvent e){}
	public void keyTyped(KeyEvent e){}

	/**
	 * Plain AWT update clears the component before paint; calling paint directly skips that clear
	 * and avoids flicker.
	 */
	public void update(Graphics g){
		paint(g);
	}
	public synchronized void paint(Graphics g){
		Graphics b=buffer.getGraphics();
		b.setColor(Color.black);
		b.fillRect(0, 0, AP_W, AP_H);
		if(mode==MODE_TITLE){
			drawCenter(b, "Rain", TITLE_FONT, 150);
			drawCenter(b, "click to start", TITLE_MSG_FONT, 220);
			drawCenter(b, COPYRIGHT, COPYRIGHT_FONT, 360);
		} else drawGame(b);
		g.drawImage(buffer, 0, 0, this);
	}
	void drawGame(Graphics g){
		for(Node n=rain.root;n!=null;n=n.next){
			Rain r=(Rain)n.data;
			g.setColor(r.color);
			if(r.isLine()){
				g.drawLine(r.point.x, r.getLineTopY(), r.point.x, BOX_Y);
			} else g.fillOval(r.point.x-r.radius, r.point.y-r.radius, r.radius*2, r.radius*2);
		}
		for(int i=0;i<BOX_NUM;i++){
			Box b=box[i];
			int x=BOX_X+BOX_W*i;
			g.setColor(b.waterColor);
			g.fillRect(x, b.waterY, BOX_W, AP_H-b.waterY);
			g.setColor(b.sampleColor);
			g.fillRect(x, BOX_SAMPLE_Y, BOX_W, BOX_SAMPLE_H);
			g.setColor(Color.gray);
			g.drawRect(x, BOX_Y, BOX_W, AP_H-BOX_Y);
			// Records stack upward from just above the boxes, 15 pixels apart, root lowest.
			int y=BOX_Y-3;
			g.setFont(OK_MSG_FONT);
			for(Node n=b.info.root;n!=null;n=n.next){
				Info info=(Info)n.data;
				g.setColor(info.color);
				g.drawString(OK_MSG[info.rank], x, y);
				y-=15;
			}
			if(b.info.root!=null){
				g.setColor(Color.white);
				g.setFont(OK_SCORE_FONT);
				g.drawString(Integer.toString(b.score), x+2, BOX_SAMPLE_Y+BOX_SAMPLE_H+12);
			}
		}
		g.setColor(Color.white);
		g.setFont(OK_MSG_FONT);
		g.drawString("LEVEL", STATE_X+10, 30);
		g.drawString(Tool.toZeroString(lv, 2), STATE_X+10, 50);
		g.drawString("SCORE", STATE_X+10, 80);
		g.drawString(Tool.toZeroString(score, 6), STATE_X+10, 100);
		if(lvupTime>0)drawCenter(g, "Level Up", LVUP_MSG_FONT, 150);
		if(mode==MODE_PAUSE)drawCenter(g, "Pause", PAUSE_MSG_FONT, 200);
		if(mode==MODE_GAME_OVER){
			drawCenter(g, "Game Over", GAMEOVER_MSG_FONT, 150);
			drawCenter(g, "Score "+score, TITLE_MSG_FONT, 200);
		}
	}
	void drawCenter(Graphics g, String str, Font font, int y){
		g.setColor(Color.white);
		g.setFont(font);
		// Centres horizontally by measuring the string in the font just set.
		g.drawString(str, (AP_W-g.getFontMetrics().stringWidth(str))/2, y);
	}
}
