/*
 * String helpers that count non-overlapping occurrences, split and replace by literal substring,
 * decode four HTML entities and zero-pad integers. split relies on getPatternNum to size its
 * result.
 */
package mame;

public final class Tool{
	public static int getPatternNum(String target, String pattern){
        int i=0;
        int number=0;
        int l=pattern.length();
        // The search resumes after each whole match, so "aaaa" with "aa" counts 2.
        while((i=target.indexOf(pattern, i))!=-1){
            number++;
            i+=l;
        }
        return number;
    }
    public static String[] split(String target, String pattern){
        int num=getPatternNum(target, pattern);
        // n matches yield n+1 pieces, including empty ones: "a,,b" split on "," gives a, an empty
        // string and b.
        String[] data=new String[num+1];
        int i=0,n=0;
        int j=0;
        int l=pattern.length();
        while((i=target.indexOf(pattern, i))!=-1){
            data[n++]=target.substring(j, i);
            j=i+l;
            i=j;
        }
        data[n]=target.substring(j);
        return data;
    }
    public static String replace(String target, String before, String after){
        int i=0;
        while((i=target.indexOf(before, i))!=-1){
            target=target.substring(0, i)+after+target.substring(i+before.length());
            // Skipping past the inserted text keeps an after value that contains before from being
            // matched again.
            i+=after.length();
        }
        return target;
    }
    public static String recoverTag(String target){
        // &amp; is decoded last, so "&amp;lt;" becomes "&lt;" rather than "<".
        String[][] rep={{"quot", "\""},
                        {"gt", ">"},
                        {"lt", "<"},
                        {"amp", "&"}};
        String base="&";
        String last=";";
        for(int i=0;i<rep.length;i++){
            String before=base+rep[i][0]+last;
            target=replace(target, before, rep[i][1]);
        }
        return target;
    }
    public static String toZeroString(int src, int digit){
        StringBuffer str=new StringBuffer(Integer.toString(src));
        while(str.length()<digit){
            str.insert(0, "0");
        }
        return str.toString();
    }
}
