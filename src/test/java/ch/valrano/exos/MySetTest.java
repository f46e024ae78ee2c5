/*
 * JUnit 4 tests for MySet that cover building it with of, range and the Set constructor, changing
 * it with add, addAll and clear, and the functional operations. Most assertions go through
 * toSet(), so they check membership and ignore order. Equality and hashCode are tested to ignore
 * insertion order and duplicates.
 */
package ch.valrano.exos;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Function;

import org.junit.Assert;
import org.junit.Test;

public class MySetTest {

	@Test
	public void testOf() {
		Assert.assertEquals(Set.of(1.0, 2.0, 3.0, 4.0), MySet.of(1.0, 2.0, 3.0, 4.0).toSet());
		Assert.assertEquals(Set.of(1.0, 4.0), MySet.of(1.0, 4.0, 1.0, 4.0).toSet());
	}

	@Test
	public void testRange() {
		Assert.assertEquals(Set.of(0, 1, 2, 3, 4), MySet.range(0, 5).toSet());
		Assert.assertEquals(Set.of(2, 3, 4, 5), MySet.range(2, 6).toSet());
		// A range whose start is past its end gives an empty set rather than throwing.
		Assert.assertEquals(new HashSet<Integer>(), MySet.range(6, 2).toSet());
	}

	@Test
	public void testMySet() {
		Set<Integer> tmp = Set.of(0, 1, 2, 3);
		Assert.assertEquals(tmp, new MySet<Integer>(tmp).toSet());
	}

	@Test
	public void testAdd() {
		MySet<Integer> tmp = new MySet<>();

		tmp.add(5);
		tmp.add(3);
		tmp.add(6);

		Assert.assertEquals(Set.of(3, 6, 5), tmp.toSet());
	}

	@Test
	public void testAddAll() {
		MySet<Integer> tmpA = new MySet<>();
		MySet<Integer> tmpB = MySet.of(0, 1, 2, 3, 4, 5);

		tmpA.addAll(tmpB);

		Assert.assertEquals(tmpB.toSet(), tmpA.toSet());
	}

	@Test
	public void testClear() {
		MySet<Integer> tmp = MySet.range(0, 6);

		tmp.clear();

		Assert.assertEquals(new MySet<Integer>().toSet(), tmp.toSet());
	}

	@Test
	public void testForEach() {
		MySet<Integer> tmpA = new MySet<>();
		MySet<Integer> tmpB = MySet.range(0, 6);

		tmpB.forEach(tmpA::add);

		Assert.assertEquals(tmpB.toSet(), tmpA.toSet());
	}

	@Test
	public void testMap() {
		Assert.assertEquals(
			Set.of(1, 2, 3, 4, 5), MySet.range(0, 5).map(i -> i + 1).toSet());
		// Mapping can merge elements: six integers become only the two booleans.
		Assert.assertEquals(
			Set.of(true, false), MySet.range(0, 6).map(i -> i % 2 == 0).toSet());
	}

	@Test
	public void testReduce() {
		// assertSame compares references. It passes here because Integer autoboxing caches the
		// values -128 to 127, and 15 and 120 fall inside that range.
		Assert.assertSame(15, MySet.range(0, 6).reduce(0, (x, y) -> x + y));
		Assert.assertSame(120, MySet.range(1, 6).reduce(1, (x, y) -> x * y));
	}

	@Test
	public void testMapReduce() {
		MySet<Integer> tmpA = MySet.range(0, 5);
		MySet<Integer> tmpB = MySet.range(5, 10);
		MySet<Integer> tmpC = MySet.range(10, 15);

		MySet<MySet<Integer>> tmpD = MySet.of(tmpA, tmpB, tmpC);

		// The seed is an empty HashSet. Each step copies the accumulator into a fresh set and adds
		// the inner set's elements, so the result is the union 0..14 whatever order the sets are
		// visited in.
		Assert.assertEquals(
			MySet.range(0, 15).toSet(),
			tmpD.mapReduce(
				new HashSet<Integer>(),
				(lhs, rhs) -> {
					HashSet<Integer> tmp = new HashSet<>();

					tmp.addAll(lhs);
					tmp.addAll(rhs.toSet());

					return tmp;
				}
			)
		);
	}

