/*
 * Holds a person's fixed incomes and assets, plus a spouse link that can change and that setSpouse
 * sets on both persons.
 */
package ch.valrano.exos;

import java.util.Optional;

public class FiscalDB {

    public static class Person {

        private final double incomes;
        private final double assets;
        /**
         * Null until setSpouse is called on either partner; hasSpouse checks for it.
         */
        private Person spouse;

        public Person(double incomes, double assets) {
            this.incomes = incomes;
            this.assets = assets;
        }

        public double getIncomes() {
            return incomes;
        }

        public double getAssets() {
            return assets;
        }

        public boolean hasSpouse() {
            return spouse != null;
        }

        public Person getSpouseOrElseThrow() {
            // Throws NoSuchElementException when no spouse is set, so callers check hasSpouse
            // first.
            return Optional.ofNullable(spouse).orElseThrow();
        }

        /** Makes the two persons spouses of each other. */
        public void setSpouse(Person spouse) {
            // If the argument is null, this line still runs and the next one throws a
            // NullPointerException.
            this.spouse = spouse;
            spouse.spouse = this;
        }
    }
}
