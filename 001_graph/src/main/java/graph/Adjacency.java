/*
 * Holds an ordered list of AdjacencyNode objects and builds an adjacency matrix from their links.
 * Membership is kept in step with each node's own back reference: addNode and removeNode call the
 * node's attach and detach methods, which call back here and stop once both sides agree.
 */
package graph;

import Jama.Matrix;

import java.util.ArrayList;

public class Adjacency {

	protected ArrayList<AdjacencyNode> nodes = new ArrayList<AdjacencyNode>();

	/**
	 * A node already attached elsewhere is detached first, which drops all of its connections; the
	 * call always returns true.
	 */
	public boolean addNode(AdjacencyNode node) {
		if (hasNodeAttached(node))
			return true;
		else {
			if (node.isAttachedToAdjacency())
				node.detachFromAdjacency();
			nodes.add(node);
			node.attachToAdjacency(this);
			return true;
		}
	}

	public boolean removeNode(AdjacencyNode node) {
		if (hasNodeAttached(node)) {
			node.detachFromAdjacency();
			nodes.remove(node);
			return true;
		} else
			return false;
	}

	/**
	 * Removing from the last index down keeps the indices still to be visited valid as the list
	 * shrinks.
	 */
	public void removeNodes() {
		for (int i = nodes.size() - 1; i >= 0; i--) {
			this.removeNode(nodes.get(i));
		}
	}

	public ArrayList<AdjacencyNode> getNodes() {
		return this.nodes;
	}

	public AdjacencyNode getNode(int index) {
		if (index < 0 || index >= nodes.size())
			return null;
		else
			return nodes.get(index);
	}

	public int getNodeIndex(AdjacencyNode node) {
		if (hasNodeAttached(node))
			return nodes.indexOf(node);
		else
			return -1;
	}

	public boolean hasNodeAttached(AdjacencyNode node) {
		return nodes.contains(node);
	}

	public String toString() {
		String s = "";
		s = s + "Adjacency  -  " + nodes.size() + " Nodes" + "\n";
		int count = 0;
		for (AdjacencyNode n : nodes) {
			s = s + "(" + (++count) + ") " + n.toString() + "\n";
		}
		// The matrix is printed to standard output as a side effect and does not appear in the
		// returned string.
		if (toAdjacencyMatrix() != null)
			toAdjacencyMatrix().print(2, 0);
		return s;
	}

	/**
	 * Row and column i stand for the node at list index i; because connectNode links both ways,
	 * two connected nodes A and B give the symmetric matrix [[0,1],[1,0]].
	 */
	public Matrix toAdjacencyMatrix() {
		if (nodes.size() > 0) {
			Matrix m = new Matrix(nodes.size(), nodes.size(), 0);
			for (AdjacencyNode n : nodes) {
				int index = nodes.indexOf(n);
				for (AdjacencyNode o : n.getAdjacentNodes()) {
					int j = nodes.indexOf(o);
					m.set(index, j, 1);
				}
			}
			return m;
		} else {
			return null;
		}
	}
}
