/*
 * Declares file operations addressed by file name: stream read, stream write with two content
 * strings, removal, existence check, and an access grant that answers with a string.
 */
package com.evletix.intserv.basic.runtime.file.remote;

import java.io.InputStream;

public interface FileUtilInterface {
    public InputStream readFile(String file_name);
    public void writeFile(String file_name,String file_context_type,String file_context_max,InputStream in);
    public boolean removeFile(String file_name);
    public boolean existFile(String file_name);
    public String grantFile(String file_name,String authFileName,String auth_organ_code,String access_flag,String userCode,String validDate,String organCode,int fileSize,String applyCode);
}
