package com.caucho.hessian.io;

import java.io.Serializable;

public class ByteHandle implements Serializable {
  // field name is part of the serialized form
  private byte a;

  private ByteHandle() {
  }

  public ByteHandle(byte value)
  {
    this.a = value;
  }

  public Object readResolve()
  {
    return new Byte(this.a);
  }

  public String toString()
  {
    return getClass().getSimpleName() + "[" + this.a + "]";
  }
}
