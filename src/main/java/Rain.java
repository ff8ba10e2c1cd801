/*
 * Describes a falling drop. The static block precomputes each radius's area and its per-column
 * volume slices. The main constructor places a drop far above view with a level-scaled speed, and
 * getLeftSideVolum sums slices to find how much of a drop lies left of a box boundary. The
 * two-argument constructor makes volume-and-color-only objects such as Box's overflow.
 */
import java.awt.Color;
import java.awt.Point;

class Rain implements Conf{
	static final int[] RADIUS={8, 10, 12, 14};
	static final int[] VOLUM=new int[RADIUS.length];
	static final int MAX_R=RADIUS[RADIUS.length-1];
	static final int[][] DIVIDE=new int[RADIUS.length][];
	static final int BASE_SPEED=100;
	static final int SPEED_UP_RATE=20;
	static final int FIRST_Y=-1950;
	static final Color[] COLOR={
		new Color(255, 128, 128),new Color(128, 255, 128),new Color(128, 128, 255),
		Color.yellow,Color.cyan,Color.magenta,
		new Color(128, 255, 000),new Color(000, 128, 255),new Color(255, 000, 128),
		new Color(255, 128, 000),new Color(000, 255, 128),new Color(128, 000, 255),
		Color.white,new Color(128, 128, 128),new Color(64, 64, 64),
		Color.red,Color.green,Color.blue,
		new Color(128, 128, 000),new Color(000, 128, 128),new Color(128, 000, 128),
		new Color(128, 64, 000),new Color(000, 128, 64),new Color(64, 000, 128),
		new Color(64, 128, 000),new Color(000, 64, 128),new Color(128, 000, 64),
		new Color(128, 000, 000),new Color(000, 128, 000),new Color(000, 000, 128)
		};

	// splits each drop's volume into per-column slices across its width
	static{
		for(int i=0;i<RADIUS.length;i++){
			VOLUM[i]=(int)(RADIUS[i]*RADIUS[i]*Math.PI);
		}
		for(int i=0;i<RADIUS.length;i++){
			DIVIDE[i]=new int[RADIUS[i]+1];
			double[] val=new double[RADIUS[i]+1];
			double sum=0;
			for(int j=0;j<RADIUS[i]+1;j++){
				int tmp=RADIUS[i]-j;
				val[j]=Math.sqrt(RADIUS[i]*RADIUS[i]-tmp*tmp);
				if(j==RADIUS[i]){
					sum+=val[j];
				} else sum+=val[j]*2;
			}
			int sum2=0;
			for(int j=0;j<RADIUS[i];j++){
				DIVIDE[i][j]=(int)(Math.rint((VOLUM[i]*val[j])/sum));
				sum2+=DIVIDE[i][j];
			}
			// The centre column takes the rounding remainder, so the mirrored slices sum exactly
			// to VOLUM, for example 201 for radius 8.
			DIVIDE[i][RADIUS[i]]=VOLUM[i]-sum2*2;
		}
	}

	Point point;
	int radius;
	int volum;
	Color color;
	int speed;

	Rain(int point_x, int radius_index, int color, int lv){
		point=new Point(point_x, FIRST_Y);
		radius=RADIUS[radius_index];
		volum=VOLUM[radius_index];
		this.color=COLOR[color];
		// getSpeed reads radius, so radius must be set first; at level 0 a radius-8 drop gets
		// speed 2 and a radius-14 drop gets 6 (19600/3200, truncated).
		speed=getSpeed(lv);
	}
	Rain(int volum, Color color){
		this.volum=volum;
		this.color=color;
	}
	int getSpeed(int lv){
		return ((BASE_SPEED+SPEED_UP_RATE*lv)*radius*radius)/(RADIUS[0]*RADIUS[0]*RUN_RATE);
	}
	boolean isLine(){
		if(point.y+radius>=0)return false;
		else return true;
	}
	void setX(int x){
		// Keeps the widest drop fully inside the play width by clamping x to 15..285.
		if(x<MAX_R+1){
			point.x=MAX_R+1;
		} else if(x>GAME_W-MAX_R-1){
			point.x=GAME_W-MAX_R-1;
		} else point.x=x;
	}
	void forceFall(){
		point.y=-radius;
	}
	int getLineTopY(){
		// Maps y linearly from the range FIRST_Y..0 onto 0..BOX_Y: y -1950 gives 0, and y 0 gives
		// 325.
		return (BOX_Y*(-FIRST_Y+point.y))/-FIRST_Y;
	}
	int getLeftSideVolum(){
		int rIndex;
		for(rIndex=0;rIndex<RADIUS.length;rIndex++){
			if(radius==RADIUS[rIndex])break;
		}
		int lt=BOX_W-(point.x-radius)%BOX_W;
		int volum=0;
		for(int i=0;i<lt;i++){
			if(i<radius+1){
				volum+=DIVIDE[rIndex][i];
			} else volum+=DIVIDE[rIndex][radius-(i-radius)];
		}
		return volum;
	}
}
