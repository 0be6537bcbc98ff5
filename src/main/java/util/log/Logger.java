package util.log;

/**
 * Logging entry points. Logging is disabled: every call does nothing.
 */
public final class Logger {
	
	public static void log(){
	}
	
	public static void log(String message){
	}
	
	public static void log(String description, Object obj){
	}
	
	public static void log(String className, Object keyOne, Object valueOne, Object valueTwo){
	}


}
