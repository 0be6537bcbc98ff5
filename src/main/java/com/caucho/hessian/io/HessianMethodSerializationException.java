/*
 * Hessian exception that carries a message and the underlying cause of a method serialization
 * failure.
 */
package com.caucho.hessian.io;

import com.caucho.hessian.HessianException;

public class HessianMethodSerializationException extends HessianException {
  public HessianMethodSerializationException(String msg, Throwable cause)
  {
    super(msg, cause);
  }
}
