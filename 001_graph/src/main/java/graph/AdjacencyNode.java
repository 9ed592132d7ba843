/*
 * Represents a node that can belong to one Adjacency and link to other nodes in it, each link
 * carrying an optional object. Links are kept in both nodes' maps: connectNode, disconnectNode and
 * removeObjectFromConnection each update this side, then call the same method on the other node,
 * which finds this side already done and stops.
 */
package graph;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class AdjacencyNode {

	/**
	 * Maps each linked node to the object on that link; a null value means a link without an
	 * object.
	 */
	protected HashMap<AdjacencyNode, Object> adjacentNodes = new HashMap<AdjacencyNode, Object>();

	protected Object assignment;

	private Adjacency adjacency;

	public AdjacencyNode() {
	}

	public AdjacencyNode(Adjacency adjacency) {
		this.attachToAdjacency(adjacency);
	}

	/**
	 * Moving to another adjacency detaches first, and Adjacency.addNode then detaches and re-adds
	 * the node, so joining a new adjacency always leaves it with no connections; re-attaching to
	 * the same one returns early in addNode.
	 */
	public void attachToAdjacency(Adjacency adjacency) {
		if (isAttachedToAdjacency()) {
			if (!this.adjacency.equals(adjacency))
				detachFromAdjacency();
			this.adjacency = adjacency;
			this.adjacency.addNode(this);
		} else {
			this.adjacency = adjacency;
			this.adjacency.addNode(this);
		}

	}

	public void detachFromAdjacency() {
		if (isAttachedToAdjacency()) {
			disconnectAllNodes();
			Adjacency aux = this.adjacency;
			this.adjacency = null;
			aux.removeNode(this);
		}
	}

	public Adjacency getAdjacency() {
		if (isAttachedToAdjacency())
			return this.adjacency;
		else
			return null;
	}

	public boolean isAttachedToAdjacency() {
		return this.adjacency != null;
	}

	public boolean inSameAdjacency(AdjacencyNode node) {
		return this.isAttachedToAdjacency()
				&& node.isAttachedToAdjacency()
				&& node.getAdjacency().equals(this.adjacency);
	}

	public void addAssignment(Object assignment) {
		this.assignment = assignment;
	}

	public Object removeAssignment() {
		Object aux = assignment;
		assignment = null;
		return aux;
	}

	public boolean hasAssignment() {
		return assignment != null;
	}

	public boolean connectNode(AdjacencyNode node) {
		return connectNode(node, null);
	}

	/**
	 * Rejects self links and nodes outside this adjacency; the nested call on the other node
	 * writes conObject back into this map, so both sides end with the same object, and
	 * reconnecting replaces it on both.
	 */
	public boolean connectNode(AdjacencyNode node, Object conObject) {
		if (inSameAdjacency(node) && !node.equals(this)) {
			this.adjacentNodes.put(node, conObject);
			if (!node.connectedTo(this))
				node.connectNode(this, conObject);
			node.addObjectToConnection(this, conObject);
			return true;
		} else
			return false;
	}

	public boolean connectedTo(AdjacencyNode node) {
		return adjacentNodes.containsKey(node);
	}

	public void disconnectNode(AdjacencyNode node) {
		if (connectedTo(node))
			adjacentNodes.remove(node);
		if (node.connectedTo(this))
			node.disconnectNode(this);
	}

	public void disconnectAllNodes() {
		// getAdjacentNodes returns a copy, so disconnecting while iterating does not modify the
		// map being looped over.
		for (AdjacencyNode n : getAdjacentNodes()) {
			this.disconnectNode(n);
		}
	}

	public ArrayList<AdjacencyNode> getAdjacentNodes() {
		return new ArrayList<AdjacencyNode>(this.adjacentNodes.keySet());
	}

	public ArrayList<Object> getAdjacentObjects() {
		return new ArrayList<Object>(this.adjacentNodes.values());
	}

	/**
	 * Unlike getAdjacentNodes, this returns the map's live entry set, so changes through it change
	 * this node's links directly.
	 */
	public Set<Map.Entry<AdjacencyNode, Object>> getAdjacentMappings() {
		return this.adjacentNodes.entrySet();
	}

	public boolean addObjectToConnection(AdjacencyNode node, Object object) {
		if (connectedTo(node)) {
			adjacentNodes.put(node, object);
			return true;
		} else
			return false;
	}

	public Object getObjectAtConnection(AdjacencyNode node) {
		if (connectedTo(node))
			return adjacentNodes.get(node);
		else
			return null;
	}

	/**
	 * Clears the object on both sides but keeps the link itself; the nested call stops because
	 * this side already holds null.
	 */
	public Object removeObjectFromConnection(AdjacencyNode node) {
		if (connectedTo(node) && hasObjectAtConnection(node)) {
			Object object = adjacentNodes.get(node);
			adjacentNodes.put(node, null);
			node.removeObjectFromConnection(this);
			return object;
		} else
			return null;
	}

	public boolean hasObjectAtConnection(AdjacencyNode node) {
		return (connectedTo(node)) ? adjacentNodes.get(node) != null : false;
	}

	public int getIndex() {
		if (isAttachedToAdjacency())
			return adjacency.getNodeIndex(this);
		else
			return -1;
	}

	/**
	 * The printed number is the 0-based list index, so the first node of an Adjacency prints as
	 * "(1) Knoten #0".
	 */
	public String toString() {
		String s = "";
		s = s + "Knoten #" + getIndex();
		if (hasAssignment())
			s = s + ", attached " + assignment.toString();
		s = s + ", links to: ";
		for (AdjacencyNode n : this.getAdjacentNodes()) {
			s = s + n.getIndex();
			Object obj = getObjectAtConnection(n);
			if (obj != null)
				s = s + " (" + obj.toString() + ")";
			s = s + ", ";
		}
		return s;
	}

	public int countConnectedNodes(){
		return getAdjacentNodes().size();
	}
}
