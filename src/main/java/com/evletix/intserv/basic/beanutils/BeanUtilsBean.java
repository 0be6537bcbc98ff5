package com.evletix.intserv.basic.beanutils;

import org.apache.commons.beanutils.BeanUtilsBean2;

/**
 * BeanUtilsBean2 whose conversion keeps null values as null.
 * 
 */
public class BeanUtilsBean extends BeanUtilsBean2 {

    @Override
    public Object convert(Object value, @SuppressWarnings("rawtypes") Class type) {
        // A null value skips conversion entirely, so the caller receives null rather than a
        // converted default.
        if (value == null) {
            return null;
        }
        return super.convert(value, type);
    }
    
}
