package bratevel;

public class WordLengthProcessor implements YearlyRecordProcessor {
    // with all words used, the average length of received words is calculated
    @Override
    public double process(YearlyRecord yearlyRecord) {
        double totalLen = 0.0;
        double totalCount = 0.0;
        double count;
        for (String word : yearlyRecord.words()) {
            count = yearlyRecord.count(word);
            totalLen += (word.length() * count);
            totalCount += count;
        }
        return totalLen / totalCount;
    }
}
