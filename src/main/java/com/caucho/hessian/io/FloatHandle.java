package com.caucho.hessian.io;

import java.io.Serializable;

public class FloatHandle implements Serializable {
  // field name is part of the serialized form
  private float a;

  private FloatHandle() {
  }

  public FloatHandle(float value)
  {
    this.a = value;
  }

  public Object readResolve()
  {
    return new Float(this.a);
  }

  public String toString()
  {
    return getClass().getSimpleName() + "[" + this.a + "]";
  }
}
