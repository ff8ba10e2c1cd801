/**
 * A singly linked list running from root through each Node's next; add pushes onto the front, so
 * root holds the newest entry, while append walks to the tail.
 */
class Line{
	Node root=null;
	void add(Object data){
		root=new Node(data, root);
	}
	void append(Object data){
		Node last=new Node(data, null);
		if(root==null){
			root=last;
		} else getLast().next=last;
	}
	/**
	 * Matches by reference identity and unlinks only the first match; data that is not in the list
	 * leaves it unchanged.
	 */
	void delete(Object data){
		Node now=root;
		Node before=null;
		while(now!=null){
			if(now.data==data){
				if(before==null){
					root=root.next;
				} else before.next=now.next;
				return;
			}
			before=now;
			now=now.next;
		}
	}
	Node getLast(){
		if(root==null)return null;
		Node now=root;
		while(now.next!=null){
			now=now.next;
		}
		return now;
	}
	Node getNode(int num){
		if(num<0)return null;
		Node now=root;
		for(int i=num;i!=0;i--){
			if((now=now.next)==null)return null;
		}
		return now;
	}
	int getNum(){
		int num=0;
		Node now=root;
		while(now!=null){
			num++;
			now=now.next;
		}
		return num;
	}
	boolean include(Object data){
		Node now=root;
		while(now!=null){
			if(now.data==data)return true;
			now=now.next;
		}
		return false;
	}
}
