/*
 * Builds the squares of 0 to 5 with MySet and prints them, their even members and their sum. It
 * then makes four persons, marries Anna and Ben, and prints each person's wealth and taxes,
 * measured against the group's median incomes and assets.
 */
import ch.valrano.exos.FiscalDB;
import ch.valrano.exos.MySet;
import ch.valrano.exos.Utils;

import java.util.List;

public class Example {

    public static void main(String[] args) {
        // range excludes its upper bound, so the set is {0, 1, 4, 9, 16, 25}, its even members are
        // 0, 4 and 16, and the sum is 55.
        MySet<Integer> squares = MySet.range(0, 6).map(i -> i * i);
        System.out.println("squares: " + squares);
        System.out.println("even squares: " + squares.filter(i -> i % 2 == 0));
        System.out.println("sum: " + squares.reduce(0, Integer::sum));

        FiscalDB.Person anna = new FiscalDB.Person(60000, 150000);
        FiscalDB.Person ben = new FiscalDB.Person(40000, 20000);
        FiscalDB.Person carla = new FiscalDB.Person(95000, 400000);
        FiscalDB.Person dan = new FiscalDB.Person(20000, 5000);
        // setSpouse links both ways, so Ben's spouse is Anna as well.
        anna.setSpouse(ben);
        List<FiscalDB.Person> people = List.of(anna, ben, carla, dan);

        double medianIncomes = Utils.computeMedian(people.size(), people.stream().mapToDouble(FiscalDB.Person::getIncomes));
        double medianAssets = Utils.computeMedian(people.size(), people.stream().mapToDouble(FiscalDB.Person::getAssets));
        System.out.println("median incomes: " + medianIncomes + ", median assets: " + medianAssets);

        // The loop pairs names[i] with people.get(i), so both must keep the same order, and names
        // must not be longer than people.
        String[] names = {"Anna (married to Ben)", "Ben (married to Anna)", "Carla", "Dan"};
        for (int i = 0; i < names.length; i++) {
            FiscalDB.Person p = people.get(i);
            System.out.printf("%s: wealth %.2f, taxes %.2f%n", names[i], Utils.computeWealth(p), Utils.computeTaxes(p, medianIncomes, medianAssets));
        }
    }
}
