package bratevel;

/**
 * NGramMap.processedHistory calls process once per year with data, on a copy of that year's
 * record.
 */
public interface YearlyRecordProcessor {

    /**
     * Processes a given YearlyRecord and returns one summary statistic.
     */
    double process(YearlyRecord yearlyRecord);
}
