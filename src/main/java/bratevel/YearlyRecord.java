package bratevel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Word counts for one year. Sorted views, count list and ranks are cached and rebuilt lazily when
 * read.
 */
public class YearlyRecord {
    private Map<String, Integer> record;
    private Map<String, Integer> sortedRecord;
    private Map<String, Integer> ranking;
    private Collection<Number> allCounts;
    private int size = 0;
    /**
     * Holds the size at the last rebuild, -1 before the first. put sets it to -1, so the next read
     * rebuilds even when only an existing count changed.
     */
    private int oldSize = -1;

    public YearlyRecord() {
        record = new TreeMap<String, Integer>();
    }

    public YearlyRecord(HashMap<String, Integer> otherCounts) {
        record = new TreeMap<String, Integer>();
        record.putAll(otherCounts);
        // size tracks distinct words, starting here from the copied map.
        this.size = record.size();
    }

    /** Returns the number of times word WORD appeared in this year.*/
    public int count(String word) {
        if (record.containsKey(word)) {
            return record.get(word);
        }
        return 0;
    }

    /** Returns the number of words recorded this year. */
    public int size() {
        return size;
    }

    /** Records the fact that WORD occurred COUNT times in this year.*/
    public void put(String word, int count) {
        oldSize = -1;
        // Only a new word raises size; overwriting an existing count keeps it.
        if (!record.containsKey(word)) {
            this.size++;
        }
        record.put(word, count);
    }

    /** Returns all words that appeared this year.*/
    public Collection<String> words() {
        invert(record);
        System.out.println("sortedRecord: " + sortedRecord.entrySet());
        return sortedRecord.keySet();
    }

    /** Returns all counts that appeared this year, in non-decreasing order.*/
    public Collection<Number> counts() {
        invert(record);
        return allCounts;
    }

    /** Returns rank of WORD this year, where
     *  the most common word is rank 1,
     *  the second most common word is rank 2, etc.
     */
    public int rank(String word) {
        invert(record);
        // An unknown word has no ranking entry, so unboxing the null throws NullPointerException.
        return ranking.get(word);
    }

    // sort and fill in the sortedRecord, allCounts and ranking collections
    private void invert(Map<String, Integer> rec) {
       // Rebuilds only when size differs from oldSize, which put guarantees after any change.
       if (this.size != oldSize) {
           sortedRecord = new TreeMap<>(new YRComparator());
           sortedRecord.putAll(rec);
           allCounts = new ArrayList<Number>();
           for (Integer i : sortedRecord.values()) {
               allCounts.add(i);
           }

           ranking = new HashMap<String, Integer>();
           // Ranks count down from size along ascending counts, so the most common word gets rank
           // 1. Example: a=2, b=5, c=9 gives c:1, b:2, a:3.
           int rank = this.size;
           for (String word : sortedRecord.keySet()) {
               ranking.put(word, rank);
               --rank;
           }
           oldSize = this.size;
       }

    }

    // comparator class, orders words from least count to most count; never returns 0 so
    // words with equal counts are all kept
    public class YRComparator implements Comparator<String> {
        @Override
        public int compare(String s1, String s2) {
            Integer i1 = record.get(s1);
            Integer i2 = record.get(s2);
            // Because of the missing 0 case, keys in sortedRecord cannot be found by lookup, so it
            // is only iterated.
            if (i1 > i2) {
                return 1;
            } else {
                return -1;
            }
        }
    }
}
