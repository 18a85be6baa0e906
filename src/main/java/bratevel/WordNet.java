/*
 * Reads synset lines of the form id,words into maps from word to synset ids and back, then reads
 * hyponym lines into a directed graph over those ids. hyponyms finds every synset holding a word,
 * asks GraphHelper for their descendants and joins the words of those synsets into one sorted set.
 * The constructor must finish both files before any query.
 */
package bratevel;

import edu.princeton.cs.algorithms.Digraph;
import edu.princeton.cs.introcs.In;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class WordNet {
    private In synsetFile;
    private In hyponymFile;

    private Set<String> allNouns;
    private Map<String, Set<Integer>> wordToID;
    private Map<Integer, Set<String>> idToWords;
    private Digraph hyponymGraph;
    private int graphSize = 0;

    public WordNet(String synsetFilename, String hyponymFilename) {
        // Read the Files
        synsetFile = new In(synsetFilename);
        hyponymFile = new In(hyponymFilename);
        wordToID = new HashMap<>();
        idToWords = new HashMap<>();
        allNouns = new TreeSet<>();

        // Fill the maps and sets from the synsets
        while (!synsetFile.isEmpty()) {
            String line = synsetFile.readLine();
            String[] pieces = line.split(",");
            // The second comma field holds the synset's words, split on single spaces.
            String[] synsetWords = pieces[1].split(" ");
            int id = Integer.parseInt(pieces[0]);
            // Counts synset lines rather than the largest id, so the graph assumes ids run from 0
            // to this count minus one.
            graphSize++;
            Set<String> idwords = new TreeSet<>();

            for (String word: synsetWords) {
                idwords.add(word);
                allNouns.add(word);
                // A word found in several synsets gathers all their ids here.
                if (wordToID.containsKey(word)) {
                    wordToID.get(word).add(id);
                } else {
                    Set<Integer> wIDs = new TreeSet<>();
                    wIDs.add(id);
                    wordToID.put(word, wIDs);
                }
            }
            idToWords.put(id, idwords);
        }
        synsetFile.close();

        // Create the keys for the DirectedGraph
        hyponymGraph = new Digraph(graphSize);

        while (!hyponymFile.isEmpty()) {
            String line = hyponymFile.readLine();
            String[] pieces = line.split(",");
            int key = Integer.parseInt(pieces[0]);

            for (int i = 1; i < pieces.length; i++) {
                hyponymGraph.addEdge(key, Integer.parseInt(pieces[i]));
            }
        }
        hyponymFile.close();
    }

    /**
     * Returns all words of the synsets containing WORD and of all their descendants.
     */
    public Set<String> hyponyms(String word) {
        Set<Integer> ids = new TreeSet<>();
        // An unknown word gives null here, so addAll throws a NullPointerException.
        ids.addAll(wordToID.get(word));
        Set<String> hyponyms = new TreeSet<>();
        Set<Integer> descendants = GraphHelper.descendants(hyponymGraph, ids);

        for (Integer id : descendants) {
            hyponyms.addAll(idToWords.get(id));
        }
        return hyponyms;
    }

    /**
     * Returns a boolean value based on whether or not given String is a Noun.
     */
    public boolean isNoun(String noun) {
        return allNouns.contains(noun);
    }

    /**
     * Returns the Set of nouns.
     */
    public Set<String> nouns() {
        // Hands out the live set, so changes by a caller also change what isNoun reports.
        return allNouns;
    }
}
