/*
 * Checks Tool's helpers: non-overlapping pattern counts, split keeping empty pieces, replace,
 * entity decoding done once, and zero padding that never truncates longer numbers.
 */
import static org.junit.jupiter.api.Assertions.*;

import mame.Tool;
import org.junit.jupiter.api.Test;

class ToolTest{
	@Test
	void helpers(){
		assertEquals(2, Tool.getPatternNum("aaaa", "aa"));
		assertArrayEquals(new String[]{"a", "", "b", ""}, Tool.split("a,,b,", ","));
		assertEquals("x[a]x[a]", Tool.replace("xaxa", "a", "[a]"));
		assertEquals("&lt;\"<>", Tool.recoverTag("&amp;lt;&quot;&lt;&gt;"));
		assertEquals("00042", Tool.toZeroString(42, 5));
		assertEquals("123456", Tool.toZeroString(123456, 5));
	}
}
