/*
 * Abstract base that keeps an int dataType for subclasses to set and read.
 */
package com.pribenix.taipinghuihui.bean.homenew;

public abstract class TaskBaseBean{

	public int dataType;

	public int getDataType() {
		return dataType;
	}

	public void setDataType(int dataType) {
		this.dataType = dataType;
	}
}
