/*
 * Static helpers for a household tax calculation: the median of a stream of doubles, a wealth
 * score that adds a tenth of assets to incomes, and a tax amount taken from bracketed rates set
 * relative to the medians of incomes and assets.
 */
package ch.valrano.exos;

import java.util.stream.DoubleStream;

public class Utils {

    /**
     * size must equal the stream's element count, and the stream is consumed. For size 4 over
     * {3,1,4,2}, sorting, skipping 1 and taking 2 averages 2 and 3 to 2.5. For size 0, mid - 1 is
     * -1, and skip(-1) throws IllegalArgumentException.
     */
    public static double computeMedian(int size, DoubleStream s) {
        int mid = size / 2;
        
        if (size % 2 == 0) {
            return s
                .sorted()
                .skip(mid - 1)
                .limit(2)
                .average().getAsDouble();
        } else {
            return s
                .sorted()
                .skip(mid)
                .findFirst().getAsDouble();
        }
    }

    public static double computeWealth(FiscalDB.Person p) {
        return p.getIncomes() + 0.1 * p.getAssets();
    }

    public static double computeTaxes(FiscalDB.Person p, double medianIncomes, double medianAssets) {
        double incomes = p.getIncomes();
        double assets = p.getAssets();

        // A spouse's incomes and assets are pooled with the person's, so the brackets apply to the
        // household totals.
        if (p.hasSpouse()) {
            incomes += p.getSpouseOrElseThrow().getIncomes();
            assets += p.getSpouseOrElseThrow().getAssets();
        }

        double incomesRate;

        if (incomes < 0.5 * medianIncomes) {
            incomesRate = 0;
        } else if (incomes <= medianIncomes) {
            incomesRate = 0.12;
        } else if (incomes <= 5 * medianIncomes) {
            incomesRate = 0.33;
        } else {
            incomesRate = 0.5;
        }

        double assetsRate;

        if (assets < 0) {
            assetsRate = 0.1;
        } else if (assets <= medianAssets) {
            assetsRate = 0.01;
        } else if (assets <= 5 * medianAssets) {
            assetsRate = 0.03;
        } else {
            assetsRate = 0.07;
        }

        double incomesTaxes = incomesRate * incomes;
        // The assets part can be negative, because negative assets get the 0.1 rate. It is floored
        // at a quarter of the incomes tax: assets -1000 give -100, incomes tax 200 gives a floor
        // of -50, so -50 is used.
        double assetsTaxes = Math.max(-0.25 * incomesTaxes, assetsRate * assets);
        double taxes = incomesTaxes + assetsTaxes;

        // The pooled amount is halved, so each spouse carries half of the household taxes.
        if (p.hasSpouse()) {
            taxes *= 0.5;
        }

        return taxes;
    }
}
