package com.caucho.hessian.io;

import java.io.Serializable;

public class ShortHandle implements Serializable {
  // field name is part of the serialized form
  private short a;

  private ShortHandle() {
  }

  public ShortHandle(short value)
  {
    this.a = value;
  }

  public Object readResolve()
  {
    return new Short(this.a);
  }

  public String toString()
  {
    return getClass().getSimpleName() + "[" + this.a + "]";
  }
}
