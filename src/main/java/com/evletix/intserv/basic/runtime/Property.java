/*
 * Reads configuration values from two fixed property sets and any number of named ones. Each set
 * is loaded on first use, from a classpath resource bundle if one exists and otherwise from a file
 * under the root path. It is then kept in a static field or in propertyMap for later calls.
 * getRootPath supplies that directory from a JNDI entry or from where this class was loaded.
 */
package com.evletix.intserv.basic.runtime;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.PropertyResourceBundle;

import javax.naming.InitialContext;
import javax.naming.NamingException;


public class Property {
  public static Properties sysProperty = null;
  public static Properties appProperty = null;
  /**
   * Computed when the class initialises, so getRootPath, including its JNDI lookup, runs as soon
   * as Property is first touched.
   */
  public static String strSysPropFilePath = getRootPath()+"/is_sys.properties";
  public static String strAppPropFilePath = getRootPath()+"/is_app.properties";
  public static HashMap propertyMap = new HashMap();

  public Property() {
  }


  /**
   * Returns null only when the bundle is missing, which is the signal that makes callers fall back
   * to a file.
   */
  public static Properties getPropObjFromBundle(String bundleName){
      Properties p = new Properties();
      PropertyResourceBundle config;
      try {
          config = (PropertyResourceBundle)PropertyResourceBundle.getBundle(bundleName);
      } catch (MissingResourceException e) {
          return null;
      }
      Enumeration m_en = config.getKeys();
      while (m_en.hasMoreElements()) {
          String key = (String)m_en.nextElement();
          String value = config.getString(key);
          p.setProperty(key,value);
      }
      return p;
  }

  /**
   * Never returns null. A missing or unreadable file yields an empty Properties object after a
   * stack trace, so lookups then return their default.
   */
  public static Properties getPropObjFromFile(String path){

      Properties p = new Properties();

      File f = new File(path);
      FileInputStream in = null;
      try {
          in = new FileInputStream(f);
          p.load(in);
      } catch (FileNotFoundException e) {
          e.printStackTrace();
      } catch (IOException e) {
          e.printStackTrace();
      }finally{
          if(in != null){
              try {
                  in.close();
              } catch (IOException e) {
                  e.printStackTrace();
              }
          }
      }
      return p;
  }

  public static String getProperty(int propertyFileType,String name) {
    return Property.getProperty(propertyFileType,name, "");
  }

  public static String getRootPath() {
  	try {
		String lvFilePath = (String)(new InitialContext()).lookup("java:comp/env/intservConfigFile");
		if (lvFilePath != null && !("".equals(lvFilePath))) {
			return lvFilePath;
		}
  	} catch (NamingException e1) {
		e1.printStackTrace();
  	}
    
    // For "file:/srv/app/classes/com/evletix/…", the text up to "/com/evletix/" is
    // "file:/srv/app/classes". Removing the first 6 characters gives "srv/app/classes". Jar URLs
    // lose their first 10 characters, which is "jar:file:/". If neither "/com/evletix/" nor "bin"
    // occurs, substring gets -1 and throws.
    String classFilePath=Property.class.getResource("Property.class").toString();
    int i = classFilePath.indexOf("/com/evletix/");
	classFilePath = classFilePath.substring(0,
			i == -1 ? classFilePath.indexOf("bin") : i);
    if(classFilePath.startsWith("jar")) {
    	classFilePath = classFilePath.substring(10);
    } else if(classFilePath.startsWith("file")) {
    	classFilePath = classFilePath.substring(6);
    }
    return classFilePath;
  }
  
  public static String getProperty(int propertyFileType,String name, String def) {
	  // Type 0 selects is_sys, and every other value selects is_app. Once loaded, a set is never
	  // reloaded.
	  if(propertyFileType == 0){
		  if(sysProperty == null){
			  sysProperty = getPropObjFromBundle("is_sys");
		  }
		  if(sysProperty == null){
			  sysProperty = getPropObjFromFile(strSysPropFilePath);
		  }
		  
		  return sysProperty.getProperty(name,def);
	  }else{
		  if(appProperty == null){
			  appProperty = getPropObjFromBundle("is_app");
		  }
		  if(appProperty == null){
			  appProperty = getPropObjFromFile(strAppPropFilePath);
		  }
		  
		  return appProperty.getProperty(name,def);
	  }
  }

  public static String getProperty(String propertyFile,String name) {
    return Property.getProperty(propertyFile,name, "");
  }

  /**
   * The empty set from a missing file is cached too. A file created later is therefore not read
   * until the process restarts.
   */
  public static synchronized String getProperty(String propertyFile,String name, String def) {
	  Properties pro =(Properties) propertyMap.get(propertyFile);
	  if(pro == null){
		  pro = getPropObjFromBundle(propertyFile);
		  if(pro != null){
			  propertyMap.put(propertyFile,pro);
		  }
	  }
	  
	  if(pro == null){
		  pro = getPropObjFromFile(Property.getRootPath()+"/"+propertyFile+".properties");
		  if(pro != null){
			  propertyMap.put(propertyFile,pro);
		  }
	  }
	  
	  return pro.getProperty(name,def);
  }  
  
}
