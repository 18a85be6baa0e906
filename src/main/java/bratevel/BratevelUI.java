package bratevel;

import edu.princeton.cs.introcs.In;
import edu.princeton.cs.introcs.StdIn;

import java.util.Set;

/** presents the UI that prompts the user for queries and outputs results.
  */
public class BratevelUI {
    /**
     * This range is shared by history, hypohist and wordlength, and only setRange changes it.
     */
    private static int startYear;
    private static int endYear;
    private static final int DEFSY = 1500;
    private static final int DEFEY = 2015;

    public static void main(String[] args) {
        System.out.println("\n***NGordNet***");
        System.out.println("- Jane Doe");
        /* Using a ".config" file to store file names to make it easy to use different
           datasets. ngordnetui.config contains the file names to use. */
        In in = new In("./bratevel/ngordnetui.config");
        System.out.println("\nReading ngordnetui.config...\nLoading files...\nThis may take some time.\n");
        // The config holds four whitespace-separated file names, read in this order: words,
        // counts, synsets, hyponyms.
        String wordFile = in.readString();
        String countFile = in.readString();
        String synsetFile = in.readString();
        String hyponymFile = in.readString();
        in.close();
        NGramMap nGM = new NGramMap(wordFile, countFile);
        WordNet wn = new WordNet(synsetFile, hyponymFile);
        WordLengthProcessor wlp = new WordLengthProcessor();
        // Starting range of years
        startYear = DEFSY;
        endYear = DEFEY;
        System.out.println("Loading Completed.\nType 'help' for information.\n");

        while (true) {
            // Reads the next command
            System.out.print("> ");
            // Splitting on single spaces means repeated spaces produce empty tokens, and these
            // count toward the argument-length checks.
            String[] tokens = StdIn.readLine().split(" ");
            String command = tokens[0];

            try {
                // User enters "quit" to quit
                if (command.equals("quit")) {
                    // This is the only way out of the loop.
                    System.exit(0);
                // User enters "help" to display the list of commands
                } else if (command.equals("help")) {
                    In helpin = new In("bratevel/help.txt");
                    System.out.println(helpin.readAll());
                    helpin.close();
                // User enters "range" to set the range of years
                } else if (command.equals("range")) {
                    // Expects exactly two years after the command word.
                    if (tokens.length != 3) {
                        System.out.println("Error! range takes two inputs!");
                    } else {
                        setRange(tokens);
                    }
                // User enters "count" to find how many times a word appeared in a specific year
                } else if (command.equals("count")) {
                    if (tokens.length != 3) {
                        System.out.println("Error! count takes two inputs!");
                    } else {
                        System.out.println(nGM.countInYear(tokens[1], Integer.parseInt(tokens[2])));
                    }
                // User enters "hyponyms" to find the hyponyms of a word
                } else if (command.equals("hyponyms")) {
                    if (tokens.length != 2) {
                        System.out.println("Error! hyponyms takes two inputs!");
                    } else {
                        hyponymsToString(wn, tokens[1]);
                    }
                // History lets the user explore the usage of different words across the years
                } else if (command.equals("history")) {
                    // Every word after the command is plotted as its own series.
                    if (tokens.length < 2) {
                        System.out.println("Error! history takes at least one input!");
                    } else {
                        String[] words = cutArray(tokens);
                        Plotter.plotWeightHistory(nGM, words, startYear, endYear);
                    }
                // User enters "hypohist" to find the percentage of all English words that a type of
                // word forms
                } else if (command.equals("hypohist")) {
                    // Each category after the command gets one line, summing the weights of all
                    // its hyponyms.
                    if (tokens.length < 2) {
                    System.out.println("Error! hypohist takes at least one input!");
                    } else {
                        String[] cats = cutArray(tokens);
                        Plotter.plotCategoryWeights(nGM, wn, cats, startYear, endYear);
                    }
                // User enters "wordlength" to see the average length of English words
                } else if (command.equals("wordlength")) {
                    if (tokens.length != 1) {
                        System.out.println("Error! wordlength does not take any input!");
                    } else {
                        Plotter.plotProcessedHistory(nGM, startYear, endYear, wlp);
                    }
                // User enters "zipf" to test Zipf's Law
                } else if (command.equals("zipf")) {
                    if (tokens.length != 2) {
                        System.out.println("Error! zipf takes only one input!");
                    } else {
                        // The argument is a year; a year with no data is reported as "No record
                        // found!".
                        Plotter.plotZipfsLaw(nGM, Integer.parseInt(tokens[1]));
                    }
                // If none of the commands match -- invalid command
                } else {
                    System.out.println("Invalid command! Type 'help' for more information.");
                }
            } catch (NumberFormatException e) {
                System.out.println("Invalid input type!");
            } catch (NullPointerException | IllegalArgumentException e) {
                System.out.println("No record found!");
            }
        }
    }

    /**
     * Prints the set as [a, b, c] in its iteration order, which is sorted because hyponyms returns
     * a TreeSet.
     */
    private static void hyponymsToString(WordNet wn, String word) {
        Set<String> ansSet = wn.hyponyms(word);
        Object[] ansList = ansSet.toArray();
        String ansString = "[" + ansList[0].toString();

        for (int i = 1; i < ansList.length; i++) {
            ansString = ansString.concat(", " + ansList[i].toString());
        }
        ansString = ansString.concat("]");
        System.out.println(ansString);
    }

    private static void setRange(String[] tokens) {
        int sy = Integer.parseInt(tokens[1]);
        int ey = Integer.parseInt(tokens[2]);

        // Start must be strictly before end. An equal or reversed pair leaves the current range
        // unchanged.
        if (sy < ey) {
            startYear = sy;
            endYear = ey;
        } else {
            System.out.println("Error! Wrong order of inputs.");
        }
    }

    // Drops the command word so the remaining arguments can be passed to Plotter as a String[]
    private static String[] cutArray(String[] tokens) {
        // Example: ["history", "cat", "dog"] becomes ["cat", "dog"].
        String[] ansArray = new String[tokens.length - 1];
        System.arraycopy(tokens, 1, ansArray, 0, tokens.length - 1);
        return ansArray;
    }
}
