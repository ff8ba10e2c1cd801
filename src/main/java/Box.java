/*
 * Holds one box of water. addWater blends rain into the stored water by volume-weighted color
 * averaging and returns any excess over BOX_MAX_VOLUM as an overflow Rain. It then ranks the mix
 * against sampleColor and pushes Info records onto info, so info's root is the latest record;
 * reset must run first so both colors are set.
 */
import java.awt.Color;

class Box implements Conf{
	int waterVolum;
	int waterHeight;
	int waterY;
	Color waterColor;
	Color sampleColor;
	boolean haisui;
	int score;
	Line info=new Line();

	void fullReset(Color sampleColor){
		reset(sampleColor);
		info.root=null;
	}
	void reset(Color sampleColor){
		waterVolum=0;
		waterHeight=0;
		waterY=STATE_Y+STATE_H;
		waterColor=Color.black;
		this.sampleColor=sampleColor;
		haisui=false;
	}
	int getRestCapacity(){
		return BOX_MAX_VOLUM-waterVolum;
	}
	Rain addWater(Rain rain){
		return addWater(rain, rain.volum);
	}
	Rain addWater(Rain rain, int volum){
		Rain overflow=null;
		// Excess is spilled from the old water, in its old color, before mixing, so the box ends
		// exactly full.
		if(waterVolum+volum>BOX_MAX_VOLUM){
			overflow=new Rain(waterVolum+volum-BOX_MAX_VOLUM, waterColor);
			waterVolum-=overflow.volum;
		}
		int redSum=waterColor.getRed()*waterVolum+rain.color.getRed()*volum;
		int greenSum=waterColor.getGreen()*waterVolum+rain.color.getGreen()*volum;
		int blueSum=waterColor.getBlue()*waterVolum+rain.color.getBlue()*volum;
		waterVolum+=volum;
		// Level is volume over box width: a full 2250 units gives height 75, so waterY rises from
		// its empty 400 to 325.
		waterHeight=waterVolum/BOX_W;
		waterY=STATE_Y+STATE_H-waterHeight;
		int red=redSum/waterVolum;
		int green=greenSum/waterVolum;
		int blue=blueSum/waterVolum;
		if(red>255)red=255;
		if(green>255)green=255;
		if(blue>255)blue=255;
		waterColor=new Color(red, green, blue);

		// largest per-channel distance from the sample color decides the rank
		int diff=Math.abs(red-sampleColor.getRed());
		int t;
		if((t=Math.abs(green-sampleColor.getGreen()))>diff)diff=t;
		if((t=Math.abs(blue-sampleColor.getBlue()))>diff)diff=t;
		// The first threshold that holds gives the rank: with OK_DIFF {0,5,10,20,30,50}, a diff of
		// 7 gives rank 2.
		for(int i=0;i<OK_DIFF.length;i++){
			if(diff<=OK_DIFF[i]){
				if(haisui){
					if(i!=((Info)info.root.data).rank){
						changeRank(i);
					}
				} else
					startHaisui(i);
				return overflow;
			}
		}
		if(haisui)stopHaisui(0);
		return overflow;
	}
	void startHaisui(int rank){
		haisui=true;
		if(info.root==null)score=0;
		info.add(new Info(rank, waterColor));
	}
	void changeRank(int rank){
		int old=((Info)info.root.data).time;
		((Info)info.root.data).time=INFO_SHOW_TIME;
		info.add(new Info(rank, waterColor));
		if(((Info)info.root.data).time>old)
			((Info)info.root.data).time=old;
	}
	boolean haisui(){
		waterVolum--;
		if(waterVolum<=0)return true;
		waterHeight=waterVolum/BOX_W;
		waterY=STATE_Y+STATE_H-waterHeight;
		return false;
	}
	void stopHaisui(int rank){
		haisui=false;
		((Info)info.root.data).time=INFO_SHOW_TIME;
		// Offsetting by OK_SCORE.length points past the six scored messages in OK_MSG, so rank 0
		// here reads "stop".
		info.add(new Info(rank+OK_SCORE.length, waterColor));
	}
}
