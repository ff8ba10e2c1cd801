/*
 * Checks that append adds at the tail and add at the head, that getNode indexes from root, and
 * that deleting middle, head or absent data keeps the count right.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class LineTest{
	@Test
	void appendAddDelete(){
		Line line=new Line();
		String a="a", b="b", c="c", d="d";
		line.append(b);
		line.append(c);
		line.add(a);
		line.append(d);
		assertEquals(4, line.getNum());
		assertSame(a, line.root.data);
		assertSame(d, line.getLast().data);
		line.delete(c);
		assertSame(d, line.getNode(2).data);
		line.delete(a);
		assertSame(b, line.root.data);
		line.delete("missing");
		assertEquals(2, line.getNum());
		assertFalse(line.include(a));
	}
}
