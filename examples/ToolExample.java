/*
 * Shows mame.Tool's helpers on TEXT and PATTERN:
 * java -cp target/classes examples/ToolExample.java TEXT PATTERN
 */
import mame.Tool;

class ToolExample{
	public static void main(String[] args){
		String text=args[0];
		String pattern=args[1];
		System.out.println("count: "+Tool.getPatternNum(text, pattern));
		for(String piece : Tool.split(text, pattern)){
			System.out.println("piece: \""+piece+"\"");
		}
		System.out.println("replace: "+Tool.replace(text, pattern, "["+pattern+"]"));
		System.out.println("recoverTag: "+Tool.recoverTag(text));
		System.out.println("length: "+Tool.toZeroString(text.length(), 5));
	}
}
