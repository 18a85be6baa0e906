/*
 * Loads the n-gram and WordNet sample data once for the whole class from the paths in the config
 * file, then checks each query against sums worked out by hand from those files. Every test only
 * reads the shared static maps, so test order does not matter.
 */
package bratevel;

import static org.junit.Assert.assertEquals;

import edu.princeton.cs.introcs.In;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The NGramMap and WordNet calls that history, hypohist, wordlength and zipf draw from, on the
 * sample data named by the config, loaded the way BratevelUI.main loads it.
 */
public class ChartDataTest {
    private static final double DELTA = 1e-9;
    private static NGramMap nGM;
    private static WordNet wn;

    @BeforeClass
    public static void load() {
        // The config holds four paths in order: the first two go to NGramMap, the next two to
        // WordNet.
        In in = new In("./bratevel/ngordnetui.config");
        nGM = new NGramMap(in.readString(), in.readString());
        wn = new WordNet(in.readString(), in.readString());
    }

    /**
     * Years must match exactly, while values only need to agree within DELTA because they come
     * from division.
     */
    private static void assertSeries(Map<Integer, Double> expected, TimeSeries<Double> actual) {
        assertEquals(expected.keySet(), actual.keySet());
        for (int year : expected.keySet()) {
            assertEquals(expected.get(year), actual.get(year), DELTA);
        }
    }

    @Test
    public void historyDividesCountsByYearTotalsWithinRange() {
        // Counts of dog, 30, 40 and 50, are each divided by that year's total; both 1850 and 1950
        // are included, so the range bounds are inclusive.
        assertSeries(Map.of(1850, 30 / 2000.0, 1900, 40 / 2000.0, 1950, 50 / 2500.0),
                nGM.weightHistory("dog", 1850, 1950));
    }

    @Test
    public void hypohistSumsHyponymsTwoEdgesDownAndSkipsWordsWithoutCounts() {
        Set<String> animals = wn.hyponyms("animal");
        // puppy is two edges below animal; beast, domestic_dog and true_cat have no counts.
        assertEquals(new TreeSet<>(List.of("animal", "bat", "beast", "cat", "dog",
                "domestic_dog", "puppy", "true_cat")), animals);
        // Each numerator adds only the hyponyms that have a count in that year.
        assertSeries(Map.of(1850, (6 + 15 + 30 + 2) / 2000.0,
                1900, (7 + 5 + 20 + 40 + 4) / 2000.0),
                nGM.summedWeightHistory(animals, 1850, 1900));
    }

    @Test
    public void wordlengthAveragesLengthsWeightedByCounts() {
        Map<Integer, Double> expected = new TreeMap<>();
        // Each term is a word's count times its length, and the sum is divided by the year's total
        // count, 871.
        expected.put(1800, (500 * 3 + 300 * 2 + 20 * 3 + 10 * 3 + 5 * 6 + 3 * 3 + 25 * 4 + 8 * 3)
                / 871.0);
        expected.put(1850, (600 * 3 + 350 * 2 + 30 * 3 + 15 * 3 + 2 * 5 + 6 * 6 + 22 * 4 + 7 * 3)
                / 1032.0);
        assertSeries(expected, nGM.processedHistory(1800, 1850, new WordLengthProcessor()));
    }

    @Test
    public void zipfPairsAscendingCountsWithRanksDownToOne() {
        YearlyRecord record = nGM.getRecord(2000);
        // counts() yields the year's counts in ascending order.
        assertEquals(List.of(2, 4, 7, 8, 9, 13, 15, 30, 60, 500, 900),
                List.copyOf(record.counts()));
        assertEquals(1, record.rank("the"));
    }

    @Test(expected = NullPointerException.class)
    public void zipfOfYearWithoutDataThrows() {
        // A year with no record raises NullPointerException instead of returning an empty record.
        nGM.getRecord(1700);
    }
}
