/*
 * Subclasses log4j's Logger, passing the constructor argument straight to the parent constructor.
 */
package com.evletix.intserv.mservice.feedback.log;

import org.apache.log4j.Logger;

public class MyLogger extends Logger {
	/**
	 * 记录类的名称，以便能从Log4j配置属性文件中使用上
	 * @param fqcn
	 */
	public MyLogger(String fqcn) {
		super(fqcn);
	}
}
