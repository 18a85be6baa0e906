package bratevel;

import java.util.Collection;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Maps year to value. TreeMap ordering keeps years() and data() in the same ascending-year order,
 * element by element.
 */
public class TimeSeries<T extends Number> extends TreeMap<Integer, T> {

    private Collection<Number> years;
    private Collection<Number> dataVals;

    public TimeSeries() {
        super();
    }

    // Copy constructor
    public TimeSeries(TimeSeries<T> ts) {
        super(ts);
        years = ts.years();
        dataVals = ts.data();
    }
    // Copy constructor from start year to end year
    public TimeSeries(TimeSeries<T> ts,
                      int startYear,
                      int endYear) {
        // Both ends are inclusive. A startYear after endYear makes subMap throw
        // IllegalArgumentException.
        super(ts.subMap(startYear, true, endYear, true));
        years = ts.years();
        dataVals = ts.data();
    }

    /**
     * Returns a collection of all the years contained in the time series.
     */
    public Collection<Number> years() {
        years = new TreeSet<Number>();
        for (Integer year : keySet()) {
            years.add(year);
        }
        return years;
    }

    /**
     * Returns a collection of all the data items in the time series year by year.
     * Note: does not return a defensive copy.
     */
    public Collection<Number> data() {
        // values() is a live view of this map. The cast holds because T extends Number.
        dataVals = (Collection<Number>)(Collection) values();
        return dataVals;
    }

    /**
     * Returns summed time series with the values of THIS + TS.
     */
    public TimeSeries<Double> plus(TimeSeries<? extends Number> ts) {
        TimeSeries<Double> summedTS = new TimeSeries<>();

        // The result covers years from either series; a year in only one series keeps that series'
        // value. Example: {2000:1} plus {2000:2, 2001:3} gives {2000:3.0, 2001:3.0}.
        for (Number year : this.years()) {
            summedTS.put(year.intValue(), this.get(year).doubleValue());
        }

        for (Number year : ts.years()) {
            Integer iYear = year.intValue();

            if (this.containsKey(year)) {
                summedTS.put(iYear, this.get(year).doubleValue() + ts.get(year).doubleValue());
            } else {
                summedTS.put(iYear, ts.get(year).doubleValue());
            }
        }
        return summedTS;
    }

    /**
     * Returns quotient time series with the values of THIS / TS.
     */
    public TimeSeries<Double> dividedBy(TimeSeries<? extends Number> ts) {
        TimeSeries<Double> dividedTS = new TimeSeries<>();
        Integer iYear;

        // divide values in THIS by those in TS for the quotient
        for (Number year : this.years()) {
            iYear = year.intValue();
            // Every year of this series needs a nonzero entry in ts, otherwise the whole call
            // throws. Years present only in ts are ignored.
            if (ts.containsKey(year) && (ts.get(year).doubleValue() != 0)) {
                dividedTS.put(iYear, this.get(year).doubleValue() / ts.get(year).doubleValue());
            } else {
                throw new IllegalArgumentException();
            }
        }
        return dividedTS;
    }
}
