package ch.valrano.exos;

import java.util.stream.DoubleStream;

import org.junit.Assert;
import org.junit.Test;

public class UtilsTest {

	@Test
	public void testComputeMedian() {
		Assert.assertEquals(3.0, Utils.computeMedian(5, DoubleStream.of(5, 1, 4, 2, 3)), 1e-9);
		// An even count averages the two middle values.
		Assert.assertEquals(2.5, Utils.computeMedian(4, DoubleStream.of(4, 1, 3, 2)), 1e-9);
	}

	@Test
	public void testComputeWealth() {
		Assert.assertEquals(200.0, Utils.computeWealth(new FiscalDB.Person(100, 1000)), 1e-9);
	}

	@Test
	public void testComputeTaxesBrackets() {
		// Median incomes 100, median assets 1000; a value on a bracket's upper bound takes its rate.
		Assert.assertEquals(0.0, Utils.computeTaxes(new FiscalDB.Person(49, 0), 100, 1000), 1e-9);
		Assert.assertEquals(12.0, Utils.computeTaxes(new FiscalDB.Person(100, 0), 100, 1000), 1e-9);
		Assert.assertEquals(165.0, Utils.computeTaxes(new FiscalDB.Person(500, 0), 100, 1000), 1e-9);
		Assert.assertEquals(300.0, Utils.computeTaxes(new FiscalDB.Person(600, 0), 100, 1000), 1e-9);
		Assert.assertEquals(10.0, Utils.computeTaxes(new FiscalDB.Person(0, 1000), 100, 1000), 1e-9);
		Assert.assertEquals(150.0, Utils.computeTaxes(new FiscalDB.Person(0, 5000), 100, 1000), 1e-9);
		Assert.assertEquals(420.0, Utils.computeTaxes(new FiscalDB.Person(0, 6000), 100, 1000), 1e-9);
		// Debts lower the tax by 10% of them, by at most 25% of the income tax.
		Assert.assertEquals(11.0, Utils.computeTaxes(new FiscalDB.Person(100, -10), 100, 1000), 1e-9);
		Assert.assertEquals(9.0, Utils.computeTaxes(new FiscalDB.Person(100, -1000), 100, 1000), 1e-9);
	}

	@Test
	public void testComputeTaxesSpouses() {
		FiscalDB.Person a = new FiscalDB.Person(60, 2000);
		FiscalDB.Person b = new FiscalDB.Person(60, 0);

		a.setSpouse(b);

		// Combined incomes 120 at 33% plus combined assets 2000 at 3%, halved for each spouse.
		Assert.assertEquals(49.8, Utils.computeTaxes(a, 100, 1000), 1e-9);
		Assert.assertEquals(49.8, Utils.computeTaxes(b, 100, 1000), 1e-9);
	}

}
