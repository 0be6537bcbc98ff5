/*
 * Stores files in an S3-compatible object store. A relative path "bucket/object" maps to bucket
 * bucketPrefix plus the part before the first slash, with the rest as the object key. The static
 * block sets the client, the prefix and the list of file categories routed to S3 from
 * configuration. isS3 checks a category against that list and caches the answer. Writes from
 * streams other than files are first staged on local disk through FileUtil, then uploaded, and the
 * temp file is removed.
 */
package com.evletix.intserv.basic.runtime.file;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.AccessControlList;
import com.amazonaws.services.s3.model.CanonicalGrantee;
import com.amazonaws.services.s3.model.Permission;
import com.amazonaws.services.s3.model.PutObjectRequest;
import com.amazonaws.services.s3.model.S3Object;
import com.evletix.intserv.basic.runtime.Property;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

public class S3FileUtil {
	public static Log log=LogFactory.getLog(S3FileUtil.class);
	public static AmazonS3 s3=null;
	/**
	 * Empty when unset, so bucket names are then just the first path segment.
	 */
	public static String bucketPrefix=null;
	/**
	 * Wrapped in commas, e.g. "a,b" becomes ",a,b,", so isS3 can match whole entries such as
	 * ",a,".
	 */
	public static String s3Filecates=null;
	public static HashMap<String,Boolean> s3FilecateMap=new HashMap<String,Boolean>();
	/**
	 * Grants full control to the canonical grantee whose ID is the access key; this ACL is
	 * attached to every upload.
	 */
	public static AccessControlList s3Acl=new AccessControlList();
	static{
		try{
			String accessKey=Property.getProperty(0,"S3_ACCESS_KEY");
			String secretKey=Property.getProperty(0,"S3_SECRET_KEY");
			String endPoint=Property.getProperty(0,"S3_ENDPOINT");
			bucketPrefix=Property.getProperty(0,"S3_BUCKET_PREFIX");
			s3Filecates=Property.getProperty(0,"S3_FILECATES");

			if (bucketPrefix==null){
				bucketPrefix="";
			}

			if (s3Filecates!=null)
				s3Filecates=","+s3Filecates+",";
			
			
			BasicAWSCredentials credentials=new BasicAWSCredentials(accessKey,secretKey);
			s3=new AmazonS3Client(credentials);
			s3.setEndpoint(endPoint);
			s3Acl.grantPermission(new CanonicalGrantee(accessKey), Permission.FullControl);
		}
		catch(Exception e)
		{
			// Errors are logged and swallowed; s3 stays null if it was never assigned.
			e.printStackTrace();
			log.error(e);
		}
	}
	public static boolean existFile(String fileName){
		log.info("check file:"+fileName);
		String bucketName=bucketPrefix+getBucketName(fileName);
		String objectName=getObjectName(fileName);
		return s3.doesObjectExist(bucketName, objectName);
	}
	
	public static String getBucketName(String fileName)
	{
		if (fileName==null||"".equals(fileName)) return null;
		// "docs/x/y.pdf" gives bucket "docs". A name with no slash makes indexOf return -1, and
		// substring(0,-1) throws StringIndexOutOfBoundsException.
		return fileName.substring(0,fileName.indexOf("/"));
	}
	public static String getObjectName(String fileName)
	{
		if (fileName==null||"".equals(fileName)) return null;
		// "docs/x/y.pdf" gives "x/y.pdf"; with no slash, -1+1 is 0 and the whole name is returned.
		return fileName.substring(fileName.indexOf("/")+1);
	}
	public static boolean isS3(String filecate)
	{
		Boolean b=s3FilecateMap.get(filecate);
		if (b==null)
		{
			// With S3_FILECATES "pdf,doc", category "pdf" matches ",pdf," but "pd" does not; an
			// unset list always gives false.
			if (s3Filecates != null && s3Filecates.contains(","+filecate+","))
				b=true;
			else
				b=false;
			s3FilecateMap.put(filecate,b);
		}
		return b;
	}
	public static void readFile(OutputStream os,String filecate,String hashpath,String filename)
	throws Exception{
		// Builds hashpath/filename+filecate, then splits it at the first slash, so hashpath's
		// first segment becomes the bucket.
		readFile(os,hashpath+"/"+filename+filecate);
	}
	
