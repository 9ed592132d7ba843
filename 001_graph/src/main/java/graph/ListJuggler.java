/*
 * Runs a console demonstration of Adjacency and AdjacencyNode, printing membership, indices,
 * strings and matrices. nodeC is not yet attached when connected, so those two connectNode calls
 * return false and the first matrix is 2x2 with only the A-B link. Attaching nodeC twice and
 * calling addNode again leave it once at index 2. The final self link is rejected, so the last 3x3
 * matrix shows only the A-B and A-C links.
 */
package graph;

public class ListJuggler {
	public static void main(String[] args) {
		Adjacency raum = new Adjacency();
		AdjacencyNode nodeA = new AdjacencyNode();
		AdjacencyNode nodeB = new AdjacencyNode();
		AdjacencyNode nodeC = new AdjacencyNode();
		String text = "Blablub";
		raum.addNode(nodeA);
		raum.addNode(nodeB);
		nodeA.connectNode(nodeC);
		nodeA.connectNode(nodeB);
		nodeC.connectNode(nodeB);
		System.out.println(raum.hasNodeAttached(nodeC) + " " + nodeC.getIndex());
		raum.toAdjacencyMatrix().print(2, 0);
		nodeC.detachFromAdjacency();
		System.out.println(raum.hasNodeAttached(nodeC) + " " + nodeC.getIndex());
		raum.toAdjacencyMatrix().print(2, 0);
		nodeC.attachToAdjacency(raum);
		System.out.println(raum.hasNodeAttached(nodeC) + " " + nodeC.getIndex());
		nodeC.attachToAdjacency(raum);
		System.out.println(raum.hasNodeAttached(nodeC) + " " + nodeC.getIndex());
		raum.addNode(nodeC);
		System.out.println(raum.hasNodeAttached(nodeC) + " " + nodeC.getIndex());
		raum.toAdjacencyMatrix().print(2, 0);
		System.out.println(raum.toString());
		nodeA.addAssignment(text);
		System.out.println(raum.toString());

		nodeA.connectNode(nodeB, text);
		System.out.println(raum.toString());

		// Clears the text on the A-B link on both sides while keeping the link.
		nodeA.removeObjectFromConnection(nodeB);
		System.out.println(raum.toString());

		nodeC.connectNode(nodeA, "Hallo");
		System.out.println(raum.toString());

		nodeA.connectNode(nodeA);
		raum.toAdjacencyMatrix().print(2, 0);
	}
}
