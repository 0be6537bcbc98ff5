/*
 * Circular doubly linked list of int circle ids, kept in insertion order and capped at TOTAL_SIZE.
 * A sentinel head node holding HEADER links the two ends, so an empty list is the head pointing at
 * itself. add appends before the head and evicts the oldest entry once the list is full. The
 * traversal methods walk from head.next until they meet a node whose value equals HEADER.
 */
package com.pribenix.taipinghuihui.bean;

import com.pribenix.taipinghuihui.bean.home_bean.CircleInt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CircleLinkedList implements Serializable {

    public Node head;//头
    public int size;//圈子数
    /**
     * Value carried by the sentinel; traversal treats any node holding this value as the end of
     * the list.
     */
    public int HEADER = -100;// 头结点
    public static final int TOTAL_SIZE = 20;//最多存储20个圈子id

    public CircleLinkedList(){
        head = new Node(HEADER , null , null);// 创建头结点
        size = 0;//圈子数为0
        head.previous = head;//头的上一个结点为头结点
        head.next = head;//头的下一个结点为头结点
    }

    /**
     * 新增结点
     *
     * @param circleNum 圈子id
     */
    public void add(int circleNum) {
        // next is head and previous is the current last node, so the new node goes at the tail.
        // Duplicates are stored again; isContain lets callers check first.
        Node node = new Node(circleNum , head , head.previous);

        node.previous.next = node;
        node.next.previous = node;

        // Eviction happens after linking. With 20 ids, adding a 21st links it, removes head.next
        // (the oldest), drops size to 19, and the increment below brings it back to 20.
        if(size >= TOTAL_SIZE){//存储大于20个圈子id
            this.head.next.remove();//从头结点下一个结点开始删除
            size--;
        }

        //圈子数加
        size++;
    }

    /**
     * Copies ids oldest first into new CircleInt objects; an empty list gives an empty result.
     */
    public List<CircleInt> castToCircleInt(){
        List<CircleInt> list = new ArrayList<>();
        Node node = head.next;//从头结点下一个开始转
        while (node.object != HEADER) {//当node不等于头结点
            CircleInt circleInt = new CircleInt();
            circleInt.setCircleNum(node.object);//设置该标签的id
            list.add(circleInt);
            node = node.next;
        }
        return list;
    }

    /**
     * 清空链表
     */
    public void clear() {
        // Removes from the tail until getLast reports that only the head remains, then resets the
        // links and size.
        Node cNode = getLast();//获取头结点之前的最后一个结点
        while (cNode != null) {
            cNode.remove();
            cNode = getLast();
        }
        head.previous = head;
        head.next = head;
        size = 0;
    }

    /**
     * 获取最后一个节点，链表为空时返回 null
     */
    public Node getLast() {
        // Null means only the sentinel is left.
        return head.previous == head ? null : head.previous;
    }

    /**
     * 结点实体
     */
    public class Node implements Serializable{

        public Node next;//下一个节点
        public Node previous;//上一个节点
        public int object;//圈子id

        public Node(int object, Node next, Node previous) {
            super();
            this.object = object;
            this.next = next;
            this.previous = previous;
        }

        /**
         * Unlinks this node from its neighbours; its own next and previous keep their values, and
         * size is not changed here.
         */
        public void remove() {
            previous.next = next;
            next.previous = previous;
        }
    }

    /**
     * 是否包含这个圈子id
     *
     * @param object 圈子id
     * @return 是否包含
     */
    public boolean isContain(int object) {
        Node node = head.next;
        while (node.object != HEADER) {
            if (node.object == object) {
                return true;
            }
            node = node.next;
        }
        return false;
    }

    /**
     * 遍历所有的圈子id
     *
     */
    @Override
    public String toString() {
        Node node = head.next;
        StringBuffer sb = new StringBuffer();
        // Every id is followed by ", ", so ids 3 then 5 give "3, 5, " and an empty list gives "".
        while (node.object != HEADER) {
            sb.append(node.object);
            sb.append(", ");
            node = node.next;
        }
        return sb.toString();
    }
}