	public static S3Object readS3Object(String fileName)
	{
		log.info("read object:"+fileName);
		String bucketName=bucketPrefix+getBucketName(fileName);
		String objectName=getObjectName(fileName);
		return s3.getObject(bucketName, objectName);
	}
	
	public static boolean removeFile(String filecate,String hashpath,String filename)
	{
		log.info("remove file:"+hashpath+"/"+filename+filecate);
		// Here the whole hashpath is the bucket suffix. The result is true whether or not the
		// object existed.
		String bucketName=bucketPrefix+hashpath;
		String objectName=filename+filecate;
		boolean b=s3.doesObjectExist(bucketName, objectName);
		if(b) s3.deleteObject(bucketName, objectName);
		return true;
	}
	
	public static String writeFile(InputStream is,String filecate,String filecate_hashpath1)
	throws Exception{
		// Uses the local database's date directory as the object key prefix.
		String hashpath=FileUtil.newHashPath(filecate_hashpath1);
		writeFile(is,filecate,filecate_hashpath1,hashpath);
		return hashpath;
	}
	public static void readFile(OutputStream os,String filename)
	throws Exception{
		InputStream is=readFile(filename);
		try{
			FileUtil.rw(is,os);
		}finally{
			// Closes the object content stream; os is left open for the caller.
			FileUtil.close(is,null);
		}
	}
	
	public static void writeFile(InputStream is,String filecate,String filecate_hashpath1,
			String filecate_hashpath2)
	throws Exception{
		log.info("write file:"+filecate_hashpath1+"/"+filecate_hashpath2+filecate);
		// A FileInputStream is uploaded directly; any other stream goes through a local temp file
		// first.
		if (is instanceof FileInputStream)
		{
			// The bucket is the prefix plus all of hashpath1, and the key is hashpath2+filecate.
			String bucketName=bucketPrefix+filecate_hashpath1;
			String objectName=filecate_hashpath2+filecate;
			PutObjectRequest por=new PutObjectRequest(bucketName,objectName,is,null).withAccessControlList(s3Acl);
			s3.putObject(por);
		}
		else
		{
			// other streams are staged in a local temp file before upload
			try
			{
				// The temp file is PATH_ROOT/hashpath1/hashpath2 + filecate + ".tmp".
				FileUtil.writeFile(is, filecate+".tmp", filecate_hashpath1, filecate_hashpath2);
				is=FileUtil.readFile(filecate_hashpath1+"/"+filecate_hashpath2+filecate+".tmp");
				
				String bucketName=bucketPrefix+filecate_hashpath1;
				String objectName=filecate_hashpath2+filecate;
				PutObjectRequest por=new PutObjectRequest(bucketName,objectName,is,null).withAccessControlList(s3Acl);
				s3.putObject(por);
			}
			finally
			{
				// Builds the same path as the temp write, so the temp file is removed even when
				// the upload fails.
				FileUtil.removeFile(filecate+".tmp", filecate_hashpath1, filecate_hashpath2);
			}
		}
	}
	
	public static InputStream readFile(String fileName)
	{
		log.info("read file:"+fileName);
		String bucketName=bucketPrefix+getBucketName(fileName);
		String objectName=getObjectName(fileName);
		// The returned stream is tied to the S3 object, and the caller must close it.
		return s3.getObject(bucketName, objectName).getObjectContent();
	}
	
	public static boolean removeFile(String fileName)
	{
		log.info("remove file:"+fileName);
		String bucketName=bucketPrefix+getBucketName(fileName);
		String objectName=getObjectName(fileName);
		boolean b=s3.doesObjectExist(bucketName, objectName);
		// Returns true whether or not an object was deleted.
		if(b) s3.deleteObject(bucketName, objectName);
		return true;
	}
}
