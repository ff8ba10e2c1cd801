/*
 * A rank record with color and time: ranks 0 to 5 get 50/OK_SCORE[rank], and other ranks get
 * INFO_SHOW_TIME.
 */
import java.awt.Color;

class Info implements Conf{
	int rank;
	int time;
	Color color;

	Info(int rank, Color color){
		this.rank=rank;
		if(this.rank<OK_SCORE.length){
			time=OK_SCORE[0]/OK_SCORE[this.rank];
		} else time=INFO_SHOW_TIME;
		this.color=color;
	}
}