	@Test
	public void testFlatMap() {
		MySet<Integer> tmpA = MySet.range(0, 5);
		MySet<Integer> tmpB = MySet.range(5, 10);
		MySet<Integer> tmpC = MySet.range(10, 15);

		MySet<MySet<Integer>> tmpD = MySet.of(tmpA, tmpB, tmpC);

		// flatMap with the identity function flattens the three disjoint ranges into a single set.
		Assert.assertEquals(MySet.range(0, 15).toSet(), tmpD.flatMap(Function.identity()).toSet());
	}

	@Test
	public void testAny() {
		Assert.assertTrue(MySet.of(1, 3, 5, 6).any(i -> i % 2 == 0));
		Assert.assertFalse(MySet.of(1, 3, 5, 7).any(i -> i % 2 == 0));
	}

	@Test
	public void testAll() {
		Assert.assertTrue(MySet.of(1, 3, 5, 7).all(i -> i % 2 != 0));
		Assert.assertFalse(MySet.of(2, 4, 5, 6).all(i -> i % 2 == 0));
	}

	@Test
	public void testFilter() {
		Assert.assertEquals(
			Set.of(1, 3, 5, 7, 9), MySet.range(0, 10).filter(i -> i % 2 == 1).toSet());
		Assert.assertEquals(
			Set.of(0, 2, 4, 6, 8), MySet.range(0, 10).filter(i -> i % 2 == 0).toSet());
	}

	@Test
	public void testContains() {
		String a = "abc";

		StringBuilder sb = new StringBuilder();

		sb.append('a');
		sb.append('b');
		sb.append('c');

		// The StringBuilder produces a String object distinct from a, so this passes only if
		// contains compares with equals and not with identity.
		Assert.assertTrue(MySet.of(a).contains(sb.toString()));
		Assert.assertTrue(MySet.of(0, 1, 2, 3, 4).contains(2));
		Assert.assertFalse(MySet.of(0, 1, 2, 3, 4).contains(5));
	}

	@Test
	public void testSize() {
		// This relies on the same Integer cache as the reduce test, since 8 is within -128..127.
		Assert.assertSame(8, MySet.range(0, 8).size());
	}

	@Test
	public void testEquals() {
		Assert.assertEquals(MySet.of(0,1,2,3,4), MySet.range(0, 5));
		Assert.assertEquals(MySet.of(0,1), MySet.of(0,1,0,1,0,1,0,1));
		Assert.assertEquals(MySet.of(0,1,2), MySet.of(2,0,1));
		Assert.assertFalse(MySet.of(0,1,2,3).equals(MySet.of(4,5,6)));
	}

	@Test
	public void testHashCode() {
		// These lines print both hash codes, prefixed "a" and "b", for inspection; they do not
		// affect the result.
		System.out.println(new StringBuilder("a").append(MySet.of(0,1,2,3,4).hashCode()).toString());
		System.out.println(new StringBuilder("b").append(MySet.range(0,5).hashCode()).toString());
		Assert.assertEquals(MySet.of(0,1,2,3,4).hashCode(), MySet.range(0,5).hashCode());
		Assert.assertEquals(MySet.of(0,1).hashCode(), MySet.of(0,1,0,1,0,1,0,1).hashCode());
		Assert.assertEquals(MySet.of(0,1,2).hashCode(), MySet.of(2,0,1).hashCode());
		// Unequal hashes are not required of unequal sets; this assertion only holds for these
		// particular values.
		Assert.assertTrue(MySet.of(0,1,2,3).hashCode() != MySet.of(4,5,6).hashCode());
	}

	@Test
	public void testToString() {
		MySet<Character> tmp = MySet.of('A','B','C');
		// All six orderings are accepted because the test does not fix the iteration order that
		// toString follows.
		Set<String> expected = Set.of(
			"{A, B, C}","{A, C, B}","{B, A, C}","{B, C, A}","{C, A, B}","{C, B, A}"
		);
		Assert.assertTrue(expected.contains(tmp.toString()));
	}

}
