/*
 * One link of a Line: the data it holds and the next link, or null at the tail.
 */
class Node{
	Object data;
	Node next;

	Node(Object data, Node next){
		this.data=data;
		this.next=next;
	}
}
