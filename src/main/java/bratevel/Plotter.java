package bratevel;

import com.xeiam.xchart.Chart;
import com.xeiam.xchart.ChartBuilder;
import com.xeiam.xchart.QuickChart;
import com.xeiam.xchart.SwingWrapper;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Static helpers that build XChart charts from NGramMap and WordNet data and show each chart in
 * its own Swing window.
 */
public class Plotter {

    /** plots numerous words in collection
     */
    public static void plotAllWords(NGramMap nGM, String[] words, int sy, int ey) {
        String plotTitle = "Word Counts";
        // Create Chart
        Chart chart = new ChartBuilder().width(800).height(600).xAxisTitle("Year").yAxisTitle("Count").build();
        TimeSeries<Integer> wordTS;

        // Add TimeSeries to Chart
        for (String word : words) {
            // Each word adds one count series limited to [sy, ey]. A word with no data throws
            // before any window opens.
            wordTS = nGM.countHistory(word, sy, ey);
            chart.addSeries(word, wordTS.years(), wordTS.data());
        }
        new SwingWrapper(chart).displayChart();
    }

    /**
     * Plots summed weight history of given collection of categories & their hyponyms over the given
     * time period.
     */
    public static void plotCategoryWeights(NGramMap nGM, WordNet wn, String[] categories,
                                           int sy, int ey) {
        Chart chart;
        TimeSeries<Double> catSumWeightHistory;

        // Create Chart
        chart = new ChartBuilder().width(800).height(600).title("Catergory Weights").
                xAxisTitle("Year").yAxisTitle("Sum of Weighted Count").build();
        // Adds TimeSeries to Chart
        for (String category : categories) {
            // Hyponyms with no count data are skipped, so each line covers only words present in
            // the n-gram files.
            catSumWeightHistory = nGM.summedWeightHistory(wn.hyponyms(category), sy, ey);
            chart.addSeries(category, catSumWeightHistory.years(), catSumWeightHistory.data());
        }
        new SwingWrapper(chart).displayChart();
    }

    /**
     * Plots the count history of each hyponym of given category.
     */
    public static void plotCategoryWeights(NGramMap nGM, WordNet wn, String category,
                                           int sy, int ey) {
        // The hyponym set is turned into a String[] so that plotAllWords draws one count series
        // per hyponym.
        Object[] hypoObject = wn.hyponyms(category).toArray();
        String[] hyponyms = new String[hypoObject.length];

        for (int i = 0; i < hypoObject.length; i++) {
            hyponyms[i] = hypoObject[i].toString();
        }
        plotAllWords(nGM, hyponyms, sy, ey);
    }

    /** Plots the historical absolute count of WORD from the given
     *  start year to the given end year.
     */

    public static void plotCountHistory(NGramMap nGM, String word, int sy, int ey) {
        // The single word is wrapped in an array to reuse plotAllWords.
        String[] words = new String[1];
        words[0] = word;
        plotAllWords(nGM, words, sy, ey);
    }


    /** Plots a TimeSeries as a line plot on a graph.
     */

    public static void plotTS(TimeSeries<? extends Number> timeSeries,
                              String title, String xAxis, String yAxis, String plotName) {
        Chart chart;
        // Years become the x values and data the y values. Both are in ascending-year order, so
        // the points pair up correctly.
        chart = QuickChart.getChart(title, xAxis, yAxis, plotName,
                        timeSeries.years(), timeSeries.data());
        new SwingWrapper(chart).displayChart();
    }

    /**
     * Plots weight history.
     */
    public static void plotWeightHistory(NGramMap nGM, String word, int sy, int ey) {
        TimeSeries<Double> wts = nGM.weightHistory(word, sy, ey);
        plotTS(wts, (word + "-Weight History"), "Year",
                "Weighted Count", word);
    }

    /**
     * Plots weight history of given collection of words.
     */
    public static void plotWeightHistory(NGramMap nGM, String[] words, int sy, int ey) {
        Chart chart = new ChartBuilder().width(800).height(600).title("Relative Frequency of Words").
                xAxisTitle("Year").yAxisTitle("Weighted Count").build();
        TimeSeries<Double> wordTS;

        // Add all the word TimeSeries to chart
        for (String word : words) {
            wordTS = nGM.weightHistory(word, sy, ey);
            chart.addSeries(word, wordTS.years(), wordTS.data());
        }
        new SwingWrapper(chart).displayChart();
    }

    /**
     * Plots processed history from sy to ey from a YearlyRecordProcessor.
     */
    public static void plotProcessedHistory(NGramMap nGM, int sy, int ey,
                                            YearlyRecordProcessor yrp) {
        TimeSeries<Double> yrWordLenAverage = nGM.processedHistory(sy, ey, yrp);
        Plotter.plotTS(yrWordLenAverage,
                "Word Lengths", "Year", "Average Length of Words", "word lengths");
    }

    // Creates a collection of Integers with numbers in range [size, 1]
    private static Collection<Number> downRange(int size) {
        Collection<Number> ranks = new ArrayList<Number>();
        for (int i = size; i >= 1; i--) {
            ranks.add(i);
        }
        return ranks;
    }

    /**
     * Plots Zipf's law using size of the collection of a YearlyRecord and counts of all the words.
     */
    public static void plotZipfsLaw(NGramMap nGM, int year) {
        // counts() runs from least to most common, so pairing it with ranks counted down from size
        // puts the top count at rank 1. Example: counts [2, 5, 9] pair with ranks [3, 2, 1]. A
        // year with no data throws NullPointerException here.
        Collection<Number> yrCounts = nGM.getRecord(year).counts();
        Collection<Number> yrRanks = downRange(yrCounts.size());
        Chart chart = new ChartBuilder().width(800).height(600).title("Zipfs Law").
                xAxisTitle("Rank (Log)").yAxisTitle("Count of Words (Log)").build();

        // With both axes logarithmic, counts that follow Zipf's law fall on a straight line.
        chart.getStyleManager().setXAxisLogarithmic(true);
        chart.getStyleManager().setYAxisLogarithmic(true);
        chart.addSeries(year + "", yrRanks, yrCounts);
        new SwingWrapper(chart).displayChart();
    }
}
