/*
 * Builds small Adjacency spaces out of AdjacencyNodes and checks which connections are accepted,
 * the objects stored on them and the matrix view.
 */
package graph;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AdjacencyTest {

    @Test
    public void attachedNodesConnectIntoSymmetricMatrix() {
        Adjacency raum = new Adjacency();
        AdjacencyNode a = new AdjacencyNode(), b = new AdjacencyNode(), c = new AdjacencyNode();
        raum.addNode(a);
        raum.addNode(b);
        // c is not attached yet, so connecting to it fails.
        assertFalse(a.connectNode(c));
        assertTrue(a.connectNode(b));
        c.attachToAdjacency(raum);
        // Attaching c gives it the next free index, 2.
        assertEquals(2, c.getIndex());
        assertTrue(c.connectNode(b, "Hallo"));
        assertEquals("Hallo", b.getObjectAtConnection(c));
        double[][] expected = { { 0, 1, 0 }, { 1, 0, 1 }, { 0, 1, 0 } };
        // Each connection fills both the row and the column, so the matrix stays symmetric.
        assertArrayEquals(expected, raum.toAdjacencyMatrix().getArray());
    }

    @Test
    public void selfAndForeignConnectionsAreRefused() {
        Adjacency raum = new Adjacency(), other = new Adjacency();
        AdjacencyNode a = new AdjacencyNode(raum), foreign = new AdjacencyNode(other);
        // A node cannot connect to itself or to a node in another Adjacency.
        assertFalse(a.connectNode(a));
        assertFalse(a.connectNode(foreign));
        assertEquals(0, a.countConnectedNodes());
    }

    @Test
    public void detachingDropsConnections() {
        Adjacency raum = new Adjacency();
        AdjacencyNode a = new AdjacencyNode(raum), b = new AdjacencyNode(raum);
        a.connectNode(b);
        a.detachFromAdjacency();
        assertFalse(b.connectedTo(a));
        assertFalse(raum.hasNodeAttached(a));
        // Detaching drops the node's connections and sets its index to -1.
        assertEquals(-1, a.getIndex());
    }

    @Test
    public void removeObjectFromConnectionClearsBothSides() {
        Adjacency raum = new Adjacency();
        AdjacencyNode a = new AdjacencyNode(raum), b = new AdjacencyNode(raum);
        a.connectNode(b, "Blablub");
        // Removing returns the stored object and clears it on both sides, while the connection
        // itself stays.
        assertEquals("Blablub", a.removeObjectFromConnection(b));
        assertNull(b.getObjectAtConnection(a));
        assertTrue(a.connectedTo(b) && b.connectedTo(a));
    }
}
