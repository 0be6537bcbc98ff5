/*
 * Maps case-insensitive short names to class names and loads classes through them. Callers set the
 * static context and resourceName before the first getInstance call. The singleton's constructor
 * then reads the named XML resource once and stores each non-root element's lowercased tag against
 * its "value" attribute. Both statics are cleared after any load attempt, so a later instance has
 * nothing to load. findClass resolves an alias if one exists and otherwise loads the given name
 * itself.
 */
package util.map;

import android.content.Context;
import android.content.res.XmlResourceParser;

import java.io.IOException;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * This Class provides a registry for class aliases.
 * Usefull for load a class by a more 
 * managable name (Or just less ugly)
 * 
 */
public class AliasRegistry {
	
	public static Context context;
	public static String resourceName;
	public static AliasRegistry instance;
	
	public HashMap<String, String> aliases;
	
	public AliasRegistry(){
		aliases = new HashMap<String, String>();
		
		loadAliases();		
		
	}
	
	public static AliasRegistry getInstance() {
		if(instance==null)
			instance = new AliasRegistry();		
		return instance;
	}
	
	public final void loadAliases(){
		// Without both statics the registry stays empty, and findClass resolves only real class
		// names.
		if(context==null || resourceName ==null)
			return;
		int id = context.getResources().getIdentifier(
				resourceName, "xml", context.getPackageName());
		// getIdentifier returns 0 when no xml resource with that name exists.
		if (id==0){
			context = null;
			resourceName = null;
			return;
		}
		XmlResourceParser parser = context.getResources().getXml(id);
		
		try {
			while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
			      if (parser.getEventType() == XmlPullParser.START_TAG) {
			            String tag = parser.getName();
			            String value = parser.getAttributeValue(null, "value");
			            // The root element only wraps the entries, so the parser moves past it
			            // without recording it.
			            if(tag.equalsIgnoreCase("root")){

			            	parser.next();
			            	continue;
			            }
		                	// Example: <list value="java.util.ArrayList"/> maps "list" to
		                	// java.util.ArrayList. An element without a value attribute maps to
		                	// null, and findClass then falls back to the name itself.
		                	this.aliases.put(tag.toLowerCase(), value);		                        
		        }
			    parser.next();
			}
		} catch (XmlPullParserException e) {
			
			e.printStackTrace();
		} catch (IOException e) {
			
			e.printStackTrace();
		}finally{
			context = null;
			resourceName = null;
		}
		parser.close();
	}

	public static Class loadClass(String className, ClassLoader loader) throws ClassNotFoundException {
		return getInstance().findClass(className, loader);
	}
	
	public final Class findClass(String className, ClassLoader loader) throws ClassNotFoundException {
		
		String aliasClassName = null; 
		if(className != null)
			aliasClassName = aliases.get(className.toLowerCase());			
		// A null loader means the loader that loaded AliasRegistry.
		if(loader == null)
			loader = AliasRegistry.class.getClassLoader();
		if(aliasClassName != null)
			return Class.forName(aliasClassName, true, loader);
		// With no alias, className is loaded exactly as given, and a null className makes
		// Class.forName throw.
		return Class.forName(className, true, loader);			
	}

}
