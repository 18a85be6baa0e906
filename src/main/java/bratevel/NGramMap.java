package bratevel;

import edu.princeton.cs.introcs.In;

import java.util.Collection;
import java.util.HashMap;
import java.util.TreeMap;

/**
 * Indexes n-gram counts two ways, by year and by word, plus the total count per year; all data is
 * read in the constructor.
 */
public class NGramMap {
    private In wordsFile;
    private In countsFile;

    private TreeMap<Integer, YearlyRecord> yearRecord;
    private TreeMap<String, TimeSeries<Integer>> wordRecord;
    private TimeSeries<Long> yearCount;

    // Constructs an NGramMap from WORDSFILENAME and COUNTSFILENAME using constructors of
    // TimeSeries
    public NGramMap(String wordsFilename, String countsFilename) {
        wordsFile = new In(wordsFilename);
        countsFile = new In(countsFilename);
        yearRecord = new TreeMap<Integer, YearlyRecord>();
        wordRecord = new TreeMap<String, TimeSeries<Integer>>();
        yearCount = new TimeSeries<Long>();

        // create a TreeMap of yearlyRecords per year
        while (!wordsFile.isEmpty()) {
            String line = wordsFile.readLine();
            String[] pieces = line.split("\t");
            String word = pieces[0];
            int year = Integer.parseInt(pieces[1]);
            int count = Integer.parseInt(pieces[2]);

            // Both indexes are filled from the same line, so yearRecord and wordRecord always hold
            // the same word, year and count triples.
            if (yearRecord.containsKey(year)) {
                yearRecord.get(year).put(word, count);
            } else {
                YearlyRecord yr = new YearlyRecord();
                yr.put(word, count);
                yearRecord.put(year, yr);
            }

            if (wordRecord.containsKey(word)) {
                wordRecord.get(word).put(year, count);
            } else {
                TimeSeries<Integer> yearCountSeries = new TimeSeries<>();
                yearCountSeries.put(year, count);
                wordRecord.put(word, yearCountSeries);
            }
        }
        wordsFile.close();

        // Only the first two comma-separated fields, year and total, are read. Any further fields
        // on the line are ignored.
        while (!countsFile.isEmpty()) {
            String line = countsFile.readLine();
            String[] pieces = line.split(",");
            int year = Integer.parseInt(pieces[0]);
            long count = Long.parseLong(pieces[1]);

            yearCount.put(year, count);
        }
        countsFile.close();
    }


    /**
     * Returns the absolute count of WORD in the given YEAR. If the word
     * did not appear in the given year, return 0.
     */
    public int countInYear(String word, int year) {
        // Returns 0 both for a year with no data and for a word absent from a year that has data.
        if (!yearRecord.containsKey(year) || (yearRecord.get(year) == null)) {
            return 0;
        }
        return yearRecord.get(year).count(word);
    }

    /**
     * Returns a defensive copy of the YearlyRecord of YEAR.
     */
    public YearlyRecord getRecord(int year) {
        // A year with no data gives a null record, so the loop throws NullPointerException. The UI
        // reports this as "No record found!".
        YearlyRecord recBack = yearRecord.get(year);
        HashMap<String, Integer> copyRecord = new HashMap<>();

        for (String word : recBack.words()) {
            copyRecord.put(word, recBack.count(word));
        }
        // The copy is rebuilt from words() and count(), so changing the returned record never
        // changes this map's data.
        return new YearlyRecord(copyRecord);
    }

    /**
     * Returns a defensive copy of the TimeSeries of WORD.
     */
    public TimeSeries<Integer> countHistory(String word) {
        // A word with no data passes null to the copy constructor, which throws
        // NullPointerException.
        return new TimeSeries<Integer>(wordRecord.get(word));
    }

    /**
     * Provides a defensive copy of the TimeSeries representing the history of WORD over the years
     * in the range [startYear, endYear].
     */
    public TimeSeries<Integer> countHistory(String word, int startYear, int endYear) {
        // Both bounds are inclusive. Years in the range that have no data are simply absent.
        return new TimeSeries<Integer>(countHistory(word), startYear, endYear);
    }

    /**
     * Returns the TimeSeries of the sum of all the absolute count data.
     */
    public TimeSeries<Long> totalCountHistory() {
        // This is the stored series itself, not a copy. The weight methods divide by it.
        return yearCount;
    }

    /**
     * Returns a TimeSeries containing the weights of a word.
     */
    public TimeSeries<Double> weightHistory(String word) {
        // Each year's weight is count divided by that year's total, e.g. 50 / 1000 = 0.05. A year
        // of the word with no nonzero total makes dividedBy throw IllegalArgumentException.
        return countHistory(word).dividedBy(yearCount);
    }

    /**
     * Returns a TimeSeries containing the weights of a word within a range of years.
     */
    public TimeSeries<Double> weightHistory(String word, int startYear, int endYear) {
        return countHistory(word, startYear, endYear).dividedBy(yearCount);
    }

    /**
     * Returns a TimeSeries representing the summed weights of all the words.
     */
    public TimeSeries<Double> summedWeightHistory(Collection<String> words) {
        TimeSeries<Double> summedHistory = new TimeSeries<Double>();

        // Words with no data are skipped, so an empty or unknown collection yields an empty
        // series. Each year sums only the words present in that year.
        for (String word : words) {
            if (wordRecord.containsKey(word)) {
                summedHistory = summedHistory.plus(weightHistory(word));
            }
        }
        return summedHistory;
    }

    /**
     * Returns a TimeSeries representing the summed weights of all the words in a range of years.
     */
    public TimeSeries<Double> summedWeightHistory(Collection<String> words,
                                                  int startYear, int endYear) {
        TimeSeries<Double> summedHistory = new TimeSeries<Double>();

        for (String word : words) {
            if (wordRecord.containsKey(word)) {
                summedHistory = summedHistory.plus(weightHistory(word, startYear, endYear));
            }
        }
        return summedHistory;
    }

    /**
     * calculate processed history within the years given a YearlyRecordProcessor.
     */
    public TimeSeries<Double> processedHistory(YearlyRecordProcessor yrp) {
        TimeSeries<Double> phistory = new TimeSeries<Double>();
        // Years are visited in ascending order. Each processor gets a copy from getRecord, so it
        // cannot alter stored data.
        for (Integer year : yearRecord.keySet()) {
            YearlyRecord yr = getRecord(year);
            double processedValue = yrp.process(yr);
            phistory.put(year, processedValue);
        }
        return phistory;
    }

    /**
     * calculate processed history within a range of years given a YearlyRecordProcessor.
     */
    public TimeSeries<Double> processedHistory(int startYear, int endYear,
                                               YearlyRecordProcessor yrp) {
        // The full history is computed first and then trimmed to [startYear, endYear], inclusive.
        return new TimeSeries<Double>(processedHistory(yrp), startYear, endYear);
    }
}
