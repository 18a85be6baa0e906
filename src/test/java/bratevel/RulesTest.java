/*
 * Builds small series and records by hand and checks the arithmetic and ranking rules directly,
 * without loading any data files.
 */
package bratevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * The TimeSeries and YearlyRecord rules that the charts rest on.
 */
public class RulesTest {

    /**
     * Copies the map into a new TimeSeries so that each test can write its values inline.
     */
    private static <T extends Number> TimeSeries<T> series(Map<Integer, T> values) {
        TimeSeries<T> ts = new TimeSeries<>();
        ts.putAll(values);
        return ts;
    }

    @Test
    public void plusCoversYearsOfEitherSeries() {
        // An Integer series plus a Long series gives Doubles: 2001 sums to 2 + 3 = 5, and a year
        // found in only one series keeps its own value.
        TimeSeries<Double> sum = series(Map.of(2000, 1, 2001, 2)).plus(series(Map.of(2001, 3L,
                2002, 4L)));
        assertEquals(series(Map.of(2000, 1.0, 2001, 5.0, 2002, 4.0)), sum);
    }

    @Test
    public void dividedByNeedsANonzeroTotalForEveryYear() {
        TimeSeries<Integer> counts = series(Map.of(2000, 1, 2001, 2));
        // The divisor lacks 2001 here, and in the next call its 2001 total is zero; both throw.
        assertThrows(IllegalArgumentException.class,
                () -> counts.dividedBy(series(Map.of(2000, 10L))));
        assertThrows(IllegalArgumentException.class,
                () -> counts.dividedBy(series(Map.of(2000, 10L, 2001, 0L))));
    }

    @Test
    public void ranksAreRebuiltAfterPutChangesACount() {
        YearlyRecord record = new YearlyRecord();
        record.put("a", 2);
        record.put("b", 5);
        record.put("c", 9);
        assertEquals(1, record.rank("c"));
        // Raising a from 2 to 20 moves it above c's 9 to rank 1, and its old count of 2 no longer
        // appears in counts().
        record.put("a", 20);
        assertEquals(1, record.rank("a"));
        assertEquals(List.of(5, 9, 20), List.copyOf(record.counts()));
    }
}
