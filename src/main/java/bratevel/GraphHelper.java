package bratevel;

import edu.princeton.cs.algorithms.Digraph;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Set;
import java.util.TreeSet;

/**
 * Graph searches that WordNet runs on its hyponym graph.
 */
public class GraphHelper {

    /**
     * Returns the ids in STARTS together with every id reachable from them along the edges of G.
     */
    public static Set<Integer> descendants(Digraph g, Set<Integer> starts) {
        // Starts are marked reached before the loop, so a start reachable from another start is
        // never queued twice; empty STARTS gives an empty set.
        Set<Integer> reached = new TreeSet<>(starts);
        Deque<Integer> toVisit = new ArrayDeque<>(starts);

        while (!toVisit.isEmpty()) {
            // Push and pop make the walk depth-first, but the TreeSet returns ids in ascending
            // order whatever the visiting order, and cycles still end.
            for (int child : g.adj(toVisit.pop())) {
                // add is false for an id already reached, so each id is visited once.
                if (reached.add(child)) {
                    toVisit.push(child);
                }
            }
        }
        return reached;
    }
}
