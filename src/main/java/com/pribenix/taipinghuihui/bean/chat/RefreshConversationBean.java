/*
 * Declares an empty type with no fields or methods of its own.
 */
package com.pribenix.taipinghuihui.bean.chat;

public class  RefreshConversationBean{
}
